/*
 * Mutable holder pairing a sticker entity with lock and selection flags; sticker starts null.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin

class StickerData {
    var lock: Boolean = false
    var isSelected: Boolean = false
    var sticker: StickerEntityKotlin? = null


}
