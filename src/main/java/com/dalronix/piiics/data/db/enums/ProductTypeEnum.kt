/*
 * Product kinds, each tied to a fixed integer code.
 */
package com.dalronix.piiics.data.db.enums

enum class ProductTypeEnum(val code: Int) {
    PHOTOS(1),
    ALBUMS(2),
    BOX(3);
}
