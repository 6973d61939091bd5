/*
 * Implements the sticker table's data access over a Room database. Writes go through one insertion
 * adapter, one update adapter and one shared UPDATE statement, each wrapped in its own
 * transaction. Reads run SELECT queries and copy each cursor row, field by field, into
 * StickerEntity or StickerBean objects, looking up column positions by name first and closing the
 * cursor in a finally block. The synchronous methods run on the calling thread, while the two
 * Single methods bind their argument up front and run the query on each subscription. Both
 * adapters write enabled as 1 or 0, which is what the category query's enabled==1 filter tests.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.converters.BooleanConverter;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.model.StickerBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StickersDao_Impl implements StickersDao {
  /**
   * Database that every statement and transaction here runs against; the write methods open and
   * close transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Created once per DAO and shared by both insert overloads; it binds the nine columns in the
   * order of its INSERT column list.
   */
  private final EntityInsertionAdapter<StickerEntity> __insertionAdapterOfStickerEntity;

  /**
   * Turns the stored enabled integer back into a Boolean on every read; the write paths do not use
   * it and bind 1 or 0 directly.
   */
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  /**
   * Backs update(); it matches rows on id, so an entity whose id has no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<StickerEntity> __updateAdapterOfStickerEntity;

  /**
   * One compiled UPDATE shared across calls of updateStickerFilePath; each call must acquire it
   * and release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStickerFilePath;

  public StickersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerEntity = new EntityInsertionAdapter<StickerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key, such as an existing id, is deleted
        // and the new one written, so inserting a sticker with a known id overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `stickers` (`name`,`id`,`category_id`,`price`,`refPrice`,`enabled`,`last_updated_date_time`,`stickerFilePath`,`stickerCategory`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerEntity value) {
        // Placeholders are 1-based and follow the column list: 1 name, 2 id, 3 category_id, and so
        // on up to 9 stickerCategory. Reordering the columns means renumbering every bind.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getCategoryId());
        stmt.bindDouble(4, value.getPrice());
        stmt.bindDouble(5, value.getRefPrice());
        // Booleans are stored as integers, true as 1 and false as 0, which the enabled==1 filter
        // in getByIdCategory relies on.
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getLastUpdatedDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastUpdatedDateTime());
        }
        if (value.getStickerFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStickerFilePath());
        }
        if (value.getStickerCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStickerCategory());
        }
      }
    };
    this.__updateAdapterOfStickerEntity = new EntityDeletionOrUpdateAdapter<StickerEntity>(__db) {
      @Override
      public String createQuery() {
        // Id appears both in SET and in WHERE; OR REPLACE lets the written values displace a row
        // they clash with on a unique key instead of aborting.
        return "UPDATE OR REPLACE `stickers` SET `name` = ?,`id` = ?,`category_id` = ?,`price` = ?,`refPrice` = ?,`enabled` = ?,`last_updated_date_time` = ?,`stickerFilePath` = ?,`stickerCategory` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerEntity value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getCategoryId());
        stmt.bindDouble(4, value.getPrice());
        stmt.bindDouble(5, value.getRefPrice());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getLastUpdatedDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastUpdatedDateTime());
        }
        if (value.getStickerFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStickerFilePath());
        }
        if (value.getStickerCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStickerCategory());
        }
        // Placeholder 10 feeds the WHERE clause with the same id as placeholder 2, so the row is
        // found by its current id and the id column keeps its value.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfUpdateStickerFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stickers SET stickerFilePath = ? WHERE name=? AND stickerCategory=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StickerEntity entity) {
    // Room check that rejects the call while a suspending transaction is in progress, because this
    // blocking method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic. endTransaction in finally commits only if
    // setTransactionSuccessful was reached; if the insert throws, the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<StickerEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements of the list are written inside one transaction, so a failure partway through
      // leaves none of them stored.
      __insertionAdapterOfStickerEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StickerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE for this one entity; the affected-row count it returns is
      // discarded.
      __updateAdapterOfStickerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Parameters arrive as category, name and path, but the SQL wants the path first, so they are
   * bound in SQL order: filePath to 1, fileName to 2 (name) and categoryFileName to 3
   * (stickerCategory). Example: ("animals", "cat", "p") sets stickerFilePath to p on rows named
   * cat in category animals.
   */
  @Override
  public void updateStickerFilePath(final String categoryFileName, final String fileName,
      final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStickerFilePath.acquire();
    int _argIndex = 1;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    // A null name or category binds SQL NULL, and name=NULL is never true in SQL, so such a call
    // updates no rows; a null filePath instead sets the column to NULL on the matched rows.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (categoryFileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryFileName);
    }
    // The statement is fully bound before the transaction starts; executeUpdateDelete runs it, and
    // the affected-row count is not used.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement becomes reusable
      // even when the update throws.
      __preparedStmtOfUpdateStickerFilePath.release(_stmt);
    }
  }

  @Override
  public List<StickerEntity> getAll() {
    // Reads every sticker row, disabled ones included, in no defined order since there is no ORDER
    // BY.
    final String _sql = "SELECT * FROM stickers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the table's column order
      // does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "refPrice");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
      final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerFilePath");
      final int _cursorIndexOfStickerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategory");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<StickerEntity> _result = new ArrayList<StickerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerEntity _item;
        final String _tmpName;
        // Nullable text columns are checked with isNull first so a stored NULL becomes a null
        // field; the numeric columns below are read without such checks.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new StickerEntity();
        _item.name = _tmpName;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        _item.setRefPrice(_tmpRefPrice);
        final Boolean _tmpEnabled;
        final int _tmp;
        // Enabled is read as its stored integer and mapped back through the converter, the reverse
        // of the 1 or 0 the adapters write.
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = __booleanConverter.intToBoolean(_tmp);
        _item.setEnabled(_tmpEnabled);
        final String _tmpLastUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
          _tmpLastUpdatedDateTime = null;
        } else {
          _tmpLastUpdatedDateTime = _cursor.getString(_cursorIndexOfLastUpdatedDateTime);
        }
        _item.setLastUpdatedDateTime(_tmpLastUpdatedDateTime);
        final String _tmpStickerFilePath;
        if (_cursor.isNull(_cursorIndexOfStickerFilePath)) {
          _tmpStickerFilePath = null;
        } else {
          _tmpStickerFilePath = _cursor.getString(_cursorIndexOfStickerFilePath);
        }
        _item.setStickerFilePath(_tmpStickerFilePath);
        final String _tmpStickerCategory;
        if (_cursor.isNull(_cursorIndexOfStickerCategory)) {
          _tmpStickerCategory = null;
        } else {
          _tmpStickerCategory = _cursor.getString(_cursorIndexOfStickerCategory);
        }
        _item.setStickerCategory(_tmpStickerCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, so an exception while mapping still returns
      // the statement for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows in the given category whose enabled flag is 1, mapped into StickerBean
   * instead of StickerEntity.
   */
  @Override
  public Single<List<StickerBean>> getByIdCategory(final int idCategory) {
    final String _sql = "SELECT * FROM stickers WHERE category_id = ? AND enabled==1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound at call time; the Single captures this bound statement and reruns it
    // on every subscription.
    _statement.bindLong(_argIndex, idCategory);
    return RxRoom.createSingle(new Callable<List<StickerBean>>() {
      @Override
      public List<StickerBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "refPrice");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
          final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerFilePath");
          final int _cursorIndexOfStickerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategory");
          // No matching rows gives an empty list as a successful result, not an error.
          final List<StickerBean> _result = new ArrayList<StickerBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerBean _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new StickerBean();
            _item.name = _tmpName;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpRefPrice;
            _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
            _item.setRefPrice(_tmpRefPrice);
            final Boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = __booleanConverter.intToBoolean(_tmp);
            _item.setEnabled(_tmpEnabled);
            final String _tmpLastUpdatedDateTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
              _tmpLastUpdatedDateTime = null;
            } else {
              _tmpLastUpdatedDateTime = _cursor.getString(_cursorIndexOfLastUpdatedDateTime);
            }
            _item.setLastUpdatedDateTime(_tmpLastUpdatedDateTime);
            final String _tmpStickerFilePath;
            if (_cursor.isNull(_cursorIndexOfStickerFilePath)) {
              _tmpStickerFilePath = null;
            } else {
              _tmpStickerFilePath = _cursor.getString(_cursorIndexOfStickerFilePath);
            }
            _item.setStickerFilePath(_tmpStickerFilePath);
            final String _tmpStickerCategory;
            if (_cursor.isNull(_cursorIndexOfStickerCategory)) {
              _tmpStickerCategory = null;
            } else {
              _tmpStickerCategory = _cursor.getString(_cursorIndexOfStickerCategory);
            }
            _item.setStickerCategory(_tmpStickerCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must outlive this call because the
          // Single can be subscribed again.
          _cursor.close();
        }
      }

      // The bound statement goes back to the pool only when this Callable is garbage-collected,
      // the point from which no further subscription can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<StickerEntity> getByIdSingle(final int id) {
    // Same lookup as getById but deferred: the id is bound now and the query runs on subscription,
    // reporting a missing row as an error instead of null.
    final String _sql = "SELECT * FROM stickers WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<StickerEntity>() {
      @Override
      public StickerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "refPrice");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
          final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerFilePath");
          final int _cursorIndexOfStickerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategory");
          final StickerEntity _result;
          // Only the first row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new StickerEntity();
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.setCategoryId(_tmpCategoryId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double _tmpRefPrice;
            _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
            _result.setRefPrice(_tmpRefPrice);
            final Boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = __booleanConverter.intToBoolean(_tmp);
            _result.setEnabled(_tmpEnabled);
            final String _tmpLastUpdatedDateTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
              _tmpLastUpdatedDateTime = null;
            } else {
              _tmpLastUpdatedDateTime = _cursor.getString(_cursorIndexOfLastUpdatedDateTime);
            }
            _result.setLastUpdatedDateTime(_tmpLastUpdatedDateTime);
            final String _tmpStickerFilePath;
            if (_cursor.isNull(_cursorIndexOfStickerFilePath)) {
              _tmpStickerFilePath = null;
            } else {
              _tmpStickerFilePath = _cursor.getString(_cursorIndexOfStickerFilePath);
            }
            _result.setStickerFilePath(_tmpStickerFilePath);
            final String _tmpStickerCategory;
            if (_cursor.isNull(_cursorIndexOfStickerCategory)) {
              _tmpStickerCategory = null;
            } else {
              _tmpStickerCategory = _cursor.getString(_cursorIndexOfStickerCategory);
            }
            _result.setStickerCategory(_tmpStickerCategory);
          } else {
            _result = null;
          }
          // On an empty result, the exception, whose message includes the SQL text, reaches
          // subscribers through the Single's error path, so they need an error handler for unknown
          // ids.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by id on the calling thread that returns null when no row matches, e.g.
   * getById(42) on a table without id 42.
   */
  @Override
  public StickerEntity getById(final int id) {
    final String _sql = "SELECT * FROM stickers WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "refPrice");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
      final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerFilePath");
      final int _cursorIndexOfStickerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategory");
      final StickerEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StickerEntity();
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        _result.setRefPrice(_tmpRefPrice);
        final Boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = __booleanConverter.intToBoolean(_tmp);
        _result.setEnabled(_tmpEnabled);
        final String _tmpLastUpdatedDateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
          _tmpLastUpdatedDateTime = null;
        } else {
          _tmpLastUpdatedDateTime = _cursor.getString(_cursorIndexOfLastUpdatedDateTime);
        }
        _result.setLastUpdatedDateTime(_tmpLastUpdatedDateTime);
        final String _tmpStickerFilePath;
        if (_cursor.isNull(_cursorIndexOfStickerFilePath)) {
          _tmpStickerFilePath = null;
        } else {
          _tmpStickerFilePath = _cursor.getString(_cursorIndexOfStickerFilePath);
        }
        _result.setStickerFilePath(_tmpStickerFilePath);
        final String _tmpStickerCategory;
        if (_cursor.isNull(_cursorIndexOfStickerCategory)) {
          _tmpStickerCategory = null;
        } else {
          _tmpStickerCategory = _cursor.getString(_cursorIndexOfStickerCategory);
        }
        _result.setStickerCategory(_tmpStickerCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here directly because, unlike the Single variants, nothing uses the statement
      // after this method returns.
      _statement.release();
    }
  }

  /**
   * Always returns an empty list; the only converter used here, BooleanConverter, is created by
   * this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
