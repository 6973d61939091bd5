/*
 * Holds one sticker category read from JSON by Gson, where each @field:SerializedName binds a key
 * to the property's backing field, and nests the category's stickers as StickerRemote items.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key stickers fills stickersRemotes, so the property can be renamed without changing
 * parsing.
 */
data class StickerCategories(
    @field:SerializedName("id")
    val id: Long,

    @field:SerializedName("index")
    val index: Int,

    @field:SerializedName("folder")
    val folder: String,

    @field:SerializedName("fr")
    val fr: String,

    @field:SerializedName("uk")
    val uk: String,

    @field:SerializedName("de")
    val de: String,

    @field:SerializedName("es")
    val es: String,

    @field:SerializedName("enabled")
    val enabled: Boolean,

    @field:SerializedName("coverUrl")
    val coverUrl: String,

    @field:SerializedName("freeForDesignCustomization")
    val freeForDesignCustomization: Boolean,

    @field:SerializedName("stickers")
    val stickersRemotes: List<StickerRemote>,
)
