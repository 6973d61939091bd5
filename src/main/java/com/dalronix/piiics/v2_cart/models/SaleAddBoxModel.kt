/*
 * Groups the values of a cart sale (user, price, addresses, currency, version info, optional
 * promocode and credit, shipping choice, and the FilledItem list) into one data class.
 */
package com.dalronix.piiics.v2_cart.models

/**
 * Promocode and credit fields default to null, items defaults to a new empty ArrayList for each
 * instance, and isAndroid, the only read-only field, defaults to true.
 */
data class SaleAddBoxModel(
    var userId: Int?,
    var price: Double?,
    var promocode: String? = null,
    var deliveryAddress: String?,
    var billingAddress: String?,
    var version: String,
    var currency: String,
    var creditUsed: Double? = null,
    var promocodeDiscount: Double? = null,
    var promocodeId: Int? = null,
    var osVersion: String,
    var shippingName: String?,
    var shippingId: Int?,
    var shippingPrice: Double?,
    var items: MutableList<FilledItem> = ArrayList(),
    val isAndroid: Boolean = true
)
