package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.dalronix.piiics.data.db.entity.AppSettingsEntity;

/**
 * One row per settings_code; insert returns the SQLite rowid of the row written.
 */
@Dao
public interface AppSettingsDao {

    /**
     * settings_code is a unique index, so REPLACE swaps the stored value of an existing code.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AppSettingsEntity entity);
}
