/*
 * Gson model of a products response whose single property holds the categories and defaults to an
 * empty list.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class SendcloudGetProductsResponse (
    @SerializedName("categories")
    var categories: List<SendcloudCategory> = arrayListOf()
)
