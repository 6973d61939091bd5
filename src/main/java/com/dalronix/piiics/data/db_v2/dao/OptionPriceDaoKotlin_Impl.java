/*
 * Maps OptionPriceEntityKotlin objects to and from rows of the option_price_v2 table, whose
 * columns are id, server_name and price. The constructor builds three adapters. Each one holds a
 * single SQL statement and a bind routine that copies entity fields into that statement's
 * placeholders, and insert, update and delete hand entities to them. The read methods bind a
 * RoomSQLiteQuery, run it through DBUtil and copy cursor rows into new entities, closing the
 * cursor and releasing the statement in finally blocks. getByNameSingle defers its query until the
 * returned Single is subscribed, and every instance method works through the one RoomDatabase
 * given to the constructor.
 */
package com.dalronix.piiics.data.db_v2.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for option_price_v2 rows; every write runs inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionPriceDaoKotlin_Impl implements OptionPriceDaoKotlin {
  // Shared by all adapters and queries; transactions begun here wrap each write.
  private final RoomDatabase __db;

  // Built once in the constructor so every insert reuses the same statement text and bind routine.
  private final EntityInsertionAdapter<OptionPriceEntityKotlin> __insertionAdapterOfOptionPriceEntityKotlin;

  private final EntityDeletionOrUpdateAdapter<OptionPriceEntityKotlin> __deletionAdapterOfOptionPriceEntityKotlin;

  private final EntityDeletionOrUpdateAdapter<OptionPriceEntityKotlin> __updateAdapterOfOptionPriceEntityKotlin;

  public OptionPriceDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order must match the placeholder order in createQuery: id is 1, server_name is 2
    // and price is 3.
    this.__insertionAdapterOfOptionPriceEntityKotlin = new EntityInsertionAdapter<OptionPriceEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `option_price_v2` (`id`,`server_name`,`price`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionPriceEntityKotlin value) {
        // A null id is bound as SQL NULL rather than calling bindLong, which needs a primitive
        // long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        // Price is always bound, since getPrice is used as a primitive with no null branch.
        stmt.bindDouble(3, value.getPrice());
      }
    };
    // Only the id is bound. An entity with a null id binds NULL, and WHERE id = NULL matches no
    // row, so nothing is deleted.
    this.__deletionAdapterOfOptionPriceEntityKotlin = new EntityDeletionOrUpdateAdapter<OptionPriceEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `option_price_v2` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionPriceEntityKotlin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOptionPriceEntityKotlin = new EntityDeletionOrUpdateAdapter<OptionPriceEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The caller's transaction then ends without
        // being marked successful, so the change is rolled back.
        return "UPDATE OR ABORT `option_price_v2` SET `id` = ?,`server_name` = ?,`price` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionPriceEntityKotlin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        stmt.bindDouble(3, value.getPrice());
        // The id is bound a second time for the WHERE clause. For id 7, name "a" and price 2.5,
        // the statement becomes SET id=7, server_name='a', price=2.5 WHERE id=7.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final OptionPriceEntityKotlin entity) {
    // This blocking call is refused if Room reports a suspending transaction in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the rowid of the inserted or replacing row, as reported by the insertion
      // adapter.
      long _result = __insertionAdapterOfOptionPriceEntityKotlin.insertAndReturnId(entity);
      // This is reached only if the insert did not throw. Otherwise endTransaction in finally
      // rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<OptionPriceEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the input list's order, and a failure on any element rolls back the
      // whole batch.
      List<Long> _result = __insertionAdapterOfOptionPriceEntityKotlin.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OptionPriceEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. A missing id row is not an error here; it
      // simply changes nothing.
      __updateAdapterOfOptionPriceEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OptionPriceEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOptionPriceEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OptionPriceEntityKotlin getById(final long id) {
    final String _sql = "SELECT * from option_price_v2 WHERE id=?";
    // The second argument is the number of bind arguments, here one for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the column is absent, which catches a table shape that
      // does not match the mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "server_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final OptionPriceEntityKotlin _result;
      // Only the first row is read. No matching row gives null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new OptionPriceEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final float _tmpPrice;
        // The price column is read with getFloat and passed to setPrice.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, so neither one
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OptionPriceEntityKotlin> getAll() {
    final String _sql = "SELECT * from option_price_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "server_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // The list is presized to the row count, and an empty table yields an empty list, never
      // null.
      final List<OptionPriceEntityKotlin> _result = new ArrayList<OptionPriceEntityKotlin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptionPriceEntityKotlin _item;
        _item = new OptionPriceEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OptionPriceEntityKotlin getByName(final String name) {
    // This query has no ORDER BY. If several rows share a server_name, which of them comes first
    // is up to SQLite.
    final String _sql = "SELECT * from option_price_v2 WHERE server_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and server_name = NULL is never true in SQL, so a null name always
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "server_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final OptionPriceEntityKotlin _result;
      if(_cursor.moveToFirst()) {
        _result = new OptionPriceEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<OptionPriceEntityKotlin> getByNameSingle(final String name) {
    // The arguments are bound now, at call time, while the query itself runs later, on
    // subscription.
    final String _sql = "SELECT * from option_price_v2 WHERE server_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // RxRoom runs the Callable when the Single is subscribed, so each subscription queries afresh.
    return RxRoom.createSingle(new Callable<OptionPriceEntityKotlin>() {
      @Override
      public OptionPriceEntityKotlin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "server_name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final OptionPriceEntityKotlin _result;
          if(_cursor.moveToFirst()) {
            _result = new OptionPriceEntityKotlin();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpServerName;
            if (_cursor.isNull(_cursorIndexOfServerName)) {
              _tmpServerName = null;
            } else {
              _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
            }
            _result.setServerName(_tmpServerName);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
          // error. For example, an unknown name signals onError instead of onSuccess.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound so later
          // subscriptions can execute it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the Callable itself is finalized, because
        // every subscription reuses it.
        _statement.release();
      }
    });
  }

  // Returns an empty list, since the mapping uses only types the cursor and statement handle
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
