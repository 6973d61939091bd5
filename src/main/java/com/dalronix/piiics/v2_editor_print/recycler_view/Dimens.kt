/*
 * Holds a pair of size values and their origins, with -1 marking an unset width or height.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

class Dimens {
    var big: Int = 0
    var small: Int = 0
    var originBig: Int = 0
    var originSmall: Int = 0
    private val UNDEFINED_VALUE = -1
    var width = UNDEFINED_VALUE
    var height = UNDEFINED_VALUE

    /**
     * Reports unset only when both values are -1.
     */
    fun isUndefined(): Boolean {
        return width == UNDEFINED_VALUE && height == UNDEFINED_VALUE
    }
}
