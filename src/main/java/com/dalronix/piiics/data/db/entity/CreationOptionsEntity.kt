/*
 * Room entity for creation_options that links an option row, keyed by a caller-supplied id, to a
 * creation through creationId. creationId is a String like CreationEntity.idCreation. No foreign
 * key is declared, so Room does not check that link.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CreationOptionsEntity.TABLE_NAME)
open class CreationOptionsEntity {
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Long? = null

    @ColumnInfo(name = "creationId")
    @JvmField
    var creationId: String? = null

    companion object {
        const val TABLE_NAME = "creation_options"
    }
}
