/*
 * Passes each notifications action from the view on to the repository. Only
 * getFirstPageOfNotificationsList reports back, and it hands the view the repository's LiveData
 * list rather than a one-time result.
 */
package com.dalronix.piiics.main_activity.fragments.notifications;

import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;

/**
 * Presenter for Notifications Fragment.
 */
public class NotificationsPresenter extends BaseFragmentPresenter<NotificationsTabContract.View> implements
        NotificationsTabContract.Presenter {

    /**
     * The repository parameter is not stored; all calls use the inherited repository field.
     * createDisposable is called once, during construction.
     */
    public NotificationsPresenter(IRepositoryDataSource repository,
            NotificationsTabContract.View view) {
        super(view);
        createDisposable();
    }

    @Override
    public void geSponsorCode(IDataSource.LoadSingleDataCallback<String> callback) {
        //not implemented
    }

    @Override
    public void loadUserProfile() {
        //not implemented
    }

    @Override
    public void getFirstPageOfNotificationsList() {
        view.showBatchNotificationsListLiveData(repository.subscribeToBatchNotificationsList());
    }

    @Override
    public void getBatchNextPage() {
        // No result comes back through this presenter; the view receives lists only via the
        // LiveData from getFirstPageOfNotificationsList.
        repository.getNextPageBatchNotifications();
    }

    @Override
    public void setBatchNotificationAsRead(BatchInboxNotificationContent item) {
        repository.setBatchNotificationAsRead(item);
    }

    @Override
    public void setBatchNotificationAsDeleted(BatchInboxNotificationContent item) {
        repository.setBatchNotificationAsDeleted(item);
    }
}
