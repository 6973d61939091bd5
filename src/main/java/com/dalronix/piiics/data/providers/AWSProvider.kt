/*
 * Mirrors image resources from an S3-compatible bucket into app-private directories and records
 * each local path in the database. Callers start with startDownloadResources, which lists the
 * sticker and background folders in coroutines and handles each .png or .jpg key, or with
 * checkUpdateBackgroundFiles, which can also re-fetch backgrounds whose database record is
 * enabled. Every entry point calls initAWS first, which lazily builds the one shared S3 client.
 * Files already on disk get their path written at once; new downloads write it from
 * FileTransferListener only when the transfer completes.
 */
package com.dalronix.piiics.data.providers

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.ListObjectsRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalronix.piiics.BuildConfig
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin
import com.dalronix.piiics.data.providers.AWSProvider.RESOURCE_TYPE.BACKGROUND
import com.dalronix.piiics.data.providers.AWSProvider.RESOURCE_TYPE.STICKER
import com.dalronix.piiics.utils.LOG
import com.dalronix.piiics.utils.LogException
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The database receives every local path, both from the direct updates below and from each
 * FileTransferListener, which reads this field as an inner class.
 */
class AWSProvider(private val database : IDataBaseSource) {


    private val AWS_POOL = "YOUR_COGNITO_IDENTITY_POOL_ID"
    private val AWS_REGION = Regions.EU_WEST_1
    /**
     * Fixed per build: LIVE_MODE selects the bucket that every listing and download uses.
     */
    private var AWS_BUCKET = if(BuildConfig.LIVE_MODE) "YOUR_LIVE_BUCKET_NAME" else "YOUR_PREPROD_BUCKET_NAME"
    private val AWS_FOLDER_STICKERS = "StickersV2"
    private val AWS_FOLDER_BACKGROUNDS = "Backgrounds"
    /**
     * Null until initAWS runs; after that the same client serves all listings and transfers.
     */
    private var s3: AmazonS3? = null

    /**
     * SupervisorJob keeps one failed folder job from cancelling the other, so the stickers and
     * backgrounds jobs run independently.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    /**
     * Initialize AmazonS3 object
     */
    private fun initAWS() {
        // The null check makes initAWS idempotent, so each entry point can call it without
        // rebuilding the client or the credentials provider.
        if (s3 == null) {
            // Initialize the Amazon Cognito credentials provider
            val credentialsProvider =
                CognitoCachingCredentialsProvider(
                    PiiicsApplication.getInstance(),  // Get the context for the application
                    null,
                    AWS_POOL,  // Identity Pool ID
                    null, null,
                    // The identity client asks the S3 server's address for GetId and credentials
                    AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration()).apply {
                        setRegion(Region.getRegion(AWS_REGION)) // Region
                        setEndpoint(BuildConfig.S3_ENDPOINT)
                    },
                    null
                )

            // Create a configuration object for AmazonS3
            val clientConfiguration = ClientConfiguration()
            // Up to three retries per request; both timeouts are in milliseconds, so 50000 allows
            // fifty seconds to connect and fifty between socket reads.
            clientConfiguration.maxErrorRetry = 3
            clientConfiguration.connectionTimeout = 50000
            clientConfiguration.socketTimeout = 50000
            clientConfiguration.protocol = Protocol.HTTPS

            // Create an S3 client
            s3 = AmazonS3Client(
                credentialsProvider,
                Region.getRegion(AWS_REGION),
                clientConfiguration
            )
            // Requests go to BuildConfig.S3_ENDPOINT instead of the regional default host; with
            // path-style access the bucket name becomes a path segment of that endpoint rather
            // than a subdomain.
            s3?.setEndpoint(BuildConfig.S3_ENDPOINT)
            s3?.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
    }

    /**
     * Download stickers and backgrounds resources from remote server
     */
    fun startDownloadResources(){
        // Both folders are handed off to coroutines, so this returns before any listing or
        // download has finished.
        initAWS()
        downloadFolder(AWS_FOLDER_STICKERS)
        downloadFolder(AWS_FOLDER_BACKGROUNDS)
    }


    /**
     * Download all resources from folder
     *
     * @param folderName Remote folder path
     */
    private fun downloadFolder(folderName: String) {
        initAWS()
        // The prefix matches the start of the raw key, so every key beginning with the folder name
        // is listed.
        val listObjects = ListObjectsRequest().withBucketName(AWS_BUCKET).withPrefix(folderName)
        Timber.d("start download %s", folderName)
            downloadFolderAsync(listObjects)
    }

    /**
     * Download all resources from folder in background
     *
     * @param listObjects Request listing the folder content
     */
    private fun downloadFolderAsync(listObjects: ListObjectsRequest) {
        // Listing runs on the IO dispatcher because listObjects is a blocking network call; only
        // AmazonClientException is caught, and its bucket, delimiter and prefix go to Crashlytics
        // as custom keys before the exception is recorded.
        coroutineScope.launch (Dispatchers.IO) {
            try {
                val objects = s3?.listObjects(listObjects)
                if (objects != null) {
                    val summaries = objects.objectSummaries
                    for (summary in summaries) {
                        // The extension test is case-insensitive, so cat.PNG and cat.png both
                        // pass, while other file types are skipped.
                        if (summary.key.lowercase().endsWith(".png") || summary.key.lowercase()
                                .endsWith(".jpg")
                        ) {
                            downloadFileWith(summary.key)
                        }
                    }
                }
            } catch (e: AmazonClientException) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().setCustomKey("AWS Bucket name", listObjects.bucketName)
                FirebaseCrashlytics.getInstance().setCustomKey("AWS Bucket delimiter", listObjects.getDelimiter())
                FirebaseCrashlytics.getInstance().setCustomKey("AWS Bucket prefix", listObjects.prefix)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Download remote file by its path
     *
     * @param key File remote path
     */
    private fun downloadFileWith(key: String){
        initAWS()
        Timber.d("key: %s", key)
        var downloadKey = key
        // The key must have at least two slash-separated segments, and three under StickersV2, or
        // the indexing below throws. For example, StickersV2/Animals/cat.png gives folder
        // StickersV2, category Animals and file name cat.png, while Backgrounds/Sea - Bloc.jpg
        // gives file name Sea - Bloc.jpg and no category.
        val path = key.split("/").toTypedArray()


        // getDir creates the folder in app-private storage if it is absent, so only the sticker
        // category subfolder needs mkdirs.
        var dir = PiiicsApplication.getInstance().getDir(path[0], Context.MODE_PRIVATE)
        var categoryFileName = ""

        var fileName = path[1]

        // Only an exact StickersV2 first segment gets the extra category level.
        if(path[0].contentEquals(AWS_FOLDER_STICKERS)) {
            dir = File(dir,path[1])
            if(!dir.exists()){
                dir.mkdirs()
            }
            categoryFileName = path[1]
            fileName = path[2]
        }

        // The file is built before the suffix is stripped below, so it keeps the full remote name
        // on disk.
        val file = File(dir, fileName)
        // For keys under this prefix the remote object is requested under a rewritten key with PNG
        // lowercased, while the local file keeps the original name.
        if (key.startsWith("Stickers/1, 2, 3 etc")) {
            downloadKey = key.replace("Stickers/1, 2, 3 etc", "123sticker").replace("PNG", "png")
        }

        val type: RESOURCE_TYPE
        // The match is anywhere in the key. Stripping the suffix turns Sea - Bloc.jpg into Sea,
        // the name the background record is updated under; a .png background, or a .jpg without
        // that suffix, keeps its full name.
        if (key.contains("Backgrounds")) {
            type = RESOURCE_TYPE.BACKGROUND
            fileName = fileName.replace(" - Bloc.jpg", "")
        } else {
            type = RESOURCE_TYPE.STICKER
        }

        // An existing file is never re-downloaded here, whatever its content;
        // checkUpdateBackgroundFiles is the path that forces a refresh.
        if (!file.exists()) {
            // download returns at once with an observer; the transfer runs inside TransferUtility
            // and the listener reports the result later.
            val observer = TransferUtility.builder().s3Client(s3)
                .context(PiiicsApplication.getInstance()).build().download(
                AWS_BUCKET,
                downloadKey,
                file
            )
            observer.setTransferListener(
                FileTransferListener(
                    type,
                    categoryFileName,
                    fileName,
                    file.absolutePath
                )
            )
        }else {
            // The file is already present, so its path is written directly.
            when(type){
                BACKGROUND -> database.updateBackgroundFilePathV2(fileName, file.absolutePath)
                STICKER -> database.updateStickerFilePathV2(categoryFileName, fileName, file.absolutePath)
            }

        }
    }

    /**
     * Check if background need to be updated in database
     *
     * @param list List of base backgrounds from database
     */
    fun checkUpdateBackgroundFiles(list: List<BackgroundEntityKotlin>){
        initAWS()
        // An empty list skips the listing entirely, so no backgrounds are checked or downloaded.
        if(list.isNotEmpty()){
            if(s3 == null){
                LOG.logCustom(Exception("S3 in null") as LogException, "IMPORTANT")
                return
            }
            // Unlike downloadFolder, this listing runs on the caller's thread and no exception is
            // caught here, so a network failure reaches the caller.
            val summeries = s3!!.listObjects(AWS_BUCKET, AWS_FOLDER_BACKGROUNDS).objectSummaries
            for(summery in summeries){
                if (summery.key.lowercase().endsWith(".png") || summery.key.lowercase()
                        .endsWith(".jpg")
                ) {
                    // Each key is either downloaded or just recorded, according to the flag
                    // computed against the database list.
                    downloadBackgroundFile(summery.key, checkIfShouldBeUpdated(summery.key, list))
                }
            }
        }
    }


    /***
     * Check if file should be updated
     *
     * @param filename Remote file path
     * @param list List of base backgrounds from database
     * @return Should file be updated
     */
    private fun checkIfShouldBeUpdated(filename:String, list:List<BackgroundEntityKotlin>):Boolean{
        // Only the last path segment is compared. With Backgrounds/Sea - Bloc.jpg and an enabled
        // record named Sea, the result is true; a disabled match gives false, and the first
        // matching record in list order decides, so later matches are ignored.
        val s = filename.split("/").toTypedArray()
        val fullName = s[s.size - 1]
        Timber.e("Should be updated file name: $fullName")
        list.forEach {
            if(fullName.contains(it.name)){
                Timber.e("Should be updated(${it.isEnabled}) background: ${it.id}")
                return it.isEnabled
            }
        }
        // No record name appears in the file name, so the file is not forced.
        return false
    }

    /**
     * Download remote file by its path
     *
     * @param key File remote path
     * @param shouldBeUpdated If updating is forced
     */
    private fun downloadBackgroundFile(key: String, shouldBeUpdated:Boolean) {
        // Same key parsing and local layout as downloadFileWith; only the existence test below
        // differs.
        var downloadKey = key
            Timber.d("key: %s", key)
            val path = key.split("/").toTypedArray()

            var dir = PiiicsApplication.getInstance().getDir(path[0], Context.MODE_PRIVATE)
            var categoryFileName = ""

            var fileName = path[1]

            if(path[0].contentEquals(AWS_FOLDER_STICKERS)) {
                dir = File(dir,path[1])
                if(!dir.exists()){
                    dir.mkdirs()
                }
                categoryFileName = path[1]
                fileName = path[2]
            }

            val file = File(dir, fileName)
            if (key.startsWith("Stickers/1, 2, 3 etc")) {
                downloadKey = key.replace("Stickers/1, 2, 3 etc", "123sticker").replace("PNG", "png")
            }

            val type: RESOURCE_TYPE
            if (key.contains("Backgrounds")) {
                type = BACKGROUND
                fileName = fileName.replace(" - Bloc.jpg", "")
            } else {
                type = STICKER
            }
            // A true flag downloads over the existing file, so an enabled background is fetched
            // again even when it is cached.
            if (!file.exists() || shouldBeUpdated) {
                Timber.d("Initialize transferring for file "+fileName)
                val observer =
                    TransferUtility.builder().s3Client(s3)
                        .context(PiiicsApplication.getInstance()).build().download(
                        AWS_BUCKET,
                        downloadKey,
                        file
                    )
                observer.setTransferListener(
                    FileTransferListener(
                        type,
                        categoryFileName,
                        fileName, file.absolutePath
                    )
                )
            } else {
                Timber.d("Not need transferring for file "+fileName)
                when (type) {
                    BACKGROUND -> database.updateBackgroundFilePathV2(
                        fileName,
                        file.absolutePath
                    )
                    STICKER -> database.updateStickerFilePathV2(
                        categoryFileName,
                        fileName,
                        file.absolutePath
                    )
                }
            }
    }

    /**
     * Selects which database update runs for a file: backgrounds are keyed by name alone, stickers
     * by category and name.
     */
    enum class RESOURCE_TYPE (val type:Int){
        BACKGROUND(0),
        STICKER(1)
    }


     /**
      * Created per download, it holds the values needed to write the database once the transfer
      * ends.
      */
     inner class FileTransferListener(
        val type: RESOURCE_TYPE,
        val categoryFileName: String,
        val fileName: String,
        val filePath: String
    ) : TransferListener {
        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            Timber.d("onProgressChanged")
        }

        /**
         * The transfer id is not used; the record to update comes from the captured type and
         * names.
         */
        override fun onStateChanged(id: Int, state: TransferState?) {
            Timber.d("onStateChanged")

            // Only a COMPLETED state writes the path, so the record points at a whole file.
            if (state == TransferState.COMPLETED) {
                when (type) {
                    BACKGROUND -> database.updateBackgroundFilePathV2(fileName, filePath)
                    STICKER -> database.updateStickerFilePathV2(
                        categoryFileName,
                        fileName,
                        filePath
                    )
                }
            }
        }

        override fun onError(id: Int, ex: Exception?) {
            // Errors are only logged; the database is not updated, because onStateChanged writes
            // the path only for a COMPLETED state.
            Timber.e("TransferListener: error while downloading resource from AWS %s", ex?.localizedMessage)
        }
    }
}
