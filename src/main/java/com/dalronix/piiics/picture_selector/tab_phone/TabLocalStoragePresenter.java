/*
 * Backs the storage tab's view. It checks the two storage permissions, reads and writes a
 * repository flag that records a denial, and posts each result to the view. Every task is
 * registered through addBackGroundDisposableAndCheckNetwork with both flags false, and is composed
 * with the RxUtils ioToMain transformers before subscribing.
 */
package com.dalronix.piiics.picture_selector.tab_phone;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import timber.log.Timber;

public class TabLocalStoragePresenter extends BaseFragmentPresenter<TabLocalStorageContract.View>
        implements TabLocalStorageContract.Presenter {

    TabLocalStoragePresenter(TabLocalStorageContract.View view) {
        super(view);
        // Runs in the constructor, before any of the methods below register tasks.
        createDisposable();
    }

    @Override
    public void loadFirstTimeDenyStoragePermissions() {
        // Single.just reads the repository flag at once, on the calling thread, when the Single is
        // built rather than when it is subscribed.
        addBackGroundDisposableAndCheckNetwork(false, false, () ->
                Single.just(repository.isFirstTimeGruntStoragePermissions())
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(isFirstTimeDeny -> {
                            // The view may be gone by the time the result arrives, so it is
                            // checked for null.
                            if (view != null) {
                                view.hideProgress();
                                view.onLoadFirstTimeDenyStoragePermissions(isFirstTimeDeny);
                            }
                        }, e -> {
                            Timber.e(e);
                            if (view != null) {
                                view.hideProgress();
                                // On error the flag is treated as false, so the view shows the
                                // FIRST permission screen.
                                view.onLoadFirstTimeDenyStoragePermissions(false);
                            }
                        })
        );
    }

    @Override
    public void setFirstTimeGruntAccountPermissions() {
        addBackGroundDisposableAndCheckNetwork(false, false, () ->
                Completable.fromCallable(() -> {
                    repository.saveUserFirsTimeRequestStoragePermissions(true);
                    return null;
                })
                        .compose(RxUtils.ioToMainTransformerCompletable())
                        .subscribe(() -> Timber.d("Saved"), Timber::e)
        );
    }

    @Override
    public void checkPermission() {
        addBackGroundDisposableAndCheckNetwork(false, false, () ->
                Single.fromCallable(this::checkPermissionStorage)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe(hasPermission -> {
                            if (view != null) {
                                view.onHasPermissions(hasPermission);
                            }
                        }, e -> {
                            Timber.e(e);
                            if (view != null) {
                                // An error is reported as missing permission, which sends the view
                                // to the permission screen.
                                view.onHasPermissions(false);
                            }
                        })
        );
    }

    /**
     * Uses the application context. Returns true only when read and write storage are both
     * granted; read granted but write denied gives false.
     */
    private boolean checkPermissionStorage() {
        int readStoragePermission = ActivityCompat.checkSelfPermission(PiiicsApplication.getInstance(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ActivityCompat.checkSelfPermission(PiiicsApplication.getInstance(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED;
    }


}
