/*
 * Declares Room access to creations_photo_stickers. The single insert ignores a clashing row and
 * then returns -1, while the list insert and the list update replace the clashing row.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;

import java.util.List;

@Dao
public interface CreationPhotoStickersDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(CreationPhotoStickerEntity entity);

    /**
     * Accepts lists of any subtype of the entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<? extends CreationPhotoStickerEntity> items);

    @Delete
    void delete(CreationPhotoStickerEntity entity);

    @Update
    void update(CreationPhotoStickerEntity entity);

    /**
     * UPDATE OR REPLACE removes another row that would clash on a unique key with the updated one.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<? extends CreationPhotoStickerEntity> items);

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM creations_photo_stickers WHERE id_creation_photo = :idCreationPhoto")
    int deleteByCreationPhotoId(long idCreationPhoto);

    /**
     * Reads every sticker with its relations in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM creations_photo_stickers")
    List<CreationPhotoStickerBean> getAll();
}
