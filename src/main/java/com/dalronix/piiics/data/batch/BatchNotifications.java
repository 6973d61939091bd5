/*
 * Keeps an observable copy of a user's Batch inbox and its unread count. initBatchNotifications
 * must run first: it builds the fetcher, authenticated with an HMAC of the API key and user id,
 * and requests the first page. Both fetch callbacks append the delivered notifications to the list
 * LiveData and recount unread items. The mark-read and mark-deleted paths act through the fetcher,
 * repost its list and recount. The fetcher stays null until initialisation, and only
 * clearNotificationListOnLogout checks for that.
 */
package com.dalronix.piiics.data.batch;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.batch.android.Batch;
import com.batch.android.BatchInboxFetcher;
import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.utils.Utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

import timber.log.Timber;

public class BatchNotifications implements
        IBatchNotifications,
        BatchInboxFetcher.OnNewNotificationsFetchedListener,
        BatchInboxFetcher.OnNextPageFetchedListener {

    private Context context;

    private BatchInboxFetcher fetcher;

    /**
     * Starts at 0 so observers see a count before any fetch completes.
     */
    private MutableLiveData<Integer> countOfUnreadNotifications = new MutableLiveData<>(0);

    /**
     * Starts as an empty mutable list; fetch results are appended to whichever list this holds.
     */
    private MutableLiveData<List<BatchInboxNotificationContent>> listLiveData = new MutableLiveData<>(new ArrayList<>());

    public BatchNotifications(Context context) {
        this.context = context;
    }

    /**
     * Signs API_KEY + user_id with HMAC-SHA256 keyed by inbox_secret and returns the 32-byte
     * digest as 64 lowercase hex characters. If the algorithm or key is rejected, it prints the
     * stack trace and returns null, which is then passed on to the fetcher.
     */
    private String generateSHA256(String API_KEY, String user_id, String inbox_secret) {

        String data = API_KEY + user_id;
        String sha256_hmac = null;

        try {
            Mac sha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(inbox_secret.getBytes(), "HmacSHA256");
            sha256.init(secret_key);
            byte[] raw = sha256.doFinal(data.getBytes());
            sha256_hmac = new String(Hex.encodeHex(raw));

        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return sha256_hmac;
    }

    @Override
    public void initBatchNotifications(String customUserId) {
        Timber.d("Batch initBatchNotifications(). user id: %s", customUserId);
        fetcher = Batch.Inbox.getFetcher(context, customUserId, generateSHA256(Utils.BATCH_API_KEY, customUserId, Utils.BATCH_INBOX_SECRET));
        // Each page the fetcher requests holds at most 100 notifications.
        fetcher.setMaxPageSize(100);
        initNotificationsList();
    }

    private void initNotificationsList() {
        Timber.d("Batch initNotificationsList().");

        // Clearing in place drops a previous user's notifications before the new fetch's results
        // are appended.
        if (listLiveData.getValue() != null && !listLiveData.getValue().isEmpty()){
            listLiveData.getValue().clear();
        }

        if (listLiveData.getValue() == null){
            listLiveData.postValue(new ArrayList<>());
        }

        // Results arrive in the three-argument onFetchSuccess or in onFetchFailure.
        fetcher.fetchNewNotifications(this);

    }

    @Override
    public LiveData<Integer> getCountUnreadNotificationsLiveData() {
        return countOfUnreadNotifications;
    }

    /**
     * The notification is marked read before it is deleted, so it cannot keep counting toward the
     * unread total; then the fetcher's list is posted and the unread total recounted.
     */
    @Override
    public void setBatchNotificationAsDeleted(BatchInboxNotificationContent batchInboxNotificationContent) {
        if (batchInboxNotificationContent.isUnread()) {
            fetcher.markAsRead(batchInboxNotificationContent);
        }
        fetcher.markAsDeleted(batchInboxNotificationContent);
        listLiveData.postValue(fetcher.getFetchedNotifications());
        calculateUnreadMessages();
    }

    @Override
    public void setBatchNotificationAsRead(BatchInboxNotificationContent batchInboxNotificationContent) {
        fetcher.markAsRead(batchInboxNotificationContent);
        // при нажатии маркируем нотификейшн прочитано + обновляем листлайв какбы пуст не было изменений + высчитываем тукущее их колическтво
        listLiveData.postValue(fetcher.getFetchedNotifications());
        calculateUnreadMessages();
    }

    @Override
    public LiveData<List<BatchInboxNotificationContent>> subscribeToBatchNotificationsList() {
        return listLiveData;
    }

    @Override
    public void getNextPageBatchNotifications() {
        // Once the fetcher reports no more pages, the call does nothing; otherwise the page
        // arrives in the two-argument onFetchSuccess.
        if (fetcher.hasMore()) {
            fetcher.fetchNextPage(this);
        }
    }

    @Override
    public void onFetchSuccess(List<BatchInboxNotificationContent> list, boolean foundNewNotifications, boolean endReached) {

        Timber.d("BatchNotifications onFetchSuccess() - START - triggered");
        Timber.d("BatchNotifications list size: %d, foundNewNotifications: %b, endReached: %b", list.size(), foundNewNotifications, endReached);
        for (BatchInboxNotificationContent notification : list) {
            Timber.d("Batch1: notification: %s, %s, read: %b, deleted: %b", notification.getTitle(), notification.getBody(), notification.isUnread(), notification.isDeleted());
        }
        
        // Appending to the held list keeps earlier pages, so after pages of 100 and 40 the list
        // holds 140; the null branch only copies the new page.
        List<BatchInboxNotificationContent> contentList = listLiveData.getValue();
        if (contentList != null){
            contentList.addAll(list);
        } else {
            contentList = new ArrayList<>(list);
        }

        // postValue lets a fetcher callback update from any thread, and observers are notified on
        // the main thread.
        listLiveData.postValue(contentList);
        calculateUnreadMessages();

    }

    @Override
    public void onFetchSuccess(List<BatchInboxNotificationContent> list, boolean endReached) {

        Timber.d("BatchNotifications onFetchSuccess() - PAGE - triggered");
        Timber.d("BatchNotifications list size: %d, endReached: %b", list.size(), endReached);
        for (BatchInboxNotificationContent notification : list) {
            Timber.d("Batch2: notification: %s, %s, read: %b, deleted: %b", notification.getTitle(), notification.getBody(), notification.isUnread(), notification.isDeleted());
        }

        List<BatchInboxNotificationContent> contentList = listLiveData.getValue();
        if (contentList != null){
            contentList.addAll(list);
        } else {
            contentList = new ArrayList<>(list);
        }

        listLiveData.postValue(contentList);
        calculateUnreadMessages();

    }

    /**
     * Counts unread items in the list held at this moment; for example, 3 unread out of 140 posts
     * 3.
     */
    private void calculateUnreadMessages() {
        if (listLiveData.getValue() == null){
            return;
        }
        int unreadMessages = 0;
        for (BatchInboxNotificationContent n : listLiveData.getValue()) {
            if (n.isUnread()){
                unreadMessages++;
            }
        }
        countOfUnreadNotifications.postValue(unreadMessages);
    }

    @Override
    public void onFetchFailure(String s) {
        // A failed fetch only logs; the list and the count keep their last values.
        timber.log.Timber.e("BatchNotifications onFetchFailure() triggered. %s", s);
    }

    @Override
    public void clearNotificationListOnLogout() {
        // The null check covers a logout that happens before initBatchNotifications has created a
        // fetcher.
        if (fetcher != null) {
            fetcher.getFetchedNotifications().clear();
        }
        if (listLiveData.getValue() == null){
            return;
        }
        listLiveData.getValue().clear();
        // Recounting after the clear posts an unread count of 0.
        calculateUnreadMessages();
    }

}
