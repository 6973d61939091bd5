package com.dalronix.piiics.v2_cart.models

/**
 * Body of a print or album price request. shippingId stays null until a carrier is chosen, and
 * items are filled by calculate/calculatePrints.
 */
data class CalculationPriceModel(
    var userId: Int,
    var product: String,
    var countryCode: String,
    var promoCode: String?,
    var currency: String?,
    var shippingId: Int? = null,
    val items: MutableList<CalculationPriceModelItem> = ArrayList()
)
