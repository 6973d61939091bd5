/*
 * Loads the design-mode option price from the database through an Rx Single and publishes it on
 * onLoadPriceForUnlock. One disposable field tracks the running query: each load cancels the
 * previous one, and onCleared cancels any query still pending.
 */
package com.dalronix.piiics.v2_fragments.unlock_design_mode

import androidx.lifecycle.ViewModel

import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.utils.RxUtils

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * ViewModel for [UnlockDesignModeFragmentKotlin]
 */
class UnlockDesignVM(private val local: IDataBaseSource) : ViewModel() {
    // region Variables
    var onLoadPriceForUnlock = SingleLiveEvent<Float>()
    var disposable: Disposable? = null
    // endregion

    // region DB
    /**
     * Loading the price of the design mode option from DB
     *
     * @see UnlockDesignModeFragmentKotlin.subscribeOnLiveData
     * @see UnlockDesignModeFragmentKotlin.onCreate
     */
    fun loadPriceRanges() {
        // Cancelling the earlier query first means only the latest load can publish a price.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null

        disposable =
                Single.create<OptionPriceEntityKotlin> { emitter ->
                    val option = local.getOptionPriceByServerNameV2(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName)

                    // Skips delivering the result once the subscriber has been disposed.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(option)
                    }
                }.compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({
                            // Only the entity's price is published; the fragment formats it into
                            // the confirm button text.
                            onLoadPriceForUnlock.setValue(it.price)
                        },
                                {
                                    // A failed query is only logged, so no price is published and
                                    // the button text stays unchanged.
                                    Timber.e(it)
                                })
    }

    override fun onCleared() {
        // Stops a pending query from calling back into a ViewModel that is being cleared.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
        super.onCleared()
    }
    // endregion
}
