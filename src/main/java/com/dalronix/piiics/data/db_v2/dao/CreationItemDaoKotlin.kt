/*
 * Room access to items inside a creation. Items are inserted, updated and deleted one at a time or
 * in lists. Further queries move items under a parent creation, read the highest position in a
 * creation and reset failed items for another automatic reprocess. Items with no idParent and
 * temporary set form a pool that addAdditionalPhotosToOpenCreation attaches to a creation and
 * deleteTemporaryPhotosFromOpenCreation discards.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface  CreationItemDaoKotlin {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CreationItemEntityKotlin):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<CreationItemEntityKotlin>)

    @Update
    fun update(entity: CreationItemEntityKotlin)

    @Update
    fun update(entity: List<CreationItemEntityKotlin>)

    @Delete
    fun delete(entity: CreationItemEntityKotlin)

    @Transaction
    @Query("SELECT * FROM ${CreationItemEntityKotlin.TABLE_NAME} WHERE id = :id")
    fun getById(id: Long):CreationItemBeanKotlin

    @Transaction
    @Query("SELECT * FROM ${CreationItemEntityKotlin.TABLE_NAME} WHERE id = :id")
    fun getByIdFlowable(id: Long):Flowable<CreationItemBeanKotlin>

    /**
     * The temporary flag is left set, so attached items still carry temporary = 1 under their new
     * parent.
     */
    @Query("Update ${CreationItemEntityKotlin.TABLE_NAME} set idParent = :idCreation where idParent IS NULL AND temporary ==1")
    fun addAdditionalPhotosToOpenCreation(idCreation: String):Completable

    @Query("Delete from ${CreationItemEntityKotlin.TABLE_NAME} WHERE idParent IS NULL AND temporary ==1")
    fun deleteTemporaryPhotosFromOpenCreation(idCreation: String):Completable

    @Query("select max(position) from ${CreationItemEntityKotlin.TABLE_NAME} where idParent = :idCreation")
    fun getMaxPhotoPositionInCreation(idCreation: String):Int

    /**
     * Only items of creationID that are in errorState change, and the Single emits how many did;
     * with three items in errorState and one in another state it emits 3, each of those set to
     * toState with the given count and timestamp.
     */
    @Query("UPDATE ${CreationItemEntityKotlin.TABLE_NAME} SET reprocessCountAutomatic = :reprocessCount, state = :toState, lastUpdate = :lastUpdate WHERE idParent = :creationID AND state = :errorState")
    fun preparePhotoForAutomaticReprocess(creationID: String, reprocessCount: Int, toState: Int, lastUpdate: Long, errorState: Int):Single<Int>
}
