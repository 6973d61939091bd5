/*
 * Room data-access interface for background categories and backgrounds. Inserts, both bulk and
 * single, overwrite rows on key conflict. Reads come either as RxJava Singles that run on
 * subscription or as blocking calls. One update rewrites a background's stored file path, looked
 * up by its name. Categories are read as BackgroundCategoryBeanKotlin, backgrounds as plain
 * entities.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.BackgroundCategoryEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin

import io.reactivex.Single

@Dao
interface  BackgroundsDaoKotlin {
    /**
     * REPLACE deletes any row with the same primary key and inserts the new one; the returned list
     * holds the row ids in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(entity: List<BackgroundCategoryEntityKotlin>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(entity: BackgroundCategoryEntityKotlin): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackgrounds(entity: List<BackgroundEntityKotlin>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackground(entity: BackgroundEntityKotlin): Long

    @Query("SELECT * FROM ${BackgroundCategoryEntityKotlin.TABLE_NAME}")
    fun getAllCategoriesSingle(): Single<List<BackgroundCategoryBeanKotlin>>

    @Query("SELECT * FROM ${BackgroundEntityKotlin.TABLE_NAME}")
    fun getAllSingle(): Single<List<BackgroundEntityKotlin>>

    /**
     * Same query as getAllSingle but runs on the calling thread, so Room refuses it on the main
     * thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM ${BackgroundEntityKotlin.TABLE_NAME} ")
    fun getAllBackgrounds(): List<BackgroundEntityKotlin>

    @Query("SELECT * FROM ${BackgroundEntityKotlin.TABLE_NAME} WHERE idCategory = :categoryId")
    fun getBackgrounds(categoryId: Long): Single<List<BackgroundEntityKotlin>>

    @Query("SELECT * FROM ${BackgroundEntityKotlin.TABLE_NAME} WHERE id = :id")
    fun getBackgroundById(id: Long): BackgroundEntityKotlin

    /**
     * Room expands the list into one bound parameter per id; an empty list matches no rows.
     */
    @Query("SELECT * FROM ${BackgroundEntityKotlin.TABLE_NAME} WHERE id IN (:items)")
    fun getBackgroundsByIds(items: List<Long>): List<BackgroundEntityKotlin>

    @Query("SELECT * FROM ${BackgroundEntityKotlin.TABLE_NAME} WHERE name = :name")
    fun getByName(name: String): BackgroundEntityKotlin

    /**
     * Every row whose name equals fileName is updated, not only the first.
     */
    @Transaction
    @Query("UPDATE ${BackgroundEntityKotlin.TABLE_NAME} SET backgroundFilePath = :filePath WHERE name = :fileName")
    fun updateBackgroundFilePath(fileName: String, filePath: String)

}
