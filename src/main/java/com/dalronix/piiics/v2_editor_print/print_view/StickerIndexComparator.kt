/*
 * Orders items by their index field in ascending order, casting each argument to
 * ItemStickerBeanKotlin whatever T is.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin

internal class StickerIndexComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // An argument that is not an ItemStickerBeanKotlin throws ClassCastException here.
            val firstIndex = (first as ItemStickerBeanKotlin).index
            val secondIndex = (second as ItemStickerBeanKotlin).index
            return compareValues(firstIndex, secondIndex)
        }
    }
