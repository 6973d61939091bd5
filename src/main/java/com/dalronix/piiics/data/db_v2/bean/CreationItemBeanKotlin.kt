/*
 * Extends the creation item entity with its background, photo assets, stickers and parent options.
 * It also exposes a design-mode check over the parent options and a copy method. The copy rebuilds
 * the item, and nested beans are copied through their own copy methods.
 */
package com.dalronix.piiics.data.db_v2.bean

import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2

class CreationItemBeanKotlin : CreationItemEntityKotlin() {
    /**
     * Prints only the three bean-level fields, not the inherited entity fields.
     */
    override fun toString(): String {
        return "CreationItemBeanKotlin(background=$background, photoItems=$photoItems, stickers=$stickers)"
    }

    /**
     * Orders items by position; the `!!` throws a NullPointerException if either position is null.
     */
    fun compareTo(o: CreationItemEntityKotlin): Int {
        return position!!.compareTo(o.position!!)
    }

    var background: BackgroundEntityKotlin? = null
    var photoItems: List<ItemAssetBeanKotlin> = ArrayList()
    var stickers: List<ItemStickerBeanKotlin> = ArrayList()
    /**
     * Options of the parent creation, consulted by isDesignModeEnabled below.
     */
    var parentOption: List<CreationOptionEntityKotlin> = ArrayList()

    /**
     * True when any parent option's optionName matches CREATION_DESIGN_MODE's serverName; an empty
     * list gives false.
     */
    val isDesignModeEnabled: Boolean
        get() {
            for (o in parentOption) {
                if (o.optionName.contentEquals(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName)) {
                    return true
                }
            }
            return false
        }

    /**
     * Entity fields are assigned one by one, so any field added to the entity must also be added
     * here or the copy loses it.
     */
    fun copy(): CreationItemBeanKotlin {
        val item = CreationItemBeanKotlin()
        item.id = this.id
        item.idParent = this.idParent
        item.idBackground = this.idBackground
        // Only the reference is assigned, so the copy and the original share the same background
        // object.
        item.background = this.background
        item.idLayout = this.idLayout
        item.itemType = this.itemType
        item.filterType = this.filterType
        item.position = this.position
        item.temporary = this.temporary
        item.state = this.state
        item.lastUpdate = this.lastUpdate
        item.processingTime = this.processingTime
        item.isUploadedToAWS = this.isUploadedToAWS
        item.finalPhotoPath = this.finalPhotoPath
        item.reprocessCountAutomatic = this.reprocessCountAutomatic
        item.reprocessCountByUser = this.reprocessCountByUser
        item.text = this.text
        item.textColor = this.textColor
        item.textFont = this.textFont

        for (photoItem in photoItems) {
            // The `+` builds a new list each pass, so the copy gets its own lists holding copied
            // elements and the source lists are left untouched.
            item.photoItems = item.photoItems + photoItem.copy()
        }

        for (sticker in stickers) {
            item.stickers = item.stickers + sticker.copy()
        }

        for (parent in parentOption) {
            item.parentOption = item.parentOption + parent.copy()
        }

        return item
    }
}
