/*
 * Implements CreationOptionsDao on Room. Both inserts share one adapter that binds the id and
 * creation_id fields and runs INSERT OR REPLACE inside a transaction of its own. getAll prepares
 * its query at once but reads the rows only when the Single is subscribed, turning each row into a
 * new entity.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.entity.CreationOptionsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `creation_options` table. Writes run in their own transaction; getAll runs
 * when the Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationOptionsDao_Impl implements CreationOptionsDao {
  // Database that every statement and transaction in this class runs on.
  private final RoomDatabase __db;

  // Shared by both insert overloads, so the SQL text and the bind order are defined once.
  private final EntityInsertionAdapter<CreationOptionsEntity> __insertionAdapterOfCreationOptionsEntity;

  public CreationOptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreationOptionsEntity = new EntityInsertionAdapter<CreationOptionsEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key clash, OR REPLACE deletes the old row and writes the new one in its place.
        return "INSERT OR REPLACE INTO `creation_options` (`id`,`creation_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationOptionsEntity value) {
        // A null field is bound as SQL NULL rather than skipped, so the parameters stay at
        // positions 1 and 2.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.creationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.creationId);
        }
      }
    };
  }

  @Override
  public void insert(final CreationOptionsEntity entity) {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // rolls the write back.
    try {
      __insertionAdapterOfCreationOptionsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CreationOptionsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row leaves none of them
      // stored.
      __insertionAdapterOfCreationOptionsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CreationOptionsEntity>> getAll() {
    final String _sql = "SELECT * FROM creation_options";
    // Takes a pooled statement with no bind arguments. It goes back to the pool in finalize, not
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CreationOptionsEntity>>() {
      @Override
      public List<CreationOptionsEntity> call() throws Exception {
        // The false flag reads the cursor as it is, without Room copying it into memory first; one
        // forward pass needs nothing more.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the column is missing from the result, so a schema change fails here instead
          // of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreationId = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_id");
          final List<CreationOptionsEntity> _result = new ArrayList<CreationOptionsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CreationOptionsEntity _item;
            _item = new CreationOptionsEntity();
            // id is a nullable Long, so a NULL column stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfCreationId)) {
              _item.creationId = null;
            } else {
              _item.creationId = _cursor.getString(_cursorIndexOfCreationId);
            }
            _result.add(_item);
          }
          // An empty table gives an empty list, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since both columns are plain integer and text values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
