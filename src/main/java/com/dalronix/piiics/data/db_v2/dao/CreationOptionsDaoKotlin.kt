/*
 * Room access to the named options of a creation, where inserts skip rows whose key already exists
 * and reads list a creation's options sorted by name.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin

@Dao
interface CreationOptionsDaoKotlin {
    /**
     * With IGNORE a conflicting insert keeps the stored row and returns -1 instead of a new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: CreationOptionEntityKotlin):Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: List<CreationOptionEntityKotlin>)

    @Delete
    fun delete(entity: CreationOptionEntityKotlin)

    @Query("SELECT * FROM ${CreationOptionEntityKotlin.TABLE_NAME} WHERE idCreation = :idCreation ORDER BY optionName ASC")
    fun getByParentId(idCreation: String):List<CreationOptionEntityKotlin>
}
