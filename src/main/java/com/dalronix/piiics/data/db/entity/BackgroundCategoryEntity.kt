/*
 * Background category that Gson reads from JSON and Room stores in background_categories. The
 * fields carry @Expose and @SerializedName with the same key names, so one object works both as
 * the JSON model and as the table row. Titles are held in four language columns. The nested
 * backgrounds list comes with the JSON but is marked @Ignore, so Room never stores it. A category
 * read back from the database therefore has backgrounds set to null.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = BackgroundCategoryEntity.TABLE_NAME)
class BackgroundCategoryEntity {
    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("id")
    var id = 0

    @ColumnInfo(name = "index")
    @Expose
    @SerializedName("index")
    var index = 0

    /**
     * The language titles default to empty strings, which survive when a JSON object lacks the
     * key. They are nullable because an explicit JSON null sets them to null.
     */
    @ColumnInfo(name = "fr")
    @Expose
    @SerializedName("fr")
    var fr: String? = ""

    @ColumnInfo(name = "uk")
    @Expose
    @SerializedName("uk")
    var uk: String? = ""

    @ColumnInfo(name = "de")
    @Expose
    @SerializedName("de")
    var de: String? = ""

    @ColumnInfo(name = "es")
    @Expose
    @SerializedName("es")
    var es: String? = ""

    @ColumnInfo(name = "enabled")
    @Expose
    @SerializedName("enabled")
    var enabled = false

    @ColumnInfo(name = "coverUrl")
    @Expose
    @SerializedName("coverUrl")
    var coverUrl: String? = null


    @Ignore
    @Expose
    @SerializedName("backgrounds")
    var backgrounds: List<BackgroundEntity>? = null

    constructor()

    /**
     * Assigns each field of the class, including the backgrounds list that Room ignores.
     */
    constructor(
        id: Int,
        index: Int,
        fr: String?,
        uk: String?,
        de: String?,
        es: String?,
        enabled: Boolean,
        coverUrl: String?,
        freeForDesignCustomization: Boolean,
        backgrounds: List<BackgroundEntity>?
    ) {
        this.id = id
        this.index = index
        this.fr = fr
        this.uk = uk
        this.de = de
        this.es = es
        this.enabled = enabled
        this.coverUrl = coverUrl
        this.backgrounds = backgrounds
    }

    override fun toString(): String {
        return "BackgroundCategoryEntity{" +
                "id=" + id +
                ", index=" + index +
                ", fr='" + fr + '\''.toString() +
                ", uk='" + uk + '\''.toString() +
                ", de='" + de + '\''.toString() +
                ", es='" + es + '\''.toString() +
                ", enabled=" + enabled +
                ", coverUrl='" + coverUrl + '\''.toString() +
                '}'.toString()
    }

    companion object {
        const val TABLE_NAME = "background_categories"
    }
}
