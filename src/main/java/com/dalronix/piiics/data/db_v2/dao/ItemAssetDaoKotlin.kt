/*
 * Room inserts and updates for item asset rows; inserts replace any row with the same primary key,
 * while updates change only rows whose key already exists.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.dalronix.piiics.data.db_v2.entities.ItemAssetEntityKotlin

@Dao
interface ItemAssetDaoKotlin {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ItemAssetEntityKotlin):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ItemAssetEntityKotlin>)

    @Update
    fun update(entity: List<ItemAssetEntityKotlin>)

    @Update
    fun update(entity: ItemAssetEntityKotlin)
}
