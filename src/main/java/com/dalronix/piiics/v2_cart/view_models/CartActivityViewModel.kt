/*
 * Runs the shopping cart for three product kinds, coded 0 for prints, 1 for albums and 2 for
 * boxes. It loads ready-to-order creations from local storage, has the server price them, and
 * publishes creations, prices, addresses, carriers and promo codes through LiveData. An order
 * usually goes through checkIfProductsReadyForOrdering, getData,
 * chooseDestinationBeforeOrderProduct (carriers plus photo upload), prepareAddSale or
 * setDeliveryPointId to create the sale, payOrder for a payment intent, and then
 * setStatusPayForProduct. Quantity, carrier and promo-code changes rebuild a price request from
 * the current LiveData values and re-post the answer. Two extension functions turn albums and
 * prints into the option lines a price request carries.
 */
package com.dalronix.piiics.v2_cart.view_models

import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.data.photo_book_creator.FinalAlbumGeneratorV2
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.AmplitudeProvider.AmplitudeEvent
import com.dalronix.piiics.data.providers.BatchProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse
import com.dalronix.piiics.data.remote.model.PromoCodeErrorResponse
import com.dalronix.piiics.data.stripe.IStripeApiService
import com.dalronix.piiics.data.upload_photo.IUploadPhotoManager
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.fragments.SelectCarrierFragment
import com.dalronix.piiics.v2_cart.models.CalculationPriceBoxesModel
import com.dalronix.piiics.v2_cart.models.CalculationPriceBoxesModelItem
import com.dalronix.piiics.v2_cart.models.CalculationPriceModel
import com.dalronix.piiics.v2_cart.models.CalculationPriceModelItem
import com.dalronix.piiics.v2_cart.models.CartNavigation
import com.dalronix.piiics.v2_cart.models.CheckCreationModel
import com.dalronix.piiics.v2_cart.models.CheckCreationModelFile
import com.dalronix.piiics.v2_cart.models.CreationOptions
import com.dalronix.piiics.v2_cart.models.FilledItem
import com.dalronix.piiics.v2_cart.models.PriceResponse
import com.dalronix.piiics.v2_cart.models.PromoCode
import com.dalronix.piiics.v2_cart.models.SaleAddBoxModel
import com.dalronix.piiics.v2_cart.models.SaleAddModel
import com.dalronix.piiics.v2_cart.models.ShippingItem
import com.dalronix.piiics.v2_cart.models.UploadProgress
import com.dalronix.piiics.v2_cart.utils.getServerModel
import com.dalronix.piiics.v2_cart.utils.getStringAddress
import com.dalronix.piiics.v2_cart.utils.isAddressesInfoEnoughForDelivery
import com.dalronix.piiics.v2_cart.utils.setSelected
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment
import com.dalronix.piiics.v2_fragments.user_info.ValidationSummaryInfo
import com.dalronix.piiics.v2_kotlin.getLocalePiiics
import io.reactivex.BackpressureStrategy
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Holds all cart state. Requests added to disposeBag end when the ViewModel is cleared. Upload
 * subscriptions are kept in their own fields so that stopUploadingPhotos can cancel them
 * separately. Most results are posted to LiveData, so screens react by observing rather than
 * through return values.
 */
class CartActivityViewModel(
    internal val remoteDataSource: IRemoteDataSourceKt,
    private val localFilesRepository: IWorkWithLocalFiles,
    private val localDataBase: IDataBaseSource,
    internal val uploadPhotoManager: IUploadPhotoManager,
    private val finalAlbumGenerator: FinalAlbumGeneratorV2,
    internal val prefDataSource: IPrefDataSource,
    private val stripeApiService: IStripeApiService,
    private val userProvider: UserProvider,
    private val batchProvider: BatchProvider
) : BaseViewModel() {

    /**
     * Holds every one-off request subscription. onCleared disposes it, which drops pending price,
     * sale and payment callbacks.
     */
    private val disposeBag = CompositeDisposable()
    private val disposeBagForUploadPhotos = CompositeDisposable()

    var navigationLiveData: MutableLiveData<CartNavigation> = MutableLiveData()
    /**
     * Receives true once payOrder has obtained a payment intent.
     */
    var startPaymentLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var userLiveData: MutableLiveData<UserBean> = MutableLiveData()
    var userHasCompletedOrders: MutableLiveData<Boolean> = MutableLiveData()
    var albumsLiveData: MutableLiveData<List<Command>> = MutableLiveData()
    var printsLiveData: MutableLiveData<List<CreationBeanKotlin>> = MutableLiveData()
    var boxesLiveData: MutableLiveData<List<CreationBeanKotlin>> = MutableLiveData()
    /**
     * Latest server price for each product kind. Its shippings feed carrier selection, and its
     * totalPrice, creditUsed and filledItems feed the sale.
     */
    val albumPricesLiveData = MutableLiveData<PriceResponse>()
    val printPricesLiveData = MutableLiveData<PriceResponse>()
    val boxPricesLiveData = MutableLiveData<PriceResponse>()
    /**
     * The upload observers mutate entries in place and re-post the same list, so observers get a
     * changed list under an unchanged reference.
     */
    var uploadProgressLiveData: MutableLiveData<List<UploadProgress>> = MutableLiveData(emptyList())  //to display upload progress
    /**
     * A promo state per product kind. A non-null name means a code is applied, and the
     * prepareServerModel* functions read that name when they build price requests. An empty
     * PromoCode() clears it.
     */
    val promoCodePrintsLiveData = MutableLiveData<PromoCode>()
    val promoCodeAlbumsLiveData = MutableLiveData<PromoCode>()
    val promoCodeBoxesLiveData = MutableLiveData<PromoCode>()
    val purchaseGeneratedCodeLiveData = MutableLiveData<String>()
    /**
     * Client secret of the last payment intent, posted by createUserPaymentIntent.
     */
    val livePaymentIntentSecret = MutableLiveData<String?>()
    /**
     * Carriers for the product last passed to selectCarrier. The entry with selected set supplies
     * the shippingId for later price requests and the shipping method of the box sale.
     */
    val carriersLiveData = MutableLiveData<List<ShippingItem>>()
    val validationPhoneAndPostalCodeLiveData = SingleLiveEvent<ValidationSummaryInfo>()
    var isUserWasAppearedOnConfirmationScreen = false
    /**
     * One model is appended for each creation whose upload starts. The same instance is passed to
     * the upload action when that creation's upload completes, after its file list has been
     * filled.
     */
    val checkCreationsOnAWS: MutableList<CheckCreationModel> = ArrayList()
    val deliveryAddressLiveData = MutableLiveData<AddressEntity>()
    val billingAddressLiveData = MutableLiveData<AddressEntity>()
    /**
     * Product type string ("PRINT", "ALBUM" or "BOX") that setStatusPayForProduct marks as paid.
     * That method resets it to an empty string afterwards, so a repeat call marks nothing.
     */
    val tempArgWhichProductUserWantToPay = MutableLiveData<String>()
    /**
     * Once-per-ViewModel guards. Each flag is set on the first send, so the matching Batch event
     * isn't tracked twice when the user goes through ordering or uploading again.
     */
    var isSendEventPlacedOrderBook: Boolean = false
    var isSendEventPlacedOrderPrint: Boolean = false
    var isSendEventStartUploadPrints: Boolean = false
    var isSendEventFinishUploadPrints: Boolean = false
    var isSendEventStartUploadAlbums: Boolean = false
    var isSendEventFinishUploadAlbums: Boolean = false
    /**
     * addSale reads its items to copy each print line's relation onto the filled items the server
     * returned.
     */
    var lastPrintPriceRequestData: CalculationPriceModel? = null                    // This is special variable for reuse last data for work with promocode and so on
    var lastAlbumPriceRequestData: CalculationPriceModel? = null                    // This is special variable for reuse last data for work with promocode and so on
    var lastBoxPriceRequestData: CalculationPriceBoxesModel? = null                    // This is special variable for reuse last data for work with promocode and so on
    /**
     * Set in the album page generator's onSubscribe. This lets stopUploadingPhotos and the next
     * upload cancel the generation, and onNext checks it to stop uploading pages after
     * cancellation.
     */
    private var photoGeneratorDisposable: Disposable? = null
    /**
     * Subscription to upload progress for the creation currently uploading. Only the latest one is
     * kept.
     */
    private var uploadProcess: Disposable? = null

    /**
     * Chooses between the cart screen and the empty screen. If any product kind has a ready
     * creation, it also starts getData.
     */
    fun checkIfProductsReadyForOrdering() {
        disposeBag.add(Single.create<Boolean> {
            // The three queries are joined by ||, so the later ones are skipped once one returns a
            // non-empty list. For example, with two albums ready, the print and box queries never
            // run. blockingGet waits inside the emitter, so the thread it blocks is the one the
            // transformer subscribes on.
            val containsProducts = localFilesRepository.albumsRxReadyToOrder.blockingGet().isNotEmpty()
                    || localDataBase.getGetPrintsCreationsReadyToOrderV2().blockingGet().isNotEmpty()
                    || localDataBase.getGetBoxesCreationsReadyToOrderV2().blockingGet().isNotEmpty()
            // Skips emitting when the subscriber is already gone, for example when the ViewModel
            // was cleared during the query.
            if (!it.isDisposed) {
                it.onSuccess(containsProducts)
            }
        }.compose(RxUtils.ioToMainTransformerSingle())
            .subscribe({
                if (it) {
                    getData()
                    navigationNextScreen(CartNavigation.CartScreen)
                } else {
                    navigationNextScreen(CartNavigation.EmptyScreen)
                }
            }, {
                // A failed query is treated like an empty cart.
                navigationNextScreen(CartNavigation.EmptyScreen)
                Timber.e(it)
            }))
    }

    /**
     * productType selects which of the three pipelines reports to action: 0 prints, 1 albums, 2
     * boxes. Null or any other value means no callback. action receives true once that kind's
     * prices arrive, and false on any failure, including having no creations of that kind.
     */
    fun getData(productType: Int? = null, action: ((loadData: Boolean) -> Unit)? = null) {

        /**
         * Loads albums, prints and boxes from local storage and their prices from the server.
         * Every request runs independently of the others.
         */

            disposeBag.add(localFilesRepository.albumsRxReadyToOrder.zipWith(userProvider.getFullUserInfoSingle(), BiFunction { commandsBean: List<Command>, userFromCashBean: UserBean ->
                Pair(userFromCashBean, commandsBean)
            }).map { (userFromCashBean, commandsBean) ->

                Timber.e("user loaded: $userFromCashBean")
                // Each pipeline fetches the user separately, so user and address LiveData can be
                // posted up to three times with the same user.
                Timber.e("albums creations loaded: ${commandsBean.size}")

                // Throwing after posting the empty list skips the price request and ends in the
                // error handler. An empty product kind therefore gets no price and, for
                // productType 1, action(false).
                if (commandsBean.isEmpty()) {
                    albumsLiveData.postValue(emptyList())
                    throw java.lang.Exception("No albums detected on this phone")
                }

                userFromCashBean.let { user ->

                    user.deliveryAddress?.let { address -> deliveryAddressLiveData.postValue(address) }
                    user.billingAddress?.let { address -> billingAddressLiveData.postValue(address) }
                    userLiveData.postValue(user)
                    albumsLiveData.postValue(commandsBean)

                    // Without a country code on the delivery address, the country falls back to
                    // the app locale through getCountryCode.
                    val serverModel = prepareServerModelAlbums(user.id, user.deliveryAddress?.countryCode, commandsBean)
                    lastAlbumPriceRequestData = serverModel

                    return@map serverModel
                }

            }.flatMap { serverObj: CalculationPriceModel ->
                remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverObj)

            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultFromServer: PriceResponse ->
                    Timber.e("result for albums:$resultFromServer")
                    // Set directly rather than posted, because observeOn has moved this callback
                    // to the main thread.
                    albumPricesLiveData.value = resultFromServer
                    if (productType == 1)
                        action?.invoke(true)
                }, { throwable: Throwable? ->
                    Timber.e(throwable)
                    if (productType == 1)
                        action?.invoke(false)
                })
            )

            disposeBag.add(localDataBase.getGetPrintsCreationsReadyToOrderV2().zipWith(userProvider.getFullUserInfoSingle(), BiFunction { commandsBean: List<CreationBeanKotlin>, userFromCashBean: UserBean ->

                Timber.e("user loaded: $userFromCashBean")
                Timber.e("prints creations loaded: ${commandsBean.size}")

                // The exception thrown inside the BiFunction becomes onError. Prints are then not
                // priced, and productType 0 receives action(false).
                if (commandsBean.isEmpty()) {
                    printsLiveData.postValue(emptyList())
                    throw java.lang.Exception("No prints detected on this phone")
                }

                return@BiFunction Pair(userFromCashBean, commandsBean)

            }).map { it ->

                Timber.e("user loaded: ${it.first}")
                Timber.e("prints creations loaded: ${it.second.size}")

                it.first.deliveryAddress?.let { address -> deliveryAddressLiveData.postValue(address) }
                it.first.billingAddress?.let { address -> billingAddressLiveData.postValue(address) }
                userLiveData.postValue(it.first)
                printsLiveData.postValue(it.second)

                val serverModel = prepareServerModelPrints(it.first.id, it.first.deliveryAddress?.countryCode, it.second)
                // addSale later matches the filled items in printPricesLiveData against this
                // request's items by creationId and name.
                lastPrintPriceRequestData = serverModel

                return@map serverModel

            }.flatMap { serverObj: CalculationPriceModel ->
                remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverObj)

            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultFromServer: PriceResponse ->
                    Timber.e("prints result: $resultFromServer")
                    printPricesLiveData.value = resultFromServer
                    if (productType == 0)
                        action?.invoke(true)
                }, { throwable: Throwable? ->
                    Timber.e(throwable)
                    if (productType == 0)
                        action?.invoke(false)
                })
            )

            // Boxes follow the same flow with their own request model and price endpoint.
            disposeBag.add(localDataBase.getGetBoxesCreationsReadyToOrderV2().zipWith(userProvider.getFullUserInfoSingle(), BiFunction { commandsBean: List<CreationBeanKotlin>, userFromCashBean: UserBean ->

                Timber.e("user loaded: $userFromCashBean")
                Timber.e("boxes creations loaded: ${commandsBean.size}")

                if (commandsBean.isEmpty()) {
                    boxesLiveData.postValue(emptyList())
                    throw java.lang.Exception("No boxes detected on this phone")
                }

                return@BiFunction Pair(userFromCashBean, commandsBean)

            }).map { it ->

                Timber.e("user loaded: ${it.first}")
                Timber.e("boxes creations loaded: ${it.second.size}")

                it.first.deliveryAddress?.let { address -> deliveryAddressLiveData.postValue(address) }
                it.first.billingAddress?.let { address -> billingAddressLiveData.postValue(address) }
                userLiveData.postValue(it.first)
                boxesLiveData.postValue(it.second)

                // Each box becomes one storybox_neutral line with price 0.0 and its own quantity.
                return@map prepareServerModelBoxes(it.first.id, it.first.deliveryAddress?.countryCode, it.second)

            }.flatMap { serverObj: CalculationPriceBoxesModel ->
                remoteDataSource.getCalculationPriceBoxes(prefDataSource.userApiToken, serverObj)

            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultFromServer: PriceResponse ->
                    Timber.e("boxes result: $resultFromServer")
                    boxPricesLiveData.value = resultFromServer
                    if (productType == 2)
                        action?.invoke(true)
                }, { throwable: Throwable? ->

                    // fall back to default box prices when the server price calculation fails
                    showDefaultValueForBoxes()

                    Timber.e(throwable)

                    if (productType == 2)
                        action?.invoke(false)
                })
            )
    }

    /**
     * Builds a local box price when the server calculation fails. The unit price is the first
     * product of the first subcategory of the first category for the user's country. It is
     * multiplied by the total box quantity, and the price of the default delivery range whose
     * order equals that quantity is added. Example: unit price 20.0 and boxes of quantity 1 and 2
     * give order 3 and subtotal 60.0. A matching range priced 5 gives a total of 65.0; with no
     * matching range, shipping is 0.0.
     */
    private fun showDefaultValueForBoxes() {
        // Uses the delivery country or, if there is none, the app locale.
        val idCountry = getCountryCode(userLiveData.value?.deliveryAddress?.countryCode)
        disposeBag.add(remoteDataSource.getSendcloudProducts(idCountry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sendcloudCountry ->
                val price = sendcloudCountry.categories[0].subCategories[0].products[0].price

                // Null only when boxesLiveData holds no list; in that case nothing is published.
                val order = boxesLiveData.value?.sumOf { it -> it.quantity }
                if (order != null) {
                    val shipping = prefDataSource.getDefaultDeliveryRangesBox().deliveryRanges[0].ranges.find { it.order == order }?.price?.toDouble() ?: 0.0
                    val subtotal = price * order

                    // The first argument is subtotal plus shipping, followed by subtotal, then
                    // shipping in the fourth position. The remaining values are zero or empty.
                    boxPricesLiveData.value = PriceResponse(
                        subtotal + shipping,
                        subtotal,
                        0.0,
                        shipping,
                        0.0,
                        0.0,
                        0,
                        ArrayList(),
                        ArrayList()
                    ).apply {
                        // One filled item per box creation, carrying its quantity and price times
                        // quantity, so addSaleBox can send them as sale items.
                        this.filledItems = mutableListOf<FilledItem>().apply {
                            boxesLiveData.value?.forEach { command ->
                                this.add(FilledItem(
                                    "storybox_neutral",
                                    price * command.quantity,
                                    command.quantity,
                                    null,
                                    command.idCreation
                                ))
                            }
                        }
                    }
                    Timber.d(price.toString())
                }
            }, {

            }))
    }

    /**
     * Entry point when the user orders a product kind. It needs a user in userLiveData; without
     * one nothing happens. With complete addresses it opens the carrier list, tracks the
     * placed-order analytics and starts uploading. Otherwise it opens the address form in
     * EMPTY_INFO mode for that product.
     */
    fun chooseDestinationBeforeOrderProduct(productType: Int) {
        userLiveData.value?.let { userFromCashBean ->
            if (userFromCashBean.isAddressesInfoEnoughForDelivery()) {

                // Carrier navigation is posted before uploadProduct starts the upload, so both go
                // on together.
                selectCarrier(productType)

                val params = BatchEventData()
                // The defaults are the print values, and only the album branch overrides them. Box
                // orders therefore report the print event type, Firebase key and screen event.
                var amplitudeEvent: AmplitudeEvent = AmplitudeEvent.CartSummaryPrintScreen()
                var isEventAlreadySent = false
                var batchEventType = "print"
                var firebaseKey = "cart_order_prints"
                val hasSponsorCode = when (productType) {
                    0 -> {       //Prints
                        val hadSponsorCode = promoCodePrintsLiveData.value?.name != null
                        // Reads the flag before setting it. The first call sees false and sends
                        // placed_order; later calls see true.
                        isEventAlreadySent = isSendEventPlacedOrderPrint
                        isSendEventPlacedOrderPrint = true
                        amplitudeEvent = AmplitudeEvent.CartSummaryPrintScreen()
                        hadSponsorCode
                    }
                    1 -> {       //Albums
                        val hadSponsorCode = promoCodeAlbumsLiveData.value?.name != null
                        isEventAlreadySent = isSendEventPlacedOrderBook
                        isSendEventPlacedOrderBook = true
                        amplitudeEvent = AmplitudeEvent.CartSummaryAlbumScreen()
                        batchEventType = "book"
                        firebaseKey = "cart_order_books"
                        hadSponsorCode
                    }
                    2 -> {       //Boxes
                        // The box branch neither reads nor sets a once-only flag, so placed_order
                        // is tracked on every box call.
                        promoCodeBoxesLiveData.value?.name != null
                    }
                    else -> {
                        false
                    }
                }

                if (!isEventAlreadySent) {
                    params.put("has_sponsor_code", hasSponsorCode)
                    Batch.User.trackEvent("placed_order", batchEventType, params)
                }
                // The Firebase and Amplitude events are sent on every call, unlike placed_order.
                PiiicsApplication.mFirebaseAnalytics.logEvent(firebaseKey, null)
                sendEventToAmplitude(amplitudeEvent)

                uploadProduct(productType = productType)
            } else {
                PiiicsApplication.mFirebaseAnalytics.logEvent("my_address_open", null)
                sendEventToAmplitude(AmplitudeEvent.CartUserInfoNotComplete())
                navigationLiveData.postValue(
                    CartNavigation.AddressFragment(
                        launchMode = UserInfoFragment.LAUNCH_MODE.EMPTY_INFO,
                        productType = productType
                    )
                )
            }
        }
    }

    /**
     * Publishes the carriers from the product's current price response and opens the carrier
     * screen. If that response has no shippings, for example because prices never loaded, it shows
     * an error and records a Crashlytics exception instead.
     */
    fun selectCarrier(productType: Int) {
        val isCanGoInSelectCarrier = when(productType) {
            0 -> prepareCarriers(printPricesLiveData)
            1 -> prepareCarriers(albumPricesLiveData)
            2 -> prepareCarriers(boxPricesLiveData)
            else -> false
        }
        if (isCanGoInSelectCarrier) {
            navigationLiveData.postValue(
                CartNavigation.SelectCarrierScreen(
                    productType = productType,
                    launchMode = SelectCarrierFragment.LAUNCH_MODE.DEFAULT_FLOW
                )
            )
        }
        else {
            showErrorMessage("Some of your creations is corrupted, please open your creation and go throw processing flow again")
            try {
                // The Crashlytics calls are wrapped so that a failure while attaching the user id
                // or keys is itself recorded rather than thrown.
                FirebaseCrashlytics.getInstance().setUserId(userLiveData.value?.id.toString())
                FirebaseCrashlytics.getInstance().setCustomKeys(CustomKeysAndValues.Builder().putString("productType",if(productType==0) "Prints" else "Album").build())
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Product on cart screen is empty."))
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Returns false when the LiveData has no price response or the response has no shippings list.
     * An empty list still returns true.
     */
    private fun prepareCarriers(ld: MutableLiveData<PriceResponse>): Boolean {
        val carriers = ld.value?.shippings
        if (carriers != null) {
            // setSelected is applied to the response's own list before a sorted copy is posted.
            // The response and carriersLiveData therefore share the same ShippingItem instances.
            carriers.setSelected()
            carriersLiveData.postValue(carriers.sortedBy { shipping -> shipping.available })
            return true
        }
        return false
    }

    /**
     * Values other than 0, 1 and 2 do nothing.
     */
    fun uploadProduct(productType: Int) {
        when(productType) {
            0 -> {
                uploadPrints()
            }
            1 -> {
                uploadAlbums()
            }
            2 -> {
                uploadBoxes()
            }
        }
    }

    /**
     * Tracks the upload start once, seeds one progress entry per print creation, and starts the
     * upload with the creation at index 0.
     */
    private fun uploadPrints() {
        if (!isSendEventStartUploadPrints) {
            Batch.User.trackEvent("started_upload", "print")
            sendEventToAmplitude(AmplitudeEvent.CartUploadingStart())
            isSendEventStartUploadPrints = true
        }
        // The empty list is posted first. With postValue, only the latest pending value reaches
        // observers, so the seeded list normally wins.
        uploadProgressLiveData.postValue(emptyList())
        printsLiveData.value?.let { prints ->
            uploadProgressLiveData.postValue(prints.map { UploadProgress(creation_id = it.idCreation, product = "PRINT") })
        }

        // Only the first creation starts here. Its completion handler passes startPosition on to
        // UploadPrintsPhotosAction.
        uploadPrintsPhotos(0)
    }

    private fun uploadBoxes() {

    }

    /**
     * Uploads every photo of the print creation at startPosition. It registers a
     * CheckCreationModel, listens to upload progress, and then starts the upload. startPosition
     * must be a valid index into the list in printsLiveData.
     */
    internal fun uploadPrintsPhotos(startPosition: Int) {
        printsLiveData.value?.get(startPosition)?.let { command ->
            val createCreationModel = CheckCreationModel(command.idCreation, "PRINT", command.quantity)
            checkCreationsOnAWS.add(createCreationModel)

            // The subscription is made before uploadFiles is called, so progress from the very
            // start of the upload has a listener. DROP discards percentages that the main thread
            // can't keep up with.
            uploadProcess = uploadPhotoManager.uploadSubject.toFlowable(BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ percent ->
                    uploadProgressLiveData.value?.let { list ->
                        if (list.isNotEmpty()) {
                            // Only this creation's entry changes. The list holds every creation,
                            // so completion is reported only after all entries reach 100.
                            list.filter { creation -> creation.creation_id == command.idCreation }.forEach { creation ->
                                creation.percentage = percent
                            }
                            uploadProgressLiveData.postValue(list)

                            // Example: with three prints, the completion events fire only once all
                            // three entries read 100. The Batch event is sent once per ViewModel;
                            // the Firebase and Amplitude events are sent on every such emission.
                            if (list.all { it.percentage == 100 }) {
                                if (!isSendEventFinishUploadPrints) {
                                    Batch.User.trackEvent("completed_upload", "print")
                                    isSendEventFinishUploadPrints = true
                                }
                                PiiicsApplication.mFirebaseAnalytics.logEvent("uploading_completed", null)
                                sendEventToAmplitude(AmplitudeEvent.CartUploadingCompleted())
                            }
                        }
                    }
                }, { error ->
                    Timber.e(error, "Upload Finish with error!")

                }, {
                    Timber.e("**************************")
                    Timber.e("*Upload Finish Successful*")
                    Timber.e("**************************")
                    // Sets this creation to 100, covering the case where the last emitted
                    // percentage was lower or was dropped.
                    updateProgress(command.idCreation, 100)
                    UploadPrintsPhotosAction(this, createCreationModel, startPosition).run()
                })

            // Counters are reset to one file per print item before the upload starts.
            val filesCount = command.items.size
            uploadPhotoManager.resetCounters(filesCount)
            uploadPhotoManager.initUploadProcess()
            // Cancels any album page generation still running from an earlier upload.
            photoGeneratorDisposable?.dispose()

            // Server models are added in item order, the same order as the file paths passed to
            // uploadFiles.
            createCreationModel.files.addAll(command.items.map { it.getServerModel() })
            uploadPhotoManager.uploadFiles(command.idCreation, "PRINT", command.items.map { it.finalPhotoPath })
        }
    }

    /**
     * Sets one creation's percentage and re-posts the same list. It does nothing while the list is
     * empty.
     */
    private fun updateProgress(creationId: String, percentage: Int) {
        uploadProgressLiveData.value?.let { list ->
            if (list.isNotEmpty()) {
                list.filter { creation -> creation.creation_id == creationId }.forEach { creation ->
                    creation.percentage = percentage
                }
                uploadProgressLiveData.postValue(list)
            }
        }
    }

    /**
     * Album counterpart of uploadPrints. Each progress entry is labelled with the album's own
     * product value.
     */
    private fun uploadAlbums() {
        if (!isSendEventStartUploadAlbums) {
            Batch.User.trackEvent("started_upload", "book")
            sendEventToAmplitude(AmplitudeEvent.CartUploadingStart())
            isSendEventStartUploadAlbums = true
        }
        uploadProgressLiveData.postValue(emptyList())
        albumsLiveData.value?.let { albums ->
            uploadProgressLiveData.postValue(albums.map { UploadProgress(creation_id = it.commandID, product = it.product) })
        }

        uploadAlbumsPhotos(0)
    }

    /**
     * Cancels page generation, pending uploads and the progress subscription. The ?. calls let it
     * run even when no upload was ever started.
     */
    fun stopUploadingPhotos() {
        photoGeneratorDisposable?.dispose()
        uploadPhotoManager.cancelAllUploads()
        uploadProcess?.dispose()
    }

    /**
     * Re-enters the sale flow after a relay point is picked. The non-null id lets addSale skip the
     * MRPRL redirect.
     */
    fun setDeliveryPointId(productType: Int, deliveryPointId: String) {
        prepareAddSale(productType, deliveryPointId)
    }

    /**
     * Albums are uploaded as generated pages. finalAlbumGenerator emits each page file, which is
     * recorded in the model and uploaded immediately, so generation and upload overlap.
     */
    internal fun uploadAlbumsPhotos(startPosition: Int) {
        albumsLiveData.value?.get(startPosition)?.let { command ->
            val createCreationModel = CheckCreationModel(command.commandID, "ALBUM", command.albumOptions.bookQuantity)
            checkCreationsOnAWS.add(createCreationModel)

            uploadProcess = uploadPhotoManager.uploadSubject.toFlowable(BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ percent ->
                    uploadProgressLiveData.value?.let { list ->
                        if (list.isNotEmpty()) {
                            list.filter { creation -> creation.creation_id == command.commandID }.forEach { creation ->
                                creation.percentage = percent
                            }

                            Timber.d(" PERCENT: %s", list.map { it.percentage }.joinToString(":"))
                            uploadProgressLiveData.postValue(list)

                            if (list.all { it.percentage == 100 }) {
                                if (!isSendEventFinishUploadAlbums) {
                                    Batch.User.trackEvent("completed_upload", "book")
                                    isSendEventFinishUploadAlbums = true
                                }
                                PiiicsApplication.mFirebaseAnalytics.logEvent("uploading_completed", null)
                                sendEventToAmplitude(AmplitudeEvent.CartUploadingCompleted())
                            }
                        }
                    }
                }, { error ->
                    Timber.e(error, "Upload Finish with error!")

                }, {
                    Timber.e("**************************")
                    Timber.e("*Upload Finish Successful*")
                    Timber.e("**************************")
                    UploadAlbumsPhotosAction(this, createCreationModel, startPosition).run()
                })

            // The expected file count is the editor pages plus extra files, and an odd page count
            // adds one more than an even one. Example: with a strong cover, 20 pages give 21 and
            // 21 pages give 23. Without one, 20 pages give 23 and 21 pages give 25.
            val filesCount = when {
                command.albumOptions.hasStrongCover() -> command.editorPics.size + if (command.editorPics.size % 2 != 0) 2 else 1
                else -> command.editorPics.size + if (command.editorPics.size % 2 != 0) 4 else 3
            }

            // Counters must be reset before generation starts, because onNext uploads each page as
            // soon as it arrives.
            uploadPhotoManager.resetCounters(filesCount)
            uploadPhotoManager.initUploadProcess()

            photoGeneratorDisposable?.dispose()
            finalAlbumGenerator.generatePhotos(command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<CheckCreationModelFile> {
                    override fun onSubscribe(d: Disposable) {
                        photoGeneratorDisposable = d
                    }

                    override fun onNext(file: CheckCreationModelFile) {
                        // A page that arrives after stopUploadingPhotos disposed the generator is
                        // neither recorded nor uploaded.
                        if (photoGeneratorDisposable?.isDisposed == true) return
                        Timber.e("jpg page generated %s", file)
                        createCreationModel.files.add(file)
                        uploadPhotoManager.uploadFiles(command.commandID, command.product, file.filePath)
                    }

                    // Generation errors are only logged here; no progress or completion is
                    // reported for that album from this observer.
                    override fun onError(e: Throwable) {
                        Timber.e("jpg page not generated %s", e.localizedMessage)
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                        Timber.e("**************************")
                        Timber.e("*ALL jpg pages generated.*")
                        Timber.e("**************************")
                    }
                })
        }
    }

    // Requests a Stripe payment intent for the sale and publishes its client secret
    internal fun createUserPaymentIntent(
        saleIdentifier: String,
        userId: Int,
        isItBoxesProduct: Boolean = false,
        action: ((Boolean) -> Unit)
    ) {
        // Single.just wraps the token so the request itself runs in the chain on the io scheduler.
        // The boxes flag selects the box endpoint. action runs on the main thread after the secret
        // is posted.
        disposeBag.add(Single.just(prefDataSource.userApiToken).flatMap {
            when {
                !isItBoxesProduct -> remoteDataSource.addPaymentIntent(it, userId, saleIdentifier)
                else -> remoteDataSource.addPaymentIntentBoxes(it, userId, saleIdentifier)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: AddPaymentIntentResponse ->
                Timber.e("stripe client secret received")
                livePaymentIntentSecret.postValue(data.clientSecret)
                action.invoke(true)
            }, { throwable ->
                Timber.e(throwable)
                action.invoke(false)
            })
        )
    }

    /**
     * Sends focSale for the sale and reports success or failure through action on the main thread.
     */
    internal fun focSale(saleIdentifier: String, action: ((Boolean) -> Unit)) {
        disposeBag.add(Single.just(prefDataSource.userApiToken).flatMap {
            remoteDataSource.focSale(it, saleIdentifier)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action.invoke(true)
            }, { throwable ->
                Timber.e(throwable)
                action.invoke(false)
            })
        )
    }

    /**
     * Calls action(false) synchronously when no user is loaded. Otherwise it asks the server, and
     * any failure counts as false.
     */
    fun hasUserCompletedOrders(action: ((Boolean) -> Unit)) {
        userLiveData.value?.let { user ->
            disposeBag.add(Single.just(prefDataSource.userApiToken).flatMap {
                remoteDataSource.hasCompletedOrders(it, user.id)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hasCompletedOrders: Boolean ->
                    Timber.e("hasUserCompletedOrders done: $hasCompletedOrders")
                    action.invoke(hasCompletedOrders)
                }, { throwable: Throwable? ->
                    Timber.e("hasUserCompletedOrders failed")
                    Timber.e(throwable)
                    action.invoke(false)
                }))
        } ?: action.invoke(false)
    }

    /**
     * Both addresses must be loaded, and each must have a country code, phone and postal code,
     * since !! throws on null. If either address is missing, only a toast is shown.
     */
    fun validatePhoneAndPostalCodeRemoteAddSale(productType: Int, deliveryPointId: String? = null) {
        val requestDelivery = deliveryAddressLiveData.value?.let { address ->
            userProvider.checkPhoneAndPostalCode(address.countryCode!!, address.phone!!, address.postalCode!!)
        }
        val requestBilling = billingAddressLiveData.value?.let { address ->
            userProvider.checkPhoneAndPostalCode(address.countryCode!!, address.phone!!, address.postalCode!!)
        }

        if (requestDelivery == null || requestBilling == null) {
            Toast.makeText(PiiicsApplication.instance, "Some error: Step 1", Toast.LENGTH_LONG).show()
        } else {
            val call = Single.zip(requestDelivery, requestBilling, ValidatePhoneAndPostalCodeCombiner)
            // Without a network connection, no request is made and the no-connection dialog is
            // shown instead.
            if (hasNetwork()) {
                // The sale is created only after both validations return and pass. On failure only
                // the progress is hidden.
                disposeBag.add(call.compose(RxUtils.ioToMainTransformerSingle()).subscribe(ValidatePhoneAndPostalCodeResultConsumer(this, productType, deliveryPointId), {
                    Timber.e(it)
                    hideProgress()
                }))
            } else {
                showMessageDialogLiveData.value = BaseViewModel.MessageDialogDataWrapper(message = com.dalronix.piiics.R.string.NO_INTERNET_CONNECTION)
            }
        }
    }

    /**
     * 0 and 1 share addSale, 2 goes to addSaleBox, and other values are ignored.
     */
    fun prepareAddSale(productType: Int, deliveryPointId: String? = null) {
        when(productType) {
            0 -> {
                addSale(productType, deliveryPointId)
            }
            1 -> {
                addSale(productType, deliveryPointId)
            }
            2 -> {
                addSaleBox(productType, deliveryPointId)
            }
            else -> {}
        }
    }

    /**
     * Builds the box sale from the current box prices, addresses, promo code and selected carrier,
     * then sends it. AddSaleBoxConsumer handles the reply; a failure only hides progress.
     */
    private fun addSaleBox(productType: Int, deliveryPointId: String?) {

        var versionName = ""
        var osVersion = ""
        // If the package lookup throws, both versionName and osVersion stay empty, because
        // osVersion is assigned after it. Otherwise osVersion reads like "14, API Level: 34".
        try {
            versionName = PiiicsApplication.instance.packageManager.getPackageInfo(PiiicsApplication.instance.packageName, 0).versionName ?: ""
            osVersion = "${Build.VERSION.RELEASE}, API Level: ${Build.VERSION.SDK_INT}"
        } catch (noPackage: PackageManager.NameNotFoundException) {
            Timber.e(noPackage)
        }

        val userID = userLiveData.value?.id
        val subtotal = boxPricesLiveData.value?.totalPrice
        val addressShipping = deliveryAddressLiveData.value?.getStringAddress()
        val addressInvoicing = billingAddressLiveData.value?.getStringAddress()
        val currency = Utils.getCurrency()
        val usedCredits = boxPricesLiveData.value?.creditUsed
        val promocode = promoCodeBoxesLiveData.value?.name
        val promocodeDiscount = promoCodeBoxesLiveData.value?.discount
        val promocodeId = promoCodeBoxesLiveData.value?.id
        // The selected carrier supplies the sale's shipping code, shippingId and carrier price.
        val shippingMethod = carriersLiveData.value?.first { it.selected }?.code

        val saleAddBox = SaleAddBoxModel(
            userID,
            subtotal,
            promocode,
            addressShipping,
            addressInvoicing,
            versionName,
            currency,
            usedCredits,
            promocodeDiscount,
            promocodeId,
            osVersion,
            shippingMethod,
            carriersLiveData.value?.first { it.selected }?.shippingId,
            carriersLiveData.value?.first { it.selected }?.price
        )

        // Items are the filled items of the current box price response, including those built
        // locally by showDefaultValueForBoxes.
        boxPricesLiveData.value?.filledItems?.forEach { filledItem ->
            saleAddBox.items.add(filledItem)
        }

        disposeBag.add(Single.just(prefDataSource.userApiToken).flatMap {
            remoteDataSource.addOrderBoxes(it, saleAddBox)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddSaleBoxConsumer(this), { throwable: Throwable? ->

                Timber.e(throwable)
                hideProgress()
            }))
    }

    /**
     * Builds and sends the sale for prints (0) or albums (any other value) from the current
     * prices, addresses and promo code. A sale with an MRPRL item and no deliveryPointId is held
     * back: the relay-point screen opens, and setDeliveryPointId later calls back in with the id.
     */
    fun addSale(productType: Int, deliveryPointId: String? = null) {

        var versionName = ""
        var osVersion = ""
        try {
            versionName = PiiicsApplication.instance.packageManager.getPackageInfo(PiiicsApplication.instance.packageName, 0).versionName ?: ""
            osVersion = "${Build.VERSION.RELEASE}, API Level: ${Build.VERSION.SDK_INT}"
        } catch (noPackage: PackageManager.NameNotFoundException) {
            Timber.e(noPackage)
        }

        val userID = userLiveData.value?.id
        // Any productType other than 0 is treated as an album here.
        val product = if (productType == 0) "PRINT" else "ALBUM"
        val subtotal = if (productType == 0) printPricesLiveData.value?.totalPrice else albumPricesLiveData.value?.totalPrice
        val usedCredits = if (productType == 0) printPricesLiveData.value?.creditUsed else albumPricesLiveData.value?.creditUsed
        val promocode = if (productType == 0) promoCodePrintsLiveData.value?.name else promoCodeAlbumsLiveData.value?.name
        val promocodeDiscount = if (productType == 0) promoCodePrintsLiveData.value?.discount else promoCodeAlbumsLiveData.value?.discount
        val addressInvoicing = billingAddressLiveData.value?.getStringAddress()
        val addressShipping = deliveryAddressLiveData.value?.getStringAddress()
        val currencyCode = Utils.getCurrency()
        val saleAdd = SaleAddModel(
            userId = userID,
            product = product,
            amount = subtotal,
            deliveryAddress = addressShipping,
            billingAddress = addressInvoicing,
            promoCode = promocode,
            version = versionName,
            currency = currencyCode,
            creditUsed = usedCredits,
            promocodeDiscount = promocodeDiscount,
            osVersion = osVersion
        )

        // Set source where photos were downloaded
        saleAdd.photoSources.add("Local")

        if (productType == 0)
            // For prints, a filled item with a creationId is kept only if
            // lastPrintPriceRequestData has a line with the same creationId and name, and it takes
            // that line's relation. Items without a creationId are copied as they are. If there is
            // no last request, no print items are added.
            printPricesLiveData.value?.filledItems?.let { filledItems ->
                lastPrintPriceRequestData?.items?.let { items ->
                    filledItems.forEach { filledItem ->
                        if (filledItem.creationId != null) {
                            items.find { print -> print.creationId == filledItem.creationId && print.name == filledItem.name }?.let { print ->
                                filledItem.relation = print.relation
                                saleAdd.items.add(filledItem)
                            }
                        } else {
                            saleAdd.items.add(filledItem)
                        }
                    }
                }
            }
        else
            albumPricesLiveData.value?.filledItems?.let {
                saleAdd.items.addAll(it)
            }

        // The check runs on the assembled items, so for prints it sees only the items that
        // survived the matching above.
        val hasMondialRelay = saleAdd.items.any { it.name == "MRPRL" }
        if (hasMondialRelay && deliveryPointId == null) {
            navigationNextScreen(CartNavigation.MondialRelayScreen(productType))
            hideProgress()
            return
        } else {
            // deliveryPointId may still be null here, which is allowed when there is no MRPRL
            // item.
            saleAdd.deliveryPointId = deliveryPointId
        }

        disposeBag.add(Single.just(prefDataSource.userApiToken).flatMap {
            remoteDataSource.saleAdd(it, saleAdd)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddSaleConsumer(this, productType), { throwable: Throwable? ->

                Timber.e(throwable)
                hideProgress()
            })
        )

    }

    /**
     * Tracks an Adjust event with revenue in the app currency; amount defaults to 0.0.
     */
    fun sendEventToAdjust(eventTag: String, amount: Double = 0.0) {
        val revenueEvent = AdjustEvent(eventTag)
        revenueEvent.setRevenue(amount, Utils.getCurrency())
        Adjust.trackEvent(revenueEvent)
    }

    /**
     * createKey runs first. Only inside its callback are the payment screen event and the payment
     * intent requested, and a successful intent posts true to startPaymentLiveData.
     */
    fun payOrder(saleIdentifier: String, userId: Int, isItBoxesProduct: Boolean = false) {
        stripeApiService.createKey(saleIdentifier, userId) {
            sendEventToAmplitude(AmplitudeEvent.CartPaymentScreen())
            createUserPaymentIntent(saleIdentifier = saleIdentifier, userId = userId, isItBoxesProduct = isItBoxesProduct, action = {
                if (it) {
                    startPaymentLiveData.postValue(it)
                } else {
                    showErrorMessage("Webservice doesn't return payment intend. Please contact support")
                }
            })
        }
    }


    /**
     * Changes one creation's copy count in place, rebuilds that product's price request from all
     * current creations, and posts the response. The quantity is changed on the objects inside the
     * LiveData list without re-posting it, so observers of the creation list aren't notified by
     * this step.
     */
    fun updateQuantity(type: String, commandId: String?, countCopies: Int) {
        when (type) {
            "PRINT" -> {
                printsLiveData.value?.filter { it.idCreation == commandId }?.forEach { creation ->
                    creation.quantity = countCopies
                }
                lastPrintPriceRequestData = prepareServerModel("PRINT")
                lastPrintPriceRequestData?.let { serverModel ->
                    disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            printPricesLiveData.postValue(response)
                            // The discount is written into the existing PromoCode object without
                            // re-posting promoCodePrintsLiveData.
                            promoCodePrintsLiveData.value?.discount = response.promocodeDiscount

                        }, {
                            Timber.e(it)
                        }))
                }
            }
            "ALBUM" -> {
                albumsLiveData.value?.filter { it.commandID == commandId }?.forEach { creation ->
                    creation.albumOptions.bookQuantity = countCopies
                }
                lastAlbumPriceRequestData = prepareServerModel("ALBUM")
                lastAlbumPriceRequestData?.let { serverModel ->
                    disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            albumPricesLiveData.postValue(response)
                            promoCodeAlbumsLiveData.value?.discount = response.promocodeDiscount

                        }, {
                            Timber.e(it)
                        }))
                }
            }
            "BOX" -> {
                boxesLiveData.value?.filter { it.idCreation == commandId }?.forEach { creation ->
                    creation.quantity = countCopies
                }

                // Without a user, id 0 and the locale country are used.
                val userID = userLiveData.value?.id ?: 0
                val countryCode = userLiveData.value?.deliveryAddress?.countryCode
                lastBoxPriceRequestData = prepareServerModelBoxes(userID, countryCode, boxesLiveData.value ?: emptyList())
                lastBoxPriceRequestData?.let { calculationPriceBoxesModel ->
                    disposeBag.add(remoteDataSource.getCalculationPriceBoxes(prefDataSource.userApiToken, calculationPriceBoxesModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            boxPricesLiveData.postValue(response)
                            promoCodeBoxesLiveData.value?.discount = response.promocodeDiscount

                        }, {throwable ->

                            // fall back to default box prices when the server price calculation fails
                            showDefaultValueForBoxes()
                            Timber.e(throwable)
                        }))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Re-prices after a carrier change. It rebuilds the request and then applies the selected
     * carrier's shippingId, if there is one. type defaults to "ALBUM".
     */
    fun updateCarrier(type: String = "ALBUM") {
        when (type) {
            "PRINT" -> {
                lastPrintPriceRequestData = prepareServerModel("PRINT")
                lastPrintPriceRequestData?.let { serverModel ->
                    carriersLiveData.value?.firstOrNull{it.selected}?.shippingId?.let {
                        // Applied after the request is rebuilt, since prepareServerModel creates a
                        // new object each time.
                        serverModel.shippingId = it
                    }
                    disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            printPricesLiveData.postValue(response)
                            promoCodePrintsLiveData.value?.discount = response.promocodeDiscount

                        }, {
                            Timber.e(it)
                        }))
                }
            }
            "ALBUM" -> {
                lastAlbumPriceRequestData = prepareServerModel("ALBUM")
                lastAlbumPriceRequestData?.let { serverModel ->
                    carriersLiveData.value?.firstOrNull{it.selected}?.shippingId?.let {
                        serverModel.shippingId = it
                    }
                    disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            albumPricesLiveData.postValue(response)
                            promoCodeAlbumsLiveData.value?.discount = response.promocodeDiscount

                        }, {
                            Timber.e(it)
                        }))
                }
            }
            "BOX" -> {
                val userID = userLiveData.value?.id ?: 0
                val countryCode = userLiveData.value?.deliveryAddress?.countryCode
                lastBoxPriceRequestData = prepareServerModelBoxes(userID, countryCode, boxesLiveData.value ?: emptyList())

                carriersLiveData.value?.firstOrNull{it.selected}?.shippingId?.let {
                    lastBoxPriceRequestData?.shippingId = it
                }

                lastBoxPriceRequestData?.let { serverModel ->
                    disposeBag.add(remoteDataSource.getCalculationPriceBoxes(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            boxPricesLiveData.postValue(response)
                            promoCodeBoxesLiveData.value?.discount = response.promocodeDiscount

                        }, {
                            Timber.e(it)
                        }))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Applies a promo code to one product kind. The name is stored first so the rebuilt request
     * carries it, then the server re-prices. On failure the code is cleared, and a 400 reply is
     * parsed for a localised error code to show.
     */
    fun addPromoCode(promoCode: String, productType: Int) {

        showProgress()
        when (productType) {
            0 -> {
                // Must come before prepareServerModel, which reads the name from this LiveData.
                // setValue makes the name visible immediately.
                promoCodePrintsLiveData.value = PromoCode(name = promoCode)
                lastPrintPriceRequestData = prepareServerModel("PRINT")
                lastPrintPriceRequestData?.let { serverModel ->
                    disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            printPricesLiveData.postValue(response)
                            promoCodePrintsLiveData.value?.discount = response.promocodeDiscount

                            PiiicsApplication.mFirebaseAnalytics.logEvent("cart_add_promo", null)
                            sendEventToAmplitude(AmplitudeEvent.CartAddPromoCodeSuccess())
                            hideProgress()
                        }, { throwable ->

                            if (throwable is HttpException) {
                                // Only a 400 body is parsed as a PromoCodeErrorResponse; other
                                // failures just clear the code.
                                if (throwable.code() == 400) {
                                    val gson = Gson()
                                    val type = object : TypeToken<PromoCodeErrorResponse>() {}.type
                                    val promoCodeErrorResponse: PromoCodeErrorResponse? = gson.fromJson(throwable.response()?.errorBody()!!.charStream(), type)
                                    Timber.e("Promo error message -> converted: $promoCodeErrorResponse")
                                    promoCodeErrorResponse?.localiseErrorCode?.let { showLocalizeErrorMessage(it) }
                                }
                            }

                            // For prints, the error analytics fire on any failure. The album and
                            // box branches send them only for a 400.
                            promoCodePrintsLiveData.value = PromoCode()
                            PiiicsApplication.mFirebaseAnalytics.logEvent("cart_add_promo_error", null)
                            sendEventToAmplitude(AmplitudeEvent.CartAddPromoCodeFail())
                            hideProgress()
                        }))
                }
            }

            1 -> {
                promoCodeAlbumsLiveData.value = PromoCode(name = promoCode)
                lastAlbumPriceRequestData = prepareServerModel("ALBUM")
                lastAlbumPriceRequestData?.let { serverModel ->
                    disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            albumPricesLiveData.postValue(response)
                            promoCodeAlbumsLiveData.value?.discount = response.promocodeDiscount

                            PiiicsApplication.mFirebaseAnalytics.logEvent("cart_add_promo", null)
                            sendEventToAmplitude(AmplitudeEvent.CartAddPromoCodeSuccess())
                            hideProgress()

                        }, { throwable ->
                            if (throwable is HttpException) {
                                if (throwable.code() == 400) {
                                    val gson = Gson()
                                    val type = object : TypeToken<PromoCodeErrorResponse>() {}.type
                                    val promoCodeErrorResponse: PromoCodeErrorResponse? = gson.fromJson(throwable.response()?.errorBody()!!.charStream(), type)
                                    Timber.e("Promo error message -> converted: $promoCodeErrorResponse")
                                    promoCodeErrorResponse?.localiseErrorCode?.let { showLocalizeErrorMessage(it) }
                                    PiiicsApplication.mFirebaseAnalytics.logEvent("cart_add_promo_error", null)
                                    sendEventToAmplitude(AmplitudeEvent.CartAddPromoCodeFail())
                                }
                            }

                            promoCodeAlbumsLiveData.value = PromoCode()
                            hideProgress()
                        }))
                }
            }
            2 -> {
                promoCodeBoxesLiveData.value = PromoCode(name = promoCode)
                // Box requests also carry the selected carrier's shippingId, as in updateCarrier.
                val userID = userLiveData.value?.id ?: 0
                val countryCode = userLiveData.value?.deliveryAddress?.countryCode
                lastBoxPriceRequestData = prepareServerModelBoxes(userID, countryCode, boxesLiveData.value ?: emptyList())

                carriersLiveData.value?.firstOrNull{it.selected}?.shippingId?.let {
                    lastBoxPriceRequestData?.shippingId = it
                }

                lastBoxPriceRequestData?.let { serverModel ->
                    disposeBag.add(remoteDataSource.getCalculationPriceBoxes(prefDataSource.userApiToken, serverModel)
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            boxPricesLiveData.postValue(response)
                            promoCodeBoxesLiveData.value?.discount = response.promocodeDiscount

                            hideProgress()

                        }, { throwable ->
                            Timber.e(throwable)
                            if (throwable is HttpException) {
                                if (throwable.code() == 400) {
                                    val gson = Gson()
                                    val type = object : TypeToken<PromoCodeErrorResponse>() {}.type
                                    val promoCodeErrorResponse: PromoCodeErrorResponse? = gson.fromJson(throwable.response()?.errorBody()!!.charStream(), type)
                                    Timber.e("Promo error message -> converted: $promoCodeErrorResponse")
                                    promoCodeErrorResponse?.localiseErrorCode?.let { showLocalizeErrorMessage(it) }
                                    PiiicsApplication.mFirebaseAnalytics.logEvent("cart_add_promo_error", null)
                                    sendEventToAmplitude(AmplitudeEvent.CartAddPromoCodeFail())
                                }
                            }

                            promoCodeBoxesLiveData.value = PromoCode()
                            hideProgress()
                        }))
                }
            }
            else -> {}
        }
    }

    /**
     * "ALBUM" builds an album request, and any other string builds a print request. A missing user
     * gives id 0.
     */
    private fun prepareServerModel(type: String): CalculationPriceModel? {
        return if (type == "ALBUM") {
            prepareServerModelAlbums(userLiveData.value?.id ?: 0, userLiveData.value?.deliveryAddress?.countryCode,
                albumsLiveData.value ?: emptyList())
        } else {
            prepareServerModelPrints(userLiveData.value?.id ?: 0, userLiveData.value?.deliveryAddress?.countryCode,
                printsLiveData.value ?: emptyList())
        }
    }

    /**
     * A null or empty country falls back to the app locale from getLocalePiiics.
     */
    private fun getCountryCode(userCountry: String?): String {
        return if (userCountry.isNullOrEmpty()) {
            PiiicsApplication.instance.getLocalePiiics()
        } else userCountry
    }

    /**
     * Album request: currency from Utils, promo name from promoCodeAlbumsLiveData, and lines added
     * by calculate.
     */
    private fun prepareServerModelAlbums(userId: Int, userCountry: String? = null, albums: List<Command>): CalculationPriceModel {
        val countryCode = getCountryCode(userCountry)
        val currency = Utils.getCurrency()
        val promoCode = promoCodeAlbumsLiveData.value?.name
        val serverObj = CalculationPriceModel(userId, "ALBUM", countryCode, promoCode, currency)
        serverObj.calculate(albums)
        return serverObj
    }

    /**
     * Print request, with lines added by calculatePrints. The prints are copied into a mutable
     * list because calculatePrints takes one.
     */
    private fun prepareServerModelPrints(userId: Int, userCountry: String? = null, prints: List<CreationBeanKotlin>): CalculationPriceModel {
        val countryCode = getCountryCode(userCountry)
        val currency = Utils.getCurrency()
        val promoCode = promoCodePrintsLiveData.value?.name
        val serverObj = CalculationPriceModel(userId, "PRINT", countryCode, promoCode, currency)
        serverObj.calculatePrints(prints.toMutableList())
        return serverObj
    }

    /**
     * Box request with one storybox_neutral line per box, at price 0.0 and the box's quantity. The
     * third constructor argument is null here; callers that need a carrier set shippingId
     * afterwards.
     */
    private fun prepareServerModelBoxes(userId: Int, userCountry: String? = null, boxes: List<CreationBeanKotlin>): CalculationPriceBoxesModel {
        val countryCode = getCountryCode(userCountry)
        val currency = Utils.getCurrency()
        val promoCode = promoCodeBoxesLiveData.value?.name
        val serverObj = CalculationPriceBoxesModel(userId, countryCode, null, promoCode, currency)
        boxes.forEach {
            serverObj.items.add(CalculationPriceBoxesModelItem("storybox_neutral", 0.0, it.quantity))
        }
        return serverObj
    }

    /**
     * Runs block on the IO dispatcher within viewModelScope, so it stops when the ViewModel is
     * cleared. Any Exception goes to error, including the CancellationException of a cleared
     * scope, and completion always runs. Both callbacks run off the main thread, so they must post
     * rather than set LiveData values.
     */
    fun launchVM(error: ((Throwable) -> Unit)? = null,
                 completion: (() -> Unit)? = null,
                 block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (exception: Exception) {
                error?.invoke(exception)
            } finally {
                completion?.invoke()
            }
        }
    }

    /**
     * Like launchVM, but it shows progress before launching and hides it in finally, before
     * completion runs.
     */
    fun launchWithProgress(error: ((Throwable) -> Unit)? = null,
                           completion: (() -> Unit)? = null,
                           block: suspend CoroutineScope.() -> Unit) {
        showProgress()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (exception: Exception) {
                error?.invoke(exception)
            } finally {
                hideProgress()
                completion?.invoke()
            }
        }
    }

    fun updateUserBatchAttributes() {
        batchProvider.sendEventCreationsCount()
    }

    /**
     * Uploads are stopped as well, because their subscriptions aren't in disposeBag.
     */
    override fun onCleared() {
        disposeBag.dispose()
        stopUploadingPhotos()
        super.onCleared()
    }

    /**
     * postValue lets this be called from any thread.
     */
    fun navigationNextScreen(screen: CartNavigation) {
        navigationLiveData.postValue(screen)
    }

    fun showErrorMessage(message: String?) {
        navigationNextScreen(CartNavigation.ErrorMessage(message = message) )
    }

    /**
     * message is passed as a localizeResource key, not as display text.
     */
    fun showLocalizeErrorMessage(message: String) {
        navigationNextScreen(CartNavigation.ErrorMessage(localizeResource = message) )
    }

    /**
     * Prints and boxes are stored in the database; any other type is in the local file store. Each
     * success re-runs checkIfProductsReadyForOrdering, which reloads the cart or shows the empty
     * screen. Batch attributes are refreshed either way.
     */
    fun changeCreationStatus(type: String, commandId: String, status: LocalOrderStatus) {
        if (type == "PRINT" || type == "BOX") {
            disposeBag.add(localDataBase.changeCreationStatus(commandId, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    checkIfProductsReadyForOrdering()
                    updateUserBatchAttributes()
                }, {
                    Timber.e(it)
                    updateUserBatchAttributes()
                }))
        } else {
            disposeBag.add(localFilesRepository.changeOrderStatus(commandId, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    checkIfProductsReadyForOrdering()
                    updateUserBatchAttributes()
                }, {
                    Timber.e(it)
                    updateUserBatchAttributes()
                }))
        }
    }

    fun moveCreationToDrafts(type: String, commandId: String) {
        changeCreationStatus(type, commandId, LocalOrderStatus.DRAFT)
    }

    /**
     * Marks every creation of the pending product type as paid. Each creation triggers its own
     * status change and cart re-check, so three prints mean three reloads. It uses setValue, so it
     * must run on the main thread.
     */
    fun setStatusPayForProduct() {
        tempArgWhichProductUserWantToPay.value?.let { type ->
            if (type.isNotEmpty()) {
                when (type) {
                    "PRINT" -> {
                        printsLiveData.value?.forEach {
                            changeCreationStatus(tempArgWhichProductUserWantToPay.value!!, it.idCreation, LocalOrderStatus.PAID)
                        }
                    }
                    "ALBUM" -> {
                        albumsLiveData.value?.forEach {
                            changeCreationStatus("ALBUM", it.commandID, LocalOrderStatus.PAID)
                        }
                    }
                    "BOX" -> {
                        boxesLiveData.value?.forEach {
                            changeCreationStatus(tempArgWhichProductUserWantToPay.value!!, it.idCreation, LocalOrderStatus.PAID)
                        }
                    }
                }
            }
        }
        purchaseGeneratedCodeLiveData.value = null
        // Cleared after the loop, so a second call finds an empty type and marks nothing.
        tempArgWhichProductUserWantToPay.value = ""
    }

    /**
     * Clears the product's promo code, then re-prices without it.
     */
    fun removePromoCode(productType: Int) {
        when(productType) {
            0 -> {      //Prints
                promoCodePrintsLiveData.value = PromoCode()
                updatePrints()
            }
            1 -> {      //Albums
                promoCodeAlbumsLiveData.value = PromoCode()
                updateAlbums()
            }
            2 -> {
                promoCodeBoxesLiveData.value = PromoCode()
                updateBoxes()
            }
            else -> {}
        }
    }

    /**
     * Re-prices boxes from the current state; the promo discount isn't rewritten here.
     */
    private fun updateBoxes() {
        val userID = userLiveData.value?.id ?: 0
        val countryCode = userLiveData.value?.deliveryAddress?.countryCode
        lastBoxPriceRequestData = prepareServerModelBoxes(userID, countryCode, boxesLiveData.value ?: emptyList())
        lastBoxPriceRequestData?.let { serverModel ->
            disposeBag.add(remoteDataSource.getCalculationPriceBoxes(prefDataSource.userApiToken, serverModel)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ response ->
                    boxPricesLiveData.postValue(response)
                }, {
                    Timber.e(it)
                }))
        }
    }

    /**
     * Re-prices prints from the current creations and promo name, replacing
     * lastPrintPriceRequestData.
     */
    fun updatePrints() {
        lastPrintPriceRequestData = prepareServerModel("PRINT")
        lastPrintPriceRequestData?.let { serverModel ->
            disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ response ->
                    printPricesLiveData.postValue(response)
                }, {
                    Timber.e(it)
                }))
        }
    }

    /**
     * Re-prices albums the same way, replacing lastAlbumPriceRequestData.
     */
    fun updateAlbums() {
        lastAlbumPriceRequestData = prepareServerModel("ALBUM")
        lastAlbumPriceRequestData?.let { serverModel ->
            disposeBag.add(remoteDataSource.getCalculationPrice(prefDataSource.userApiToken, serverModel)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ response ->
                    albumPricesLiveData.postValue(response)
                }, {
                    Timber.e(it)
                }))
        }
    }
}

/**
 * Turns each album into price lines keyed by its commandID: the book itself, cover and page
 * options, extra pages, stickers, backgrounds and design mode, most of them scaled by the book
 * quantity. A null list adds nothing.
 */
fun CalculationPriceModel.calculate(creations: List<Command>?) {


    if (creations != null) {

        // LinkedHashMap keeps insertion order, so lines are added product first and then options
        // in the order they are checked. The map is cleared for each album.
        val options = LinkedHashMap<CreationOptions, Int>()

        creations.forEach { creation ->

            val quantity = creation.albumOptions.bookQuantity

            options.clear()

            options[CreationOptions.PRODUCT_PHOTO_BOOK] = quantity

            if (creation.albumOptions.hasNoLogo ) {
                options[CreationOptions.BOOK_REMOVE_LOGO] = quantity
            }

            if (creation.albumOptions.hasMateCover ) {
                options[CreationOptions.BOOK_NOT_SHINY] = quantity
            }

            if (creation.albumOptions.hasVarnishedPages) {
                options[CreationOptions.BOOK_VARNISHED] = quantity
            }

            if (creation.albumOptions.hasStrongCover) {
                options[CreationOptions.BOOK_PRESTIGE] = quantity
            }


            // Pages beyond 20 are charged. Example: 24 editor pages and 2 copies give 4 extra
            // pages, so BOOK_EXTRA_PAGE has quantity 8.
            val extraPageCounters = creation.editorPics.size - 20
            if  (extraPageCounters > 0) {
                options[CreationOptions.BOOK_EXTRA_PAGE] = extraPageCounters * quantity
            }



            val editorPicsWithStickers = creation.editorPics
                // ==> filter all pics with stickers
                .filter {
                    // Only pictures whose actions map has a Stickers entry are counted.
                    it.actions["Stickers"] != null
                }


            // ==> Calculate stickers
            var carretStickers = 0

            editorPicsWithStickers
                .forEach { picObject ->

                    val stickers = picObject.actions["Stickers"] as List<LinkedHashMap<String, Any>>
                    // Each picture's sticker count is multiplied by its copy value, and the cast
                    // above expects the Stickers value to be a list. Example: pictures with 3 and
                    // 1 stickers and copy 1 give 4; with bookQuantity 2, STICKER has quantity 8.
                    carretStickers += stickers.size * picObject.copy
                }

            if (carretStickers > 0) {
                options[CreationOptions.STICKER] = carretStickers * quantity
            }


            // ==> Calculate backgrounds



            var countBackgrounds = creation.editorPics
                // ==> filter all pics with a non-default background
                .filter {
                    // Every picture not on the white-bloc-v2 background counts once. Example: 5
                    // such pictures in a 3-copy book give BACKGROUND quantity 15.
                    it.backgroundReference.name != "white-bloc-v2"
                }
                .size

            if (countBackgrounds > 0) {
                options[CreationOptions.BACKGROUND] = countBackgrounds * quantity
            }

            // A shared random id groups one album's lines only when the list holds more than one
            // album; with a single album it is null.
            val uniqueObjectId = if (creations.size > 1) UUID.randomUUID().toString() else  null


            // ==> Add results to the global object.
            options.forEach {
                items.add(
                    CalculationPriceModelItem(
                        it.key.serverName,
                        0.0,
                        it.value,
                        creation.commandID,
                        uniqueObjectId
                    )
                )
            }

            // --> Specifique calculation for design mode

            if (creation.albumOptions.hasDesignMode_V2) {

                // Design customisation is one line with quantity 1, whatever the book quantity,
                // and it is added without the group id.
                items.add(
                    CalculationPriceModelItem(
                        CreationOptions.DESIGN_CUSTOMIZATION .serverName,
                        0.0,
                        1,
                        creation.commandID
                    )
                )

            }



        }

    }

}


/**
 * Turns each print creation into price lines keyed by idCreation, one set per item-format group:
 * prints, stickers and backgrounds. One design line is added when the creation has the design
 * option. A null list adds nothing.
 */
fun CalculationPriceModel.calculatePrints(creations: MutableList<CreationBeanKotlin>?) {

    if (creations != null) {

        val options = LinkedHashMap<CreationOptions, Int>()

        creations.forEach { creation ->

            // ==> Treat 10x15 items as 15x10 and group all multi format which are prints on the same object.
            creation.items
                .map {
                    // This rewrites itemType on the item object itself, so the creation's items
                    // stay 15x10 after pricing. As a result, 10x15 and 15x10 items fall into one
                    // group.
                    if (it.itemType == CreationItemType.PHOTO_10x15) {
                        it.itemType = CreationItemType.PHOTO_15x10
                        it
                    } else {
                        it
                    }
                }
                .groupBy { it.itemType }
                .forEach { (type, items) ->

                    options.clear()


                    if (type ==  CreationItemType.PHOTO_SQUARE) {
                        // options was just cleared, so the lookup is null and the count is the
                        // number of items in the group times copies. Example: 4 square items with
                        // quantity 3 give PRODUCT_PRINTS_10_X_10 quantity 12. Every other format
                        // goes to PRODUCT_PRINTS_10_X_15.
                        options[CreationOptions.PRODUCT_PRINTS_10_X_10] = options[CreationOptions.PRODUCT_PRINTS_10_X_10] ?: (0 + (items.size * creation.quantity))
                    } else {
                        options[CreationOptions.PRODUCT_PRINTS_10_X_15] = options[CreationOptions.PRODUCT_PRINTS_10_X_15] ?: (0 + (items.size * creation.quantity))
                    }

                    // ==> Count stickers
                    var carretStickers = items.filter {
                        // Example: in a group with quantity 2 where one item has 3 stickers,
                        // STICKER has quantity 6.
                        it.stickers.isNotEmpty()
                    }
                        .sumBy {
                            it.stickers.size * creation.quantity
                        }

                    // ==> Count background
                    val carretBackgrounds = items.filter {
                        // An item with no background also counts, since null differs from the
                        // name. Each counted item adds the creation's quantity.
                        it.background?.name != "white-bloc-v2"
                    }
                        .sumBy {
                            creation.quantity
                        }


                    // ==> Add objects to the instance of "options".
                    if (carretStickers > 0) {
                        options[CreationOptions.STICKER] = carretStickers
                    }

                    if (carretBackgrounds > 0) {
                        options[CreationOptions.BACKGROUND] = carretBackgrounds
                    }

                    // Unlike albums, every format group gets its own random id, even when there is
                    // a single creation.
                    val uniqueObjectId = UUID.randomUUID().toString()

                    // ==> Add results to the global object.
                    options.forEach {
                        this.items.add(
                            CalculationPriceModelItem(
                                it.key.serverName,
                                0.0,
                                it.value,
                                creation.idCreation,
                                uniqueObjectId
                            )
                        )
                    }

                }


            // -> Find the design mode option.
            val designMode = creation.options.find {
                // Only the option's presence matters, not its value; it adds one line with
                // quantity 1.
                it.optionName == "enable_design_customization_option"
            }
            // -> Add the design mode to the options.
            if (designMode != null) {

                this.items.add(
                    CalculationPriceModelItem(
                        CreationOptions.DESIGN_CUSTOMIZATION .serverName,
                        0.0,
                        1,
                        creation.idCreation
                    )
                )

            }



        }

    }

}
