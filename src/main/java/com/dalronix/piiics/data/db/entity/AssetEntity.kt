/*
 * Room entity for the assets table: one photo record with its identifier, creation link, original
 * path, image URL, source, thumbnail and metadata such as creation date, album and original size.
 * Key generation is off, so the caller must supply the id. The four-argument constructor sets only
 * the id, identifier, creation id and original path. Every other field stays null until it is
 * assigned. The empty constructor lets Room build instances and fill them column by column.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AssetEntity.TABLE_NAME)
open class AssetEntity {
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Long? = null

    @ColumnInfo(name = "identifier")
    var identifier: String? = null

    @ColumnInfo(name = "idCreationPhoto")
    var idCreationPhoto: Long? = null

    @ColumnInfo(name = "imageURL")
    var imageURL: String? = null

    @ColumnInfo(name = "source")
    var source: String? = null

    @ColumnInfo(name = "thumbnail")
    var thumbnail: String? = null

    //Metadata
    @ColumnInfo(name = "creationDate")
    var creationDate: Long? = null

    @ColumnInfo(name = "albumName")
    var albumName: String? = null

    @ColumnInfo(name = "originalPhotoPath")
    var originalPhotoPath: String? = null

    /**
     * The Kotlin names originalWidth and originalHeight map to the columns width and height, so
     * SQL queries must use the column names.
     */
    @ColumnInfo(name = "width")
    var originalWidth: Int? = null

    @ColumnInfo(name = "height")
    var originalHeight: Int? = null

    /**
     * The parameter order (id, identifier, path, creation id) differs from the field order, so
     * callers passing values by position must follow it.
     */
    constructor(
        id: Long?,
        identifier: String?,
        originalPhotoPath: String?,
        idCreationPhoto: Long?
    ) {
        this.id = id
        this.identifier = identifier
        this.idCreationPhoto = idCreationPhoto
        this.originalPhotoPath = originalPhotoPath
    }

    constructor()

    override fun toString(): String {
        return "AssetEntity{" +
                "id=" + id +
                ", identifier='" + identifier + '\''.toString() +
                ", idCreationPhoto=" + idCreationPhoto +
                ", imageURL='" + imageURL + '\''.toString() +
                ", source='" + source + '\''.toString() +
                ", thumbnail='" + thumbnail + '\''.toString() +
                ", creationDate=" + creationDate +
                ", albumName='" + albumName + '\''.toString() +
                ", originalPhotoPath='" + originalPhotoPath + '\''.toString() +
                ", width=" + originalWidth +
                ", height=" + originalHeight +
                '}'.toString()
    }

    companion object {
        const val TABLE_NAME = "assets"
    }
}
