package com.dalronix.piiics.data.db_v2.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BackgroundCategoryEntityKotlin.TABLE_NAME)
open class BackgroundCategoryEntityKotlin {
    /**
     * Left null before insert so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var index: Int = 0
    var isEnabled: Boolean = false
    var isFreeForDesignCustomization: Boolean = false
    var name: String = ""
    var folder: String = ""
    var coverUrl: String = ""

    companion object {
        const val TABLE_NAME = "background_categories_v2"
    }
}
