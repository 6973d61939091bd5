/*
 * Declares Room access to creation_options. Both inserts overwrite a row that clashes on a key,
 * and getAll emits every row once for each subscription.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalronix.piiics.data.db.entity.CreationOptionsEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CreationOptionsDao {

    @Query("SELECT * FROM creation_options")
    Single<List<CreationOptionsEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CreationOptionsEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CreationOptionsEntity> list);
}
