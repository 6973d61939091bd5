/*
 * A mutable record placing one sticker on a creation photo. It stores the sticker's size, rotation
 * angle, stacking index and center point, both as absolute coordinates and as percentages. A
 * companion TABLE_NAME names its table.
 */
package com.dalronix.piiics.data.db.entity

/**
 * Entity to save the stickers contained in a Photo, linked with the [idCreationPhoto]
 * and a [idSticker].
 */
open class CreationPhotoStickerEntity {

    /**
     * Null until an id is assigned, unlike the two link ids, which default to 0.
     */
    var id: Long? = null

    var idCreationPhoto: Long = 0

    var idSticker: Long = 0

    var width: Float = 0.0F
    var height: Float = 0.0F

    var angle: Float = 0.0F
    var index: Int = 0
    var originCenterPointX: Float = 0.0F
    var originCenterPointY: Float = 0.0F

    /**
     * These hold the center point as a percentage, next to the absolute point above, so the
     * placement can be read either way.
     */
    var originCenterPointXPercent: Float = 0.0F
    var originCenterPointYPercent: Float = 0.0F

    /**
     * Prints the ids, size, angle and index only, and none of the center point fields.
     */
    override fun toString(): String {
        return "CreationPhotoStickerEntity{" +
                "id=" + id +
                ", idCreationPhoto=" + idCreationPhoto +
                ", idSticker=" + idSticker +
                ", width=" + width +
                ", height=" + height +
                ", angle=" + angle +
                ", index=" + index +
                '}'
    }

    companion object {
        const val TABLE_NAME = "creations_photo_stickers"
    }
}
