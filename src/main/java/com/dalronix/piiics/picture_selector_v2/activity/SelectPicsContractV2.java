/*
 * Pairs the picture selection screen's view and presenter interfaces. The presenter loads a
 * creation, toggles photos in it and reports each result together with a price model through
 * View.onPhotoMultiSelection. It also commits or deletes the added photos and can stop its pending
 * background work.
 */
package com.dalronix.piiics.picture_selector_v2.activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.editor_print_v2.CalculationModel;
import com.dalronix.piiics.model.RecyclerViewItem;

public interface SelectPicsContractV2 {

    interface View extends BaseActivityContractView {
        void onPhotoMultiSelection(RecyclerViewItem data, int freePicsAvailable, CalculationModel calculationModel);
        void onAddedTemporaryPhotos(Integer data);
        void showPrintsNotificationOverFreeAvailable();
        void showPrintsNotificationOver200();
    }

    interface Presenter extends BaseActivityContractPresenter {
        void addTemporaryPhotosToCommand(CreationBean data);
        void onPhotoMultiSelection(RecyclerViewItem data, boolean temporary);
        void getCreation(String db);
        void deleteAdditionalPhotosFromOpenCreation(String creationID);
        void deleteAllPhotosFromCreations();
        void shutdownExecutor();
    }

}
