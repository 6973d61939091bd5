/*
 * Lists photo formats and book page kinds, each with an integer index 0 to 8.
 */
package com.dalronix.piiics.data.db_v2.enums

enum class CreationItemType(val index: Int) {
    PHOTO_MULTI_FORMAT(0),
    PHOTO_SQUARE(1),
    PHOTO_10x15(2),
    PHOTO_15x10(3),
    PAGE_FRONT_COVER(4),
    PAGE_FIRST_PAGE(5),
    PAGE_PAGE(6),
    PAGE_LAST_PAGE(7),
    PAGE_BACK_COVER(8)
}
