/*
 * Room access to saved creations keyed by the string idCreation. Inserts replace an existing
 * creation with the same id, and reads come blocking, as a one-shot Single or as a Flowable.
 * Status changes and draft listings filter on localOrderStatus. Listing queries sort by
 * creationTimestamp descending, so the most recent creation comes first.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationEntityKotlin

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface  CreationDaoKotlin {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CreationEntityKotlin): Long

    @Update
    fun update(entity: CreationEntityKotlin)

    @Query("SELECT * FROM ${CreationEntityKotlin.TABLE_NAME} WHERE idCreation = :id")
    fun getById(id: String): CreationBeanKotlin

    @Query("SELECT * from ${CreationEntityKotlin.TABLE_NAME} where idCreation = :id")
    fun getByIdSingle(id: String): Single<CreationBeanKotlin>

    /**
     * Room re-runs this query and emits again whenever the creations table changes, so subscribers
     * see later status updates.
     */
    @Query("SELECT * from ${CreationEntityKotlin.TABLE_NAME} where idCreation = :id")
    fun getByIdFlowable(id: String): Flowable<CreationBeanKotlin>

    /**
     * The status is passed as a raw Int, so the caller must supply the same number the stored
     * LocalOrderStatus is written as; the Completable runs the update only on subscription.
     */
    @Query("UPDATE ${CreationEntityKotlin.TABLE_NAME} SET localOrderStatus = :localStatus WHERE idCreation = :idCreation")
    fun changeCreationStatus(idCreation: String, localStatus: Int): Completable

    /**
     * Returns creations in any of the listed statuses, mixed together and sorted newest first;
     * passing two statuses returns rows of either kind in one list.
     */
    @Query("SELECT * from ${CreationEntityKotlin.TABLE_NAME} where localOrderStatus in (:statuses) ORDER BY creationTimestamp DESC")
    fun getDrafts(statuses: List<@JvmWildcard LocalOrderStatus>): Single<List<CreationBeanKotlin>>

    /**
     * Unlike getDrafts this takes a single status and also requires a matching product type; both
     * enum arguments are bound through the same conversion Room uses for the columns.
     */
    @Query("SELECT * FROM ${CreationEntityKotlin.TABLE_NAME} WHERE localOrderStatus = :localStatus AND productType = :productTypeEnum ORDER BY creationTimestamp DESC")
    fun getCreationsReadyToOrder(localStatus: LocalOrderStatus,productTypeEnum: ProductTypeEnum): Single<List<CreationBeanKotlin>>

    @Query("DELETE FROM ${CreationEntityKotlin.TABLE_NAME} WHERE idCreation = :idCreation")
    fun delete(idCreation: String)

    /**
     * Hardcodes 0 for both status and product type, which only matches while the converters store
     * DRAFT and PHOTOS as 0; when nothing matches, the Single fails with EmptyResultSetException.
     */
    @Query("SELECT * from ${CreationEntityKotlin.TABLE_NAME} where localOrderStatus == 0 AND productType = 0 ORDER BY creationTimestamp DESC LIMIT 1")
    fun getLastPrintDraft():Single<CreationBeanKotlin>
}
