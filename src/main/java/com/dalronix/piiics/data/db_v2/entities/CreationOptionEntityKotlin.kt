/*
 * Room table of named options attached to creations by idCreation.
 */
package com.dalronix.piiics.data.db_v2.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CreationOptionEntityKotlin.TABLE_NAME)
class CreationOptionEntityKotlin {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var idCreation: String? = null
    var optionName: String = ""

    /**
     * Copies id as well, so inserting the copy through the IGNORE insert in
     * CreationOptionsDaoKotlin changes nothing unless the id is cleared or changed first.
     */
    fun copy(): CreationOptionEntityKotlin {
        val option = CreationOptionEntityKotlin()
        option.id = id
        option.idCreation = idCreation
        option.optionName = optionName
        return option
    }

    companion object {
        const val TABLE_NAME = "creation_options_v2"
    }
}
