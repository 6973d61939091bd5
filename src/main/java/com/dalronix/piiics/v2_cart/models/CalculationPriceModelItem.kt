/*
 * Named price entry whose price and quantity default to zero.
 */
package com.dalronix.piiics.v2_cart.models

data class CalculationPriceModelItem(
    var name: String,
    val price: Double = 0.0,
    var quantity: Int = 0,
    var creationId: String? = null,
    var relation: String? = null
)
