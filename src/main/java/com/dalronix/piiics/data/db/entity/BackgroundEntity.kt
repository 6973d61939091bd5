/*
 * One background design that Gson reads from JSON and Room stores in the backgrounds table. It
 * carries a print price and an album price, each paired with a reference price, along with a
 * display index, an enabled flag and a last-update value kept as text. categoryId and
 * backgroundFilePath have neither @Expose nor @SerializedName. A Gson instance built to honour
 * @Expose skips them, so they keep their defaults after parsing until app code sets them. The
 * class and all its properties are open, so subclasses may override any of them.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = BackgroundEntity.TABLE_NAME)
open class BackgroundEntity {
    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("id")
    open var id: Long = 0

    /**
     * categoryId is an Int, like BackgroundCategoryEntity.id. Since it is outside the JSON mapping
     * described above, it is 0 after such parsing, and every row shares that value until it is
     * set.
     */
    @ColumnInfo(name = "categoryId")
    open var categoryId = 0

    @ColumnInfo(name = "name")
    @Expose
    @SerializedName("name")
    open var name: String? = ""

    /**
     * The prices are Doubles that default to 0.0. A JSON object without a price key yields a price
     * of zero, not a missing one.
     */
    @ColumnInfo(name = "pricePrint")
    @Expose
    @SerializedName("pricePrint")
    open var pricePrint = 0.0

    @ColumnInfo(name = "refPricePrint")
    @Expose
    @SerializedName("refPricePrint")
    open var refPricePrint = 0.0

    @ColumnInfo(name = "priceAlbum")
    @Expose
    @SerializedName("priceAlbum")
    open var priceAlbum = 0.0

    @ColumnInfo(name = "refPriceAlbum")
    @Expose
    @SerializedName("refPriceAlbum")
    open var refPriceAlbum = 0.0

    @ColumnInfo(name = "index")
    @Expose
    @SerializedName("index")
    open var index = 0

    @ColumnInfo(name = "enabled")
    @Expose
    @SerializedName("enabled")
    open var enabled = false

    /**
     * The update time is stored as the raw string received, with no parsing, so ordering or
     * comparing it depends on its text format.
     */
    @ColumnInfo(name = "lastUpdatedDateTime")
    @Expose
    @SerializedName("lastUpdatedDateTime")
    open var lastUpdatedDateTime: String? = ""

    /**
     * The local file path defaults to an empty string, not null, so a check for "no file" must
     * also test for empty.
     */
    @ColumnInfo(name = "backgroundFilePath")
    open var backgroundFilePath: String? = ""

    constructor()

    /**
     * Takes non-null strings although the fields are nullable, and sets every field, including the
     * two that are not mapped from JSON.
     */
    constructor(
        id: Long,
        categoryId: Int,
        name: String,
        pricePrint: Double,
        refPricePrint: Double,
        priceAlbum: Double,
        refPriceAlbum: Double,
        index: Int,
        enabled: Boolean,
        lastUpdatedDateTime: String,
        backgroundFilePath: String
    ) {
        this.id = id
        this.categoryId = categoryId
        this.name = name
        this.pricePrint = pricePrint
        this.refPricePrint = refPricePrint
        this.priceAlbum = priceAlbum
        this.refPriceAlbum = refPriceAlbum
        this.index = index
        this.enabled = enabled
        this.lastUpdatedDateTime = lastUpdatedDateTime
        this.backgroundFilePath = backgroundFilePath
    }

    override fun toString(): String {
        return "BackgroundEntity{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", name='" + name + '\''.toString() +
                ", pricePrint=" + pricePrint +
                ", refPricePrint=" + refPricePrint +
                ", priceAlbum=" + priceAlbum +
                ", refPriceAlbum=" + refPriceAlbum +
                ", index=" + index +
                ", enabled=" + enabled +
                ", lastUpdatedDateTime='" + lastUpdatedDateTime + '\''.toString() +
                ", backgroundFilePath='" + backgroundFilePath + '\''.toString() +
                '}'.toString()
    }

    companion object {
        const val TABLE_NAME = "backgrounds"
    }
}
