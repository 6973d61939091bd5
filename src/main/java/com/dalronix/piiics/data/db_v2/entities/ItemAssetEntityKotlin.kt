package com.dalronix.piiics.data.db_v2.entities

/**
 * One photo placed in an item, with its crop, transform and source details; the table name is in
 * TABLE_NAME.
 */
open class ItemAssetEntityKotlin {
    var id: Long? = null
    /**
     * Starts at 0 rather than null, so an unsaved asset still carries a non-null item id.
     */
    var idItem: Long? = 0

    /**
     * for exemple if it's the first or the second photo in the item, ... begins at zero
     */
    var layoutPosition = 0
    /**
     * Set to the clock when the object is built, not when it is saved; update it on each change.
     */
    var lastUpdate = System.currentTimeMillis()
    var croppedPhotoPath = ""
    /**
     * x, y and zoom start at -1, which marks a crop position that has not been set yet.
     */
    var x = -1.0f
    var y = -1.0f
    var zoom = -1.0f
    var rotation = 0.0f
    var flipHorizontal = false
    var flipVertical = false
    /**
     * The four original cut values are not printed by toString.
     */
    var originalCutPointX = 0
    var originalCurPointY = 0
    var originalCutWidth = 0
    var originalCutHeight = 0
    var sourceIdentifier = ""
    var imageURL: String? = null

    /**
     * source of the original image
     * Values can be "instagramIphone", "instagram", "picasaWeb", "picasa", "native", "facebook",
     * "local", "online", "Stock Images", "google"
     */
    var source: String? = null

    /**
     * it is url of thumbnail image
     */
    var thumbnail: String? = null

    /**
     * it is utc creation date of photo in millisecond
     */
    var creationDate: Long? = null

    /**
     * name of album to which picture belongs
     */
    var albumName: String? = ""

    /**
     * local path of original picture
     */
    var originalPhotoPath: String? = null

    /**
     * original width of photo
     */
    var originalWidth = 0

    /**
     * original height of photo
     */
    var originalHeight = 0
    /**
     * Copies every field into a new asset.
     */
    open fun copy(): ItemAssetEntityKotlin {
        val item = ItemAssetEntityKotlin()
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

    /**
     * Quotes only croppedPhotoPath and sourceIdentifier; the nullable strings print as null when
     * unset.
     */
    override fun toString(): String {
        return "ItemAssetEntityKotlin(" +
                "id=" + id +
                ", idItem=" + idItem +
                ", layoutPosition=" + layoutPosition +
                ", lastUpdate=" + lastUpdate +
                ", croppedPhotoPath='" + croppedPhotoPath + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", zoom=" + zoom +
                ", rotation=" + rotation +
                ", flipHorizontal=" + flipHorizontal +
                ", flipVertical=" + flipVertical +
                ", sourceIdentifier='" + sourceIdentifier + '\'' +
                ", imageURL=" + imageURL +
                ", source=" + source +
                ", thumbnail=" + thumbnail +
                ", creationDate=" + creationDate +
                ", albumName=" + albumName +
                ", originalPhotoPath=" + originalPhotoPath +
                ", originalWidth=" + originalWidth +
                ", originalHeight=" + originalHeight +
                ')'
    }

    companion object {
        const val TABLE_NAME = "item_asset"
    }
}
