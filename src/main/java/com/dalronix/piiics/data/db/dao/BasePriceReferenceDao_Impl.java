/*
 * Stores and reads product price rows in product_price. The constructor builds three
 * prepared-statement adapters, for insert, delete and update, and every write method reuses one of
 * them inside its own transaction. Each read method acquires a pooled query, binds its argument,
 * maps the cursor columns onto a new BasePriceReferenceEntity and releases the query. The lookups
 * by name and by id return null when nothing matches, while getByNameSingle defers the same name
 * query to subscription time and signals a miss as an error.
 */
package com.dalronix.piiics.data.db.dao;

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

import com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `product_price` table. Every write runs in its own transaction; the Single
 * lookup runs when subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BasePriceReferenceDao_Impl implements BasePriceReferenceDao {
  // Shared by all adapters and methods; each write opens and ends a transaction on it.
  private final RoomDatabase __db;

  // Reused by both insert methods, so the list insert follows the same conflict rule as the single
  // one.
  private final EntityInsertionAdapter<BasePriceReferenceEntity> __insertionAdapterOfBasePriceReferenceEntity;

  // Deletes match on id only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<BasePriceReferenceEntity> __deletionAdapterOfBasePriceReferenceEntity;

  private final EntityDeletionOrUpdateAdapter<BasePriceReferenceEntity> __updateAdapterOfBasePriceReferenceEntity;

  public BasePriceReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasePriceReferenceEntity = new EntityInsertionAdapter<BasePriceReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // Prices are synced from the server again and again, so a row with the same id is
        // replaced.
        return "INSERT OR REPLACE INTO `product_price` (`id`,`name`,`current_price`,`ref_price`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasePriceReferenceEntity value) {
        // The id is bound as given, with no nullif, so an entity whose id is 0 is written with key
        // 0 and replaces any row already stored under 0.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getCurrentPrice());
        stmt.bindDouble(4, value.getRefPrice());
      }
    };
    this.__deletionAdapterOfBasePriceReferenceEntity = new EntityDeletionOrUpdateAdapter<BasePriceReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_price` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasePriceReferenceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBasePriceReferenceEntity = new EntityDeletionOrUpdateAdapter<BasePriceReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement's changes.
        return "UPDATE OR ABORT `product_price` SET `id` = ?,`name` = ?,`current_price` = ?,`ref_price` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasePriceReferenceEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getCurrentPrice());
        stmt.bindDouble(4, value.getRefPrice());
        // Placeholder 5 is the WHERE id and gets the same value as placeholder 1, so update cannot
        // change a row's key, and an entity whose id matches no row changes nothing.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long insert(final BasePriceReferenceEntity entity) {
    // Throws if the caller is inside a suspending transaction of this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBasePriceReferenceEntity.insertAndReturnId(entity);
      // Only marking success lets endTransaction commit; an exception from the adapter skips this
      // line and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<BasePriceReferenceEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written inside this one transaction, so a failure on any element rolls
      // back the ones before it; the ids come back in list order.
      List<Long> _result = __insertionAdapterOfBasePriceReferenceEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BasePriceReferenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so the caller cannot
      // tell whether a row was found.
      __updateAdapterOfBasePriceReferenceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BasePriceReferenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity that has no row is not an error; nothing is removed.
      __deletionAdapterOfBasePriceReferenceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BasePriceReferenceEntity> getAll() {
    final String _sql = "SELECT * FROM product_price";
    // Takes a statement with zero arguments from Room's shared pool; it goes back through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "current_price");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<BasePriceReferenceEntity> _result = new ArrayList<BasePriceReferenceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BasePriceReferenceEntity _item;
        _item = new BasePriceReferenceEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // A NULL name stays null on the entity instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final double _tmpCurrentPrice;
        _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
        _item.setCurrentPrice(_tmpCurrentPrice);
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        _item.setRefPrice(_tmpRefPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BasePriceReferenceEntity getByName(final String name) {
    // Matches with =, so a null name is bound as NULL and, since NULL = NULL is not true in SQL,
    // it finds no row and the method returns null.
    final String _sql = "SELECT * FROM product_price WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "current_price");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price");
      final BasePriceReferenceEntity _result;
      // Only the first matching row is mapped; if several rows share the name, which one comes
      // first is up to SQLite because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new BasePriceReferenceEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpCurrentPrice;
        _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
        _result.setCurrentPrice(_tmpCurrentPrice);
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        _result.setRefPrice(_tmpRefPrice);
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
  public Single<BasePriceReferenceEntity> getByNameSingle(final String name) {
    // The statement is acquired and bound now, at call time, but the query itself runs only when
    // the Single is subscribed, and again on each subscription.
    final String _sql = "SELECT * FROM product_price WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<BasePriceReferenceEntity>() {
      @Override
      public BasePriceReferenceEntity call() throws Exception {
        // Runs on the subscribing thread, so the caller chooses the scheduler for this read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "current_price");
          final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price");
          final BasePriceReferenceEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new BasePriceReferenceEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final double _tmpCurrentPrice;
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            _result.setCurrentPrice(_tmpCurrentPrice);
            final double _tmpRefPrice;
            _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
            _result.setRefPrice(_tmpRefPrice);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes EmptyResultSetException.
          if(_result == null) {
            // The message carries the SQL text of the lookup, but not the bound name.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement is kept so a later
          // subscription can run the query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public BasePriceReferenceEntity getById(final long id) {
    final String _sql = "SELECT * FROM product_price WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "current_price");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price");
      final BasePriceReferenceEntity _result;
      // A missing id gives null; otherwise the entity is mapped from the first row only.
      if(_cursor.moveToFirst()) {
        _result = new BasePriceReferenceEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpCurrentPrice;
        _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
        _result.setCurrentPrice(_tmpCurrentPrice);
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        _result.setRefPrice(_tmpRefPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a long, double or string with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
