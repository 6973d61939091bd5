/*
 * Gson model of a shipping category: id, sort index, localisation key for its name, enabled flag,
 * image URL and nested subcategories. Every property is a var and can be changed after parsing.
 * When the object is built in Kotlin without subCategories, it gets an empty mutable list.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class SendcloudCategory(
    @SerializedName("id")
    var id: Int,
    @SerializedName("index")
    var index: Int,
    @SerializedName("nameLokaliseCode")
    var nameLokaliseCode: String,
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("subCategories")
    var subCategories: List<SendcloudSubCategory> = mutableListOf()
)
