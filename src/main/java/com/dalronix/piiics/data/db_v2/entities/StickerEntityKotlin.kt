/*
 * Holds one sticker as mutable fields with defaults, and the companion names the stickers_v2 table
 * and four of its columns.
 */
package com.dalronix.piiics.data.db_v2.entities

open class StickerEntityKotlin {
    var name = ""
    var idServer: Long? = null
    var idCategory: Long? = null
    var folderName = ""
    var price = 0.0f
    var enabled = false
    var lastUpdatedDateTime = ""
    var stickerFilePath = ""
    /**
     * Returns a new instance with all eight fields assigned from this one, so changing a field on
     * the copy leaves the original unchanged.
     */
    fun copy(): StickerEntityKotlin {
        val stickerEntityV2 = StickerEntityKotlin()
        stickerEntityV2.name = name
        stickerEntityV2.idServer = idServer
        stickerEntityV2.idCategory = idCategory
        stickerEntityV2.folderName = folderName
        stickerEntityV2.price = price
        stickerEntityV2.enabled = enabled
        stickerEntityV2.lastUpdatedDateTime = lastUpdatedDateTime
        stickerEntityV2.stickerFilePath = stickerFilePath
        return stickerEntityV2
    }

    companion object {
        const val TABLE_NAME = "stickers_v2"
        const val NAME = "fileName"
        const val ID_CATEGORY = "id_category"
        const val FOLDER_NAME = "category_folder_name"
        const val FILE_NAME = "sticker_file_path"
    }
}
