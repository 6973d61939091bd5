/*
 * Presenter for the phone tab that runs its permission and preference work through
 * addBackGroundDisposableAndCheckNetwork, composing each stream with RxUtils transformers.
 * checkPermission and loadFirstTimeDenyStoragePermissions each answer with one view callback, fall
 * back to false on any error, and skip the callback once the view is null.
 */
package com.dalronix.piiics.v2_picture_selector.tab_phone;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBasePresenter_V3;

import io.reactivex.Completable;
import io.reactivex.Single;

import timber.log.Timber;

public class TabLocalStoragePresenter_V3 extends
        TabBasePresenter_V3<TabLocalStorageContract_V3.View>
        implements TabLocalStorageContract_V3.Presenter {

    TabLocalStoragePresenter_V3(TabLocalStorageContract_V3.View view) {
        super(view);
    }

    @Override
    public void loadFirstTimeDenyStoragePermissions() {
        // Single.just evaluates the repository read as soon as the supplier runs, not on
        // subscription. The transformer therefore affects only where the result is delivered, not
        // where it is read.
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                () -> Single.just(repository.isFirstTimeGruntStoragePermissions())
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(aBoolean -> {
                            if (view != null) {
                                view.hideProgress();
                                view.onLoadFirstTimeDenyStoragePermissions(aBoolean);
                            }
                        }, throwable -> {
                            // On error the view still receives false, so the ShowTime.FIRST prompt
                            // is shown instead of nothing.
                            Timber.e(throwable);
                            if (view != null) {
                                view.hideProgress();
                                view.onLoadFirstTimeDenyStoragePermissions(false);
                            }
                        }));
    }

    @Override
    public void setFirstTimeGruntStoragePermissions() {
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                () -> Completable.fromCallable(() -> {
            // The returned Completable only satisfies fromCallable; its value is ignored, and the
            // stream completes once the save returns.
            repository.saveUserFirsTimeRequestStoragePermissions(true);
            return Completable.complete();
        }).compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> Timber.d("Saved"), Timber::e));
    }

    @Override
    public void checkPermission() {
        // fromCallable defers the permission check until subscription, so the check runs on
        // whichever thread the transformer subscribes on.
        addBackGroundDisposableAndCheckNetwork(false,
                false,
                () -> Single.fromCallable(this::checkPermissionStorage)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(aBoolean -> {
                            if (view != null) {
                                view.onHasPermissions(aBoolean);
                            }
                        }, throwable -> {
                            // An error counts as no permission, which sends the view to the
                            // permission prompt.
                            Timber.e(throwable);
                            if (view != null) {
                                view.onHasPermissions(false);
                            }
                        }));
    }

    /**
     * Returns true only when both read and write are granted for the application context; if
     * either is missing, storage counts as denied.
     */
    private boolean checkPermissionStorage() {
        int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(PiiicsApplication.getInstance(), READ_EXTERNAL_STORAGE);
        int permissionWriteExternalStorage = ActivityCompat.checkSelfPermission(PiiicsApplication.getInstance(), WRITE_EXTERNAL_STORAGE);
        return permissionReadExternalStorage == PackageManager.PERMISSION_GRANTED &&
                permissionWriteExternalStorage == PackageManager.PERMISSION_GRANTED;
    }
}
