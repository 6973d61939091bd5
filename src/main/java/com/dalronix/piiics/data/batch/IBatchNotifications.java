/*
 * Lets callers drive a per-user notification inbox and observe its list and unread count as
 * LiveData. initBatchNotifications supplies the user id that the other operations work against.
 */
package com.dalronix.piiics.data.batch;

import androidx.lifecycle.LiveData;

import com.batch.android.BatchInboxNotificationContent;

import java.util.List;

public interface IBatchNotifications {

    void initBatchNotifications(String customUserId);

    LiveData<Integer> getCountUnreadNotificationsLiveData();

    void setBatchNotificationAsDeleted(BatchInboxNotificationContent batchInboxNotificationContent);

    void setBatchNotificationAsRead(BatchInboxNotificationContent batchInboxNotificationContent);

    LiveData<List<BatchInboxNotificationContent>> subscribeToBatchNotificationsList();

    void getNextPageBatchNotifications();

    void clearNotificationListOnLogout();

}
