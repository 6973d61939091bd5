/*
 * Models one background entry from JSON, linked to its category by the category_id key.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * lastUpdatedDateTime stays a raw String, and no date parsing happens here.
 */
data class BackgroundRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("index") val index: Int,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("lastUpdatedDateTime") val lastUpdatedDateTime: String
)
