/*
 * Declares the sticker queries whose implementation the Room library supplies. Inserts replace
 * conflicting rows, and the list insert runs in one transaction. Reads return entities directly or
 * as RxJava Singles, and an update can overwrite a sticker's file path.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.model.StickerBean;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface StickersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StickerEntity entity);

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StickerEntity> entity);

    @Query("SELECT * FROM stickers")
    List<StickerEntity> getAll();

    @Query("SELECT * FROM stickers where id = :id")
    StickerEntity getById(int id);

    /**
     * Matches a row only when both its id and its stickerCategory equal the given strings; if no
     * row matches, nothing changes.
     */
    @Query("UPDATE stickers " +
            "SET stickerFilePath = :stickerFilePath " +
            "WHERE id = :id AND stickerCategory = :category")
    void updateStickerFilePath(String category, String id, String stickerFilePath);

    @Query("SELECT * FROM stickers where id = :id")
    Single<StickerEntity> getByIdSingle(int id);

    @Query("SELECT * FROM stickers where category_id = :categoryId")
    Single<List<StickerBean>> getByIdCategory(int categoryId);

    @Update
    void update(StickerEntity stickerEntity);


}
