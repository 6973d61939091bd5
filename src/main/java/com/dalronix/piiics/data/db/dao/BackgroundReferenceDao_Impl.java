/*
 * Stores rows of the `backgrounds` table and reads them back. It also assembles the enabled
 * categories from `background_categories`, each paired with the background rows whose category_id
 * equals its id. The constructor builds one insertion adapter, one deletion adapter, one update
 * adapter and one shared file-path statement over the given RoomDatabase. Each write method wraps
 * its adapter or statement in begin, mark-successful and end transaction calls, so an exception
 * leaves the write uncommitted. Blocking reads run a query, copy each cursor row column by column
 * into an entity or bean, then close the cursor and release the query in finally. getAllSingle and
 * getCategories return an RxJava Single whose Callable runs its read inside a transaction when
 * subscribed, and getCategories makes two passes over its cursor around a batched child query done
 * by the private relationship fetcher.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.converters.BooleanConverter;
import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity;
import com.dalronix.piiics.data.db.entity.BackgroundEntity;
import com.dalronix.piiics.data.db.model.BackgroundBean;
import com.dalronix.piiics.data.db.model.BackgroundCategoryBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insert, delete, update and blocking read methods call assertNotSuspendingTransaction before
 * touching the database. getAllSingle and getCategories put off all database work until their
 * Single is subscribed.
 */
@SuppressWarnings("unchecked")
public final class BackgroundReferenceDao_Impl implements BackgroundReferenceDao {
  /**
   * Database that every adapter, statement and query here is bound to; its beginTransaction and
   * endTransaction pairs frame every write and both reactive reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused. INSERT OR REPLACE means an insert whose values clash with a unique or
   * primary-key constraint of an existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<BackgroundEntity> __insertionAdapterOfBackgroundEntity;

  /**
   * Deletes by id only; the entity's other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<BackgroundEntity> __deletionAdapterOfBackgroundEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; OR ABORT makes a constraint
   * clash fail the statement rather than replace rows.
   */
  private final EntityDeletionOrUpdateAdapter<BackgroundEntity> __updateAdapterOfBackgroundEntity;

  /**
   * One statement object reused across calls to updateBackgroundFilePath; it has to be acquired
   * before binding and released after running so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackgroundFilePath;

  /**
   * A single converter instance turns the stored integer enabled column back into a Boolean on
   * every read path; writes do not use it and bind 1 or 0 directly.
   */
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  /**
   * Only builds the adapters and the shared statement; no SQL runs until a DAO method is called.
   */
  public BackgroundReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackgroundEntity = new EntityInsertionAdapter<BackgroundEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, numbered 1 to 11 in column order; bind below must follow the same
        // numbering, so adding or reordering a column means changing both.
        return "INSERT OR REPLACE INTO `backgrounds` (`id`,`category_id`,`name`,`price_print`,`ref_price_print`,`price_album`,`ref_price_album`,`index`,`enabled`,`lastUpdatedDateTime`,`background_file_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundEntity value) {
        // Numeric columns are bound straight from the getters; the three text columns get an
        // explicit bindNull so a null field is stored as SQL NULL rather than being handed to
        // bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindDouble(4, value.getPricePrint());
        stmt.bindDouble(5, value.getRefPricePrint());
        stmt.bindDouble(6, value.getPriceAlbum());
        stmt.bindDouble(7, value.getRefPriceAlbum());
        stmt.bindLong(8, value.getIndex());
        // enabled is written as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLastUpdatedDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastUpdatedDateTime());
        }
        if (value.getBackgroundFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundFilePath());
        }
      }
    };
    this.__deletionAdapterOfBackgroundEntity = new EntityDeletionOrUpdateAdapter<BackgroundEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `backgrounds` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundEntity value) {
        // Only the id is bound, so two entities with the same id delete the same row, and an id
        // with no row deletes nothing without an error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBackgroundEntity = new EntityDeletionOrUpdateAdapter<BackgroundEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: in SET as placeholder 1 and in WHERE as placeholder 12.
        return "UPDATE OR ABORT `backgrounds` SET `id` = ?,`category_id` = ?,`name` = ?,`price_print` = ?,`ref_price_print` = ?,`price_album` = ?,`ref_price_album` = ?,`index` = ?,`enabled` = ?,`lastUpdatedDateTime` = ?,`background_file_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindDouble(4, value.getPricePrint());
        stmt.bindDouble(5, value.getRefPricePrint());
        stmt.bindDouble(6, value.getPriceAlbum());
        stmt.bindDouble(7, value.getRefPriceAlbum());
        stmt.bindLong(8, value.getIndex());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLastUpdatedDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastUpdatedDateTime());
        }
        if (value.getBackgroundFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundFilePath());
        }
        // Placeholder 12 is the WHERE id and gets the same value as placeholder 1, so the row is
        // found by the entity's id and keeps it; an entity whose id matches no row changes
        // nothing.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBackgroundFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by name, not id, so every row sharing the name gets the new path. With a
        // null name, `name = NULL` is never true in SQL and no row changes.
        final String _query = "UPDATE backgrounds SET background_file_path=? WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BackgroundEntity entity) {
    // Returns the row id of the inserted row; the insert runs inside its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBackgroundEntity.insertAndReturnId(entity);
      // Marks the transaction for commit. If the adapter throws, this line is skipped and
      // endTransaction in finally ends it without success.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<BackgroundEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBackgroundEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BackgroundEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this entity's id and runs the DELETE.
      __deletionAdapterOfBackgroundEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BackgroundEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all twelve placeholders from this entity and runs the UPDATE.
      __updateAdapterOfBackgroundEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBackgroundFilePath(final String name, final String backgroundFilePath) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it is released in finally after the transaction ends, even when
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackgroundFilePath.acquire();
    int _argIndex = 1;
    if (backgroundFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundFilePath);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether any name matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBackgroundFilePath.release(_stmt);
    }
  }

  /**
   * Reads every row whatever its enabled value, in no stated order because the query has no ORDER
   * BY; an empty table gives an empty list.
   */
  @Override
  public List<BackgroundEntity> getAll() {
    final String _sql = "SELECT * FROM backgrounds";
    // Zero arguments because the SQL has no placeholders; the query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of reading from a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "price_print");
      final int _cursorIndexOfRefPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_print");
      final int _cursorIndexOfPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "price_album");
      final int _cursorIndexOfRefPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_album");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      // Capacity is sized from the row count so the list does not grow while filling.
      final List<BackgroundEntity> _result = new ArrayList<BackgroundEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackgroundEntity _item;
        _item = new BackgroundEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpName;
        // Text columns are checked for NULL first so a SQL NULL becomes a Java null; numeric
        // columns are read without that check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final double _tmpPricePrint;
        _tmpPricePrint = _cursor.getDouble(_cursorIndexOfPricePrint);
        _item.setPricePrint(_tmpPricePrint);
        final double _tmpRefPricePrint;
        _tmpRefPricePrint = _cursor.getDouble(_cursorIndexOfRefPricePrint);
        _item.setRefPricePrint(_tmpRefPricePrint);
        final double _tmpPriceAlbum;
        _tmpPriceAlbum = _cursor.getDouble(_cursorIndexOfPriceAlbum);
        _item.setPriceAlbum(_tmpPriceAlbum);
        final double _tmpRefPriceAlbum;
        _tmpRefPriceAlbum = _cursor.getDouble(_cursorIndexOfRefPriceAlbum);
        _item.setRefPriceAlbum(_tmpRefPriceAlbum);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final Boolean _tmpEnabled;
        final int _tmp;
        // The stored integer goes through the converter, so how values other than 0 and 1 come out
        // depends on BooleanConverter.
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
        final String _tmpBackgroundFilePath;
        if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
          _tmpBackgroundFilePath = null;
        } else {
          _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
        }
        _item.setBackgroundFilePath(_tmpBackgroundFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on normal return and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike getAll, returns only rows whose enabled equals 1, sorted by the index column, and maps
   * them into BackgroundBean rather than BackgroundEntity.
   */
  @Override
  public Single<List<BackgroundBean>> getAllSingle() {
    final String _sql = "SELECT * FROM backgrounds WHERE enabled==1 ORDER BY `index` ASC";
    // The query object is created now but released only in finalize below, so the same Single can
    // be subscribed more than once, with each subscription running call again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs call when the Single is subscribed; an empty table emits an empty list,
    // and an exception from call reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<BackgroundBean>>() {
      @Override
      public List<BackgroundBean> call() throws Exception {
        // The read and the mapping run inside one transaction, which is marked successful after
        // the last row and ended in finally.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "price_print");
            final int _cursorIndexOfRefPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_print");
            final int _cursorIndexOfPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "price_album");
            final int _cursorIndexOfRefPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_album");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
            final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
            final List<BackgroundBean> _result = new ArrayList<BackgroundBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BackgroundBean _item;
              _item = new BackgroundBean();
              final long _tmpId;
              // Mapping matches getAll field for field; only the target type differs.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              _item.setCategoryId(_tmpCategoryId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final double _tmpPricePrint;
              _tmpPricePrint = _cursor.getDouble(_cursorIndexOfPricePrint);
              _item.setPricePrint(_tmpPricePrint);
              final double _tmpRefPricePrint;
              _tmpRefPricePrint = _cursor.getDouble(_cursorIndexOfRefPricePrint);
              _item.setRefPricePrint(_tmpRefPricePrint);
              final double _tmpPriceAlbum;
              _tmpPriceAlbum = _cursor.getDouble(_cursorIndexOfPriceAlbum);
              _item.setPriceAlbum(_tmpPriceAlbum);
              final double _tmpRefPriceAlbum;
              _tmpRefPriceAlbum = _cursor.getDouble(_cursorIndexOfRefPriceAlbum);
              _item.setRefPriceAlbum(_tmpRefPriceAlbum);
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              _item.setIndex(_tmpIndex);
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
              final String _tmpBackgroundFilePath;
              if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
                _tmpBackgroundFilePath = null;
              } else {
                _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
              }
              _item.setBackgroundFilePath(_tmpBackgroundFilePath);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; an exception while mapping ends
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releasing here ties the query's lifetime to when the Callable is garbage collected, not to
      // one execution of call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds one bean for each enabled category row, sorted by index. Each bean carries the category
   * and the backgrounds whose category_id matches; those nested backgrounds are not filtered by
   * their own enabled column.
   */
  @Override
  public Single<List<BackgroundCategoryBean>> getCategories() {
    final String _sql = "SELECT * FROM background_categories WHERE enabled==1 ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BackgroundCategoryBean>>() {
      @Override
      public List<BackgroundCategoryBean> call() throws Exception {
        // The transaction spans both the category query and the child backgrounds query, so both
        // read the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfFr = CursorUtil.getColumnIndexOrThrow(_cursor, "fr");
            final int _cursorIndexOfUk = CursorUtil.getColumnIndexOrThrow(_cursor, "uk");
            final int _cursorIndexOfDe = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
            final int _cursorIndexOfEs = CursorUtil.getColumnIndexOrThrow(_cursor, "es");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
            // Maps each category id to the list that will receive its backgrounds; this first pass
            // only creates keys with empty lists.
            final LongSparseArray<ArrayList<BackgroundEntity>> _collectionBackgrounds = new LongSparseArray<ArrayList<BackgroundEntity>>();
            while (_cursor.moveToNext()) {
              // A row with a null id gets no key, so no background can ever be attached to it.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // A repeated id reuses the list already stored, so two category rows with the same
                // id would share one list.
                ArrayList<BackgroundEntity> _tmpRelation = _collectionBackgrounds.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<BackgroundEntity>();
                  _collectionBackgrounds.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0
            // again; without it the second loop would build no beans.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with its backgrounds, in one query or in several batched
            // ones, before any bean is built.
            __fetchRelationshipBackgroundEntities(_collectionBackgrounds);
            final List<BackgroundCategoryBean> _result = new ArrayList<BackgroundCategoryBean>(_cursor.getCount());
            // Second pass builds exactly one bean per category row, in the query's index order.
            while(_cursor.moveToNext()) {
              final BackgroundCategoryBean _item;
              final BackgroundCategoryEntity _tmpCategory;
              // A category object is built unless every column is NULL. A row missing only its
              // cover URL still yields a category with a null cover URL, while an all-NULL row
              // yields a bean whose category is null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfFr) && _cursor.isNull(_cursorIndexOfUk) && _cursor.isNull(_cursorIndexOfDe) && _cursor.isNull(_cursorIndexOfEs) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfCoverUrl))) {
                _tmpCategory = new BackgroundCategoryEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpCategory.setId(_tmpId);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _tmpCategory.setIndex(_tmpIndex);
                final String _tmpFr;
                if (_cursor.isNull(_cursorIndexOfFr)) {
                  _tmpFr = null;
                } else {
                  _tmpFr = _cursor.getString(_cursorIndexOfFr);
                }
                _tmpCategory.setFr(_tmpFr);
                final String _tmpUk;
                if (_cursor.isNull(_cursorIndexOfUk)) {
                  _tmpUk = null;
                } else {
                  _tmpUk = _cursor.getString(_cursorIndexOfUk);
                }
                _tmpCategory.setUk(_tmpUk);
                final String _tmpDe;
                if (_cursor.isNull(_cursorIndexOfDe)) {
                  _tmpDe = null;
                } else {
                  _tmpDe = _cursor.getString(_cursorIndexOfDe);
                }
                _tmpCategory.setDe(_tmpDe);
                final String _tmpEs;
                if (_cursor.isNull(_cursorIndexOfEs)) {
                  _tmpEs = null;
                } else {
                  _tmpEs = _cursor.getString(_cursorIndexOfEs);
                }
                _tmpCategory.setEs(_tmpEs);
                final Boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = __booleanConverter.intToBoolean(_tmp);
                _tmpCategory.setEnabled(_tmpEnabled);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                  _tmpCoverUrl = null;
                } else {
                  _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                _tmpCategory.setCoverUrl(_tmpCoverUrl);
              }  else  {
                _tmpCategory = null;
              }
              ArrayList<BackgroundEntity> _tmpBackgroundsCollection = null;
              // Looks up the list the fetch filled; a category with no background rows finds its
              // own empty list here.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpBackgroundsCollection = _collectionBackgrounds.get(_tmpKey_1);
              }
              // backgrounds is never null: only a row with a null id reaches this line with no
              // list, and it gets a fresh empty one.
              if (_tmpBackgroundsCollection == null) {
                _tmpBackgroundsCollection = new ArrayList<BackgroundEntity>();
              }
              // category and backgrounds are set as fields directly, not through setters.
              _item = new BackgroundCategoryBean();
              _item.category = _tmpCategory;
              _item.backgrounds = _tmpBackgroundsCollection;
              _result.add(_item);
            }
            // Committed only after every bean is built; the cursor is closed and the transaction
            // ended in the finally blocks either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the row with this id as an entity, or null when none matches; if several rows matched,
   * only the first would be mapped.
   */
  @Override
  public BackgroundEntity getById(final long id) {
    final String _sql = "SELECT * FROM backgrounds WHERE id = ?";
    // One argument, bound to the id just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "price_print");
      final int _cursorIndexOfRefPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_print");
      final int _cursorIndexOfPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "price_album");
      final int _cursorIndexOfRefPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_album");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      final BackgroundEntity _result;
      // moveToFirst is false for an empty result, the only case that produces null.
      if(_cursor.moveToFirst()) {
        _result = new BackgroundEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpPricePrint;
        _tmpPricePrint = _cursor.getDouble(_cursorIndexOfPricePrint);
        _result.setPricePrint(_tmpPricePrint);
        final double _tmpRefPricePrint;
        _tmpRefPricePrint = _cursor.getDouble(_cursorIndexOfRefPricePrint);
        _result.setRefPricePrint(_tmpRefPricePrint);
        final double _tmpPriceAlbum;
        _tmpPriceAlbum = _cursor.getDouble(_cursorIndexOfPriceAlbum);
        _result.setPriceAlbum(_tmpPriceAlbum);
        final double _tmpRefPriceAlbum;
        _tmpRefPriceAlbum = _cursor.getDouble(_cursorIndexOfRefPriceAlbum);
        _result.setRefPriceAlbum(_tmpRefPriceAlbum);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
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
        final String _tmpBackgroundFilePath;
        if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
          _tmpBackgroundFilePath = null;
        } else {
          _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
        }
        _result.setBackgroundFilePath(_tmpBackgroundFilePath);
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
  public BackgroundEntity getByName(final String name) {
    final String _sql = "SELECT * FROM backgrounds WHERE name = ?";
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
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "price_print");
      final int _cursorIndexOfRefPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_print");
      final int _cursorIndexOfPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "price_album");
      final int _cursorIndexOfRefPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_album");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      final BackgroundEntity _result;
      // Reads only the current row; any further matching rows are left unread when the cursor
      // closes.
      if(_cursor.moveToFirst()) {
        _result = new BackgroundEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpPricePrint;
        _tmpPricePrint = _cursor.getDouble(_cursorIndexOfPricePrint);
        _result.setPricePrint(_tmpPricePrint);
        final double _tmpRefPricePrint;
        _tmpRefPricePrint = _cursor.getDouble(_cursorIndexOfRefPricePrint);
        _result.setRefPricePrint(_tmpRefPricePrint);
        final double _tmpPriceAlbum;
        _tmpPriceAlbum = _cursor.getDouble(_cursorIndexOfPriceAlbum);
        _result.setPriceAlbum(_tmpPriceAlbum);
        final double _tmpRefPriceAlbum;
        _tmpRefPriceAlbum = _cursor.getDouble(_cursorIndexOfRefPriceAlbum);
        _result.setRefPriceAlbum(_tmpRefPriceAlbum);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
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
        final String _tmpBackgroundFilePath;
        if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
          _tmpBackgroundFilePath = null;
        } else {
          _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
        }
        _result.setBackgroundFilePath(_tmpBackgroundFilePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and null-on-empty rule as getById, but maps into BackgroundBean, the type
   * getAllSingle emits.
   */
  @Override
  public BackgroundBean getBeanById(final long id) {
    final String _sql = "SELECT * FROM backgrounds WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "price_print");
      final int _cursorIndexOfRefPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_print");
      final int _cursorIndexOfPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "price_album");
      final int _cursorIndexOfRefPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_album");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      final BackgroundBean _result;
      if(_cursor.moveToFirst()) {
        _result = new BackgroundBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpPricePrint;
        _tmpPricePrint = _cursor.getDouble(_cursorIndexOfPricePrint);
        _result.setPricePrint(_tmpPricePrint);
        final double _tmpRefPricePrint;
        _tmpRefPricePrint = _cursor.getDouble(_cursorIndexOfRefPricePrint);
        _result.setRefPricePrint(_tmpRefPricePrint);
        final double _tmpPriceAlbum;
        _tmpPriceAlbum = _cursor.getDouble(_cursorIndexOfPriceAlbum);
        _result.setPriceAlbum(_tmpPriceAlbum);
        final double _tmpRefPriceAlbum;
        _tmpRefPriceAlbum = _cursor.getDouble(_cursorIndexOfRefPriceAlbum);
        _result.setRefPriceAlbum(_tmpRefPriceAlbum);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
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
        final String _tmpBackgroundFilePath;
        if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
          _tmpBackgroundFilePath = null;
        } else {
          _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
        }
        _result.setBackgroundFilePath(_tmpBackgroundFilePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no converter classes; the BooleanConverter used here is the instance created in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills, in place, the list stored under each key of the map with the backgrounds whose
   * category_id equals that key. It returns nothing, so the caller sees the result only through
   * those lists.
   */
  private void __fetchRelationshipBackgroundEntities(
      final LongSparseArray<ArrayList<BackgroundEntity>> _map) {
    // An empty map means there are no category ids to match, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk maps hold the same list objects as the caller's map, so filling a chunk fills the
      // caller's lists. For example, with a limit of 999, 2,000 keys run as chunks of 999, 999 and
      // 2.
      LongSparseArray<ArrayList<BackgroundEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<BackgroundEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBackgroundEntities(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BackgroundEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipBackgroundEntities(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`category_id`,`name`,`price_print`,`ref_price_print`,`price_album`,`ref_price_album`,`index`,`enabled`,`lastUpdatedDateTime`,`background_file_path` FROM `backgrounds` WHERE `category_id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key; three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, with no other placeholders in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, one to each placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside whatever transaction the caller holds; this method opens none of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent, and the method
      // then returns with every list left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "price_print");
      final int _cursorIndexOfRefPricePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_print");
      final int _cursorIndexOfPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "price_album");
      final int _cursorIndexOfRefPriceAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_price_album");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      while(_cursor.moveToNext()) {
        // Rows with a NULL category_id are skipped, and so are keys not present in the map, so
        // each background is added only to its own category's list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<BackgroundEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BackgroundEntity _item_1;
            _item_1 = new BackgroundEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item_1.setCategoryId(_tmpCategoryId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final double _tmpPricePrint;
            _tmpPricePrint = _cursor.getDouble(_cursorIndexOfPricePrint);
            _item_1.setPricePrint(_tmpPricePrint);
            final double _tmpRefPricePrint;
            _tmpRefPricePrint = _cursor.getDouble(_cursorIndexOfRefPricePrint);
            _item_1.setRefPricePrint(_tmpRefPricePrint);
            final double _tmpPriceAlbum;
            _tmpPriceAlbum = _cursor.getDouble(_cursorIndexOfPriceAlbum);
            _item_1.setPriceAlbum(_tmpPriceAlbum);
            final double _tmpRefPriceAlbum;
            _tmpRefPriceAlbum = _cursor.getDouble(_cursorIndexOfRefPriceAlbum);
            _item_1.setRefPriceAlbum(_tmpRefPriceAlbum);
            final int _tmpIndex_1;
            _tmpIndex_1 = _cursor.getInt(_cursorIndexOfIndex);
            _item_1.setIndex(_tmpIndex_1);
            final Boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = __booleanConverter.intToBoolean(_tmp);
            _item_1.setEnabled(_tmpEnabled);
            final String _tmpLastUpdatedDateTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
              _tmpLastUpdatedDateTime = null;
            } else {
              _tmpLastUpdatedDateTime = _cursor.getString(_cursorIndexOfLastUpdatedDateTime);
            }
            _item_1.setLastUpdatedDateTime(_tmpLastUpdatedDateTime);
            final String _tmpBackgroundFilePath;
            if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
              _tmpBackgroundFilePath = null;
            } else {
              _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
            }
            _item_1.setBackgroundFilePath(_tmpBackgroundFilePath);
            // Appended in cursor order; the query has no ORDER BY, so the order of backgrounds
            // within a category is not fixed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, which also covers the early return when category_id is missing.
      _cursor.close();
    }
  }
}
