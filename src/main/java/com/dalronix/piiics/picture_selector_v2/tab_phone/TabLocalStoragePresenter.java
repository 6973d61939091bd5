/*
 * Runs the storage tab's checks through Rx chains and reports the results to the view. Each public
 * method passes a chain to addBackGroundDisposableAndCheckNetwork with both flags false and
 * composes it with an RxUtils transformer. The view is checked for null before each callback, so a
 * detached view simply misses the result. The presenter reads and writes the repository's
 * first-request flag and checks both storage permissions against the application context.
 */
package com.dalronix.piiics.picture_selector_v2.tab_phone;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBasePresenter;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import timber.log.Timber;

public class TabLocalStoragePresenter extends TabBasePresenter<TabLocalStorageContract.View> implements TabLocalStorageContract.Presenter {

    TabLocalStoragePresenter(TabLocalStorageContract.View view) {
        super(view);
    }

    @Override
    public void loadFirstTimeDenyStoragePermissions() {

        // repository.isFirstTimeGruntStoragePermissions is called when Single.just is built,
        // before the transformer is applied, so that read runs on whichever thread runs this
        // lambda. An error is logged and passed on as false, which selects the FIRST prompt.
        addBackGroundDisposableAndCheckNetwork(
                false,
                false,
                () -> Single.just(repository.isFirstTimeGruntStoragePermissions())
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                first_step -> {
                                    if (view != null) {
                                        view.hideProgress();
                                        view.onLoadFirstTimeDenyStoragePermissions(first_step);
                                    }
                                }, throwable -> {
                                    Timber.e(throwable);
                                    if (view != null) {
                                        view.hideProgress();
                                        view.onLoadFirstTimeDenyStoragePermissions(false);
                                    }
                                })
        );
    }

    @Override
    public void setFirstTimeGruntStoragePermissions() {

        // The flag is always saved as true. Completable.fromCallable ignores the value returned,
        // so only completion or an error reaches the subscriber, and either one is just logged.
        addBackGroundDisposableAndCheckNetwork(
                false,
                false,
                () -> Completable.fromCallable(() -> {
                    repository.saveUserFirsTimeRequestStoragePermissions(true);
                    return Completable.complete();
                })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(
                                () -> Timber.d("Saved"),
                                Timber::e
                        )
        );
    }

    @Override
    public void checkPermission() {

        // Unlike Single.just above, fromCallable delays the permission check until subscription.
        // An error is logged and reported to the view as no permission.
        addBackGroundDisposableAndCheckNetwork(
                false,
                false,
                () -> Single.fromCallable(this::checkPermissionStorage)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(
                                granted -> {
                                    if (view != null) {
                                        view.onHasPermissions(granted);
                                    }
                                }, throwable -> {
                                    Timber.e(throwable);
                                    if (view != null) {
                                        view.onHasPermissions(false);
                                    }
                                })
        );
    }

    /**
     * READ and WRITE must both be granted; if either is missing, the result is false.
     */
    private boolean checkPermissionStorage() {
        int permissionReadStorage = ActivityCompat.checkSelfPermission(PiiicsApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteStorage = ActivityCompat.checkSelfPermission(PiiicsApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionReadStorage == PackageManager.PERMISSION_GRANTED &&
                permissionWriteStorage == PackageManager.PERMISSION_GRANTED;
    }
}
