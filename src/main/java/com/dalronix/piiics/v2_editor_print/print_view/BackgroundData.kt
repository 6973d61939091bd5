/*
 * State for one background choice: selection and lock flags plus an optional entity.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin

class BackgroundData {

    var isSelected = false

    var lock = false

    var background: BackgroundEntityKotlin? = null

}
