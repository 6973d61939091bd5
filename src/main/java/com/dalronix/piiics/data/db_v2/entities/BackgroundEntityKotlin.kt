/*
 * Room table of backgrounds, each tied to a category by idCategory and sortable by id.
 */
package com.dalronix.piiics.data.db_v2.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BackgroundEntityKotlin.TABLE_NAME)
class BackgroundEntityKotlin : Comparable<BackgroundEntityKotlin> {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var idCategory: Long = 0
    var index: Int = 0
    var isEnabled: Boolean = false
    var name: String = ""
    var lastUpdatedDateTime: String = ""
    var backgroundFilePath: String = ""
    /**
     * compareValues puts a null id before any set id, e.g. null versus 5 gives a negative result,
     * so unsaved backgrounds sort first.
     */
    override fun compareTo(other: BackgroundEntityKotlin): Int = compareValues(id, other.id)

    companion object {
        const val TABLE_NAME = "backgrounds_v2"
    }
}
