/*
 * Declares the page editor's one presenter call, which reloads a page, and the view call that
 * shows the result.
 */
package com.dalronix.piiics.book_manager.page_editor;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.RecyclerViewItem;

public interface PageEditorContract {

    interface Presenter extends BaseActivityContractPresenter {
        /**
         * The presenter calls updatePage with the processed page when this succeeds.
         */
        void reloadPage(EditorPic editorPicItem, RecyclerViewItem item);
    }

    interface View extends BaseActivityContractView {
        void updatePage(EditorPic editorPicItem);
    }
}
