package com.dalronix.piiics.v2_cart.models

/**
 * Body of a box price request; shippingId is null until a carrier is chosen.
 */
data class CalculationPriceBoxesModel(
    var userId: Int,
    var countryCode: String,
    var shippingId: Int?,
    var promoCode: String?,
    var currency: String?,
    val items: MutableList<CalculationPriceBoxesModelItem> = ArrayList()
)
