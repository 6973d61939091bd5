/*
 * Backs the print editing screen with a creation item that it loads from the local database,
 * renders into bitmaps, and saves back after each edit. mCreationItemLivaData holds the current
 * item. Most methods read its value with !!, so loadCreationItem must have delivered an item
 * before they are called. Each save method follows the same order: mark the item prepared, clear
 * its final photo path, turn the on-screen stickers into beans, call reProcessPhotoV2, write the
 * item to the database, then reload it. Every chain passes through an RxUtils transformer before
 * subscribing, and its disposable is handed to addBackGroundDisposable.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreatorUtilV2
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.utils.getString
import com.xiaopo.flying.sticker.Sticker

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable

import timber.log.Timber

class PrintViewVM(private val photoProcessor: IOPhotoCreationModuleV2, private val local: IDataBaseSource) : BaseViewModel() {

    /**
     * Each of these three fields holds the latest subscription of one loader. The loader disposes
     * the old one before starting a new one, so a slow earlier request cannot overwrite a newer
     * result.
     */
    var loadMainPhotoDisposable = null as Disposable?
    var loadItemDisposable = null as Disposable?
    var loadBackgroundDisposable = null as Disposable?

    var mCreationItemLivaData = MutableLiveData<CreationItemBeanKotlin>()
    var showTopToastMessageLiveData = SingleLiveEvent<String>()
    var mFinishActivityLiveData = SingleLiveEvent<Boolean>()
    var mLoadedBackgroundLiveData = SingleLiveEvent<Bitmap>()
    var mLoadedMainImageLiveData = SingleLiveEvent<Bitmap>()
    var mLoadedBackgroundCategories = SingleLiveEvent<List<BackgroundCategoryBeanKotlin>>()
    var mLoadedStickerCategories = SingleLiveEvent<List<StickerCategoryBeanKotlin>>()

    /**
     * The subscription stays open, so later database writes reach the screen too. For example,
     * emissions with lastUpdate 100, 100, 200 reach flatMap only for the first and third, because
     * the comparator treats equal timestamps as the same item. Calling this again disposes the
     * previous stream and starts a new one.
     */
    fun loadCreationItem(idCreationItem: Long) {
        loadItemDisposable?.dispose()
        Timber.d("start - loadCreationItem")
        loadItemDisposable = local.getCreationItemBeanKotlinFlowableV2(idCreationItem)
                // reload only when the item's lastUpdate changes
                .distinctUntilChanged { creation1, creation2 -> creation1.lastUpdate == creation2.lastUpdate }
                .flatMap {
                    // The emitted value is not the one from the stream. It is a fresh read that
                    // includes the parent options, made synchronously inside the lambda for each
                    // emission that passes.
                    Flowable.just(local.getCreationItemBeanKotlinWithParentOptionsV2(idCreationItem))
                }
                .compose(RxUtils.ioToMainTransformerFlowable())
                .subscribe({ data ->
                    Timber.d("done - loadCreationItem")
                    mCreationItemLivaData.value = data
                    hideProgress()
                }, { t->
                    Timber.d("Error - loadCreationItem")
                    Timber.e(t)
                    hideProgress()
                })

        // The !! cannot fail here, because the field was assigned just above.
        addBackGroundDisposable(loadItemDisposable!!, true)
    }

    /**
     * The rendered background goes to mLoadedBackgroundLiveData. Only the error path calls
     * hideProgress; success leaves the progress state as it is.
     */
    fun loadBackgroundWithText(item: CreationItemBeanKotlin) {
        loadBackgroundDisposable?.dispose()
        loadBackgroundDisposable = photoProcessor.loadScaledBackgroundBitmapWithTextV2(item)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ data ->
                    Timber.d("done - loadBackgroundWithText")
                    mLoadedBackgroundLiveData.value = data
                }, { e ->
                    Timber.d("Error - loadBackgroundWithText")
                    Timber.e(e)
                    hideProgress()
                })
        addBackGroundDisposable(loadBackgroundDisposable!!, false)
    }

    /**
     * A null filter falls back to the loaded item's own filterType. For example, passing null for
     * an item stored with filter X reprocesses with X. The call needs a loaded item whose first
     * photo item is an ItemAssetBeanKotlin; otherwise the cast or the index throws.
     */
    fun loadCropProcessedImage(filterTypeEnum: FilterTypeEnum?) {
        showProgress()
        loadMainPhotoDisposable?.dispose()
        val type = if (filterTypeEnum == null) mCreationItemLivaData.value!!.filterType else filterTypeEnum

        loadMainPhotoDisposable = photoProcessor.loadCropBitmapFilterActivityV2((mCreationItemLivaData.value!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath, type)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ data ->
                    Timber.d("done - loadCropProcessedImage")
                    mLoadedMainImageLiveData.value = data
                    hideProgress()
                }, { e ->
                    Timber.d("Error - loadCropProcessedImage")
                    Timber.e(e)
                    hideProgress()
                })

        addBackGroundDisposable(loadMainPhotoDisposable!!, true)
    }

    /**
     * Records the design mode option for the parent creation (idParent) and then stamps the item
     * so that observers reload it. The Completable body runs the insert and the update in
     * sequence, and completes only if it is still subscribed.
     */
    fun unlockDesignForCreation() {

        val options : MutableList<CreationOptionEntityKotlin> = ArrayList()
        val option = CreationOptionEntityKotlin()
        option.idCreation = mCreationItemLivaData.value!!.idParent
        option.optionName = CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName
        options.add(option)
        val d = Completable.create { emitter ->
            local.insertCreationOptionsV2(options)
            // update lastUpdate
            mCreationItemLivaData.value!!.lastUpdate = System.currentTimeMillis()
            // The cast requires the current bean to also be a CreationItemEntityKotlin; otherwise
            // it throws, which ends in the error handler. lastUpdate was changed in place on the
            // LiveData's own object, not through setValue.
            local.updateCreationItemEntityV2(mCreationItemLivaData.value as CreationItemEntityKotlin)

            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe({
                    Timber.d("DESIGN UNLOCKED")
                    showTopToastMessageLiveData.value = getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS)
                    // Resubscribing here reloads the item with its new option, even if the open
                    // stream has not emitted yet.
                    loadCreationItem(mCreationItemLivaData.value!!.id!!)
                }, { e ->
                    Timber.e(e)
                    hideProgress()
                })

        addBackGroundDisposable(d, true)

    }

    /**
     * Applies a filter change. Unlike the layout and sticker saves, it does not call showProgress,
     * but its error path still calls hideProgress. On success the reload ends the progress.
     */
    fun saveFilterToItem(item: CreationItemBeanKotlin, activeStickers: List<Sticker>) {
        item.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
        item.finalPhotoPath = ""

        // The inner item shadows the parameter. prepareStickersForSaveV2 returns the same bean it
        // receives, so both names refer to one object.
        val d = Single.create (SingleOnSubscribe<CreationItemBeanKotlin> { e ->
            val item = prepareStickersForSaveV2(item, activeStickers)
            if (!e.isDisposed) {
                e.onSuccess(item)
            }
        }).flatMap { it ->
            photoProcessor.reProcessPhotoV2(it)
        }.flatMapCompletable {
            // The update runs synchronously inside the mapper. If it throws, the chain ends in the
            // error handler instead of completing.
            local.updateCreationItemBeanV2_FromPrintView(it)
            Completable.complete()
        }
        .compose(RxUtils.ioToMainTransformerCompletable())
        .subscribe({
            loadCreationItem(mCreationItemLivaData.value!!.id!!)
        }, {
            Timber.e(it)
            hideProgress()
        })

        addBackGroundDisposable(d, true)
    }

    /**
     * The layout change also resets the first photo's custom crop and clears its croppedPhotoPath,
     * so the cropped path no longer points to a crop made for the old layout.
     */
    fun saveLayoutToItem(item: CreationItemBeanKotlin, activeStickers: List<Sticker>) {
        showProgress()
        item.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
        (item.photoItems[0] as ItemAssetBeanKotlin).restoreCustomCrop()
        (item.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = ""
        item.finalPhotoPath = ""

        val d = Single.create (SingleOnSubscribe<CreationItemBeanKotlin> { e ->
            val item = prepareStickersForSaveV2(item, activeStickers)
            if (!e.isDisposed) {
                e.onSuccess(item)
            }
        }).flatMap { it ->
            photoProcessor.reProcessPhotoV2(it)
        }.flatMapCompletable {
            local.updateCreationItemBeanV2_FromPrintView(it)
            Completable.complete()
        }
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe( {
                    Timber.d("Save layout done")
                    loadCreationItem(mCreationItemLivaData.value!!.id!!)
                  }, {
                    Timber.d("Save layout error")
                    Timber.e(it)
                    hideProgress()
                  })

        addBackGroundDisposable(d, true)
    }

    fun saveBackground(item: CreationItemBeanKotlin, activeStickers: List<Sticker>) {
        item.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
        item.finalPhotoPath = ""
        // The cropped path is cleared only when the layout differs from the loaded item's. For
        // example, loaded idLayout 3 with edited idLayout 5 clears it, while 3 and 3 keeps it.
        if (item.idLayout != mCreationItemLivaData.value!!.idLayout) (item.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath = ""

        val d = Single.create (SingleOnSubscribe<CreationItemBeanKotlin> { e ->
            val item = prepareStickersForSaveV2(item, activeStickers)
            if (!e.isDisposed) {
                e.onSuccess(item)
            }
        }).flatMap { it ->
            photoProcessor.reProcessPhotoV2(it)
        }.flatMapCompletable {
            local.updateCreationItemBeanV2_FromPrintView(it)
            Completable.complete()
        }
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe( {
                    Timber.d("done - saved background to creationItem  in db")
                    loadCreationItem(mCreationItemLivaData.value!!.id!!)
                }, {
                    Timber.d("error - saved background to creationItem  in db")
                    Timber.e(it)
                    hideProgress()
                })
        addBackGroundDisposable(d, true)
    }

    /**
     * Unlike the other saves, this one does not reload afterwards. With the flag true it signals
     * mFinishActivityLiveData; otherwise it only logs. Progress is hidden in both outcomes.
     */
    fun saveSticker(item: CreationItemBeanKotlin, activeStickers: List<Sticker>, finishActivityAfterSaveStickers: Boolean) {
        showProgress()
        item.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
        item.finalPhotoPath = ""

        val d = Single.create (SingleOnSubscribe<CreationItemBeanKotlin> { e ->
            val item = prepareStickersForSaveV2(item, activeStickers)
            if (!e.isDisposed) {
                e.onSuccess(item)
            }
        }).flatMap { it ->
            photoProcessor.reProcessPhotoV2(it)
        }.flatMapCompletable {
            local.updateCreationItemBeanV2_FromPrintView(it)
            Completable.complete()
        }
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe( {
                    if (finishActivityAfterSaveStickers) mFinishActivityLiveData.value = true
                    else Timber.d("done -> saveSticker")
                    hideProgress()
                }, {
                    Timber.d("error -> saveSticker")
                    Timber.e(it)
                    hideProgress()
                })
        addBackGroundDisposable(d, true)
    }

    /**
     * Publishes all background categories in one emission. Errors are logged and only hide the
     * progress.
     */
    fun loadAllBackgrounds() {
        val d = local.allBackgroundCategoriesV2
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe ({
                    mLoadedBackgroundCategories.value = it
                    hideProgress()
                }, {
                    Timber.e(it)
                    hideProgress()
                })
        addBackGroundDisposable(d, true)
    }

    /**
     * The loaded sticker categories also feed prepareStickersForSaveV2. Stickers that are new on
     * screen and saved before this load completes get an empty sticker list.
     */
    fun loadAllStickers() {
        val d = local.allStickersCategoriesV2
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe ({
                    mLoadedStickerCategories.value = it
                    hideProgress()
                }, {
                    Timber.e(it)
                    hideProgress()
                })
        addBackGroundDisposable(d, true)
    }

    /**
     * Rebuilds bean.stickers from the on-screen stickers in their current order, so each sticker's
     * index is its position. For example, the third sticker gets index 2. An empty list leaves the
     * bean with no stickers. The method mutates and returns the same bean.
     */
    fun prepareStickersForSaveV2(bean : CreationItemBeanKotlin, stickers : List<Sticker>) : CreationItemBeanKotlin {
        val persistedStickerList : MutableList<ItemStickerBeanKotlin> = ArrayList()
        for (i in stickers.indices) {
            val source = stickers[i].source
            var item : ItemStickerBeanKotlin
            // A source that is already an ItemStickerBeanKotlin is reused, keeping its identity,
            // and only its index and geometry are refreshed from the view.
            if (source is ItemStickerBeanKotlin) {
                item = source
                item.index = i
                item.idSticker = source.idSticker
                item.angle = stickers[i].currentAngle
                item.width = stickers[i].widthBySource
                item.height = stickers[i].heightBySource
                item.originCenterPointX = stickers[i].centerPointXBySource
                item.originCenterPointY = stickers[i].centerPointYBySource
                item.originCenterPointXPercent = stickers[i].centerPointXBySourcePercent
                item.originCenterPointYPercent = stickers[i].centerPointYBySourcePercent
                persistedStickerList.add(item)
            } else {
                // A sticker without a bean source gets a new bean tied to this item. bean.id!!
                // throws if the item has no id.
                item = ItemStickerBeanKotlin()
                item.idItem = (bean.id)!!
                // This id is matched against idServer in the loaded categories on the next step.
                // No loaded categories, or no match, gives an empty list.
                item.idSticker = stickers[i].idStickerDB
                // The sticker's file comes with it, as it does for stickers read back from the
                // database, so the print can be drawn with it before it is saved.
                item.sticker = mLoadedStickerCategories.value.orEmpty().flatMap { it.stickers }.filter { it.idServer == item.idSticker }
                item.index = i
                item.angle = stickers[i].currentAngle
                item.width = stickers[i].widthBySource
                item.height = stickers[i].heightBySource
                item.originCenterPointX = stickers[i].centerPointXBySource
                item.originCenterPointY = stickers[i].centerPointYBySource
                item.originCenterPointXPercent = stickers[i].centerPointXBySourcePercent
                item.originCenterPointYPercent = stickers[i].centerPointYBySourcePercent
                persistedStickerList.add(item)
            }
        }
        // The whole list is replaced, so any sticker no longer on screen is dropped from the bean.
        bean.stickers = persistedStickerList
        return bean
    }

}
