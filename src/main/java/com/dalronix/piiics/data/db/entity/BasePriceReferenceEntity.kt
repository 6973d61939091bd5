/*
 * Room entity for the product_price table: a named product's current price and reference price,
 * read from JSON by Gson and keyed by the JSON id.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = BasePriceReferenceEntity.TABLE_NAME)
class BasePriceReferenceEntity {
    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @ColumnInfo(name = "name")
    @Expose
    @SerializedName("name")
    var name: String? = ""

    /**
     * The JSON keys are the lowercase curprice and refprice, while the property and column names
     * are currentPrice and refPrice. Renaming either side alone breaks parsing or stored data.
     */
    @ColumnInfo(name = "currentPrice")
    @Expose
    @SerializedName("curprice")
    var currentPrice: Double = 0.0

    @ColumnInfo(name = "refPrice")
    @Expose
    @SerializedName("refprice")
    var refPrice: Double = 0.0

    override fun toString(): String {
        return "BasePriceReferenceEntity{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", currentPrice=" + currentPrice +
                ", refPrice=" + refPrice +
                '}'.toString()
    }

    companion object {
        const val TABLE_NAME = "product_price"
    }
}
