/*
 * Reloads a page for the editor: it applies a selected list item to the page, reprocesses the
 * photo through the shared repository, and hands the result to the view. Results arrive on the
 * main thread. Errors are only logged, so the page on screen stays as it was.
 */
package com.dalronix.piiics.book_manager.page_editor;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.RecyclerViewItem;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class PageEditorPresenter extends BaseActivityPresenter<PageEditorContract.View> implements PageEditorContract.Presenter{
    private Flowable<UserEntity> user;

    public PageEditorPresenter(PageEditorContract.View view) {
        super(view);
    }

    @Override
    public void reloadPage(EditorPic editorPicItem, RecyclerViewItem item) {
        // This must run before processing so the repository works on the page with the new asset
        // data. It changes the passed object itself.
        editorPicItem.reloadAssetData(item);

        repository.startPhotoProcessing(editorPicItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<EditorPic>() {
                    @Override
                    public void onSuccess(EditorPic editorPicItem) {
                        // The view gets the page from the processing result; a null view means the
                        // update is dropped.
                        if (PageEditorPresenter.this.view != null)
                            PageEditorPresenter.this.view.updatePage(editorPicItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed reload only reaches the log; updatePage is not called.
                        Timber.e(e);
                    }
                });
    }
}
