package com.dalronix.piiics.v2_picture_selector.activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.model.RecyclerViewItem;

/**
 * Contract between the photo picker activity and its presenter.
 */
public interface SelectPicsContract_V3 {

    interface Presenter extends BaseActivityContractPresenter {
        void updateUserBatchAttributes();

        /**
         * Get price for the page according to the number of the pictures selected.
         */
        void getPriceForPage();

        /**
         * Add temporary photos to the new command.
         *
         * @param creation the new creation
         */
        void addTemporaryPhotosToCommand(CreationBeanKotlin creation);

        /**
         * Deselect selected on 'Start creating' creation photos.
         */
        void deleteAdditionalPhotosFromOpenCreation(String photoId);

        /**
         * Delete all photos from the created creation.
         */
        void deleteAllPhotosFromCreations();

        void getCreation(String creationId);

        void onPhotoMultiSelection(RecyclerViewItem item, boolean selectionEnabled);

        /**
         * Stops the presenter's background executor; call it when the screen is torn down.
         */
        void shutdownExecutor();
    }

    interface View extends BaseActivityContractView {

        /**
         * Notice shown when the print selection goes over 200.
         */
        void showPrintsNotificationOver200();

        /**
         * The value is the page price already multiplied, as it will be shown.
         */
        void onShowPriceInNotificationForPage(float priceMultiplied);

        /**
         * Called with the index of the user photo once temporary photos have been added.
         */
        void onAddedTemporaryPhotos(Integer userPhotoIndex);

        void onPhotoMultiSelection(RecyclerViewItem item, CreationBeanKotlin creationBeanKotlin);
    }
}
