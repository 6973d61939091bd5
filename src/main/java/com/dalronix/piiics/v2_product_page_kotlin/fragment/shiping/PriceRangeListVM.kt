/*
 * Looks up a product's delivery price ranges in stored preferences and posts the match through a
 * SingleLiveEvent. BOX always reads the box defaults under one fixed name. Other products read the
 * general defaults by their own lowercased name.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping

import androidx.lifecycle.ViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.remote.model.CategoryRange
import com.dalronix.piiics.v2_kotlin.Product

class PriceRangeListVM(private val pref: IPrefDataSource) : ViewModel() {

    var onLoadPricePrice = SingleLiveEvent<CategoryRange>()

    fun getPriceRanges(product: Product) {
        onLoadPricePrice.value = when (product) {
            // first throws NoSuchElementException when no entry matches, and the event is then
            // never set.
            Product.BOX -> pref.defaultDeliveryRangesBox.deliveryRanges.first { it.name == "storybox_neutral" }
            else -> pref.defaultDeliveryRanges.deliveryRanges.first { it.name == product.name.lowercase() }
        }
    }
}
