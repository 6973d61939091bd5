/*
 * Holds one product as parsed by Gson: each property is read from the JSON key named in its
 * SerializedName annotation, so the Kotlin name can change without affecting which key is read.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class SendcloudProduct (
    @SerializedName("id")
    var id: Int,
    @SerializedName("hexColor")
    var hexColor: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("nameLokaliseCode")
    var nameLokaliseCode: String,
    @SerializedName("index")
    var index: Int,
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("price")
    var price: Double,
    @SerializedName("priceMargin")
    var priceMargin: Double,
    @SerializedName("quantityInStock")
    var quantityInStock: Int,
    @SerializedName("lastUpdatedDateTime")
    var lastUpdatedDateTime: String
)
