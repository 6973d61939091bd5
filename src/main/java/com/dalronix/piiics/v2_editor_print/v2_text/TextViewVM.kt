/*
 * Loads one creation item from the local database and publishes it to the view, then, on save, has
 * the photo creator draw text onto that item's photo and writes the result back to the database.
 * Saving reads the last loaded item, so loadCreationItem must have delivered a value before
 * saveText is called.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.utils.RxUtils
import io.reactivex.Single
import timber.log.Timber

class TextViewVM(
    private val local: IDataBaseSource,
    private val photoCreator: IOPhotoCreationModuleV2
) : BaseViewModel() {

    /**
     * Holds the item that saveText later reads back through its value.
     */
    var mCreationItemLivaData = SingleLiveEvent<CreationItemBeanKotlin>()

    var onSavedDataLiveData = SingleLiveEvent<Boolean>()

    fun loadCreationItem(
        idCreationItem: Long
    ) {

        // The database read is wrapped in a Single so that the composed transformer decides which
        // threads the read and the result delivery run on.
        val disposable = Single.create<CreationItemBeanKotlin> { emitter ->
            val result = local.getCreationItemBeanKotlinWithParentOptionsV2(idItem = idCreationItem)

            // Skips delivery when the subscription was disposed while the read was running.
            if (!emitter.isDisposed) {
                emitter.onSuccess(result)
            }
        }
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(
                { creationItem ->
                    Timber.d("done - loadCreationItem")
                    mCreationItemLivaData.value = creationItem
                    hideProgress()
                },
                { e ->
                    Timber.d("Error - loadCreationItem")
                    Timber.e(e)
                    hideProgress()
                }
            )

        addBackGroundDisposable(disposable)
    }

    fun saveText(
        text: String,
        typefaceName: String,
        color: Int
    ) {


        // Throws a NullPointerException here, before any Rx work starts, if no item has been
        // loaded yet.
        val disposable = photoCreator.putTextOnPhotoV2(
            item = mCreationItemLivaData.value!!,
            text = text,
            textTypeFaceName = typefaceName,
            textColor = color
        ).map {
            // The update result goes downstream, but the success handler ignores it and only
            // reports that saving finished.
            local.updateCreationItemEntityV2(it)
        }
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(
                {
                    // True on success and false on any error from drawing or updating, so each
                    // call produces one outcome for the observer.
                    onSavedDataLiveData.value = true
                },
                { e ->
                    Timber.e(e)
                    onSavedDataLiveData.value = false
                }
            )

        addBackGroundDisposable(disposable, isBlockUIThread = true)
    }
}
