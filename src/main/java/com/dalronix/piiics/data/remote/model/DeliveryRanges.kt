/*
 * Wraps the "deliveryRanges" JSON array as a list of CategoryRange entries.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeliveryRanges(
    @SerializedName("deliveryRanges") @JvmField val deliveryRanges: List<CategoryRange>
)
