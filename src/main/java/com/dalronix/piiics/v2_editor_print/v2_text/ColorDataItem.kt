/*
 * Holds one swatch: color value, selected flag and background drawable.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import android.graphics.drawable.Drawable

data class ColorDataItem(
    var isSelected: Boolean = false,
    var color:Int = 0,
    var background: Drawable? = null
)
