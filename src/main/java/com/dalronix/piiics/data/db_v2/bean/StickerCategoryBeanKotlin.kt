/*
 * Extends the sticker category entity with the list of sticker entities in that category, which
 * starts empty.
 */
package com.dalronix.piiics.data.db_v2.bean

import com.dalronix.piiics.data.db_v2.entities.StickerCategoryEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin

class StickerCategoryBeanKotlin : StickerCategoryEntityKotlin() {
    var stickers: List<StickerEntityKotlin> = ArrayList()
}
