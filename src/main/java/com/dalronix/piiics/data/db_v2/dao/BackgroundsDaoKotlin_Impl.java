/*
 * Implements the background DAO on Room, over a category table and a background table. Writes use
 * seven-column INSERT OR REPLACE adapters, plus one shared UPDATE that sets a file path by
 * background name, each in its own transaction. Reads copy cursor columns into
 * BackgroundEntityKotlin objects one field at a time. The Single reads run when subscribed, and
 * the other reads run at once on the calling thread and release their statement before returning.
 * The category read makes two passes over its cursor, fetching the backgrounds for every collected
 * category id in between, and then attaches each list to its category.
 */
package com.dalronix.piiics.data.db_v2.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundCategoryEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for backgrounds_v2 and background_categories_v2. Categories are read with their
 * backgrounds attached through id_category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BackgroundsDaoKotlin_Impl implements BackgroundsDaoKotlin {
  // Database that every statement and transaction here runs on.
  private final RoomDatabase __db;

  // Shared by insertCategories and insertCategory, so both write the same columns in the same
  // order.
  private final EntityInsertionAdapter<BackgroundCategoryEntityKotlin> __insertionAdapterOfBackgroundCategoryEntityKotlin;

  // Used only when reading is_enabled and free_for_design_customization. Writes turn booleans into
  // 1 or 0 inline instead.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  // Shared by insertBackgrounds and insertBackground.
  private final EntityInsertionAdapter<BackgroundEntityKotlin> __insertionAdapterOfBackgroundEntityKotlin;

  // One compiled UPDATE, lent out by acquire and handed back by release after each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackgroundFilePath;

  public BackgroundsDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackgroundCategoryEntityKotlin = new EntityInsertionAdapter<BackgroundCategoryEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // The seven columns here fix bind positions 1 to 7 in bind below; the two must be changed
        // together.
        return "INSERT OR REPLACE INTO `background_categories_v2` (`id`,`index`,`name`,`folder`,`is_enabled`,`cover_url`,`free_for_design_customization`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundCategoryEntityKotlin value) {
        // A null id is bound as SQL NULL; non-null values are bound as they are.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // index is a primitive, so it is always bound and never NULL.
        stmt.bindLong(2, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolder());
        }
        final int _tmp;
        // true is stored as 1 and false as 0.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isFreeForDesignCustomization() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfBackgroundEntityKotlin = new EntityInsertionAdapter<BackgroundEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the category adapter; position 2 is id_category.
        return "INSERT OR REPLACE INTO `backgrounds_v2` (`id`,`id_category`,`name`,`index`,`is_enabled`,`lastUpdatedDateTime`,`background_file_path`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundEntityKotlin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // id_category is a primitive long, so every background row gets a category value, 0 if the
        // entity never set one.
        stmt.bindLong(2, value.getIdCategory());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getIndex());
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLastUpdatedDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDateTime());
        }
        if (value.getBackgroundFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundFilePath());
        }
      }
    };
    this.__preparedStmtOfUpdateBackgroundFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The path is parameter 1 and the name parameter 2, the reverse of the method's argument
        // order.
        final String _query = "UPDATE backgrounds_v2 SET background_file_path = ? WHERE name = ?";
        return _query;
      }
    };
  }

  // Returns one row id per entity, in list order. All rows are written in one transaction, so a
  // failure stores none of them.
  @Override
  public List<Long> insertCategories(final List<? extends BackgroundCategoryEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a clashing category is deleted and written again, and the returned id is
      // that of the new row.
      List<Long> _result = __insertionAdapterOfBackgroundCategoryEntityKotlin.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the inserted or replacing category row.
  @Override
  public long insertCategory(final BackgroundCategoryEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBackgroundCategoryEntityKotlin.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as insertCategories, for background rows.
  @Override
  public List<Long> insertBackgrounds(final List<BackgroundEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBackgroundEntityKotlin.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the inserted or replacing background row.
  @Override
  public long insertBackground(final BackgroundEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBackgroundEntityKotlin.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets background_file_path on every row whose name equals fileName; if no name matches, nothing
  // changes and no error is raised.
  @Override
  public void updateBackgroundFilePath(final String fileName, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackgroundFilePath.acquire();
    int _argIndex = 1;
    // A null filePath binds NULL, which clears the stored path.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    // A null fileName binds NULL, and "name = NULL" is never true in SQL, so no row is updated.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    // Arguments are bound before the transaction starts; the update commits only if
    // executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder even when the update throws.
      __preparedStmtOfUpdateBackgroundFilePath.release(_stmt);
    }
  }

  // Emits all categories, each with the backgrounds whose id_category equals its id.
  @Override
  public Single<List<BackgroundCategoryBeanKotlin>> getAllCategoriesSingle() {
    final String _sql = "SELECT * FROM background_categories_v2";
    // Released in finalize, so one prepared query serves every subscription of this Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BackgroundCategoryBeanKotlin>>() {
      @Override
      public List<BackgroundCategoryBeanKotlin> call() throws Exception {
        // The parent rows and their children are read in one transaction, so both come from the
        // same state of the database.
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the cursor into memory when needed, since this cursor is
          // walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
            final int _cursorIndexOfIsFreeForDesignCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "free_for_design_customization");
            // Maps category id to its background list; keys are added in the first pass and the
            // lists are filled before the second.
            final LongSparseArray<ArrayList<BackgroundEntityKotlin>> _collectionList = new LongSparseArray<ArrayList<BackgroundEntityKotlin>>();
            while (_cursor.moveToNext()) {
              // A category with a NULL id gets no key, so no backgrounds are fetched for it.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<BackgroundEntityKotlin> _tmpListCollection = _collectionList.get(_tmpKey);
                // The check keeps a single list when the same id shows up in more than one row.
                if (_tmpListCollection == null) {
                  _tmpListCollection = new ArrayList<BackgroundEntityKotlin>();
                  _collectionList.put(_tmpKey, _tmpListCollection);
                }
              }
            }
            // Rewinds to before the first row so the second loop visits every category again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, since that pass takes the already filled list
            // objects out of the map.
            __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionList);
            // Sized to the number of category rows, which is also the number of items built.
            final List<BackgroundCategoryBeanKotlin> _result = new ArrayList<BackgroundCategoryBeanKotlin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BackgroundCategoryBeanKotlin _item;
              _item = new BackgroundCategoryBeanKotlin();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              // The id stays null when the column is NULL, matching the first pass.
              _item.setId(_tmpId);
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              _item.setIndex(_tmpIndex);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpFolder;
              if (_cursor.isNull(_cursorIndexOfFolder)) {
                _tmpFolder = null;
              } else {
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
              }
              _item.setFolder(_tmpFolder);
              final boolean _tmpIsEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
              // The stored integer goes through the shared converter, the reverse of the inline 1
              // or 0 used when writing.
              _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
              _item.setEnabled(_tmpIsEnabled);
              final String _tmpCoverUrl;
              if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                _tmpCoverUrl = null;
              } else {
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
              }
              _item.setCoverUrl(_tmpCoverUrl);
              final boolean _tmpIsFreeForDesignCustomization;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeForDesignCustomization);
              _tmpIsFreeForDesignCustomization = __booleanConverter.intToBoolean(_tmp_1);
              _item.setFreeForDesignCustomization(_tmpIsFreeForDesignCustomization);
              // Starts as null so that a category with a NULL id falls through to the empty-list
              // case below.
              ArrayList<BackgroundEntityKotlin> _tmpListCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpListCollection_1 = _collectionList.get(_tmpKey_1);
              }
              // Every category gets a non-null list; one with no backgrounds gets a new empty
              // list.
              if (_tmpListCollection_1 == null) {
                _tmpListCollection_1 = new ArrayList<BackgroundEntityKotlin>();
              }
              _item.setList(_tmpListCollection_1);
              _result.add(_item);
            }
            // Nothing is written here; marking the transaction successful lets endTransaction
            // finish it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs after the cursor is closed, on both the normal and the failing path.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled statement only once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Emits every background row, with no category rows and no transaction around the read.
  @Override
  public Single<List<BackgroundEntityKotlin>> getAllSingle() {
    final String _sql = "SELECT * FROM backgrounds_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BackgroundEntityKotlin>>() {
      @Override
      public List<BackgroundEntityKotlin> call() throws Exception {
        // The false flag means the cursor is read as it is, in one forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
          final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
          final List<BackgroundEntityKotlin> _result = new ArrayList<BackgroundEntityKotlin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BackgroundEntityKotlin _item;
            _item = new BackgroundEntityKotlin();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpIdCategory;
            // id_category is read without a NULL check, because the entity holds it as a primitive
            // long.
            _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
            _item.setIdCategory(_tmpIdCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item.setIndex(_tmpIndex);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
            _item.setEnabled(_tmpIsEnabled);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking variant of getAllSingle. It runs on the calling thread and releases its statement in
  // the finally, so nothing stays pooled.
  @Override
  public List<BackgroundEntityKotlin> getAllBackgrounds() {
    final String _sql = "SELECT * FROM backgrounds_v2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      // Sized to the row count; an empty table gives an empty list.
      final List<BackgroundEntityKotlin> _result = new ArrayList<BackgroundEntityKotlin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackgroundEntityKotlin _item;
        _item = new BackgroundEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpIdCategory;
        _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
        _item.setIdCategory(_tmpIdCategory);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
        _item.setEnabled(_tmpIsEnabled);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the backgrounds of one category, or an empty list when it has none.
  @Override
  public Single<List<BackgroundEntityKotlin>> getBackgrounds(final long categoryId) {
    final String _sql = "SELECT * FROM backgrounds_v2 WHERE id_category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at call time, so every subscription to this Single queries the same
    // category.
    _statement.bindLong(_argIndex, categoryId);
    return RxRoom.createSingle(new Callable<List<BackgroundEntityKotlin>>() {
      @Override
      public List<BackgroundEntityKotlin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
          final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
          final List<BackgroundEntityKotlin> _result = new ArrayList<BackgroundEntityKotlin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BackgroundEntityKotlin _item;
            _item = new BackgroundEntityKotlin();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpIdCategory;
            _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
            _item.setIdCategory(_tmpIdCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item.setIndex(_tmpIndex);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
            _item.setEnabled(_tmpIsEnabled);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by id that returns the matching background or null.
  @Override
  public BackgroundEntityKotlin getBackgroundById(final long id) {
    final String _sql = "SELECT * FROM backgrounds_v2 WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      final BackgroundEntityKotlin _result;
      // Only the first row is read; moveToFirst is false on an empty result, which leads to the
      // null below.
      if(_cursor.moveToFirst()) {
        _result = new BackgroundEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpIdCategory;
        _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
        _result.setIdCategory(_tmpIdCategory);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
        _result.setEnabled(_tmpIsEnabled);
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

  // Blocking lookup of several backgrounds by id. Rows come back in the order SQLite reads them,
  // not the order of the list, and an id that appears twice still yields one row.
  @Override
  public List<BackgroundEntityKotlin> getBackgroundsByIds(final List<Long> items) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM backgrounds_v2 WHERE id IN (");
    final int _inputSize = items.size();
    // Adds one placeholder per item: 3 ids give "IN (?,?,?)", and an empty list gives "IN ()",
    // which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only parameters, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : items) {
      // A null entry binds NULL, which no id equals, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Placeholders are numbered from 1, one per item in list order.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      final List<BackgroundEntityKotlin> _result = new ArrayList<BackgroundEntityKotlin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final BackgroundEntityKotlin _item_1;
        _item_1 = new BackgroundEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final long _tmpIdCategory;
        _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
        _item_1.setIdCategory(_tmpIdCategory);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item_1.setIndex(_tmpIndex);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
        _item_1.setEnabled(_tmpIsEnabled);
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
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup that returns the first row whose name equals the argument, or null when there
  // is none.
  @Override
  public BackgroundEntityKotlin getByName(final String name) {
    final String _sql = "SELECT * FROM backgrounds_v2 WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and "name = NULL" matches no row, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      final BackgroundEntityKotlin _result;
      // If several rows share the name, only the first one the cursor returns is used.
      if(_cursor.moveToFirst()) {
        _result = new BackgroundEntityKotlin();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpIdCategory;
        _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
        _result.setIdCategory(_tmpIdCategory);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
        _result.setEnabled(_tmpIsEnabled);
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

  // Empty because BooleanConverter is created directly in this class rather than supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends backgrounds_v2 rows to the list stored under their id_category. Keys with no rows keep the
  // empty list they started with.
  private void __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(final LongSparseArray<ArrayList<BackgroundEntityKotlin>> _map) {
    // With no category keys there is nothing to look up, and the lists stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than the bind limit allows in one query are split into chunks. With a limit of 999
    // and 2100 keys, the loop sends 999, then 999, then the final 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<BackgroundEntityKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<BackgroundEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as the caller's map, so filling a chunk fills the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once, and a new chunk is started for the following keys.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BackgroundEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk; it is skipped when the keys divided evenly.
      if(_tmpIndex > 0) {
        __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
      }
      // Every key has been handled through the chunks, so the single query below must not run as
      // well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed by name, so a column later added to the table does not change the
    // cursor read below.
    _stringBuilder.append("SELECT `id`,`id_category`,`name`,`index`,`is_enabled`,`lastUpdatedDateTime`,`background_file_path` FROM `backgrounds_v2` WHERE `id_category` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; the calling read's transaction covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the key column is absent, and then the
      // lists are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_category");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      while(_cursor.moveToNext()) {
        // A row is added only when its id_category is not NULL and has a list in the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<BackgroundEntityKotlin> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BackgroundEntityKotlin _item_1;
            _item_1 = new BackgroundEntityKotlin();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final long _tmpIdCategory;
            _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
            _item_1.setIdCategory(_tmpIdCategory);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item_1.setIndex(_tmpIndex);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
            _item_1.setEnabled(_tmpIsEnabled);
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
            // Appends to the list object held in the map, which is the same object the category
            // later receives.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in the finally, so the cursor is freed even when building an entity throws.
      _cursor.close();
    }
  }
}
