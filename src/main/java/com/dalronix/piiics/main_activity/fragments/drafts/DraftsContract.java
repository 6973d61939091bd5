/*
 * Declares the contract between the drafts tab screen and its presenter: the presenter loads,
 * deletes and changes the status of saved creations, and the view shows a loader, an empty screen
 * or the list.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;

import java.util.List;

public class DraftsContract implements BaseTabContract {
    interface View extends BaseFragmentContractView {
        void showLoadingView();
        void hideLoadingView();
        void showErrorMessage(int msgID);
        void showNoCreationsFragment ();
        void showMyCreationsFragment (List<DraftsPresenter.CreationInfo> creations);
        /**
         * Called once a box draft has been marked ready for order, after that update completes.
         */
        void onChangeDraftStatusForBox();
    }

    interface Presenter extends BaseFragmentContractPresenter {
        void getAllCreations();
        void deleteCreation(String IDcreation, String  photoType);
        void updateUserBatchAttributes();
        void changeCreationBoxStatusToReadyForOrder(String creationId);

    }
}
