package com.dalronix.piiics.v2_cart.models

/**
 * One box line of a price request: the product name, its price and the number of boxes.
 */
data class CalculationPriceBoxesModelItem(
    var name: String,
    val price: Double = 0.0,
    var quantity: Int = 0
)
