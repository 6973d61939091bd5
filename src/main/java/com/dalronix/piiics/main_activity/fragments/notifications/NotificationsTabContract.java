/*
 * Declares the notifications tab's presenter actions (first page, next page, mark read, delete)
 * and the single view hook that receives the notification list as LiveData to observe.
 */
package com.dalronix.piiics.main_activity.fragments.notifications;

import androidx.lifecycle.LiveData;

import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;

import java.util.List;

public interface NotificationsTabContract extends BaseTabContract {

    interface Presenter extends BaseTabContract.Presenter {

        void getFirstPageOfNotificationsList();

        void getBatchNextPage();

        void setBatchNotificationAsRead(BatchInboxNotificationContent item);

        void setBatchNotificationAsDeleted(BatchInboxNotificationContent item);
    }

    interface View extends BaseTabContract.View {

        /**
         * The view gets an observable list rather than a snapshot, so later changes can reach it
         * without another call.
         */
        void showBatchNotificationsListLiveData(LiveData<List<BatchInboxNotificationContent>> subscribeToBatchNotificationsList);
    }
}
