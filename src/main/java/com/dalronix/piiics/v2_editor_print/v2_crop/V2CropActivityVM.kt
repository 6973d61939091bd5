/*
 * ViewModel for a crop screen: it loads a creation item from the local database, gets the
 * crop-view bitmap and the background-with-text bitmap from the photo module, and writes the
 * chosen crop settings back. Each operation runs through an RxUtils IO-to-main transformer, hands
 * its result to a SingleLiveEvent, and registers its disposable with the base class.
 * loadBackgroundWithText reads the item that loadData publishes, so loadData must finish first.
 * Errors are logged through Timber.
 */
package com.dalronix.piiics.v2_editor_print.v2_crop

import android.graphics.Bitmap

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreatorUtilV2
import com.dalronix.piiics.utils.RxUtils

import io.reactivex.Completable
import io.reactivex.Single

import timber.log.Timber

class V2CropActivityVM(
    private val photoProcessor: IOPhotoCreationModuleV2,
    private val local: IDataBaseSource) : BaseViewModel() {

    var onLoadCreationItem = SingleLiveEvent<CreationItemBeanKotlin>()

    fun loadData(idCreationItem: Long) {
        // The isDisposed check drops the result if the subscription was already disposed while the
        // database read ran.
        val disposable = Single.create<CreationItemBeanKotlin> {
            val data = local.getCreationItemBeanKotlinV2(idCreationItem)
            if (!it.isDisposed) {
                it.onSuccess(data)
            }
        }
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(
                {
                    onLoadCreationItem.value = it
                },
                {
                    Timber.e(it)
                }
            )
        // The second argument is isBlockUIThread, as the named call in saveCropInfo shows; this
        // load does not block the UI.
        addBackGroundDisposable(disposable, false)
    }

    var onPreparedDataForCropView = SingleLiveEvent<Bitmap>()

    fun loadPhotoForCropView(item: CreationItemBeanKotlin) {
        // This call blocks the UI, unlike the two other loads, and both callbacks below hide the
        // progress again.
        val disposable = photoProcessor.loadPhotoForCropViewV2(item)
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(
                {
                    onPreparedDataForCropView.value = it
                    // Progress is hidden on success and on error; an error is also logged.
                    hideProgress()
                },
                {
                    Timber.e(it)
                    hideProgress()
                }
            )
        addBackGroundDisposable(disposable, true)
    }

    var onLoadedBackgroundLiveData = SingleLiveEvent<Bitmap>()

    fun loadBackgroundWithText() {
        // Precondition: onLoadCreationItem must already hold a value from loadData, otherwise the
        // !! throws before any Rx work starts.
        val disposable = photoProcessor.loadScaledBackgroundBitmapWithTextV2(onLoadCreationItem.value!!)
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(
                {
                    Timber.d("done - loadBackgroundWithText")
                    onLoadedBackgroundLiveData.value = it
                },
                {
                    Timber.d("Error - loadBackgroundWithText")
                    Timber.e(it)
                }
            )
        addBackGroundDisposable(disposable, false)
    }

    var onSavedDataLiveData = SingleLiveEvent<Boolean>()

    fun saveCropInfo(item: CreationItemBeanKotlin,
                     x: Float,
                     y: Float,
                     zoom: Float,
                     rotation: Float,
                     mFlipHorizontal: Boolean,
                     mFlipVertical: Boolean,
                     originalCutPointX: Int,
                     originalCutPointY: Int,
                     originalCutWidth: Int,
                     originalCutHeight: Int,
                     scaledBitmap: Bitmap) {
        // Only the first photo item is changed, so photoItems must not be empty. The passed item
        // is changed in place, off the main thread.
        val disposable = Completable.create {
            item.photoItems.get(0).x = x
            item.photoItems.get(0).y = y
            item.photoItems.get(0).zoom = zoom
            item.photoItems.get(0).rotation = rotation
            item.photoItems.get(0).flipHorizontal = mFlipHorizontal
            item.photoItems.get(0).flipVertical = mFlipVertical
            item.photoItems.get(0).originalCutPointX = originalCutPointX
            item.photoItems.get(0).originalCurPointY = originalCutPointY
            item.photoItems.get(0).originalCutWidth = originalCutWidth
            item.photoItems.get(0).originalCutHeight = originalCutHeight

            item.lastUpdate = System.currentTimeMillis()
            // The state and timestamp are set before the file write and the database update, so
            // the stored row carries them.
            item.state = PhotoCreatorUtilV2.PHOTO_STATE_PREPARED

            val path = PhotoCreatorUtilV2.saveCropBitmapToFile(scaledBitmap, item)
            item.photoItems.get(0).croppedPhotoPath = path
            // The cropped path is set and the final path is cleared before the update, so the
            // database update stores both changes.
            item.finalPhotoPath = ""
            local.updateCreationItemBeanV2_AfterCrop(item)

            if (!it.isDisposed) {
                it.onComplete()
            }
        }
            .compose(RxUtils.ioToMainTransformerCompletable())
            .subscribe(
                {
                    // Observers get true only on success; on failure the error is only logged and
                    // no value is emitted.
                    onSavedDataLiveData.value = true
                },
                {
                    Timber.e(it)
                }
            )
        addBackGroundDisposable(disposable = disposable, isBlockUIThread = true)
    }
}
