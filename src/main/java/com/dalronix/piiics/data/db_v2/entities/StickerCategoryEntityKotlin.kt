/*
 * Holds one sticker category as mutable fields with defaults; the companion names its table and
 * its id_server column.
 */
package com.dalronix.piiics.data.db_v2.entities

open class StickerCategoryEntityKotlin {
    var idServer: Long? = null
    var index = 0
    var isEnabled = false
    var isFreeForDesignCustomization = false
    var name = ""
    var folderName = ""
    var coverUrl = ""

    companion object {
        const val TABLE_NAME = "stickers_category_v2"
        const val ID = "id_server"
    }
}
