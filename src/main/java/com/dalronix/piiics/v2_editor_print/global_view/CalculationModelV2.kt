/*
 * Mutable holder for one creation's data list, photo-processing counts and time, order price and
 * shipping cost, all starting empty or zero.
 */
package com.dalronix.piiics.v2_editor_print.global_view

import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.v2_editor_print.recycler_view.DataWrapperV2
import java.util.ArrayList

class CalculationModelV2 {
    var creation: CreationBeanKotlin? = null

    var dataList = ArrayList<DataWrapperV2>()

    var timeProcessedPhotos: Long = 0

    var countProcessed = 0

    var countError = 0

    var countPending = 0

    var orderPrice = 0f

    var shippingDelivery = 0f
}
