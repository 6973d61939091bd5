/*
 * Lists the three photo height classes, each with its own code.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

enum class GlobalViewHolderMaxHeight(val type: Int) {
    SQUARE(1), LANDSCAPE(2), PANORAMIC(3)
}
