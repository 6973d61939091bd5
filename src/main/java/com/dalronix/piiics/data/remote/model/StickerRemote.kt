/*
 * Holds one sticker as Gson reads it from JSON; categoryId comes from the snake_case key
 * category_id, while the other keys match the property names.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class StickerRemote(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("category_id")
    val categoryId: Long,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("enabled")
    val enabled: Boolean,
    @field:SerializedName("lastUpdatedDateTime")
    val lastUpdatedDateTime: String,
)
