/*
 * Stores and reads background categories and backgrounds in two SQLite tables through Room. Writes
 * go through insertion adapters that bind each entity's getters to numbered statement parameters,
 * and every write runs inside its own transaction. Reads acquire a RoomSQLiteQuery, run it with
 * DBUtil.query, copy each cursor row into a new entity by column name, and then close the cursor
 * and release the statement. Boolean flags are written inline as 1 or 0 and read back through
 * BooleanConverter. One category query is returned as an RxJava Single, so its SQL runs on
 * subscription rather than when the method is called.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.converters.BooleanConverter;
import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity;
import com.dalronix.piiics.data.db.entity.BackgroundEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackgroundsDao_Impl implements BackgroundsDao {
  // Database handle shared by all three adapters and every query, and checked by
  // assertNotSuspendingTransaction before each synchronous call.
  private final RoomDatabase __db;

  // Category adapter with IGNORE conflict handling, shared by insertCategory and insertCategories.
  private final EntityInsertionAdapter<BackgroundCategoryEntity> __insertionAdapterOfBackgroundCategoryEntity;

  // Background adapter with IGNORE conflict handling, used only by insertBackground.
  private final EntityInsertionAdapter<BackgroundEntity> __insertionAdapterOfBackgroundEntity;

  // Background adapter with REPLACE conflict handling, used only by insertBackgrounds. As a
  // result, a single insert keeps an existing conflicting row, while a list insert overwrites it.
  private final EntityInsertionAdapter<BackgroundEntity> __insertionAdapterOfBackgroundEntity_1;

  // Used only when reading the enabled column; writes encode the flag directly as 1 or 0 and do
  // not use it.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  public BackgroundsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackgroundCategoryEntity = new EntityInsertionAdapter<BackgroundCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a uniqueness constraint is skipped without an error,
        // and Android's executeInsert reports -1 for it instead of a row id.
        return "INSERT OR IGNORE INTO `background_categories` (`id`,`index`,`fr`,`uk`,`de`,`es`,`enabled`,`cover_url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundCategoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        if (value.getFr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFr());
        }
        if (value.getUk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUk());
        }
        if (value.getDe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDe());
        }
        if (value.getEs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEs());
        }
        final int _tmp;
        // Stores true as 1 and false as 0, the encoding that the enabled==1 filter in
        // getBackgrounds(int) depends on.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCoverUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverUrl());
        }
      }
    };
    this.__insertionAdapterOfBackgroundEntity = new EntityInsertionAdapter<BackgroundEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists the same eleven columns as the REPLACE adapter below; both bind methods must keep
        // this order.
        return "INSERT OR IGNORE INTO `backgrounds` (`id`,`category_id`,`name`,`price_print`,`ref_price_print`,`price_album`,`ref_price_album`,`index`,`enabled`,`lastUpdatedDateTime`,`background_file_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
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
        // The four prices are bound as doubles, and the read methods read them back with
        // getDouble.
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
      }
    };
    this.__insertionAdapterOfBackgroundEntity_1 = new EntityInsertionAdapter<BackgroundEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a uniqueness constraint is deleted and the new
        // values are inserted in its place.
        return "INSERT OR REPLACE INTO `backgrounds` (`id`,`category_id`,`name`,`price_print`,`ref_price_print`,`price_album`,`ref_price_album`,`index`,`enabled`,`lastUpdatedDateTime`,`background_file_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding matches the IGNORE background adapter parameter for parameter, so a change to one
      // must be made in both.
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
      }
    };
  }

  // Runs the insert in a transaction. setTransactionSuccessful comes before the return, so
  // endTransaction in the finally block commits. If the insert throws, the flag is never set and
  // the transaction is rolled back.
  @Override
  public long insertCategory(final BackgroundCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the conflict clause skipped the row.
      long _result = __insertionAdapterOfBackgroundCategoryEntity.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertCategory, using the IGNORE adapter, so an existing
  // conflicting background is left unchanged.
  @Override
  public long insertBackground(final BackgroundEntity background) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBackgroundEntity.insertAndReturnId(background);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All categories are inserted in one transaction, so either every row commits or an exception
  // rolls them all back. The result holds one id per input, in input order, with -1 for each
  // skipped row.
  @Override
  public List<Long> insertCategories(final List<BackgroundCategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBackgroundCategoryEntity.insertAndReturnIdsList(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the REPLACE adapter, unlike insertBackground. A batch containing an existing id
  // overwrites that row instead of skipping it.
  @Override
  public List<Long> insertBackgrounds(final List<BackgroundEntity> backgrounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An input list with the same id twice ends with the later element's values stored, since
      // each REPLACE removes the row written before it.
      List<Long> _result = __insertionAdapterOfBackgroundEntity_1.insertAndReturnIdsList(backgrounds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs synchronously on the caller's thread and takes no arguments. It returns every category
  // row, including disabled ones.
  @Override
  public List<BackgroundCategoryEntity> getCategories() {
    final String _sql = "SELECT * FROM background_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so a missing column throws instead of mapping
      // the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFr = CursorUtil.getColumnIndexOrThrow(_cursor, "fr");
      final int _cursorIndexOfUk = CursorUtil.getColumnIndexOrThrow(_cursor, "uk");
      final int _cursorIndexOfDe = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfEs = CursorUtil.getColumnIndexOrThrow(_cursor, "es");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<BackgroundCategoryEntity> _result = new ArrayList<BackgroundCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackgroundCategoryEntity _item;
        _item = new BackgroundCategoryEntity();
        final int _tmpId;
        // The id is read with getInt here, although the category adapter binds it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpFr;
        if (_cursor.isNull(_cursorIndexOfFr)) {
          _tmpFr = null;
        } else {
          _tmpFr = _cursor.getString(_cursorIndexOfFr);
        }
        _item.setFr(_tmpFr);
        final String _tmpUk;
        if (_cursor.isNull(_cursorIndexOfUk)) {
          _tmpUk = null;
        } else {
          _tmpUk = _cursor.getString(_cursorIndexOfUk);
        }
        _item.setUk(_tmpUk);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfDe)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfDe);
        }
        _item.setDe(_tmpDe);
        final String _tmpEs;
        if (_cursor.isNull(_cursorIndexOfEs)) {
          _tmpEs = null;
        } else {
          _tmpEs = _cursor.getString(_cursorIndexOfEs);
        }
        _item.setEs(_tmpEs);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // The stored integer is turned into a boolean by the converter, so its mapping rules
        // decide what values other than 0 or 1 become.
        _item.setEnabled(__booleanConverter.intToBoolean(_tmp));
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every background regardless of enabled or category, unlike the Single overload that
  // filters on both.
  @Override
  public List<BackgroundEntity> getBackgrounds() {
    final String _sql = "SELECT * FROM backgrounds";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final List<BackgroundEntity> _result = new ArrayList<BackgroundEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackgroundEntity _item;
        _item = new BackgroundEntity();
        final long _tmpId;
        // A background id is read as a long, while category_id is read as an int.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _item.setEnabled(__booleanConverter.intToBoolean(_tmp));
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

  // Builds one placeholder per id. For example, ids [4, 9, 12] give "IN (?,?,?)" with 4, 9 and 12
  // bound at positions 1 to 3. A null list fails at size().
  @Override
  public List<BackgroundEntity> getBackgroundsByIds(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM backgrounds WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, or binding would go out of range.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound in list order from 1, because SQLite parameter positions start at 1. A null element
    // binds NULL, which matches no row because NULL never compares equal in SQL.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows are not returned in the order of ids. Repeated ids in the
    // input do not repeat rows, because IN tests membership.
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
      // Ids with no matching row are simply absent from the result; no placeholder entity is added
      // for them.
      final List<BackgroundEntity> _result = new ArrayList<BackgroundEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item_1.setIndex(_tmpIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _item_1.setEnabled(__booleanConverter.intToBoolean(_tmp));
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

  // Returns the single matching background, or null when there is none. A null id binds NULL, and
  // id==NULL is never true, so it also yields null.
  @Override
  public BackgroundEntity getBackgroundById(final Long id) {
    final String _sql = "SELECT * FROM backgrounds WHERE id==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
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
      // Only the first row is mapped; with no row, the else branch sets the result to null.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _result.setEnabled(__booleanConverter.intToBoolean(_tmp));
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

  // Returns a Single over the enabled backgrounds of one category. The argument is bound now, but
  // the query runs each time the Single is subscribed. This method skips
  // assertNotSuspendingTransaction because no SQL runs at call time.
  @Override
  public Single<List<BackgroundEntity>> getBackgrounds(final int categoryId) {
    // Rows whose enabled column is 0 are excluded here, matching the 1 or 0 encoding written by
    // the adapters.
    final String _sql = "SELECT * FROM backgrounds WHERE category_id==? AND enabled==1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // RxRoom.createSingle calls this Callable on subscription, so the thread the query runs on is
    // the subscriber's thread.
    return RxRoom.createSingle(new Callable<List<BackgroundEntity>>() {
      @Override
      public List<BackgroundEntity> call() throws Exception {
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
          // When no row matches, the Single emits an empty list rather than an error.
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _item.setEnabled(__booleanConverter.intToBoolean(_tmp));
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
          // Only the cursor is closed per run; the statement stays acquired so that a later
          // subscription can run it again.
          _cursor.close();
        }
      }

      // Releases the shared statement when the Callable object is finalized, since a subscription
      // may arrive at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter has to be supplied from outside; BooleanConverter is
  // constructed directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
