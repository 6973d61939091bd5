/*
 * Wraps one creation item with the row type and the display settings the adapter and photo view
 * read. The type defaults to PHOTO and the item may be null.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin

class DataWrapperV2(var data: CreationItemBeanKotlin? = null) {

    var type = Type.PHOTO

    var isShowProgressPanel = false
    var maxCreationPhotoHeight = GlobalViewHolderMaxHeight.SQUARE
    var currentPhotoHeight = GlobalViewHolderMaxHeight.SQUARE

    var priceForUpgradePrint = 0.0f

    override fun toString(): String {
        return "DataWrapperV2(data=$data, isShowProgressPanel=$isShowProgressPanel, maxCreationPhotoHeight=$maxCreationPhotoHeight, currentPhotoHeight=$currentPhotoHeight, priceForUpgradePrint=$priceForUpgradePrint)"
    }


    /**
     * The numbers identify each row kind; the adapter compares rows by these numbers.
     */
    enum class Type constructor(val type: Int) {
        PHOTO(1),
        ACTION_PANEL(2),
        ADDITIONAL_SPACE(3),
    }


}
