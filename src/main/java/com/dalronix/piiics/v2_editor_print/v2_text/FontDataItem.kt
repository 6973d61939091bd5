/*
 * Describes one font choice: a name reported on tap, a selected flag and a preview typeface.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import android.graphics.Typeface

data class FontDataItem(
    var fontName:String,
    var isSelected:Boolean = false,
    var typeface: Typeface? = null
)
