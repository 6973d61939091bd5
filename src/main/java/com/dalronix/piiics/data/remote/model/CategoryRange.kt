/*
 * Describes one named delivery category with its minimum and maximum delivery days and a
 * PriceRange list.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class CategoryRange(
    @SerializedName("name") @JvmField val name: String,
    @SerializedName("minDeliveryDays") @JvmField val minDeliveryDays: Int,
    @SerializedName("maxDeliveryDays") @JvmField val maxDeliveryDays: Int,
    @SerializedName("ranges") @JvmField val ranges: List<PriceRange>
)
