/*
 * Gives each product kind a fixed integer code: prints 0, album 1.
 */
package com.dalronix.piiics.v2_cart.models

enum class ProductType(val type: Int) {
    PRINTS(0),
    ALBUM(1)
}
