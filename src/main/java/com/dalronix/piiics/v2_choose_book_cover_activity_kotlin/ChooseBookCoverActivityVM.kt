/*
 * Keeps the state of the screen where the user picks a book cover. loadHardBookCoverPrice reads
 * the hard-cover option price from the local database and publishes it through hardCoverPrice.
 * createNewCreation builds a new album creation, adding the prestige option when a hard cover was
 * chosen, and saves it. It then sends the new creation id once through onSavedCreation. Both
 * methods do their database work on the io thread and deliver results on the main thread, and each
 * subscription is handed to the base class.
 */
package com.dalronix.piiics.v2_choose_book_cover_activity_kotlin

import androidx.lifecycle.MutableLiveData

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.utils.generateCreationId

import io.reactivex.Single

import timber.log.Timber

/**
 * ChooseBookCoverActivity View model
 */
class ChooseBookCoverActivityVM(val local: IDataBaseSource) : BaseViewModel() {

    /**
     * Hard book cover price object
     */
    var hardCoverPrice = MutableLiveData<OptionPriceEntityKotlin>()

    /**
     * On saved creation client observer
     */
    var onSavedCreation: SingleLiveEvent<String> = SingleLiveEvent()


    /**
     * Load hard book cover price
     */
    fun loadHardBookCoverPrice() {
        // If the database call returns null, fromCallable signals a NullPointerException instead
        // of a value, so the error branch logs it and hardCoverPrice keeps its previous value.
        val disposable = Single.fromCallable { local.getOptionPriceByServerNameV2(CreationOptionsEnumV2.ALBUM_PRESTIGE.serverName) }
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe({
                hardCoverPrice.value = it
            }, { Timber.e(it) })
        addBackGroundDisposable(disposable, false)
    }


    /**
     * Save a new creation
     *
     * @param hasHardCover, choosen by the user
     */
    fun createNewCreation(hasHardCover: Boolean){
        val disposable = Single.create<String> {
            // The id is generated before the insert so that the value emitted afterwards is the
            // one the stored creation carries.
            val creationID = generateCreationId()
            val creation = CreationBeanKotlin().apply {
                idCreation = creationID
                productType = ProductTypeEnum.ALBUMS
            }
            // A soft-cover creation is saved with no options at all, so the hard cover is recorded
            // only by the presence of this option.
            if (hasHardCover){
                val option = CreationOptionEntityKotlin().apply {
                    optionName = CreationOptionsEnumV2.ALBUM_PRESTIGE.serverName
                }
                creation.options += option
            }

            local.insertNewCreationV2(creation)

            // The insert has already run by this point, so a disposed subscriber only misses the
            // id and does not undo the save.
            if (!it.isDisposed)
                it.onSuccess(creationID)
        }.compose(RxUtils.ioToMainTransformerSingle())
            .subscribe({
                // SingleLiveEvent hands the id to the observer as a one-time event.
                onSavedCreation.value = it
            }, {
                Timber.e(it)
            })
        addBackGroundDisposable(disposable, false)
    }


}
