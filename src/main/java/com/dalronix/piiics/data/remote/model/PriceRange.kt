/*
 * Gson model of a named price with an order value; @JvmField exposes each property to Java as a
 * plain field instead of a getter.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class PriceRange(
        @JvmField
        @SerializedName("name")
        val name: String,

        @JvmField
        @SerializedName("price")
        val price: Float,

        @JvmField
        @SerializedName("order")
        val order: Int
)
