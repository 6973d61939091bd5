package com.dalronix.piiics.book_manager.backgrounds;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.editor_print_v2.background.BackgroundDataItem;

import java.util.List;

/**
 * MVP contract of a book page's background choice from one background category.
 */
public interface BackgroundPageContract {

    interface View extends BaseActivityContractView {
        /**
         * Receives the category's backgrounds sorted, each already marked as selected or not and
         * as free or locked.
         */
        void onLoadData(List<BackgroundDataItem> backgrounds);
    }

    /**
     * An id that matches no category gives the view an empty list, not an error.
     */
    interface Presenter extends BaseActivityContractPresenter {
        /**
         * The enabled backgrounds of the category, in their order; the one named selectedName
         * starts selected.
         */
        void loadData(long categoryId, String selectedName);
    }
}
