/*
 * Backs the print editor's overview screen. It watches one creation in the database and turns each
 * emission into a CalculationModelV2 that holds counts, prices and a display list, then publishes
 * it through calculationLiveData. The editing commands (duplicate, delete, apply to all, change
 * layout or format, unlock design, reprocess) write on an Rx chain and then call
 * restartProcessingV2, which stops the current photo processing pass and starts a new one. Most
 * commands read the creation id from calculationLiveData.value with non-null assertions, so
 * loadCommand must have delivered a model before they are called. Processing has its own
 * disposable, apart from the background disposables, and is stopped before bulk edits and when the
 * view model is cleared.
 */
package com.dalronix.piiics.v2_editor_print.global_view

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.batch.android.BatchEventData
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreatorUtilV2
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.BatchProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.utils.getString
import com.dalronix.piiics.v2_editor_print.recycler_view.DataWrapperV2
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalViewHolderMaxHeight
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * local reads and stores creation data, localFiles deletes and copies photo files, and
 * photoProcessor renders photos during restartProcessingV2.
 */
class GlobalViewVM(
    private val local: IDataBaseSource,
    private val preferences: IPrefDataSource,
    private val localFiles: IWorkWithLocalFiles,
    private val photoProcessor: IOPhotoCreationModuleV2,
    private val user: UserProvider,
    private val batchProvider: BatchProvider
) : BaseViewModel() {

    /**
     * Latest model built by loadCommand; every command without an id argument takes the creation
     * id from here.
     */
    var calculationLiveData = MutableLiveData<CalculationModelV2>()
    /**
     * Carries View.VISIBLE or View.GONE for the crop hint, set by loadCommand and by the hide
     * timer.
     */
    var showCropMessageLiveData = SingleLiveEvent<Int>()

    var showTopToastMessageLiveData = SingleLiveEvent<String>()
    var reOpenLayoutPanelLiveData = SingleLiveEvent<Boolean>()

    /**
     * Fires true once prepareCreationToCart completes in goToCart.
     */
    var dataReadyToCart = SingleLiveEvent<Boolean>()
    var onLoadUserProfileLiveData = SingleLiveEvent<UserEntity>()
    /**
     * Also acts as a guard: once it is set, loadCommand returns early, so a view model holds only
     * one database subscription.
     */
    private var subscription: Flowable<CreationBeanKotlin>? = null

    /**
     * Kept apart from the background disposables so disposePhotoProcessing can stop one processing
     * pass without touching other work.
     */
    private var disposableProcessing: Disposable? = null
    /**
     * Created at most once; while it is non-null, startTimerForHideCropMessage will not start a
     * second countdown.
     */
    private var hideCropMessageTimer: CountDownTimer? = null

    /**
     * Set on the first delivered model, so sendBatchEvent runs for the first emission only.
     */
    private var isFirstLoad: Boolean = false

    /**
     * Starts watching the creation and rebuilds the screen model on each database emission; calls
     * after the first one do nothing.
     */
    fun loadCommand(idCreation: String) {
        if (subscription != null) return

        subscription = local.getCreationBeanKotlinFlowableV2(idCreation)
        showProgress()
        // throttleWithTimeout passes a value only after 150 ms with no newer one, so a burst of
        // writes yields one rebuild from the last state.
        val disposable = subscription
            ?.throttleWithTimeout(150, TimeUnit.MILLISECONDS)
            ?.filter {
                // Emissions where hasTempPhotoItems is true are skipped entirely; the screen keeps
                // the previous model until a later emission passes this filter.
                !it.hasTempPhotoItems()
            }
            ?.flatMapSingle {
                // An exception inside calculatePriceModel, such as a missing "print" delivery
                // range, ends this stream, and since subscription stays set, loadCommand will not
                // subscribe again.
                calculatePriceModel(it)
            }
            ?.map {
                // Sorts the items in place with their compareTo, so the wrappers below and the
                // creation the view reads later share that order.
                Collections.sort(it.creation!!.items, CreationItemBeanKotlin::compareTo)
                // List layout is one ACTION_PANEL wrapper, then one wrapper per item, then an
                // ADDITIONAL_SPACE wrapper when there are fewer than 50 items. With 3 items the
                // list has 5 entries; with 50 items it has 51.
                val dataList = arrayListOf<DataWrapperV2>()
                var temp = DataWrapperV2()
                temp.type = DataWrapperV2.Type.ACTION_PANEL
                dataList.add(temp)


                // These counts overwrite the ones calculatePriceModel set, and only its
                // timeProcessedPhotos survives. Any state other than finished or error counts as
                // pending.
                var countProcessed = 0
                var countPending = 0
                var countError = 0
                it.creation!!.items.forEach { item ->
                    temp = DataWrapperV2()
                    temp.data = item
                    // Both 15x10 and 10x15 items start at the landscape height; other types keep
                    // the wrapper default.
                    if (item.itemType == CreationItemType.PHOTO_15x10 || item.itemType == CreationItemType.PHOTO_10x15) {
                        temp.currentPhotoHeight = GlobalViewHolderMaxHeight.LANDSCAPE
                    }
                    when (item.state) {
                        PhotoCreatorUtilV2.PHOTO_STATE_FINISHED -> {
                            countProcessed += 1
                        }
                        PhotoCreatorUtilV2.PHOTO_STATE_ERROR -> {
                            countError += 1
                        }
                        else -> {
                            countPending += 1
                        }
                    }
                    dataList.add(temp)
                }
                it.countProcessed = countProcessed
                it.countError = countError
                it.countPending = countPending

                if (it.creation!!.items.size < 50) {
                    temp = DataWrapperV2()
                    temp.type = DataWrapperV2.Type.ADDITIONAL_SPACE
                    dataList.add(temp)
                }

                it.dataList = dataList

                // Needs dataList to be assigned first, because the height is written into the
                // wrappers.
                calculateMaxHeightHorizontal(it) // Need to calculate Max container height
                return@map it
            }
            ?.compose(RxUtils.ioToMainTransformerFlowable())
            ?.subscribe({
                // Only the first delivered model triggers sendBatchEvent; later emissions skip it.
                if (!isFirstLoad) {
                    isFirstLoad = true
                    sendBatchEvent(it.creation!!)
                }

                calculationLiveData.value = it

                // If the creation already records that the crop hint was seen, the hint is hidden
                // at once. Otherwise it is shown and the one-off timer is started.
                if (it.creation!!.isLoadedCropMessage) {
                    showCropMessageLiveData.value = View.GONE
                } else {
                    startTimerForHideCropMessage(it.creation!!.idCreation)
                }
            }, {
                Timber.e(it)
            })
        disposable?.let {
            addBackGroundDisposable(it, false)
        }
    }

    /**
     * Stops any running pass, marks the creation as draft, reloads it, and passes it to
     * photoProcessor with the stored Dropbox and Google tokens. The processor emits processed
     * items one at a time, and each is saved as it arrives. Editing commands call this in both
     * their success and error branches, so processing resumes even when the edit failed.
     */
    fun restartProcessingV2(idCreation: String) {
        disposePhotoProcessing()

        val disposable = local.setCreationAsDraft(idCreation)
        // andThen delays the reload until the draft flag is written, so the processor receives the
        // creation after that change.
        disposableProcessing = disposable.andThen(local.getCreationBeanKotlinSingleV2(idCreation))
            .flatMapPublisher { creation ->
                photoProcessor.startProcessPhotoCreationV2(
                    creation,
                    preferences.dropboxToken,
                    preferences.googleIdToken
                )
            }
            .doOnNext {
                // The save sits upstream of the compose call, so any scheduler switch applied
                // there does not move it into the subscriber.
                local.updateCreationItemBeanV2_AfterProcessing(it)
            }
            .compose(RxUtils.ioToMainTransformerFlowable())
            .subscribe({
                Timber.d("Processed: %d, with position %d and time %d", it.id, it.position, it.processingTime)
            }, {
                Timber.e(it)
            })
    }

    /**
     * Picks one container height for the whole list: LANDSCAPE when any item is 10x15 or 15x10,
     * otherwise SQUARE. For items [SQUARE, 15x10] the result is LANDSCAPE; for [SQUARE, SQUARE] it
     * is SQUARE. Returns the model it was given after writing that height into every wrapper.
     */
    fun calculateMaxHeightHorizontal(model: CalculationModelV2): CalculationModelV2 {
        val isPanorama = false
        val isHorizontal = false
        // [0] - panorama, [1] - horizontal
        val helperArray = arrayOf(isPanorama, isHorizontal)

        var maxHeight = GlobalViewHolderMaxHeight.SQUARE // DEFAULT HEIGHT OF CONTAINER

        // Detect type of creation range
        model.creation!!.items.forEach {
            if (it.itemType == CreationItemType.PHOTO_SQUARE) {
                helperArray[0] = true
            } else if (
                it.itemType == CreationItemType.PHOTO_10x15 || it.itemType == CreationItemType.PHOTO_15x10
            ) {
                helperArray[1] = true
            } else {
                helperArray[0] = true
            }
        }

        // Need to calculate max height of container
        if (helperArray[1]) {
            maxHeight = GlobalViewHolderMaxHeight.LANDSCAPE
        } else {
            maxHeight = GlobalViewHolderMaxHeight.SQUARE
        }
        helperArray.forEach {
            Timber.d("VALUE " + it)
        }

        // Header and spacer wrappers get the height too; with no items the result is SQUARE.
        model.dataList.forEach {
            it.maxCreationPhotoHeight = maxHeight
        }
        return model
    }

    /**
     * Builds the price part of the model synchronously and wraps it in Single.just, so the work
     * runs when it is called, not on subscription. Items in state 2 count as processed and add
     * their processingTime; state 3 counts as error.
     */
    fun calculatePriceModel(creation: CreationBeanKotlin): Single<CalculationModelV2> {
        val model = CalculationModelV2()
        model.creation = creation
        creation.items.forEach {
            when (it.state) {
                2 -> {
                    model.countProcessed += 1
                    model.timeProcessedPhotos += it.processingTime
                }
                3 -> {
                    model.countError += 1
                }
                else -> {
                    model.countPending += 1
                }
            }
        }

        if (creation.hasOption(CreationOptionsEnumV2.CREATION_DESIGN_MODE)) {
            // The design mode option adds its server price once per creation, not once per item.
            model.orderPrice += local.getOptionPriceByServerNameV2(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName).price
        }

        // Retrieve range of delivery price by count of creation items
        preferences.getDefaultDeliveryRanges().deliveryRanges
            .filter { it.name == "print" }
            .first()
            .ranges.sortedBy { it.order }
            .forEach {
                // Each range name is read as "low - high", with both bounds inclusive. With 12
                // items, "11 - 20" matches and "1 - 10" does not. Ranges are visited by order and
                // every match overwrites shippingDelivery, so the last overlapping match wins.
                // first() above throws if no range set is named "print", and a name without two
                // integer parts throws here.
                val objectRange = it.name.split(" - ")
                if (creation.items.size >= objectRange[0].toInt() && creation.items.size <= objectRange[1].toInt()) {
                    model.shippingDelivery = it.price
                }
            }

        return Single.just(model)
    }

    /**
     * Shows the hint and starts a 10-second countdown whose 350 ms ticks only log. On finish it
     * stores, for this creation, that the message was seen, and then hides it. The timer field is
     * never reset, so this runs at most once per view model. A timer cancelled in onCleared never
     * reaches onFinish, so the seen flag is not stored then.
     */
    private fun startTimerForHideCropMessage(idCreation: String) {
        if (hideCropMessageTimer == null) {
            showCropMessageLiveData.value = View.VISIBLE
            hideCropMessageTimer = object : CountDownTimer(10000, 350) {
                override fun onTick(millisUntilFinished: Long) {
                    Timber.d("Timer tick")
                }

                override fun onFinish() {
                    Timber.d("Timer finish")
                    local.saveLoadedCropInfoMessage(idCreation)
                    showCropMessageLiveData.value = View.GONE
                }
            }.apply {
                start()
            }
        }
    }

    private fun sendBatchEvent(bean: CreationBeanKotlin) {
        BatchEventData()
    }

    /**
     * A null or already disposed handle is just cleared, so this can be called when nothing is
     * running. Editing commands call it before their writes so no processing result is saved
     * during the edit.
     */
    fun disposePhotoProcessing() {
        if (disposableProcessing != null && !disposableProcessing!!.isDisposed) {
            disposableProcessing!!.dispose()
            Timber.d("disposableProcessing: need be disposed")
        }
        disposableProcessing = null
    }

    /**
     * Stops processing and the hide timer before the base class cleanup runs.
     */
    override fun onCleared() {
        disposePhotoProcessing()
        hideCropMessageTimer?.cancel()
        super.onCleared()
    }

    /**
     * Records the design mode option for the current creation. On success it hides progress, shows
     * the congratulations toast, optionally asks the view to reopen the layout panel, and restarts
     * processing. On failure it only logs and hides progress, without restarting processing.
     */
    fun unlockDesignForCreation(reOpenLayoutPanel: Boolean = false) {
        val options = ArrayList<CreationOptionEntityKotlin>()
        val entity = CreationOptionEntityKotlin()
        entity.idCreation = calculationLiveData.value!!.creation!!.idCreation
        entity.optionName = CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName
        options.add(entity)

        // The insert sits inside create, so it runs when the chain is subscribed rather than at
        // this call; the isDisposed check skips completing a disposed emitter.
        val disposable = Completable.create {
            local.insertCreationOptionsV2(options)
            if (!it.isDisposed) {
                it.onComplete()
            }
        }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                hideProgress()
                Timber.d("DESIGN UNLOCKED")
                showTopToastMessageLiveData.value =
                    getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS)
                if (reOpenLayoutPanel) {
                    reOpenLayoutPanelLiveData.value = true
                }
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
            }, {
                Timber.e(it)
                hideProgress()
            })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Deletes the first photo item's cropped file and the final file, then removes the row. If a
     * deletion throws, create routes the error to the error branch and the row stays. Processing
     * is neither stopped nor restarted here.
     */
    fun deleteCreationItem(idItem: Long) {
        Timber.d("delete from mViewModel")
        val disposable = Completable.create {
            val item = local.getCreationItemBeanKotlinV2(idItem)
            localFiles.deleteFile((item.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
            localFiles.deleteFile(item.finalPhotoPath)
            local.removeCreationItemV2(item)
            if (!it.isDisposed) {
                it.onComplete()
            }
        }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                hideProgress()
            }, {
                Timber.e(it)
                hideProgress()
            })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Inserts countDuplicates copies of item idItem right after it and moves every later item down
     * by the same amount. Files are copied so each photo_<position> name follows its item's new
     * position. Processing restarts afterwards whether the edit succeeded or not.
     */
    fun duplicatePhoto(idItem: Long, countDuplicates: Int) {
        disposePhotoProcessing()

        val disposable = local.getCreationBeanKotlinSingleV2(calculationLiveData.value!!.creation!!.idCreation)
            .flatMapCompletable { creation ->
                val plusCount = countDuplicates
                // position holds the item found by idItem. If no item matches, the !! below
                // throws, and the error branch still restarts processing.
                val position = creation.items.sortedBy { it.position }.find { it.id == idItem }

                val removeList = arrayListOf<CreationItemBeanKotlin>()
                val insertList = arrayListOf<CreationItemBeanKotlin>()

                // FIRST, UPDATE POSITION OF ALL ELEMENTS THAT MORE FURTHER THAN SELECTED
                creation.items.sortedBy { it.position }.asReversed().forEach {
                    // Later items are walked from the highest position down, so each copy to
                    // photo_<p + n> lands on a name whose owner has already moved. With n = 2, the
                    // selected item at 3 and items at 4, 5 and 6: 6 copies to photo_8, then 5 to
                    // photo_7, then 4 to photo_6, which replaces item 6's old file only after it
                    // was copied.
                    if (it.position!! > position!!.position!!) {
                        // Finished items keep their rendered output under the new names. Other
                        // items are reset to prepared with crops restored and paths cleared, so
                        // the next pass renders them again.
                        if (it.state == PhotoCreatorUtilV2.PHOTO_STATE_FINISHED) {
                            // Duplicate cropped file
                            var duplicateCroppedPhotoPath = (it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath
                            duplicateCroppedPhotoPath =
                                duplicateCroppedPhotoPath.replace("photo_" + it.position, "photo_" + (it.position!! + plusCount))
                            localFiles.copyFileUsingChannel(
                                File((it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath),
                                File(duplicateCroppedPhotoPath)
                            )
                            (it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = duplicateCroppedPhotoPath

                            // Duplicate final file
                            var duplicateFinalPhotoPath = it.finalPhotoPath
                            duplicateFinalPhotoPath =
                                duplicateFinalPhotoPath.replace("photo_" + it.position, "photo_" + (it.position!! + plusCount))
                            localFiles.copyFileUsingChannel(
                                File(it.finalPhotoPath),
                                File(duplicateFinalPhotoPath)
                            )
                            it.finalPhotoPath = duplicateFinalPhotoPath
                            it.lastUpdate = System.currentTimeMillis()
                        } else {
                            // Restore custom crop transformations
                            it.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED

                            (it.photoItems[0] as ItemAssetBeanKotlin).restoreCustomCrop()

                            it.finalPhotoPath = ""
                            (it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = ""
                        }

                        // Every moved item, finished or not, goes into removeList with its new
                        // position.
                        it.position = it.position!! + plusCount
                        removeList.add(it)
                    }
                }

                // NEXT, ADD A NEW ELEMENTS WITH CORRECT POSITION
                for (i in 1..countDuplicates) {
                    // Copies take positions selected + 1 through selected + n, which the move
                    // above has freed. For each copy, both files are copied from the selected
                    // item.
                    val copy = position!!.copy()

                    // Duplicate cropped file
                    var duplicateCroppedPhotoPath = (position.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath
                    duplicateCroppedPhotoPath =
                        duplicateCroppedPhotoPath.replace("photo_" + position.position, "photo_" + (position.position!! + i))
                    localFiles.copyFileUsingChannel(
                        File((position.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath),
                        File(duplicateCroppedPhotoPath)
                    )
                    (copy.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = duplicateCroppedPhotoPath

                    // Duplicate final file
                    var duplicateFinalPhotoPath = position.finalPhotoPath
                    duplicateFinalPhotoPath =
                        duplicateFinalPhotoPath.replace("photo_" + position.position!!, "photo_" + (position.position!! + i))
                    localFiles.copyFileUsingChannel(
                        File(position.finalPhotoPath),
                        File(duplicateFinalPhotoPath)
                    )
                    copy.finalPhotoPath = duplicateFinalPhotoPath


                    copy.position = position.position!! + i
                    copy.lastUpdate = position.lastUpdate
                    // Each copy is marked as not uploaded, even if its source was uploaded.
                    copy.isUploadedToAWS = false

                    // Clears the ids of the copy, its photo items and its stickers, so the saved
                    // copies do not carry the selected item's ids.
                    copy.id = null
                    copy.photoItems.forEach { it.id = null }
                    copy.stickers.forEach { it.id = null }

                    insertList.add(copy)
                }

                // SAVE CREATION ITEMS
                local.updateAndInsertCreationItemBeans_AfterDuplicate(insertList, removeList)
                // Both lists go to the database in one call, after all file copies are done.
                return@flatMapCompletable Completable.complete()
            }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                // Processing restarts in both branches, so items reset above are rendered even if
                // a later step failed.
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
            }, {
                Timber.e(it)
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
            })
        // Registered with the default flag, while the other editing commands pass true.
        addBackGroundDisposable(disposable)
    }

    /**
     * Makes every other item take the background, layout, filter and type of item idItem, then
     * restarts processing. The source item keeps its crop and files and is only marked prepared;
     * all other items lose their crop, cropped path and final path.
     */
    fun applyToAll(idItem: Long) {
        // Processing is stopped first, so it cannot write old results over the reset items.
        disposePhotoProcessing()
        showProgress()
        val disposable = Completable.create {
            val creation = local.getCreationBeanKotlinV2(calculationLiveData.value!!.creation!!.idCreation)

            var any: CreationItemBeanKotlin? = null

            // The loop keeps the last item whose id matches; with unique ids that is the only
            // match.
            for (i in creation.items) {
                if (i.id == idItem) {
                    any = i
                }
            }

            // If the item is gone from the reloaded creation, the Completable fails and nothing is
            // saved; the error branch still restarts processing and hides progress.
            if (any == null) {
                val error = IllegalAccessError("Concurrent changes")
                it.onError(error)
            } else {
                creation.items.forEach {
                    if (it.id == any.id) {
                        it.isUploadedToAWS = false // Always update remote file
                        it.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
                        it.lastUpdate = System.currentTimeMillis()
                    } else {
                        it.isUploadedToAWS = false // Always update remote file
                        it.idBackground = any.idBackground
                        it.idLayout = any.idLayout
                        it.filterType = any.filterType
                        it.itemType = any.itemType
                        it.finalPhotoPath = ""
                        (it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = ""
                        (it.photoItems[0] as ItemAssetBeanKotlin).restoreCustomCrop()

                        it.lastUpdate = System.currentTimeMillis()
                        it.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
                    }
                }

                // The whole creation is written back in one call.
                local.updateCreationItemBeanV2_AfterApplyToAll(creation)
                if (!it.isDisposed) {
                    it.onComplete()
                }
            }
        }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                hideProgress()
            }, {
                Timber.e(it)
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                hideProgress()
            })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Same pattern as applyToAll, with one value for every item. Each item gets idLayout, loses
     * its crop and file paths, and is marked prepared and not uploaded. Processing restarts
     * whatever the outcome.
     */
    fun changeLayoutForAllPhotos(idLayout: LayoutV2) {
        disposePhotoProcessing()
        showProgress()
        val disposable = Completable.create {
            val creation = local.getCreationBeanKotlinV2(calculationLiveData.value!!.creation!!.idCreation)
            creation.items.forEach {
                it.isUploadedToAWS = false // Always update remote file
                it.idLayout = idLayout
                it.finalPhotoPath = ""
                (it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = ""
                (it.photoItems[0] as ItemAssetBeanKotlin).restoreCustomCrop()
                it.lastUpdate = System.currentTimeMillis()
                it.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
            }
            local.updateCreationItemBeanV2_AfterApplyToAll(creation)
            if (!it.isDisposed) {
                it.onComplete()
            }
        }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                hideProgress()
            }, {
                Timber.e(it)
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                hideProgress()
            })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Like changeLayoutForAllPhotos, but sets itemType on every item, which also changes the
     * container height calculateMaxHeightHorizontal picks for the next model built.
     */
    fun changeFormatForAllPhotos(format: CreationItemType) {
        disposePhotoProcessing()
        showProgress()
        val disposable = Completable.create {
            val creation = local.getCreationBeanKotlinV2(calculationLiveData.value!!.creation!!.idCreation)
            creation.items.forEach {
                it.isUploadedToAWS = false // Always update remote file
                it.itemType = format
                it.finalPhotoPath = ""

                // Restore custom crop transformations
                (it.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = ""
                (it.photoItems[0] as ItemAssetBeanKotlin).restoreCustomCrop()

                it.lastUpdate = System.currentTimeMillis()
                it.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
            }
            local.updateCreationItemBeanV2_AfterApplyToAll(creation)
            if (!it.isDisposed) {
                it.onComplete()
            }
        }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                hideProgress()
            }, {
                Timber.e(it)
                restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                hideProgress()
            })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Loads the basic user info and hands it to the view. Progress is hidden either way, although
     * this method does not show it.
     */
    fun checkUserLogin() {
        val disposable =
            user.getSimpleUserInfo()
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({
                    onLoadUserProfileLiveData.value = it
                    hideProgress()
                }, {
                    hideProgress()
                })
        addBackGroundDisposable(disposable!!)
    }

    /**
     * Prepares the current creation for the cart and signals the view through dataReadyToCart on
     * success; on error it only logs.
     */
    fun goToCart() {
        showProgress()
        val disposable = local.prepareCreationToCart(calculationLiveData.value!!.creation!!.idCreation)
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe({
                Timber.d("data ready to cart")
                dataReadyToCart.value = true
            }, {
                Timber.e(it)
            })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Asks the database to mark the creation's photos for automatic reprocessing; the returned
     * count is only logged. Processing restarts on both success and error.
     */
    fun userClickReprocessPhoto() {
        disposePhotoProcessing()
        showProgress()
        val disposable =
            local.preparePhotoForAutomaticReprocessV2(calculationLiveData.value!!.creation!!.idCreation)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({
                    Timber.d("userClickReprocessPhoto done block")
                    Timber.d("Count %d", it)
                    restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                }, {
                    Timber.d("userClickReprocessPhoto error block")
                    restartProcessingV2(calculationLiveData.value!!.creation!!.idCreation)
                })
        addBackGroundDisposable(disposable!!, true)
    }

    /**
     * Delegates to batchProvider and does not read any of this view model's state.
     */
    fun updateUserBatchAttributes() {
        batchProvider.sendEventCreationsCount()
    }
}
