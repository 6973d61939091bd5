/*
 * Orders shipping items ascending by the value getOrderValue returns for each, using
 * compareValues. Sorting a list with it puts lower values first.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.v2_cart.models.ShippingItem
import com.dalronix.piiics.v2_cart.utils.getOrderValue

class ShippingItemOrderComparator: Comparator<ShippingItem> {
    override fun compare(first: ShippingItem, second: ShippingItem): Int {
        val firstValue = first.getOrderValue()
        val secondValue = second.getOrderValue()

        return compareValues(firstValue, secondValue)
    }
}
