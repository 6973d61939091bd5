package com.dalronix.piiics.data.db_v2.enums

/**
 * PHOTO_DEFAULT - full-screen photolayout
 * PHOTO_BORDER - square photo layout with border
 * PHOTO_POLAROID - polaroid photo layout
 * PHOTO_ROUND - round photo layout
 * ALBUM_ONE_DEFAULT - layout for mono-type albums
 */
enum class LayoutV2(val index: Int) {
    /**
     * Indexes are not in declaration order: ALBUM_ONE_DEFAULT is 5, after PHOTO_ROUND at 4, and
     * PHOTO_HEART is 6.
     */
    PHOTO_DEFAULT(1), PHOTO_BORDER(2), PHOTO_POLAROID(3), PHOTO_ROUND(4), PHOTO_HEART(6), PHOTO_ROMB(7), PHOTO_CLOUD(8), PHOTO_ROUND_RECT(9), ALBUM_ONE_DEFAULT(5)
}
