/*
 * Room access to option price rows: replacing inserts, updates and deletes, plus reads by format
 * id, by format name or all at once. Lookups by name come either blocking or as a Single that runs
 * on subscription.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin

import io.reactivex.Single

@Dao
interface OptionPriceDaoKotlin {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: OptionPriceEntityKotlin):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<OptionPriceEntityKotlin>):List<Long>

    @Update
    fun update(entity: OptionPriceEntityKotlin)

    @Delete
    fun delete(entity: OptionPriceEntityKotlin)

    /**
     * Filters on the ID_FORMAT column; the nullable result is null when no row matches.
     */
    @Query("SELECT * from ${OptionPriceEntityKotlin.TABLE_NAME} WHERE ${OptionPriceEntityKotlin.ID_FORMAT}=:id")
    fun getById(id: Long): OptionPriceEntityKotlin?

    @Query("SELECT * from ${OptionPriceEntityKotlin.TABLE_NAME}")
    fun getAll():List<OptionPriceEntityKotlin>

    /**
     * If several rows share the name, only the first one Room reads is returned.
     */
    @Query("SELECT * from ${OptionPriceEntityKotlin.TABLE_NAME} WHERE ${OptionPriceEntityKotlin.FORMAT_NAME} = :name")
    fun getByName(name: String):OptionPriceEntityKotlin

    /**
     * When no row has this name the Single ends with an error instead of a value.
     */
    @Query("SELECT * from ${OptionPriceEntityKotlin.TABLE_NAME} WHERE ${OptionPriceEntityKotlin.FORMAT_NAME} = :name")
    fun getByNameSingle(name: String): Single<OptionPriceEntityKotlin>
}
