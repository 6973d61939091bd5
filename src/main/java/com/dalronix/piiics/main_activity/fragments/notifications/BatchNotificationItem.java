/*
 * Wraps one Batch inbox notification as a recycler row of type ITEM, so it can sit in lists built
 * on BaseRecyclerViewItem.
 */
package com.dalronix.piiics.main_activity.fragments.notifications;

import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.model.BaseRecyclerViewItem;

public class BatchNotificationItem extends BaseRecyclerViewItem {
    private BatchInboxNotificationContent data;

    public BatchNotificationItem(BatchInboxNotificationContent data) {
        super(ItemType.ITEM);
        this.data = data;
    }

    public BatchInboxNotificationContent getData() {
        return data;
    }
}
