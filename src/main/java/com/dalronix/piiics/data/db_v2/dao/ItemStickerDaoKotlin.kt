/*
 * Room writes for stickers placed on creation items, where inserts replace on key conflict and
 * deleteByItemId clears all stickers of one item.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin

@Dao
interface ItemStickerDaoKotlin {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ItemStickerEntityKotlin)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ItemStickerEntityKotlin>)

    @Update
    fun update(entity: List<ItemStickerEntityKotlin>)

    /**
     * Returns how many rows were removed; a null idItem compares as NULL in SQL and removes none.
     */
    @Query("DELETE FROM ${ItemStickerEntityKotlin.TABLE_NAME} WHERE ${ItemStickerEntityKotlin.ID_ITEM} = :idItem")
    fun deleteByItemId(idItem: Long?):Int
}
