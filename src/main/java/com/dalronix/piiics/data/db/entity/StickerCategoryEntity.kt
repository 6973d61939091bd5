/*
 * A sticker category mapped to JSON with Gson. SerializedName binds each property to a JSON key,
 * and Expose keeps it when Gson is set to require that annotation. A category carries an id and
 * index, a folder, names under the keys fr, uk, de and es, a cover URL, an enabled flag and its
 * stickers. The companion TABLE_NAME names its table.
 */
package com.dalronix.piiics.data.db.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StickerCategoryEntity {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("index")
    @Expose
    var index: Int = 0

    @SerializedName("folder")
    @Expose
    var folder: String? = null

    /**
     * Starts as an empty list, and Gson keeps that default when the key is absent, because the
     * class has a no-argument constructor.
     */
    @SerializedName("stickers")
    @Expose
    var stickers: List<StickerEntity> = ArrayList<StickerEntity>()

    @SerializedName("fr")
    @Expose
    var folderNameFr: String? = null

    @SerializedName("uk")
    @Expose
    var folderNameUk: String? = null

    @SerializedName("de")
    @Expose
    var folderNameDe: String? = null

    @SerializedName("es")
    @Expose
    var folderNameEs: String? = null

    @SerializedName("coverUrl")
    @Expose
    var coverUrl: String? = null

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean = false

    /**
     * This no-argument constructor lets Gson build an instance while keeping the property
     * defaults.
     */
    constructor()

    /**
     * [freeForDesignCustomization] is not used.
     */
    constructor(
        id: Int,
        index: Int,
        folderNameFr: String?,
        folderNameUk: String?,
        folderNameDe: String?,
        folderNameEs: String?,
        coverUrl: String?,
        enabled: Boolean,
        freeForDesignCustomization: Boolean,
        stickers: List<StickerEntity>
    ) {
        // folder is not a parameter, so it keeps its null default when this constructor is used.
        this.id = id
        this.index = index
        this.folderNameFr = folderNameFr
        this.folderNameUk = folderNameUk
        this.folderNameDe = folderNameDe
        this.folderNameEs = folderNameEs
        this.coverUrl = coverUrl
        this.enabled = enabled
        this.stickers = stickers
    }

    companion object {
        const val TABLE_NAME = "stickers_category"
    }
}
