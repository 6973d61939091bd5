/*
 * Holds one shipping choice with its delivery-time range, price and flags; only selected can
 * change after construction.
 */
package com.dalronix.piiics.v2_cart.models

/**
 * selected defaults to false when it is not passed.
 */
data class ShippingItem(val shippingId: Int,
                        val type: String,
                        val code: String,
                        val deliveryMin: Int,
                        val deliveryMax: Int,
                        val price: Double,
                        val hasTracking: Boolean,
                        val bestOption: Boolean,
                        val available: Boolean,
                        var selected: Boolean = false)
