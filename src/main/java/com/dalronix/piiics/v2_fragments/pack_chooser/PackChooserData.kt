/*
 * Holds the upgrade price, pack list and design-unlocked flag.
 */
package com.dalronix.piiics.v2_fragments.pack_chooser

import java.util.ArrayList

data class PackChooserData(var priceForUpgrade: Float = 0f, var data: ArrayList<SourceDataItemKotlin>, var isDesignEnabled: Boolean = false)
