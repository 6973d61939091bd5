/*
 * Saves a page's chosen layout through the shared repository and closes the screen when the save
 * succeeds. loadData has no body, so only applyChanges does work. Failures are logged and leave
 * the screen open.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.model.EditorPic;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class LayoutPagePresenter extends BaseActivityPresenter<LayoutPageContract.View> implements LayoutPageContract.Presenter {
    private Bitmap cropBitmap;

    public LayoutPagePresenter(LayoutPageContract.View view) {
        super(view);
    }

    @Override
    public void applyChanges(EditorPic editorPicItem, Bitmap previews) {
        // The repository call returns a Single; observeOn delivers its result on the main thread
        // so closeActivity can touch the UI.
        repository.applyChangesForPage(editorPicItem, previews)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<EditorPic>() {
                    @Override
                    public void onSuccess(EditorPic editorPic) {
                        // Skips the callback when the view has been set to null, so a result
                        // arriving after that causes no UI call.
                        if (LayoutPagePresenter.this.view != null) {
                            LayoutPagePresenter.this.view.closeActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the activity stays open and the failure only reaches the log.
                        Timber.e(e);
                    }
                });
    }

    @Override
    public void loadData(EditorPic editorPicItem) {

    }
}
