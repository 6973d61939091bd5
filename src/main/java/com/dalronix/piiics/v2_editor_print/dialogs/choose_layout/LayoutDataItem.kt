/*
 * One row of the layout list: its layout, selection state and lock flag.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.choose_layout

import com.dalronix.piiics.data.db_v2.enums.LayoutV2

class LayoutDataItem {
    var isSelected = false
    var idLayout = LayoutV2.PHOTO_DEFAULT
    var lock = false
}
