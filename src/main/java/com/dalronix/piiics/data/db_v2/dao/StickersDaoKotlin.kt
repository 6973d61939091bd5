/*
 * Room access to sticker categories and the stickers inside them. Categories and stickers are
 * bulk-inserted, replacing rows on conflict. Categories are read as StickerCategoryBeanKotlin
 * through Singles, and stickers are listed by category id. A sticker's stored file path is
 * rewritten after lookup by folder and name.
 */
package com.dalronix.piiics.data.db_v2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerCategoryEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin

import io.reactivex.Single

@Dao
interface StickersDaoKotlin {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(list: List<StickerCategoryEntityKotlin>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStickers(list: List<StickerEntityKotlin>)

    @Query("SELECT * FROM ${StickerCategoryEntityKotlin.TABLE_NAME}")
    fun getAllSingle(): Single<List<StickerCategoryBeanKotlin>>

    /**
     * The Single ends with an error rather than a value when no category has this id.
     */
    @Query("SELECT * FROM ${StickerCategoryEntityKotlin.TABLE_NAME} WHERE ${StickerCategoryEntityKotlin.ID} = :id")
    fun findByIdSingle(id: Long): Single<StickerCategoryBeanKotlin>

    /**
     * An unknown category id yields an empty list, not an error.
     */
    @Query("SELECT * FROM ${StickerEntityKotlin.TABLE_NAME} WHERE ${StickerEntityKotlin.ID_CATEGORY} = :idCategory ")
    fun getByIdCategory(idCategory: Long): Single<List<StickerEntityKotlin>>

    /**
     * filePath goes into the FILE_NAME column; a row changes only when both its FOLDER_NAME and
     * NAME match, so stickers with the same name in other folders stay untouched.
     */
    @Query("UPDATE ${StickerEntityKotlin.TABLE_NAME} SET ${StickerEntityKotlin.FILE_NAME} = :filePath WHERE ${StickerEntityKotlin.FOLDER_NAME} = :categoryFolderName AND ${StickerEntityKotlin.NAME} = :fileName")
    fun updateStickerFilePath(categoryFolderName: String, fileName: String, filePath: String)
}
