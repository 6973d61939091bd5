/*
 * Groups the two interfaces of the main screen's presenter and view pair. The presenter takes tab
 * clicks and requests for user, GDPR, notification, order-count and last-creation data. It answers
 * only through the View callbacks, such as goToScreen, needCompletedRegistration,
 * showCountProductsReadyForOrder and findAndOpenLastPrintCreation. Both interfaces are
 * package-private, so only classes in this package can implement them.
 */
package com.dalronix.piiics.main_activity;

import androidx.lifecycle.LiveData;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;

import io.reactivex.Single;

public class Main2ActivityContract {
    interface Presenter extends BaseActivityContractPresenter {
        void clickOnTab(int tabItemId);

        Single<UserEntity> getUserInfoLocal();

        void getUserInfo(boolean forceUpdate);

        void removeOldCreations();

        void getUserGDPR();

        void saveGDPRInfo();

        void clickShareMyCode(IDataSource.LoadSingleDataCallback<String> callback);

        void checkIfRegistrationCompleted();

        void getBatchCountOfUnreadNotificationsLiveData();

        void checkIfProductsReadyForOrdering();

        void updateUserBatchAttributes();

        void findLastPrintCreation();
    }

    interface View extends BaseActivityContractView {
        /**
         * The presenter passes the tapped tab id and whether a user with a non-zero id is cached.
         */
        void goToScreen(int id, boolean show);

        void onUserLogin();

        void onUserLogout();

        void onLoadedUserGDPR(boolean loaded);

        void resumeGoToHelpScreen(boolean goToHelpScreen);

        void needCompletedRegistration(boolean isSocialNetwork);

        /**
         * Gets the LiveData itself rather than a number, so the view keeps observing the unread
         * count as it changes.
         */
        void showUnreadNotificationsLiveData(LiveData<Integer> unreadCount);

        void showCountProductsReadyForOrder(int count);

        /**
         * Called only with the id of a print draft that has at least one item.
         */
        void findAndOpenLastPrintCreation(String creationId);
    }
}
