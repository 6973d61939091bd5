/*
 * Carries a price breakdown, possible shipping options and filled items, mapped from JSON by Gson.
 */
package com.dalronix.piiics.v2_cart.models

import com.google.gson.annotations.SerializedName

data class PriceResponse(
    val totalPrice: Double,
    val productPrice: Double,
    val optionsPrice: Double,
    val shippingPrice: Double,
    val promocodeDiscount: Double,
    val creditUsed: Double,
    val shippingId: Int,
    @SerializedName("possibleShippings")
    val shippings: List<ShippingItem>,
    var filledItems: List<FilledItem>
)
