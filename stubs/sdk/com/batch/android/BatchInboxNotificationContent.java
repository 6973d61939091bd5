// Stand-in for the Batch SDK (com.batch.android), written for this project: one inbox
// notification, held in memory (see BatchInboxFetcher).
package com.batch.android;

import java.util.Date;

public class BatchInboxNotificationContent {

    private final String title;
    private final String body;
    private final Date date;
    boolean unread = true;
    boolean deleted;

    public BatchInboxNotificationContent(String title, String body, Date date) {
        this.title = title;
        this.body = body;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Date getDate() {
        return date;
    }

    public boolean isUnread() {
        return unread;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
