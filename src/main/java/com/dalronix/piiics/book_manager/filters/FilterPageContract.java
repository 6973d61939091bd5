package com.dalronix.piiics.book_manager.filters;

import android.graphics.Bitmap;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;

import java.util.List;

/**
 * MVP contract of the page filter screen: the page's photo previewed with each filter, and the
 * page saved with the chosen one.
 */
public interface FilterPageContract {

    interface View extends BaseActivityContractView {
        void onLoadFilteredList(List<FilterDataItem> filters);

        /**
         * Called by the presenter when the screen should end.
         */
        void closeActivity();
    }

    interface Presenter extends BaseActivityContractPresenter {
        void loadData(EditorPic editorPicItem);

        /**
         * Applies the page's recorded actions without a new bitmap.
         */
        void applyChanges(EditorPic page);

        /**
         * The bitmap is the page already laid out again with its chosen filter.
         */
        void applyChanges(EditorPic page, Bitmap bitmap);
    }
}
