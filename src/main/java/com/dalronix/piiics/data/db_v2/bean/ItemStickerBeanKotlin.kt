/*
 * Extends the item sticker entity, which holds placement data such as size, angle, index and
 * center point, with a list of sticker entities. Its copy method duplicates that placement and
 * copies each sticker in the list.
 */
package com.dalronix.piiics.data.db_v2.bean

import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin

class ItemStickerBeanKotlin : ItemStickerEntityKotlin() {
    /**
     * Sticker entities attached to this placement; copy duplicates each one.
     */
    var sticker: List<StickerEntityKotlin> = ArrayList()

    /**
     * Scalar fields are assigned directly, including both the absolute and percentage center
     * points.
     */
    fun copy(): ItemStickerBeanKotlin {
        val itemStickerBeanKotlin = ItemStickerBeanKotlin()
        itemStickerBeanKotlin.id = this.id
        itemStickerBeanKotlin.idItem = this.idItem
        itemStickerBeanKotlin.idSticker = this.idSticker
        itemStickerBeanKotlin.width = this.width
        itemStickerBeanKotlin.height = this.height
        itemStickerBeanKotlin.angle = this.angle
        itemStickerBeanKotlin.index = this.index
        itemStickerBeanKotlin.originCenterPointX = this.originCenterPointX
        itemStickerBeanKotlin.originCenterPointY = this.originCenterPointY
        itemStickerBeanKotlin.originCenterPointXPercent = this.originCenterPointXPercent
        itemStickerBeanKotlin.originCenterPointYPercent = this.originCenterPointYPercent

        for (item in sticker) {
            // Each pass appends a copied sticker to a new list, so the copy never shares the list
            // or its elements with the original.
            itemStickerBeanKotlin.sticker = itemStickerBeanKotlin.sticker + item.copy()
        }

        return itemStickerBeanKotlin
    }
}
