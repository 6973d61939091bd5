/*
 * Passes an edited page and its composed bitmap to the base presenter's repository and, once that
 * call succeeds, finishes the screen on the main thread if a view is still attached; errors are
 * only logged.
 */
package com.dalronix.piiics.book_manager.edit;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.model.EditorPic;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class EditPhotoPresenter extends BaseActivityPresenter<EditPhotoContract.View> implements EditPhotoContract.Presenter {


    public EditPhotoPresenter(EditPhotoContract.View view) {
        super(view);
    }

    @Override
    public void applyChanges(EditorPic page, Bitmap bitmap) {
        repository.applyChangesForPage(page, bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<EditorPic>() {
                    @Override
                    public void onSuccess(EditorPic editorPic) {
                        // The null check skips finishing when no view is attached by the time the
                        // call completes.
                        if (view != null)
                            view.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed repository call is logged only, so the screen stays open.
                        Timber.e(e);
                    }
                });
    }
}
