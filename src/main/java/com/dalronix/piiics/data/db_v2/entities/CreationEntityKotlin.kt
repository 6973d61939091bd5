/*
 * Room table of creations, keyed by a string id, holding product type, order status and creation
 * time.
 */
package com.dalronix.piiics.data.db_v2.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.db.enums.ProductTypeEnum

@Entity(tableName = CreationEntityKotlin.TABLE_NAME)
open class CreationEntityKotlin {
    var isLoadedCropMessage: Boolean = false
    @PrimaryKey
    var idCreation: String = ""
    var productType: ProductTypeEnum = ProductTypeEnum.PHOTOS
    var localOrderStatus: LocalOrderStatus = LocalOrderStatus.DRAFT
    /**
     * Taken when the object is built, not when it is saved; CreationDaoKotlin sorts by it newest
     * first.
     */
    var creationTimestamp: Long = System.currentTimeMillis()
    var appCodeVersion: Int = 122

    companion object {
        const val TABLE_NAME = "creations_v2"
    }
}
