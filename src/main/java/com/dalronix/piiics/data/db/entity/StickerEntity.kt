/*
 * A single sticker with its id, category id, price, reference price, name, enabled flag, update
 * time, file path and category. Only id, category_id, price, refPrice and name carry Gson
 * annotations. The other properties are filled through the full constructor or setters.
 */
package com.dalronix.piiics.data.db.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class StickerEntity {
    @SerializedName("id")
    @Expose
    var id: Int   = 0

    @SerializedName("category_id")
    @Expose
    var categoryId: Int   = 0

    @SerializedName("price")
    @Expose
    var price: Double = 0.0

    @SerializedName("refPrice")
    @Expose
    var refPrice: Double = 0.0
    /**
     * enabled has no Expose annotation, so a Gson instance that requires Expose leaves it at
     * false.
     */
    var enabled: Boolean = false

    var lastUpdatedDateTime: String? = null

    /**
     * JvmField publishes name as a plain Java field with no getter or setter.
     */
    @SerializedName("name")
    @Expose
    @JvmField
    var name: String? = null

    var stickerFilePath: String? = null

    var stickerCategory: String? = null

    /**
     * This no-argument constructor lets Gson create instances with every property at its default.
     */
    constructor()

    constructor(
        name: String?,
        id: Int,
        categoryId: Int,
        price: Double,
        refPrice: Double,
        enabled: Boolean,
        lastUpdatedDateTime: String?,
        stickerFilePath: String?,
        stickerCategory: String?
    ) {
        this.name = name
        this.id = id
        this.categoryId = categoryId
        this.price = price
        this.refPrice = refPrice
        this.enabled = enabled
        this.lastUpdatedDateTime = lastUpdatedDateTime
        this.stickerFilePath = stickerFilePath
        this.stickerCategory = stickerCategory
    }

    companion object {
        const val TABLE_NAME = "stickers"

    }
}
