// Stand-in for the Batch SDK (com.batch.android), written for this project. The inbox of each user
// is an in-memory list (filled through Batch.Inbox.addNotification, newest first); a fetcher
// reads it page by page and answers on the main thread. Nothing is sent anywhere.
package com.batch.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BatchInboxFetcher {

    /**
     * No fetch in this stub ever fails, so onFetchFailure is never called; the Batch SDK calls it
     * when a fetch fails.
     */
    public interface OnNewNotificationsFetchedListener {
        void onFetchSuccess(List<BatchInboxNotificationContent> notifications,
                boolean foundNewNotifications, boolean endReached);

        void onFetchFailure(String error);
    }

    public interface OnNextPageFetchedListener {
        void onFetchSuccess(List<BatchInboxNotificationContent> notifications, boolean endReached);

        void onFetchFailure(String error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<BatchInboxNotificationContent> inbox;
    private final List<BatchInboxNotificationContent> fetched = new ArrayList<>();
    private int maxPageSize = 20;
    private boolean endReached;

    BatchInboxFetcher(List<BatchInboxNotificationContent> inbox) {
        this.inbox = inbox;
    }

    public void setMaxPageSize(int maxPageSize) {
        this.maxPageSize = maxPageSize;
    }

    /** Fetches the first page again; "new" means the page holds notifications not fetched before. */
    public void fetchNewNotifications(OnNewNotificationsFetchedListener listener) {
        List<BatchInboxNotificationContent> previous = new ArrayList<>(fetched);
        fetched.clear();
        List<BatchInboxNotificationContent> page = nextPage();
        boolean foundNew = !previous.containsAll(page);
        boolean end = endReached;
        MAIN.post(() -> listener.onFetchSuccess(page, foundNew, end));
    }

    public void fetchNextPage(OnNextPageFetchedListener listener) {
        List<BatchInboxNotificationContent> page = nextPage();
        boolean end = endReached;
        MAIN.post(() -> listener.onFetchSuccess(page, end));
    }

    private List<BatchInboxNotificationContent> nextPage() {
        List<BatchInboxNotificationContent> page = new ArrayList<>();
        synchronized (inbox) {
            for (BatchInboxNotificationContent n : inbox) {
                if (page.size() == maxPageSize) {
                    break;
                }
                if (!n.deleted && !fetched.contains(n)) {
                    page.add(n);
                }
            }
            fetched.addAll(page);
            int left = 0;
            for (BatchInboxNotificationContent n : inbox) {
                if (!n.deleted && !fetched.contains(n)) {
                    left++;
                }
            }
            endReached = left == 0;
        }
        return page;
    }

    public boolean hasMore() {
        return !endReached;
    }

    /** A copy of what was fetched so far. */
    public List<BatchInboxNotificationContent> getFetchedNotifications() {
        return new ArrayList<>(fetched);
    }

    public void markAsRead(BatchInboxNotificationContent notification) {
        notification.unread = false;
    }

    public void markAsDeleted(BatchInboxNotificationContent notification) {
        notification.deleted = true;
        fetched.remove(notification);
        synchronized (inbox) {
            inbox.remove(notification);
        }
    }
}
