/*
 * Maps sticker categories and stickers between Java objects and two SQLite tables through Room,
 * with writes as blocking calls and reads as RxJava Singles. Writes bind entity fields by position
 * into INSERT OR REPLACE or UPDATE statements and run inside a transaction. Category reads take
 * two passes over one cursor. The first pass collects each distinct id_server into a map of empty
 * lists. A helper then fills those lists from stickers_v2 with one IN query per chunk of keys, and
 * the second pass builds the beans and attaches the lists. Every read query is acquired and bound
 * when its method is called, and it runs when the returned Single is subscribed.
 */
package com.dalronix.piiics.data.db_v2.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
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
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerCategoryEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for stickers_v2 and stickers_category_v2. Categories are read with their stickers
 * attached through id_category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDaoKotlin_Impl implements StickersDaoKotlin {
  // Database that all statements run against; it also supplies the transaction calls that group
  // the batch inserts and the two-step category reads.
  private final RoomDatabase __db;

  // Reusable writer for category rows; its bind order must match the column list in its query.
  private final EntityInsertionAdapter<StickerCategoryEntityKotlin> __insertionAdapterOfStickerCategoryEntityKotlin;

  // Turns stored ints back into booleans on every read. Writes don't use it and encode booleans
  // inline as 1 or 0, so both sides must stay in step.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  // Reusable writer for sticker rows, paired with the sticker reads below that expect the same
  // eight columns.
  private final EntityInsertionAdapter<StickerEntityKotlin> __insertionAdapterOfStickerEntityKotlin;

  // One compiled UPDATE shared across calls; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStickerFilePath;

  public StickersDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerCategoryEntityKotlin = new EntityInsertionAdapter<StickerCategoryEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key collides with an existing one overwrite that row
        // instead of failing, so reinserting a category refreshes it.
        return "INSERT OR REPLACE INTO `stickers_category_v2` (`id_server`,`index`,`name`,`folder_name`,`cover_url`,`is_enabled`,`free_for_design_customization`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerCategoryEntityKotlin value) {
        // Placeholders are 1-based and follow the column order of the query above; a null server
        // id is bound as SQL NULL rather than unboxed.
        if (value.getIdServer() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdServer());
        }
        // index is a primitive, so it is bound directly with no null check.
        stmt.bindLong(2, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolderName());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the reads decode them through the
        // converter.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFreeForDesignCustomization() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfStickerEntityKotlin = new EntityInsertionAdapter<StickerEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // The fileName column is filled from getName() and category_folder_name from
        // getFolderName(), so the Java names and column names differ here.
        return "INSERT OR REPLACE INTO `stickers_v2` (`fileName`,`id_server`,`id_category`,`category_folder_name`,`price`,`enabled`,`last_updated_date_time`,`sticker_file_path`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerEntityKotlin value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getIdServer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdServer());
        }
        if (value.getIdCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdCategory());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolderName());
        }
        // The price is widened to a double for binding and is read back later with getFloat.
        stmt.bindDouble(5, value.getPrice());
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
      }
    };
    this.__preparedStmtOfUpdateStickerFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is path, then folder, then file name, which differs from the method's
        // parameter order. In SQL a comparison with NULL matches no row, so a null folder or file
        // name updates nothing.
        final String _query = "UPDATE stickers_v2 SET sticker_file_path = ? WHERE category_folder_name = ? AND fileName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(final List<? extends StickerCategoryEntityKotlin> list) {
    // Checks, before any blocking work, that this is not called from within a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: either every row is written or, if any insert
    // throws, none is. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCategoryEntityKotlin.insert(list);
      // Without this mark, endTransaction rolls back, which is what happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStickers(final List<? extends StickerEntityKotlin> list) {
    __db.assertNotSuspendingTransaction();
    // Same all-or-nothing batch as insertCategories, applied to sticker rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerEntityKotlin.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStickerFilePath(final String categoryFolderName, final String fileName,
      final String filePath) {
    __db.assertNotSuspendingTransaction();
    // Acquiring borrows the shared statement; it must be released in the finally below so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStickerFilePath.acquire();
    // Values are bound in the SQL's placeholder order, not in the parameters' order, so filePath
    // goes to slot 1.
    int _argIndex = 1;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    if (categoryFolderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryFolderName);
    }
    _argIndex = 3;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers can't tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether the update succeeded or threw.
      __preparedStmtOfUpdateStickerFilePath.release(_stmt);
    }
  }

  @Override
  public Single<List<StickerCategoryBeanKotlin>> getAllSingle() {
    final String _sql = "SELECT * FROM stickers_category_v2";
    // Acquired once here and reused by every run of the callable until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the Single is subscribed, not when this method is called. It yields
    // every category, or an empty list if the table is empty.
    return RxRoom.createSingle(new Callable<List<StickerCategoryBeanKotlin>>() {
      @Override
      public List<StickerCategoryBeanKotlin> call() throws Exception {
        // The parent rows and their children are read in one transaction, so both come from the
        // same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, so SELECT * still maps correctly if the
            // table's column order changes; a missing column throws.
            final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_server");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
            final int _cursorIndexOfIsFreeForDesignCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "free_for_design_customization");
            // Keyed by category id_server; the lists put here are the same objects later attached
            // to the beans.
            final LongSparseArray<ArrayList<StickerEntityKotlin>> _collectionStickers = new LongSparseArray<ArrayList<StickerEntityKotlin>>();
            // The first pass only gathers keys. A category with a null id_server gets no entry,
            // and repeated ids share one list.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdServer)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdServer);
                ArrayList<StickerEntityKotlin> _tmpStickersCollection = _collectionStickers.get(_tmpKey);
                if (_tmpStickersCollection == null) {
                  _tmpStickersCollection = new ArrayList<StickerEntityKotlin>();
                  _collectionStickers.put(_tmpKey, _tmpStickersCollection);
                }
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row 0
            // again.
            _cursor.moveToPosition(-1);
            // Runs inside the same transaction and fills the lists in place. Afterwards each list
            // holds the stickers whose id_category equals its key.
            __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_collectionStickers);
            // Presized to the row count, since each row yields exactly one bean.
            final List<StickerCategoryBeanKotlin> _result = new ArrayList<StickerCategoryBeanKotlin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final StickerCategoryBeanKotlin _item;
              _item = new StickerCategoryBeanKotlin();
              final Long _tmpIdServer;
              // id_server is read into a boxed Long so that a NULL column stays null.
              if (_cursor.isNull(_cursorIndexOfIdServer)) {
                _tmpIdServer = null;
              } else {
                _tmpIdServer = _cursor.getLong(_cursorIndexOfIdServer);
              }
              _item.setIdServer(_tmpIdServer);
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
              final String _tmpFolderName;
              if (_cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null;
              } else {
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
              }
              _item.setFolderName(_tmpFolderName);
              final String _tmpCoverUrl;
              if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                _tmpCoverUrl = null;
              } else {
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
              }
              _item.setCoverUrl(_tmpCoverUrl);
              final boolean _tmpIsEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
              _item.setEnabled(_tmpIsEnabled);
              final boolean _tmpIsFreeForDesignCustomization;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeForDesignCustomization);
              _tmpIsFreeForDesignCustomization = __booleanConverter.intToBoolean(_tmp_1);
              _item.setFreeForDesignCustomization(_tmpIsFreeForDesignCustomization);
              ArrayList<StickerEntityKotlin> _tmpStickersCollection_1 = null;
              // For example, a row with id_server 7 gets the list filled for key 7. A row with a
              // null id_server falls through to a fresh empty list, so every bean gets a non-null
              // sticker list.
              if (!_cursor.isNull(_cursorIndexOfIdServer)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdServer);
                _tmpStickersCollection_1 = _collectionStickers.get(_tmpKey_1);
              }
              if (_tmpStickersCollection_1 == null) {
                _tmpStickersCollection_1 = new ArrayList<StickerEntityKotlin>();
              }
              _item.setStickers(_tmpStickersCollection_1);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; if an exception is thrown, the
            // transaction ends without this mark.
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
        // Hands the pooled query back only when the callable is garbage-collected, since any later
        // subscription still needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public Single<StickerCategoryBeanKotlin> findByIdSingle(final long id) {
    // Filtering on id_server means every returned row has the same key, so the relation map holds
    // at most that one key.
    final String _sql = "SELECT * FROM stickers_category_v2 WHERE id_server = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<StickerCategoryBeanKotlin>() {
      @Override
      public StickerCategoryBeanKotlin call() throws Exception {
        // The parent rows and their children are read in one transaction, so both come from the
        // same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_server");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
            final int _cursorIndexOfIsFreeForDesignCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "free_for_design_customization");
            final LongSparseArray<ArrayList<StickerEntityKotlin>> _collectionStickers = new LongSparseArray<ArrayList<StickerEntityKotlin>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdServer)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdServer);
                ArrayList<StickerEntityKotlin> _tmpStickersCollection = _collectionStickers.get(_tmpKey);
                if (_tmpStickersCollection == null) {
                  _tmpStickersCollection = new ArrayList<StickerEntityKotlin>();
                  _collectionStickers.put(_tmpKey, _tmpStickersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_collectionStickers);
            final StickerCategoryBeanKotlin _result;
            // Only the first row becomes the result; any further rows matching the id are ignored.
            if(_cursor.moveToFirst()) {
              _result = new StickerCategoryBeanKotlin();
              final Long _tmpIdServer;
              if (_cursor.isNull(_cursorIndexOfIdServer)) {
                _tmpIdServer = null;
              } else {
                _tmpIdServer = _cursor.getLong(_cursorIndexOfIdServer);
              }
              _result.setIdServer(_tmpIdServer);
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              _result.setIndex(_tmpIndex);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _result.setName(_tmpName);
              final String _tmpFolderName;
              if (_cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null;
              } else {
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
              }
              _result.setFolderName(_tmpFolderName);
              final String _tmpCoverUrl;
              if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                _tmpCoverUrl = null;
              } else {
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
              }
              _result.setCoverUrl(_tmpCoverUrl);
              final boolean _tmpIsEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = __booleanConverter.intToBoolean(_tmp);
              _result.setEnabled(_tmpIsEnabled);
              final boolean _tmpIsFreeForDesignCustomization;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeForDesignCustomization);
              _tmpIsFreeForDesignCustomization = __booleanConverter.intToBoolean(_tmp_1);
              _result.setFreeForDesignCustomization(_tmpIsFreeForDesignCustomization);
              ArrayList<StickerEntityKotlin> _tmpStickersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfIdServer)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdServer);
                _tmpStickersCollection_1 = _collectionStickers.get(_tmpKey_1);
              }
              if (_tmpStickersCollection_1 == null) {
                _tmpStickersCollection_1 = new ArrayList<StickerEntityKotlin>();
              }
              _result.setStickers(_tmpStickersCollection_1);
            } else {
              _result = null;
            }
            // A Single cannot emit null, so a missing row becomes EmptyResultSetException.
            if(_result == null) {
              // The message includes the SQL, so the error names the query that came back empty.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Reached only when a row was found, so an empty lookup ends its read transaction
            // unmarked and errors the Single.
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

  @Override
  public Single<List<StickerEntityKotlin>> getByIdCategory(final long idCategory) {
    final String _sql = "SELECT * FROM stickers_v2 WHERE id_category = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCategory);
    return RxRoom.createSingle(new Callable<List<StickerEntityKotlin>>() {
      @Override
      public List<StickerEntityKotlin> call() throws Exception {
        // Unlike the category reads, this is a single query with no relation, so it runs outside a
        // transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The fileName column fills the entity's name field, mirroring the insert binding.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_server");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_folder_name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
          final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_file_path");
          // A category with no stickers gives an empty list, not an error, unlike findByIdSingle.
          final List<StickerEntityKotlin> _result = new ArrayList<StickerEntityKotlin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerEntityKotlin _item;
            _item = new StickerEntityKotlin();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Long _tmpIdServer;
            if (_cursor.isNull(_cursorIndexOfIdServer)) {
              _tmpIdServer = null;
            } else {
              _tmpIdServer = _cursor.getLong(_cursorIndexOfIdServer);
            }
            _item.setIdServer(_tmpIdServer);
            final Long _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
            }
            _item.setIdCategory(_tmpIdCategory);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item.setFolderName(_tmpFolderName);
            final float _tmpPrice;
            // price is read as a float, narrowing the value that the insert bound as a double.
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final boolean _tmpEnabled;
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

  // Tells the database that it need not supply any type converter for this DAO; the
  // BooleanConverter is created directly in a field here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends stickers_v2 rows to the list stored under their id_category. Keys with no rows keep the
  // empty list they started with.
  private void __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(final LongSparseArray<ArrayList<StickerEntityKotlin>> _map) {
    // An empty map means no parent row had an id, so returning early skips a query that could
    // match nothing.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than the bind-parameter cap are split into chunks of the cap, each handled by a
    // recursive call. For example, with a cap of 999, 2100 keys run as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<StickerEntityKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // The chunk maps hold the caller's list objects, so filling a chunk fills the lists the
        // caller sees.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_tmpInnerMap);
          // Starts a fresh map for the next chunk; the previous one has already had its query run.
          _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder that did not fill a whole chunk; skipped when the key count is an
      // exact multiple of the cap.
      if(_tmpIndex > 0) {
        __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `fileName`,`id_server`,`id_category`,`category_folder_name`,`price`,`enabled`,`last_updated_date_time`,`sticker_file_path` FROM `stickers_v2` WHERE `id_category` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, separated by commas; for 3 keys the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for LongSparseArray is ascending by key; IN
    // does not depend on order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the caller's thread, inside the transaction that the category reads begin.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing when the column is absent, in which case
      // every list is left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_category");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_server");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_folder_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
      final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_file_path");
      while(_cursor.moveToNext()) {
        // Rows with a null id_category, or with one not in this map, are skipped. Every other row
        // is appended to its category's list in cursor order.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<StickerEntityKotlin> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StickerEntityKotlin _item_1;
            _item_1 = new StickerEntityKotlin();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final Long _tmpIdServer;
            if (_cursor.isNull(_cursorIndexOfIdServer)) {
              _tmpIdServer = null;
            } else {
              _tmpIdServer = _cursor.getLong(_cursorIndexOfIdServer);
            }
            _item_1.setIdServer(_tmpIdServer);
            final Long _tmpIdCategory;
            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
              _tmpIdCategory = null;
            } else {
              _tmpIdCategory = _cursor.getLong(_cursorIndexOfIdCategory);
            }
            _item_1.setIdCategory(_tmpIdCategory);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item_1.setFolderName(_tmpFolderName);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
            final boolean _tmpEnabled;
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
            final String _tmpStickerFilePath;
            if (_cursor.isNull(_cursorIndexOfStickerFilePath)) {
              _tmpStickerFilePath = null;
            } else {
              _tmpStickerFilePath = _cursor.getString(_cursorIndexOfStickerFilePath);
            }
            _item_1.setStickerFilePath(_tmpStickerFilePath);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed even when mapping throws; the exception still propagates to the caller's
      // transaction and Single.
      _cursor.close();
    }
  }
}
