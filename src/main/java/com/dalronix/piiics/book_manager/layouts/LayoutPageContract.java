/*
 * Declares the layout page's presenter calls (load and apply a page) and the one view call that
 * ends the screen.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;

public interface LayoutPageContract {
    interface Presenter extends BaseActivityContractPresenter {
        void applyChanges(EditorPic editorPicItem, Bitmap previews);
        void loadData(EditorPic editorPicItem);
    }

    interface View extends BaseActivityContractView {
        /**
         * The presenter calls this once applyChanges has completed.
         */
        void closeActivity();
    }
}
