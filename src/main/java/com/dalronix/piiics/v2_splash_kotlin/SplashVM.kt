/*
 * Drives the splash start-up: it checks the installed version against the server's minimum, logs
 * the stored user in again, then downloads option prices, delivery price ranges, box delivery
 * ranges, backgrounds and stickers in a fixed order before naming the next screen. Each download
 * step is a property getter of type Unit, and its success callback reads the next property, so
 * reading the property is what starts the request and the steps run strictly one after another.
 * Failures go to per-step retry lambdas that share mutable counters, and most give-up paths end in
 * a LiveData event that the view observes. startLoadData must be called first; it resets counters
 * and begins the chain.
 */
package com.dalronix.piiics.v2_splash_kotlin

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.room.EmptyResultSetException
import com.batch.android.Batch
import com.dalronix.piiics.BuildConfig
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.AWSProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.model.MinimalSupportAppVersionRemoteV2
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin.UPGRADE_TYPE
import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin.UPGRADE_TYPE.OPTIONAL
import com.dalronix.piiics.v2_splash_kotlin.dialog.UpgradeAppDialogFragmentKotlin.UPGRADE_TYPE.REQUIRED
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import timber.log.Timber

/**
 * Holds no data of its own beyond the retry counters; all other state lives in the injected
 * providers, database, preferences and remote source, which the steps below call in sequence.
 */
class SplashVM(private val userProvider: UserProvider,
               private val prefDataSource: IPrefDataSource,
               private val remoteDataSource: IRemoteDataSourceKt,
               private val localDataBase: IDataBaseSource,
               private val batch: IBatchNotifications,
               private val AWS: AWSProvider
               ) : BaseViewModel() {

    // counter must be reset everytime im trying to download resources from server
    val showDialogUpgrade = SingleLiveEvent<UPGRADE_TYPE>()
    /**
     * Carries a string resource id; it is posted when the version check fails, when there is no
     * network at the start, or when a retry counter runs out.
     */
    val showMessageDialogAndCloseAppLiveData = SingleLiveEvent<Int>()
    /**
     * Carries the simple class name of the screen to open next, and is set only once the sticker
     * step succeeds.
     */
    val onDataDownloaded: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Retry rule shared by the handlers below: the counter is checked before it is incremented,
     * with a strict greater-than, so with a limit of 3 the counter goes 1, 2, 3, 4 on the first
     * four failures and the fifth failure resets it to 0 and posts the error, giving five attempts
     * in all.
     */
    private val COUNT_TRIES = 3
    private var CURRENT_TRY_OPTIONS: Int = 0
    private var CURRENT_TRY_BACKGROUND: Int = 0
    private var CURRENT_TRY_DEFAULT_DELIVERY: Int = 0
    private var CURRENT_TRY_DEFAULT_DELIVERY_BOX: Int = 0
    private var CURRENT_TRY_STICKER: Int = 0

    /**
     * Retries the option price step by reading priceResources again, which starts a fresh request.
     */
    private val onFailDownloadOptionsResources: (Throwable) -> Unit = {
        Timber.d(it)
        if (CURRENT_TRY_OPTIONS > COUNT_TRIES) {
            CURRENT_TRY_OPTIONS = 0
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        } else {
            CURRENT_TRY_OPTIONS++
            priceResources
        }
    }

    /**
     * Same retry rule for the default delivery step, which it restarts by reading
     * deliveryPriceResources.
     */
    private val onFailDownloadDeliveryResources: (Throwable) -> Unit = {
        Timber.d(it)
        if (CURRENT_TRY_DEFAULT_DELIVERY > COUNT_TRIES) {
            CURRENT_TRY_DEFAULT_DELIVERY = 0
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        } else {
            CURRENT_TRY_DEFAULT_DELIVERY++
            deliveryPriceResources
        }
    }

    /**
     * Same retry rule for the box delivery step, which it restarts by reading
     * deliveryPriceResourcesBox.
     */
    private val onFailDownloadDeliveryResourcesBOX: (Throwable) -> Unit = {
        Timber.d(it)
        if (CURRENT_TRY_DEFAULT_DELIVERY_BOX > COUNT_TRIES) {
            CURRENT_TRY_DEFAULT_DELIVERY_BOX = 0
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        } else {
            CURRENT_TRY_DEFAULT_DELIVERY_BOX++
            deliveryPriceResourcesBox
        }
    }

    /**
     * Same retry rule for the background step, which it restarts by reading backgroundsResources.
     */
    private val onFailDownloadBackgroundsResources: (Throwable) -> Unit = {
        Timber.d(it)
        if (CURRENT_TRY_BACKGROUND > COUNT_TRIES) {
            CURRENT_TRY_BACKGROUND = 0
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        } else {
            CURRENT_TRY_BACKGROUND++
            backgroundsResources
        }
    }

    private val onFailDownloadStickersResources: (Throwable) -> Unit = {
        Timber.d(it)
        if (CURRENT_TRY_BACKGROUND > COUNT_TRIES) {
            CURRENT_TRY_BACKGROUND = 0
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        } else {
            CURRENT_TRY_BACKGROUND++
            priceResources
        }
    }

    /**
     * Entry point of the chain. It resets three counters and calls disposeCompositeDisposable
     * before subscribing, then asks the server for the required and optional versions; only when
     * neither demands an upgrade does it go on to tryUpdateUsersToken, so an upgrade dialog stops
     * the chain here.
     */
    fun startLoadData() {
        CURRENT_TRY_OPTIONS = 0
        CURRENT_TRY_BACKGROUND = 0
        CURRENT_TRY_STICKER = 0
        disposeCompositeDisposable()
        if (hasNetwork()) {
            val disposable = remoteDataSource.getMinimalAndroidVersionV2()
                .compose<MinimalSupportAppVersionRemoteV2>(RxUtils.ioToMainTransformerSingle<MinimalSupportAppVersionRemoteV2>())
                .subscribe({ minimalAndroidVersionRemote ->
                    val currentVersion = currentAppVersion.replace(".", "").toInt()
                    // Versions are compared as integers after the dots are removed, so both server
                    // strings must contain only digits and dots.
                    val requiredVersion = minimalAndroidVersionRemote.required.replace(".", "").toInt()
                    val optionalVersion = minimalAndroidVersionRemote.optional.replace(".", "").toInt()
                    // Example: an installed 1.2.3 becomes 123 and a required 1.3.0 becomes 130;
                    // since 123 < 130, REQUIRED is posted and the optional value is not checked.
                    if (currentVersion < requiredVersion) {
                        showDialogUpgrade.postValue(REQUIRED)
                    } else if (currentVersion < optionalVersion) {
                        showDialogUpgrade.postValue(OPTIONAL)
                    } else {
                        tryUpdateUsersToken()
                    }
                }
                ) { throwable: Throwable ->
                    showMessageDialogAndCloseAppLiveData.postValue(
                        R.string.ERROR_MSG_TRY_AGAIN_LATER)
                }
            addBackGroundDisposable(disposable)
        } else {
            // Without network the check is not attempted and the error id is posted at once.
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        }
    }

    /**
     * Logs the stored user in again with its email or social credentials,
     * then starts loading the resources.
     */
    fun tryUpdateUsersToken() {
        if (hasNetwork()) {
            // Reads the stored user and picks the login by which credentials are non-empty: email
            // with password first, then social network with social token, which also passes
            // userName and email; a user with neither passes through unchanged.
            val disposable = localDataBase.getUserInformationLocal()
                .flatMap { user ->
                    if (!TextUtils.isEmpty(user.email) && !TextUtils.isEmpty(user.password)) {
                        // try to re-connect to server to get new User
                        userProvider.loginEmail(user.email!!, user.password!!)
                    } else if (!TextUtils.isEmpty(user.socialNetwork) && !TextUtils.isEmpty(user.socialToken)) {
                        userProvider
                            .loginSocial(user.socialNetwork!!, user.socialToken!!, user.userName!!, user.email!!)
                    } else {
                        // no stored credentials, keep the local User
                        Single.just<UserEntity>(user)
                    }
                }
                .compose<UserEntity>(RxUtils.ioToMainTransformerSingle<UserEntity>())
                .subscribe({ user ->
                    if (user.id != 0) {
                        // An id of 0 skips the Batch identifier and the notification setup; any
                        // other id is registered as its decimal string.
                        Batch.User
                            .editor()
                            .setIdentifier(user.id.toString() + "")
                            .save()
                        batch.initBatchNotifications(user.id.toString() + "")
                    }
                    Timber.e("User_V3 relogged-in %s", user.toString())
                    // Continues with the option price step, the first resource download.
                    priceResources
                }
                ) { throwable: Throwable ->
                    if (throwable is EmptyResultSetException) {
                        // An empty result means no user row exists, so an empty user row is
                        // inserted on a Completable and the chain continues from option prices
                        // once that completes.
                        Timber.e("User_V3 not logged-in.")
                        Timber.e("User_V3 not exist in DB")
                        // user is not exist at local place
                        val disposable1 =
                            Completable
                                .create { emmiter ->
                                    localDataBase.insertEmptyUserInformation()
                                    // The emitter check keeps completion from being signalled to a
                                    // subscriber that was already disposed.
                                    if (!emmiter.isDisposed) emmiter.onComplete()
                                }
                                .compose(RxUtils.ioToMainTransformerCompletable())
                                .subscribe({
                                    Timber.d("Log out done")
                                    priceResources
                                }
                                ) { e -> Timber.e(e) }
                        addBackGroundDisposable(disposable1, false)
                    } else {
                        // An IllegalArgumentException from the login leads to a full log-out:
                        // disconnect, fetch the user, delete that user's row, insert an empty
                        // user, remove addresses and clear preferences, then continue with option
                        // prices.
                        if (throwable is IllegalArgumentException) {
                            val disposable1 = Single.just(true)
                                .flatMap { userProvider.disconnectFromFacebook() }
                                .flatMap { userProvider.getSimpleUserInfo() }
                                .flatMap { user ->
                                    localDataBase.deleteByUserId(user.id)
                                    localDataBase.insertEmptyUserInformation()
                                    localDataBase.removeAllAddresses()

                                    // Both flags are read before the preferences are wiped and
                                    // written back afterwards, so the tutorial and GDPR state
                                    // survive the log-out; reading them after
                                    // removeAllDataFromPref would lose them.
                                    val isFirstTime = prefDataSource.isFirstTimeTutorialRead()
                                    val loadedGDPR = prefDataSource.isLoadedGDPR()
                                    prefDataSource.removeAllDataFromPref()
                                    prefDataSource.setFirstTimeTutorialRead(isFirstTime)
                                    prefDataSource.setLoadedGDPR(loadedGDPR)
                                    Single.just(user)
                                }
                                .compose<UserEntity>(RxUtils.ioToMainTransformerSingle<UserEntity>())
                                .subscribe({ user ->
                                    Timber.d("Log out done")
                                    priceResources
                                }
                                ) { e -> Timber.e(e) }
                            addBackGroundDisposable(disposable1, false)
                        }
                        Timber.e("Something went wrong while relog-in user")
                        Timber.e(throwable)
                        // Any other error is logged and the chain goes on with the current local
                        // state; the IllegalArgumentException case already continues from its own
                        // log-out subscriber, so it is left out here to avoid starting the chain
                        // twice.
                        if (throwable !is IllegalArgumentException) priceResources
                    }
                }

            addBackGroundDisposable(disposable, false)
        } else {
            showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
        }
    }


    /**
     * Getting Prices for options
     */
    private val priceResources: Unit
        get() {
            // Fetches option prices in the device currency, maps each remote config item to an
            // OptionPriceEntityKotlin carrying the server id, name and price, and stores them.
            // Without network it posts a plain message instead of the closing error used
            // elsewhere.
            if (hasNetwork()) {
                val currentCurrency = Utils.getCurrency()
                val single = remoteDataSource.getOptionsPrice(currentCurrency!!)
                    .map { optionsPriceRemote -> localDataBase.insertOptionPricesV2(optionsPriceRemote.config.map {
                        OptionPriceEntityKotlin().apply{
                            id = it.id
                            serverName = it.name
                            price = it.price
                        }
                    }) }
                    .compose(RxUtils.ioToMainTransformerSingle<Unit>())
                // Success reads deliveryPriceResources to start the next step; failure goes to the
                // option retry handler.
                val disposable = single.subscribe({ deliveryPriceResources }
                ) { throwable -> onFailDownloadOptionsResources(throwable) }
                addBackGroundDisposable(disposable, false)
            } else {
                showMessageDialogLiveData.postValue(MessageDialogDataWrapper(null, R.string.NO_INTERNET_CONNECTION))
            }
        }

    /**
     * Getting Price for default delivery
     */
    private val deliveryPriceResources: Unit
        get() {
            if (hasNetwork()) {
                // Single.create wraps the synchronous user lookup so that it runs inside the
                // transformed chain and any exception it throws reaches the retry handler.
                val single = Single.create<UserBean> { emitter ->
                    val currentUser = userProvider.getFullUserInfo()
                    if (!emitter.isDisposed) emitter.onSuccess(currentUser)
                }
                    .flatMap { user ->
                        val countryCode =
                            if (user.deliveryAddress == null || user.deliveryAddress!!.countryCode == null || user.deliveryAddress!!
                                    .countryCode!!
                                    .isBlank()
                            ) "FR"
                            else user.deliveryAddress!!.countryCode
                        // A missing address, a null code or a blank code such as "  " falls back
                        // to "FR", while a stored "DE" is sent as is. The currency here is always
                        // "EUR", unlike the option step, which uses the device currency.
                        remoteDataSource.getDefaultDeliveryPriceForPrintAndAlbums(countryCode!!, "EUR")
                    }
                    .map { deliveryRangesList -> prefDataSource.setDefaultDeliveryRanges(deliveryRangesList) }
                    .compose(RxUtils.ioToMainTransformerSingle<Unit>())

                // The ranges are stored in preferences; success moves on to the box delivery step.
                val disposable = single.subscribe({ deliveryPriceResourcesBox }
                ) { throwable: Throwable ->
                    onFailDownloadDeliveryResources(throwable)
                }
                addBackGroundDisposable(disposable, false)
            } else {
                showMessageDialogLiveData.postValue(MessageDialogDataWrapper(null, R.string.NO_INTERNET_CONNECTION))
            }
        }

    /**
     * Getting Price for default box delivery
     */
    private val deliveryPriceResourcesBox: Unit
        get() {
            // Mirrors the default delivery step with the same country fallback, but it calls the
            // box endpoint without a currency, stores the ranges under a separate preference and
            // then continues to backgrounds.
            if (hasNetwork()) {
                val single = Single.create<UserBean> { emitter ->
                    val currentUser = userProvider.getFullUserInfo()
                    if (!emitter.isDisposed) emitter.onSuccess(currentUser)
                }
                    .flatMap { user ->
                        val countryCode =
                            if (user.deliveryAddress == null || user.deliveryAddress!!.countryCode == null || user.deliveryAddress!!
                                    .countryCode!!
                                    .isBlank()
                            ) "FR"
                            else user.deliveryAddress!!.countryCode
                        remoteDataSource.getDefaultDeliveryPriceForBox(countryCode!!)
                    }
                    .map { deliveryRangesList -> prefDataSource.setDefaultDeliveryRangesBox(deliveryRangesList) }
                    .compose(RxUtils.ioToMainTransformerSingle<Unit>())

                val disposable = single.subscribe({ backgroundsResources }
                ) { throwable -> onFailDownloadDeliveryResourcesBOX(throwable) }
                addBackGroundDisposable(disposable, false)
            } else {
                showMessageDialogLiveData.postValue(MessageDialogDataWrapper(null, R.string.NO_INTERNET_CONNECTION))
            }
        }

    private val backgroundsResources: Unit
        get() {
            // Converts each remote category and its backgrounds into beans, stores them, passes
            // the list the database returns to AWS.checkUpdateBackgroundFiles and installs the
            // bundled default background. All of this runs inside map, so an exception there,
            // including one from the file copy, triggers the background retry handler.
            if (hasNetwork()) {
                val single = remoteDataSource.getBackgroundsRemote()
                    .map { backgroundsCategoryRemoteList ->
                        val backgroundCategoryList = ArrayList<BackgroundCategoryBeanKotlin>()
                        for (category in backgroundsCategoryRemoteList) {
                            val categoryBean = BackgroundCategoryBeanKotlin()
                            categoryBean.id = category.id
                            categoryBean.index = category.index
                            categoryBean.folder = category.fr
                            categoryBean.isEnabled = category.enabled
                            categoryBean.coverUrl = category.coverUrl
                            categoryBean.isFreeForDesignCustomization = category.freeForDesignCustomization
                            // Each background takes its own categoryId from the server, not the id
                            // of the enclosing category.
                            categoryBean.list = ArrayList(category.backgroundRemotes.map { BackgroundEntityKotlin().apply { id = it.id; idCategory = it.categoryId; name = it.name; index = it.index; isEnabled = it.enabled; lastUpdatedDateTime = it.lastUpdatedDateTime } })
                            backgroundCategoryList.add(categoryBean)
                        }
                        // The insert returns the backgrounds whose files still need fetching, and
                        // that is the list handed to AWS.
                        val backgroundsToDownload =
                            localDataBase.insertBackgroundCategoriesV2(backgroundCategoryList)
                        //Downloading not existing files
                        AWS.checkUpdateBackgroundFiles(backgroundsToDownload)
                        copyDefaultAssets()
                    }.compose(RxUtils.ioToMainTransformerSingle<Unit>())

                // Success reads stickersResources, the last download step.
                val disposable = single.subscribe(
                    { stickersResources }
                ) { throwable -> onFailDownloadBackgroundsResources(throwable) }
                addBackGroundDisposable(disposable, false)
            } else {
                showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
            }
        }

    private val stickersResources: Unit
        get() {
            if (hasNetwork()) {
                // Builds sticker category beans; each sticker takes its folder name and category
                // id from its category, while its own id, name, enabled flag and update time come
                // from the sticker.
                val currentCurrency = Utils.getCurrency()
                val single = remoteDataSource.getStickersRemote(currentCurrency!!)
                    .map { stickerCategoriesList ->
                        val stickerCategoryBeanList =
                            stickerCategoriesList.map { category -> StickerCategoryBeanKotlin().apply {
                                idServer = category.id
                                index = category.index
                                folderName = category.folder
                                name = category.fr
                                coverUrl = category.coverUrl
                                isEnabled = category.enabled
                                isFreeForDesignCustomization = category.freeForDesignCustomization
                                stickers = ArrayList(category.stickersRemotes.map {
                                    StickerEntityKotlin().apply {
                                        name = it.name
                                        folderName = category.folder
                                        idServer = it.id
                                        idCategory = category.id
                                        enabled = it.enabled
                                        lastUpdatedDateTime = it.lastUpdatedDateTime
                                    }
                                })
                            } }
                        // Categories are inserted before stickers, and flatMap gathers the
                        // stickers of every category into one list.
                        localDataBase.insertStickerCategoryV2(stickerCategoryBeanList)
                        localDataBase.insertStickersListV2(stickerCategoryBeanList.flatMap { it.stickers })
                        // The result of the map is the design-mode option price, read from the
                        // table that the option step filled earlier in the chain; the success
                        // callback does not use it.
                        localDataBase.getOptionPriceByServerNameV2(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName).price
                    }.compose(RxUtils.ioToMainTransformerSingle<Float>())

                val disposable = single.subscribe(
                    {
                        // On success, starts the resource downloads and names the next screen: the
                        // main screen when the tutorial flag is set, otherwise the tutorial.
                        AWS.startDownloadResources()
                        if (prefDataSource.isFirstTimeTutorialRead()) {
                            onDataDownloaded.value = "Main2Activity"
                        } else {
                            onDataDownloaded.value = "TutorialActivityKotlin"
                        }
                    }
                ) { throwable -> onFailDownloadStickersResources(throwable) }
                addBackGroundDisposable(disposable, false)
            } else {
                showMessageDialogAndCloseAppLiveData.postValue(R.string.ERROR_MSG_TRY_AGAIN_LATER)
            }
        }

    /**
     * @return current version of the application
     */
    private val currentAppVersion: String
        get() {
            // Returns the installed versionName; if the package lookup fails, "1.0.0" is used,
            // which the version check turns into 100.
            return try {
                PiiicsApplication.instance!!.packageManager.getPackageInfo(
                    PiiicsApplication.instance!!.packageName,
                    0
                )
                    .versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e)
                "1.0.0"
            }
        }

    /**
     * Copies the default background from the assets into the backgrounds folder
     * and registers it in the database.
     */
    private fun copyDefaultAssets() {
        // The id depends on BuildConfig.LIVE_MODE. The backgrounds folder sits under the parent of
        // filesDir, and work is done only when that folder or the default file is missing.
        val defaultBackgroundId = if (BuildConfig.LIVE_MODE) 168 else 250
        val path = File(PiiicsApplication.getInstance().filesDir.parent, "app_Backgrounds")
        val defaultBackground = File(PiiicsApplication.getInstance().filesDir.parent, "app_Backgrounds" +
                File.separator + "white-bloc-v2 - Bloc.jpg")
        if (!path.exists() || !defaultBackground.exists()) {
            path.mkdirs()
            // The database row is added only together with a fresh copy of the file, so an
            // existing file means no second insert.
            if (!defaultBackground.exists()) {
                // if there is no default background add it to database
                defaultBackground.createNewFile()

                // use closes both streams even if the copy throws; createNewFile and the output
                // stream target the same path through separate File objects.
                PiiicsApplication.getInstance().assets.open("defaultValues/backgrounds/white-bloc-v2 - Bloc.jpg").use(
                    {input ->
                    File(PiiicsApplication.getInstance().filesDir.parent, "app_Backgrounds" +
                            File.separator + "white-bloc-v2 - Bloc.jpg").outputStream().use({ output ->
                        input.copyTo(output)
                    })
                })

                //creating item of bean
                val defaultBackgroundItem = BackgroundEntityKotlin()
                defaultBackgroundItem.id = defaultBackgroundId.toLong()
                defaultBackgroundItem.idCategory = 1L
                // The absolute path of the copied file is stored, so the entity points at the
                // local copy rather than the asset.
                defaultBackgroundItem.backgroundFilePath = defaultBackground.absolutePath
                defaultBackgroundItem.name = "white-bloc-v2"
                defaultBackgroundItem.index = 206
                defaultBackgroundItem.isEnabled = true
                defaultBackgroundItem.lastUpdatedDateTime = "2020-11-04T00:00:00"


                //inserting item into database
                localDataBase.insertBackgroundsV2(listOf(defaultBackgroundItem))
            }
        }
    }
}
