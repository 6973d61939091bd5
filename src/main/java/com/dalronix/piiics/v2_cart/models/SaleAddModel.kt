/*
 * Holds one sale request's product, amount, addresses, currency and discounts. userId, amount and
 * both addresses have no default, so callers must pass them even when null. photoSources and items
 * always point to the same lists, which callers fill in place.
 */
package com.dalronix.piiics.v2_cart.models

import androidx.annotation.Keep

@Keep
data class SaleAddModel(
    var identifier: String? = null,
    var userId: Int?,
    var product: String,
    var amount: Double?,
    var free: Int? = null,
    var freeDiscount: Double? = null,
    var promoCode: String? = null,
    var deliveryAddress: String?,
    var billingAddress: String?,
    var version: String,
    var currency: String,
    var creditUsed: Double? = null,
    var promocodeDiscount: Double? = null,
    var promocodeId: Int? = null,
    var osVersion: String,
    var deliveryPointId: String? = null,

    val photoSources: MutableList<String> = mutableListOf(),
    val items: MutableList<FilledItem> = mutableListOf(),
    val isAndroid: Boolean = true
)
