/*
 * Passes the delivery price ranges stored in preferences to the view through a single-shot live
 * event.
 */
package com.dalronix.piiics.v2_fragments.delivery_ranges_info

import androidx.lifecycle.ViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.remote.model.DeliveryRanges

class DeliveryRangeVM(private val pref: IPrefDataSource
) : ViewModel() {

    var onLoadPricePrice = SingleLiveEvent<DeliveryRanges>()

    fun loadPriceRanges() {
        // Each call posts the currently stored value again, even if it has not changed.
        onLoadPricePrice.value = pref.defaultDeliveryRanges
    }
}
