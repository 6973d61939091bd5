/*
 * Room table of items within a creation, holding for each item the parent link, processing state,
 * layout, filter, position and text styling.
 */
package com.dalronix.piiics.data.db_v2.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.data.db_v2.enums.LayoutV2

@Entity(tableName = CreationItemEntityKotlin.TABLE_NAME)
open class CreationItemEntityKotlin {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var idBackground:Long = 0
    /**
     * Null together with temporary = true marks items that CreationItemDaoKotlin can later attach
     * to a creation or delete.
     */
    var idParent: String? = null
    var isUploadedToAWS: Boolean = false
    var processingTime: Long = 0
    var reprocessCountByUser: Int = 0
    /**
     * Matched against raw state numbers by preparePhotoForAutomaticReprocess, which moves items
     * from one state to another.
     */
    var state: Int = 0
    var temporary: Boolean = false
    var idLayout: LayoutV2 = LayoutV2.PHOTO_DEFAULT
    var itemType: CreationItemType = CreationItemType.PHOTO_MULTI_FORMAT
    var filterType: FilterTypeEnum = FilterTypeEnum.DEFAULT
    /**
     * Nullable; getMaxPhotoPositionInCreation reads the maximum of this column across one parent's
     * items.
     */
    var position: Int? = 0
    var lastUpdate: Long = System.currentTimeMillis()
    var finalPhotoPath: String = ""
    /**
     * Overwritten with the caller's count when preparePhotoForAutomaticReprocess resets a failed
     * item.
     */
    var reprocessCountAutomatic: Int = 3
    var text: String = ""
    var textColor: String = "#FF444453"
    var textFont: String = "AmaticSC-Bold.ttf"

    companion object {
        const val TABLE_NAME = "creation_item_entity"
    }
}
