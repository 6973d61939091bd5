/*
 * Extends the item asset entity with a copy method and with helpers to test or clear a custom
 * crop. The crop is stored as x, y and zoom, where -1 means unset. It also keeps a cut rectangle,
 * rotation and flip flags, and clearing resets all of them together.
 */
package com.dalronix.piiics.data.db_v2.bean

import com.dalronix.piiics.data.db_v2.entities.ItemAssetEntityKotlin

class ItemAssetBeanKotlin : ItemAssetEntityKotlin() {
    /**
     * Copies every field by assignment and returns the bean type, so CreationItemBeanKotlin.copy
     * keeps bean instances in its photo list.
     */
    override fun copy(): ItemAssetBeanKotlin {
        val item = ItemAssetBeanKotlin()
        item.id = this.id
        item.idItem = this.idItem
        item.layoutPosition = this.layoutPosition
        item.lastUpdate = this.lastUpdate
        item.croppedPhotoPath = this.croppedPhotoPath
        item.x = this.x
        item.y = this.y
        item.zoom = this.zoom
        item.rotation = this.rotation
        item.flipHorizontal = this.flipHorizontal
        item.flipVertical = this.flipVertical
        item.originalCutPointX = this.originalCutPointX
        item.originalCurPointY = this.originalCurPointY
        item.originalCutWidth = this.originalCutWidth
        item.originalCutHeight = this.originalCutHeight
        item.sourceIdentifier = this.sourceIdentifier
        item.imageURL = this.imageURL
        item.source = this.source
        item.thumbnail = this.thumbnail
        item.creationDate = this.creationDate
        item.albumName = this.albumName
        item.originalPhotoPath = this.originalPhotoPath
        item.originalWidth = this.originalWidth
        item.originalHeight = this.originalHeight
        return item
    }

    // A value of -1 in x, y or zoom means no custom crop is set
    fun hasCustomCrop(): Boolean = x != -1F && y != -1F && zoom != -1F

    /**
     * Resets x, y and zoom to -1, so hasCustomCrop returns false afterwards. The cut rectangle is
     * zeroed, rotation goes to 0 and both flips are cleared.
     */
    fun restoreCustomCrop() {
        originalCutPointX = 0
        originalCurPointY = 0
        originalCutWidth = 0
        originalCutHeight = 0

        x = -1f
        y = -1f
        zoom = -1f
        rotation = 0f

        flipHorizontal = false
        flipVertical = false
    }
}
