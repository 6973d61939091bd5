/*
 * Reads and writes rows of the creation_options_v2 table through Room: single and bulk inserts
 * that skip a row whose id already exists, deletion by id, and a lookup of all options sharing a
 * parent id. The constructor builds an insertion adapter and a deletion adapter over the shared
 * database. Each write method wraps its adapter call in its own transaction. The read method maps
 * each cursor row, field by field, into a new entity and keeps SQL NULL as a Java null.
 */
package com.dalronix.piiics.data.db_v2.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationOptionsDaoKotlin_Impl implements CreationOptionsDaoKotlin {
  // Database that every adapter and query runs against; each method first asserts that no
  // suspending transaction is active on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CreationOptionEntityKotlin> __insertionAdapterOfCreationOptionEntityKotlin;

  private final EntityDeletionOrUpdateAdapter<CreationOptionEntityKotlin> __deletionAdapterOfCreationOptionEntityKotlin;

  public CreationOptionsDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreationOptionEntityKotlin = new EntityInsertionAdapter<CreationOptionEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE (the DAO's IGNORE strategy) skips a row whose id already exists, leaving the
        // stored row as it is; a null id lets SQLite assign the key.
        return "INSERT OR IGNORE INTO `creation_options_v2` (`id`,`id_parent`,`option_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationOptionEntityKotlin value) {
        // Positions 1–3 follow the column list in the query above. A null field is bound as SQL
        // NULL rather than skipped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCreation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCreation());
        }
        if (value.getOptionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionName());
        }
      }
    };
    // Deletes by primary key only. The entity's other fields are ignored, so an entity with a
    // stale option name still removes the row that has its id.
    this.__deletionAdapterOfCreationOptionEntityKotlin = new EntityDeletionOrUpdateAdapter<CreationOptionEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `creation_options_v2` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationOptionEntityKotlin value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity
        // without an id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Begin, mark successful, end: if the insert throws, endTransaction runs without the success
  // mark and the transaction is rolled back.
  @Override
  public long insert(final CreationOptionEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row (with a null entity id, the generated key), or -1 when
      // a row with that id already exists and nothing was inserted.
      long _result = __insertionAdapterOfCreationOptionEntityKotlin.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CreationOptionEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: a row whose id already exists is skipped, while a failure
      // such as a missing parent creation rolls back the whole list.
      __insertionAdapterOfCreationOptionEntityKotlin.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CreationOptionEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed (0 or 1 for a key match), but that count is
      // dropped here.
      __deletionAdapterOfCreationOptionEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CreationOptionEntityKotlin> getByParentId(final String idCreation) {
    // The parameter is compared with ==, so a null idCreation binds NULL and matches no row. The
    // method then returns an empty list, not the options that have no parent.
    final String _sql = "SELECT * FROM creation_options_v2 WHERE id_parent==?";
    // The query object comes from Room's pool, sized for one argument, and must be released after
    // use; the finally block does this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCreation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCreation);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than by their position in SELECT *. A missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
      // The list is presized to the row count. An unmatched parent id yields an empty list, never
      // null.
      final List<CreationOptionEntityKotlin> _result = new ArrayList<CreationOptionEntityKotlin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreationOptionEntityKotlin _item;
        _item = new CreationOptionEntityKotlin();
        final Long _tmpId;
        // Each column is checked for NULL before it is read, so a NULL id stays a null Long
        // instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdCreation;
        if (_cursor.isNull(_cursorIndexOfIdCreation)) {
          _tmpIdCreation = null;
        } else {
          _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
        }
        _item.setIdCreation(_tmpIdCreation);
        final String _tmpOptionName;
        if (_cursor.isNull(_cursorIndexOfOptionName)) {
          _tmpOptionName = null;
        } else {
          _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
        }
        _item.setOptionName(_tmpOptionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls sit in finally, so the cursor is closed and the pooled query returned even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: every column maps directly to a Long or a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
