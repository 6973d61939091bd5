/*
 * Describes one cart order whose counts, price and thumbnail can change after creation.
 */
package com.dalronix.piiics.v2_cart.models

data class OrderItem(
    val type: String,
    val commandId: String,
    val title: String,
    var countProducts: Int,
    var countCopies: Int,
    var price: Double = 0.0,
    var thumbnailSource: String = ""
)
