/*
 * Holds one subcategory as parsed by Gson, with its display fields and the products it contains,
 * each property read from the JSON key in its SerializedName annotation.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only products has a default value, an empty list.
 */
data class SendcloudSubCategory (
    @SerializedName("id")
    var id: Int,
    @SerializedName("index")
    var index: Int,
    @SerializedName("nameLokaliseCode")
    var nameLokaliseCode: String,
    @SerializedName("descriptionLokaliseCode")
    var descriptionLokaliseCode: String,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("maxPossibleQuantity")
    var maxPossibleQuantity: Int,
    @SerializedName("lastUpdatedDateTime")
    var lastUpdatedDateTime: String,
    @SerializedName("products")
    var products: List<SendcloudProduct> = arrayListOf()
)
