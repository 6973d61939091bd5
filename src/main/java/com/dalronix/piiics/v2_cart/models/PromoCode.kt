/*
 * Holds a promo code; defaults let PromoCode() build one with zero discount.
 */
package com.dalronix.piiics.v2_cart.models

data class PromoCode(
    var id: Int? = null,
    var name: String? = null,
    var discount: Double = 0.toDouble()
)
