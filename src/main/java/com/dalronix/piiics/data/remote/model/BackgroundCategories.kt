/*
 * Models one background category from JSON, with its id, index, per-language text keys fr, uk, de
 * and es, flags, cover image URL and nested backgrounds.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The "backgrounds" JSON key maps to backgroundRemotes, each a BackgroundRemote.
 */
data class BackgroundCategories(
    @SerializedName("id") val id: Long,
    @SerializedName("index") val index: Int,
    @SerializedName("fr") val fr: String,
    @SerializedName("uk") val uk: String,
    @SerializedName("de") val de: String,
    @SerializedName("es") val es: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("coverUrl") val coverUrl: String,
    @SerializedName("freeForDesignCustomization") val freeForDesignCustomization: Boolean,
    @SerializedName("backgrounds") val backgroundRemotes: List<BackgroundRemote>
)
