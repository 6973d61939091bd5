package com.dalronix.piiics.picture_selector.activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.RecyclerViewItem;

import java.util.List;

/**
 * MVP contract of the book's photo selection: a new book is made from the chosen photos, or the
 * chosen photos are added to the book being edited.
 */
public interface SelectPicsContract {

    interface View extends BaseActivityContractView {
        /**
         * commandId identifies the new draft for the book manager screen.
         */
        void onAlbumCreated(String commandId);

        /**
         * Called once the photos are saved to the current book.
         */
        void onPhotosAdded();
    }

    interface Presenter extends BaseActivityContractPresenter {
        /**
         * A new book draft, one page per photo in the order given.
         */
        void createAlbum(List<RecyclerViewItem> photos, String productFormat, String designType);

        /**
         * The photos as new pages after the last page of the current book.
         */
        void addPhotosToAlbum(List<RecyclerViewItem> photos);
    }
}
