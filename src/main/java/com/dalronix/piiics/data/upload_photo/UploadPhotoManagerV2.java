/*
 * Uploads local photo files to an S3 bucket through the AWS TransferUtility, retries failed
 * transfers, and reports overall progress as a percentage to a PublishSubject and to a progress
 * notification. A run starts either with uploadFiles(list), or with initUploadProcess and
 * resetCounters followed by single-file uploadFiles calls. Each run starts TransferService,
 * restarts a five-second credential refresher and wipes old transfer records. Transfer callbacks
 * reach onStateChanged, which moves to the main thread and routes completions, cancellations and
 * failures into updateCountOfUploadedFiles or tryToResendFile. uploadFileDataMap is the shared
 * record of each file, keyed by its current transfer id.
 */
package com.dalronix.piiics.data.upload_photo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.auth.IdentityChangedListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.batch.android.Batch;
import com.dalronix.piiics.BuildConfig;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Registers itself as the TransferListener of every transfer it creates, so one instance receives
 * the callbacks for all files of a run.
 */
public class UploadPhotoManagerV2 implements IUploadPhotoManager, TransferListener {

    private static final String CHANNEL_ID = "com.dalronix.piiics.UploadPhotoManager.Notification.Channel";
    /**
     * The same id is handed to TransferService as its ongoing-notification id and used for every
     * progress update, so updates are posted under the service's notification id.
     */
    public static final int NOTIFICATION_ID = 55555;

    private AmazonS3 s3;
    private TransferUtility transferUtility;
    private CognitoCachingCredentialsProvider provider;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    private PublishSubject<Integer> uploadProgress = PublishSubject.create();
    private Context context;
    /**
     * Starts at 100, so checkUploadFiles returns false (0 total vs 100) until uploadFiles(list) or
     * resetCounters replaces it with a fresh counter at 0.
     */
    private AtomicInteger countOfUploadedFiles = new AtomicInteger(100);
    /**
     * Denominator of the progress percentage; set from the size of the path list or from
     * resetCounters.
     */
    private int countOfTotalFiles;
    /**
     * Keyed by the transfer id currently carrying each file; tryToResendFile moves an entry to the
     * new id on every retry, so callbacks that carry the new id still find it.
     */
    private Map<Integer, UploadFileData> uploadFileDataMap = new ConcurrentHashMap<>();
    /**
     * Filled in by the refresher observer's onSubscribe; every caller disposes the old one before
     * starting a new refresher so only one timer ticks.
     */
    private Disposable refresherDisposable;
    /**
     * Remembered from the last uploadFiles call; uploadFinished uses it to label the completion
     * event.
     */
    private String product;

    public UploadPhotoManagerV2(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
        initS3Client();
    }

    /**
     * Called only from the constructor; the provider is rebuilt on each call, while the S3 client
     * and TransferUtility are created once and reused. Path-style access puts the bucket name in
     * the URL path of the configured endpoint instead of in the host name.
     */
    private void initS3Client() {
        provider = getCredentials();

        if (s3 == null) {
            s3 = new AmazonS3Client(provider, Region.getRegion(Utils.AWS_REGION));
            s3.setEndpoint(BuildConfig.S3_ENDPOINT);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }

        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(s3)
                    .build();
        }
    }

    /**
     * Builds a Cognito credentials provider for the identity pool in Utils.AWS_POOL whose identity
     * client uses anonymous credentials. It caches the identity on the device through the given
     * context.
     */
    private CognitoCachingCredentialsProvider getCredentials() {
        // The identity client asks the S3 server's address for GetId and credentials
        AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
        identityClient.setRegion(Region.getRegion(Utils.AWS_REGION));
        identityClient.setEndpoint(BuildConfig.S3_ENDPOINT);
        provider = new CognitoCachingCredentialsProvider(context, null, Utils.AWS_POOL, null, null, identityClient, null);
        // Credentials last 7200 seconds (two hours) and are renewed once fewer than 1000 seconds
        // remain.
        provider.setRefreshThreshold(1000);
        provider.setSessionDuration(7200);
        provider.registerIdentityChangedListener(new IdentityChangedListener() {
            @Override
            public void identityChanged(String oldIdentityId, String newIdentityId) {
                Log.e("IdentityChangedListener", "Triggered old: " + oldIdentityId + ", new: " + newIdentityId);
            }
        });

        return provider;
    }

    @Override
    public void cancelAllUploads() {
        // The refresher is stopped first so its resumeAllWithType call cannot restart transfers
        // that are being cancelled below.
        if (refresherDisposable != null && !refresherDisposable.isDisposed()) {
            refresherDisposable.dispose();
        }

        // Completing the subject ends the progress stream for current subscribers;
        // getUploadSubject hands out a new subject afterwards.
        if (uploadProgress != null && !uploadProgress.hasComplete()) {
            uploadProgress.onComplete();
        }

        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.ANY);

        for (TransferObserver transferObserver : observers) {
            // Detaching the listener before cancelling keeps the resulting CANCELED callbacks away
            // from onStateChanged, so the counters are not touched during teardown.
            transferObserver.cleanTransferListener();
            int id = transferObserver.getId();
            transferUtility.cancel(id);
            transferUtility.deleteTransferRecord(id);
        }

        context.stopService(new Intent(context, TransferService.class));

        // The notification is first posted as non-ongoing with no progress bar, then every
        // notification of the app is cancelled.
        if (this.notificationBuilder != null) {
            this.notificationBuilder.setOngoing(false);
            this.notificationBuilder.setProgress(0, 0, false);
            this.notificationManager.notify(NOTIFICATION_ID, this.notificationBuilder.build());
        }
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }

        this.uploadFileDataMap.clear();
    }

    @Override
    public void uploadFiles(String packagePath, String product, String filePath) {
        this.product = product;
        File checkFile = new File(filePath);

        if (checkFile.exists() && !checkFile.isDirectory()) {
            // For packagePath "P1", product "album" and file "/x/img.jpg", the key is
            // "Creation/ALBUM/P1/P1_img.jpg".
            String bucketFile = "Creation" + "/" + product.toUpperCase() + "/" + packagePath + "/" + packagePath + "_" + checkFile.getName();
            TransferObserver transferObserver = transferUtility.upload(Utils.AWS_BUCKET, bucketFile, checkFile);
            Timber.e("Bucket file: %s", bucketFile);

            UploadFileData uploadFileData = new UploadFileData(transferObserver.getId(), filePath, bucketFile);
            // The map entry is stored under the transfer id before the listener is attached, so
            // the first state callback can already find it.
            uploadFileDataMap.put(transferObserver.getId(), uploadFileData);

            transferObserver.setTransferListener(this);
        }
    }

    @Override
    public void initUploadProcess() {
        notificationBuilder = createProgressNotification();
        createNotificationChannel();
        Intent serviceIntent = new Intent(context, TransferService.class);
        // These extras give TransferService the notification and id for its ongoing notification
        // and ask it to remove that notification when it stops.
        serviceIntent.putExtra("notification", notificationBuilder.build());
        serviceIntent.putExtra("ongoing-notification-id", NOTIFICATION_ID);
        serviceIntent.putExtra("remove-notification", true);
        context.startService(serviceIntent);
        // Clears notifications left over from an earlier run.
        notificationManager.cancelAll();

        if (refresherDisposable != null && !refresherDisposable.isDisposed()) {
            refresherDisposable.dispose();
        }

        setRefreshInterval();

        this.uploadFileDataMap.clear();

        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.ANY);

        // Earlier transfer records are deleted after their listeners are detached, without being
        // cancelled. The refresher's resume and state queries then see only this run's transfers.
        for (TransferObserver transferObserver : observers) {
            transferObserver.cleanTransferListener();
            transferUtility.deleteTransferRecord(transferObserver.getId());
        }
    }

    @Override
    public void hideNotification() {
        if (notificationBuilder != null) {
            notificationBuilder.setOngoing(false);
            notificationBuilder.setProgress(100, 100, false);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    @Override
    public void uploadFiles(String packagePath, String product, List<String> listFilePath) {
        this.product = product;
        notificationBuilder = createProgressNotification();
        createNotificationChannel();
        Intent serviceIntent = new Intent(context, TransferService.class);
        serviceIntent.putExtra("notification", notificationBuilder.build());
        serviceIntent.putExtra("ongoing-notification-id", NOTIFICATION_ID);
        serviceIntent.putExtra("remove-notification", true);
        context.startService(serviceIntent);
        notificationManager.cancelAll();

        // Counts every path given, including ones skipped below because they are missing or are
        // directories. An empty list gives 0.
        countOfTotalFiles = listFilePath.size();
        countOfUploadedFiles = new AtomicInteger();

        if (refresherDisposable != null && !refresherDisposable.isDisposed()) {
            refresherDisposable.dispose();
        }

        setRefreshInterval();

        this.uploadFileDataMap.clear();

        List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.ANY);

        for (TransferObserver transferObserver : observers) {
            transferObserver.cleanTransferListener();
            transferUtility.deleteTransferRecord(transferObserver.getId());
        }

        for (String filePath : listFilePath) {
            File checkFile = new File(filePath);

            if (checkFile.exists() && !checkFile.isDirectory()) {
                String bucketFile = "Creation" + "/" + product.toUpperCase() + "/" + packagePath + "/" + packagePath + "_" + checkFile.getName();
                TransferObserver transferObserver = transferUtility.upload(Utils.AWS_BUCKET, bucketFile, checkFile);
                Timber.e("Bucket file: %s", bucketFile);

                UploadFileData uploadFileData = new UploadFileData(transferObserver.getId(), filePath, bucketFile);
                uploadFileDataMap.put(transferObserver.getId(), uploadFileData);

                transferObserver.setTransferListener(this);
            }
        }
    }

    /**
     * Every 5 seconds, starting 5 seconds after subscription, refreshes the Cognito credentials on
     * an io thread and, on success, resumes all transfers. Each tick also runs a check on the main
     * thread that logs the unfinished transfers and resends files whose transfers failed or were
     * cancelled.
     */
    private void setRefreshInterval() {
        Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .map(aLong -> {
                    // This inner Single is subscribed inside map and its subscription is not kept,
                    // so disposing refresherDisposable stops future ticks but not a refresh that
                    // has already started.
                    Single.create(emitter -> {
                        try {
                            provider.refresh();
                            emitter.onSuccess(true);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }

                    })
                            .subscribeOn(Schedulers.io())
                            .subscribe(o -> {
                                if ((boolean) o) {
                                    // Transfers are resumed only after the refresh succeeded; on
                                    // an exception only the error is logged and the next tick
                                    // tries again.
                                    transferUtility.resumeAllWithType(TransferType.ANY);
                                }
                            }, e -> {
                                e.printStackTrace();
                                Timber.e(e);
                            });

                    return aLong;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        refresherDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // These states cover every transfer that is not yet COMPLETED; the list is
                        // only used for logging.
                        TransferState[] transferStateList = new TransferState[]{TransferState.WAITING, TransferState.IN_PROGRESS, TransferState.PAUSED, TransferState.CANCELED, TransferState.FAILED, TransferState.WAITING_FOR_NETWORK};
                        List<TransferObserver> list = transferUtility.getTransfersWithTypeAndStates(TransferType.ANY, transferStateList);

                        for (TransferObserver transferObserver1 : list) {
                            Timber.e("transferObserver id:%d - %s", transferObserver1.getId(), transferObserver1.getState().name());
                        }

                        // The resend scan runs only when files are tracked but TransferUtility
                        // reports no transfer records of any type.
                        if (uploadFileDataMap != null && !uploadFileDataMap.isEmpty()
                                && transferUtility.getTransfersWithType(TransferType.ANY).isEmpty()) {
                            for (UploadFileData uploadFileData : uploadFileDataMap.values()) {
                                // Files already uploaded, or with no tries left, are not resent.
                                if (uploadFileData.isUploaded() || uploadFileData.getCountTries() <= 0) {
                                    continue;
                                }

                                TransferObserver transferObserver = transferUtility.getTransferById(uploadFileData.getId());
                                // Only a transfer found in FAILED or CANCELED state is resent;
                                // waiting, paused or running ones are left alone.
                                if (transferObserver != null && (transferObserver.getState() == TransferState.FAILED || transferObserver.getState() == TransferState.CANCELED)) {
                                    tryToResendFile(uploadFileData.id);
                                }
                            }
                        }

                        Timber.e("Timer for refresh provider FIRED!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("Refresher disposed");
                        for (UploadFileData uploadFileData : uploadFileDataMap.values()) {
                            Timber.e("File %s - was %s", uploadFileData.getAwsFilePath(), uploadFileData.isUploaded() ? "uploaded" : "not uploaded");
                        }
                    }
                });
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Single.just(new Pair<>(id, state))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Pair<Integer, TransferState>>() {
                    @Override
                    public void onSuccess(Pair<Integer, TransferState> integerTransferStatePair) {
                        Timber.e("Transfer(onStateChanged): %d in STATE: %s.", integerTransferStatePair.first, integerTransferStatePair.second.name());
                        switch (integerTransferStatePair.second) {
                            case COMPLETED:
                                updateCountOfUploadedFiles(integerTransferStatePair.first, true);
                                break;
                            // A cancelled transfer marks its file as not uploaded and republishes
                            // the unchanged percentage; the counter does not advance.
                            case CANCELED:
                                updateCountOfUploadedFiles(integerTransferStatePair.first, false);
                                break;
                            case FAILED:
                                // A failed transfer is retried while the file still has tries
                                // left.
                                tryToResendFile(integerTransferStatePair.first);
                                break;
                            // WAITING, IN_PROGRESS, PAUSED and the other intermediate states
                            // change nothing.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Timber.e(e);
                    }
                });
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public boolean checkUploadFiles() {
        return countOfTotalFiles == countOfUploadedFiles.get();
    }

    @Override
    public void onError(int id, Exception ex) {
        Timber.e("Transfer(onError): %d is NOT uploaded.", id);
        Timber.e(ex);
    }

    /**
     * Resubmits the file behind a transfer id under the same remote key and moves its map entry to
     * the new transfer id. With the initial 3 tries, a file can be resent three times (3→2→1→0);
     * the next failure reports it as not uploaded. An id not in the map is ignored.
     */
    private void tryToResendFile(int id) {
        Timber.e("Transfer: tryToResendFile old id: %d", id);
        if (uploadFileDataMap.containsKey(id)) {
            UploadFileData uploadFileData = uploadFileDataMap.get(id);

            if (uploadFileData == null) {
                return;
            }

            if (uploadFileData.countTries > 0) {
                uploadFileData.countTries--;

                Timber.e("Transfer: tryToResendFile old id: %d count tries: %d", uploadFileData.getId(), uploadFileData.countTries);
                // The old transfer id is still in the local variable id, so the old map key and
                // transfer record can be removed below.
                int transferObserverId = resendFile(uploadFileData.getLocalFilePath(), uploadFileData.awsFilePath);
                uploadFileData.setId(transferObserverId);
                Timber.e("Transfer: tryToResendFile new id: %d count tries: %d", uploadFileData.getId(), uploadFileData.countTries);

                uploadFileDataMap.put(transferObserverId, uploadFileData);
                uploadFileDataMap.remove(id);

                // The old record's listener is detached and the record deleted, so that transfer
                // no longer reports to this manager or shows up in the refresher's queries.
                if (transferUtility.getTransferById(id) != null) {
                    transferUtility.getTransferById(id).cleanTransferListener();
                    transferUtility.deleteTransferRecord(id);
                }
            } else {
                // With tries exhausted, the file is marked not uploaded and the percentage is
                // republished without advancing.
                updateCountOfUploadedFiles(id, false);
            }
        }
    }

    /**
     * Queues the file again without checking that it still exists, attaches this listener, and
     * returns the new transfer id for the caller to re-key the map entry.
     */
    private int resendFile(String filePath, String bucketFile) {
        File checkFile = new File(filePath);
        TransferObserver transferObserver = transferUtility.upload(Utils.AWS_BUCKET, bucketFile, checkFile);
        transferObserver.setTransferListener(this);

        return transferObserver.getId();
    }

    /**
     * Marks a file's outcome, advances the counter only for a success, turns the count into a
     * percentage for the notification and the subject, and ends the run once every file is
     * counted. An id missing from the map still updates the percentage.
     */
    private void updateCountOfUploadedFiles(int id, boolean isUploaded) {
        Timber.e("Start updateCountOfUploadedFiles");

        if (uploadFileDataMap.containsKey(id) && uploadFileDataMap.get(id) != null) {
            uploadFileDataMap.get(id).setUploaded(isUploaded);
        }

        int processed = isUploaded ? this.countOfUploadedFiles.incrementAndGet() : this.countOfUploadedFiles.get();

        // The counter is capped at the total so the percentage never goes above 100.
        if (processed > countOfTotalFiles) {
            Timber.e("Need to be checked logic for counting uploaded files: countOfTotalFiles: %d, countOfUploadedFiles: %d", countOfTotalFiles, countOfUploadedFiles.get());
            processed = this.countOfTotalFiles;
            this.countOfUploadedFiles.set(processed);
        }

        // With 3 files and 2 counted, 2/3·100 = 66.67 rounds to 67. With 0 total, processed is
        // capped to 0, 0/0 gives NaN, Math.round turns it into 0, and the check below calls
        // uploadFinished.
        int percent = (int) Math.round(((double) processed / (double) this.countOfTotalFiles * 100.0d));
        Timber.e("countOfTotalFiles: %d", this.countOfTotalFiles);
        Timber.e("processed: %d", processed);
        Timber.e("percent: %d", percent);

        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, percent, false);
        }

        // The percentage is emitted only while someone is subscribed.
        if (uploadProgress.hasObservers()) {
            uploadProgress.onNext(percent);
        }

        if (processed == countOfTotalFiles) {
            uploadFinished();
        }

        // While someone observes the progress, the updated bar is posted. Otherwise the bar is
        // hidden, the notification made non-ongoing and then all notifications cancelled.
        if (uploadProgress.hasObservers() && notificationBuilder != null) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        } else {
            if (notificationBuilder != null) {
                notificationBuilder.setProgress(0, 0, false);
                notificationBuilder.setOngoing(false);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
            notificationManager.cancelAll();
        }

        Timber.e("End updateCountOfUploadedFiles");
    }

    /**
     * Labels the tracked completed_upload event "Book" only when product is exactly "ALBUM"
     * (case-sensitive), otherwise "Print". It then completes the progress subject, stops
     * TransferService and the refresher; the notification built here is posted or cancelled by the
     * caller afterwards.
     */
    private void uploadFinished() {
        Batch.User.trackEvent("completed_upload", product.contentEquals("ALBUM") ? "Book" : "Print");

        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText(context.getString(R.string.NOTIFICATION_ALL_FILES_UPLOAD_SUCCESSFULLY));
        notificationBuilder.setOngoing(false);
        uploadProgress.onComplete();
        context.stopService(new Intent(context, TransferService.class));
        refresherDisposable.dispose();
    }

    @Override
    public PublishSubject<Integer> getUploadSubject() {
        if (uploadProgress == null || uploadProgress.hasComplete()) {
            uploadProgress = PublishSubject.create();
        }

        return uploadProgress;
    }

    private NotificationCompat.Builder createProgressNotification() {
        // Also refreshes notificationManager, which cancelAllUploads and
        // updateCountOfUploadedFiles then use.
        notificationManager = NotificationManagerCompat.from(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setContentTitle(context.getString(R.string.NOTIFICATION_UPLOAD_SERVICE_TITLE))
                .setContentText(context.getString(R.string.NOTIFICATION_UPLOAD_SERVICE_MESSAGE))
                .setSmallIcon(R.drawable.notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setOngoing(false)
                .setOnlyAlertOnce(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        }

        // The bar starts at 0 of 100, the same scale the percentage updates use.
        builder.setProgress(100, 0, false);
        return builder;
    }

    /**
     * Re-creating an existing channel id only updates its name and description, so calling this on
     * every run keeps the importance chosen the first time.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Uploading notification channel";
            String description = "This channel use Piiics to notify you about uploading your photos to server";
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void tryToResumeAllUploads() {
        if (refresherDisposable != null && !refresherDisposable.isDisposed()) {
            refresherDisposable.dispose();
        }

        setRefreshInterval();
    }

    @Override
    public void resetUpload() {
        tryToResumeAllUploads();

        List<TransferObserver> listTransferObserver = transferUtility.getTransfersWithType(TransferType.ANY);

        for (TransferObserver transferObserver : listTransferObserver) {
            transferObserver.cleanTransferListener();
            transferUtility.cancel(transferObserver.getId());
            transferUtility.deleteTransferRecord(transferObserver.getId());
        }

        for (UploadFileData uploadFileData : new ArrayList<>(uploadFileDataMap.values())) {
            if (uploadFileData.isUploaded()) {
                continue;
            }

            // restore the full retry budget before resending
            if (uploadFileData.getCountTries() < 3) {
                // An entry with 0 tries left becomes 3 here and 2 after the resend below
                // decrements it.
                uploadFileData.setCountTries(3);
            }

            // tryToResendFile moves the entry to a new id; the loop still sees each value once
            // because it walks a copy of the values taken before the loop.
            tryToResendFile(uploadFileData.id);
        }
    }

    @Override
    public void resetCounters(int countOfTotalFiles) {
        this.countOfTotalFiles = countOfTotalFiles;
        this.countOfUploadedFiles = new AtomicInteger();
    }

    /**
     * Per-file state for one run: the transfer id currently carrying it, its local path, its
     * remote key, the retries left and its final outcome. It is an inner class, so each instance
     * holds a reference to its manager.
     */
    public class UploadFileData {
        /**
         * Changes on every resend to the new transfer's id, in step with the entry's key in
         * uploadFileDataMap.
         */
        private int id;
        private String localFilePath;
        private String awsFilePath;
        /**
         * Retries left; tryToResendFile decrements it before each resend and gives up at 0, and
         * resetUpload raises it back to 3.
         */
        private int countTries = 3;
        /**
         * Set by updateCountOfUploadedFiles: true on COMPLETED, false on cancellation or exhausted
         * retries.
         */
        private boolean uploaded = false;

        public UploadFileData(int id, String localFilePath, String awsFilePath) {
            this.id = id;
            this.localFilePath = localFilePath;
            this.awsFilePath = awsFilePath;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public void setLocalFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
        }

        public int getCountTries() {
            return countTries;
        }

        public void setCountTries(int countTries) {
            this.countTries = countTries;
        }

        public boolean isUploaded() {
            return uploaded;
        }

        public void setUploaded(boolean uploaded) {
            this.uploaded = uploaded;
        }

        public String getAwsFilePath() {
            return awsFilePath;
        }

        @Override
        public String toString() {
            return "UploadFileData{" +
                    "id=" + id +
                    ", countTries=" + countTries +
                    ", uploaded=" + uploaded +
                    '}';
        }

    }
}
