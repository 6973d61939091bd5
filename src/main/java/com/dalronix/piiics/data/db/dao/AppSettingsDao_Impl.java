/*
 * Writes AppSettingsEntity rows into app_settings through one prepared insert. The adapter built
 * in the constructor supplies the SQL and binds the entity's four fields. insert wraps that
 * adapter call in a transaction and returns the SQLite row id.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.entity.AppSettingsEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `app_settings` table. The insert runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsDao_Impl implements AppSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSettingsEntity> __insertionAdapterOfAppSettingsEntity;

  public AppSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettingsEntity = new EntityInsertionAdapter<AppSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so SQLite assigns the key; a row with the same
        // settings_code is replaced through the unique index.
        return "INSERT OR REPLACE INTO `app_settings` (`id`,`settings_code`,`name`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked first because bindString does not take null;
        // placeholders 2 to 4 follow the column order given in createQuery.
        if (value.getSettingsCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSettingsCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
  }

  @Override
  public long insert(final AppSettingsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When a conflicting row exists, SQLite's REPLACE deletes it before inserting, so an entity
      // with id 0 comes back with a fresh row id rather than the old one.
      long _result = __insertionAdapterOfAppSettingsEntity.insertAndReturnId(entity);
      // Without this call endTransaction rolls the insert back; an exception from the adapter
      // skips it, so a failed insert is undone.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column binds as a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
