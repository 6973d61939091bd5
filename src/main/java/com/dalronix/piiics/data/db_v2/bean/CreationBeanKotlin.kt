/*
 * Extends the creation entity with an order quantity, its items and its options, plus helpers read
 * from them. The product type is mapped to a command string, and the items and options are
 * searched for temporary photos or a named option.
 */
package com.dalronix.piiics.data.db_v2.bean

import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import com.dalronix.piiics.data.db_v2.entities.CreationEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2

class CreationBeanKotlin : CreationEntityKotlin() {
    var quantity: Int = 1
    var items: List<CreationItemBeanKotlin> = ArrayList()
    var options: List<CreationOptionEntityKotlin> = ArrayList()

    /**
     * PHOTOS maps to "PRINT", ALBUMS to "ALBUM" and BOX to "BOX"; a new product type value needs a
     * branch here.
     */
    fun getCommandProductType(): String {
        return when (productType) {
            ProductTypeEnum.PHOTOS -> "PRINT"
            ProductTypeEnum.ALBUMS -> "ALBUM"
            ProductTypeEnum.BOX -> "BOX"
        }
    }

    /**
     * Returns at the first item flagged temporary, and gives false for an empty item list.
     */
    fun hasTempPhotoItems(): Boolean {
        for (itemBeanKotlin in items) {
            if (itemBeanKotlin.temporary) {
                return true
            }
        }
        return false
    }

    /**
     * An option counts as present only when its optionName exactly matches the enum's serverName;
     * the enum constant name itself is not compared.
     */
    fun hasOption(option: CreationOptionsEnumV2): Boolean {
        for (itemBeanKotlin in options) {
            if (itemBeanKotlin.optionName.contentEquals(option.serverName)) {
                return true
            }
        }
        return false
    }
}
