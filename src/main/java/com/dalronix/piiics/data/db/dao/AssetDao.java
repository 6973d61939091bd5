/*
 * Declares the Room operations on the assets table: single and batch inserts with different
 * conflict rules, updates and deletes matched by primary key, and reads of all rows or of one row
 * by id.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.AssetEntity;

import java.util.List;

@Dao
public interface AssetDao {

    /**
     * IGNORE: an existing row is kept and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(AssetEntity asset);

    /**
     * REPLACE, unlike the single-row insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<AssetEntity> assets);

    @Delete
    void delete(AssetEntity asset);

    @Update
    void update(AssetEntity asset);

    @Update
    void update(List<AssetEntity> assets);

    @Query("SELECT * FROM assets")
    List<AssetEntity> getAll();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM assets WHERE id = :identifier")
    AssetEntity getById(String identifier);
}
