package com.dalronix.piiics.v2_fragments.pack_chooser

/**
 * One pack in the chooser: a sticker or background category with its cover, name and number of
 * enabled entries. A pack that is not free by default is shown locked until design mode is on.
 */
class SourceDataItemKotlin {
    var id: Long = 0
    var name: String = ""
    var count: Int = 0
    var isSticker: Boolean = false
    var backgroundImageUrl: String = ""
    /**
     * False by default, so a pack shows locked unless it is marked free (and design mode is off).
     */
    var isDefaultFree: Boolean = false
}
