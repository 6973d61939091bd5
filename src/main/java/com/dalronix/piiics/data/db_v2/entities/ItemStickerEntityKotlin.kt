package com.dalronix.piiics.data.db_v2.entities

/**
 * A sticker placed on a creation item, linked with the [idItem] and a [idSticker]; the v2
 * counterpart of CreationPhotoStickerEntity.
 */
open class ItemStickerEntityKotlin {
    /**
     * Null until a key is assigned. Every other field defaults to zero until it is set.
     */
    var id: Long? = null

    var idItem: Long = 0

    /**
     * Nullable and without a foreign key, see the item_stickers table.
     */
    var idSticker: Long? = null

    var width: Float = 0.0F
    var height: Float = 0.0F

    var angle: Float = 0.0F
    var index: Int = 0

    /**
     * Absolute centre in pixels; the Percent pair gives the same point relative to the item size.
     */
    var originCenterPointX: Float = 0.0F
    var originCenterPointY: Float = 0.0F

    /**
     * This is the same centre as above, relative to the item size, so the point can be found again
     * when the item is shown at another size.
     */
    var originCenterPointXPercent: Float = 0.0F
    var originCenterPointYPercent: Float = 0.0F

    /**
     * These are the table and column names used when stickers are stored or looked up by item.
     */
    companion object {
        const val TABLE_NAME = "item_stickers"
        const val ID_ITEM = "id_item"
    }
}
