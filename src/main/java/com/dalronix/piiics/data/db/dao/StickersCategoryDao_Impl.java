/*
 * Stores sticker categories in a Room database and reads them back as RxJava Singles. Inserts use
 * a prepared INSERT OR REPLACE adapter inside a transaction. getAll runs two queries in one
 * transaction. The first loads enabled category rows and gathers their ids into a LongSparseArray
 * of empty lists. The helper then loads every sticker whose category_id is among those ids and
 * appends each to its category's list, so each returned bean holds a category and its stickers.
 * getById returns plain category entities without stickers. A shared BooleanConverter turns the
 * stored 0/1 enabled column back into a boolean.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.converters.BooleanConverter;
import com.dalronix.piiics.data.db.entity.StickerCategoryEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.model.StickerCategoryBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersCategoryDao_Impl implements StickersCategoryDao {
  // Database that every query and transaction here runs against; the insertion adapter is bound to
  // it as well.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert overloads, so the INSERT statement
  // text and its bind logic live in one place.
  private final EntityInsertionAdapter<StickerCategoryEntity> __insertionAdapterOfStickerCategoryEntity;

  // Used only when reading rows; on writes the enabled flag is turned into 1 or 0 by hand in bind.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  public StickersCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerCategoryEntity = new EntityInsertionAdapter<StickerCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 9 used below, so adding or reordering
        // a column means changing both together. OR REPLACE makes a conflicting row be overwritten
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `stickers_category` (`id`,`index`,`folder`,`folder_name_fr`,`folder_name_uk`,`folder_name_de`,`folder_name_es`,`coverUrl`,`enabled`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerCategoryEntity value) {
        // Id and index are bound with no null check, unlike the text columns below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        // bindString does not take null, so each nullable text column is checked first and bound
        // as SQL NULL when empty.
        if (value.getFolder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolder());
        }
        if (value.getFolderNameFr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolderNameFr());
        }
        if (value.getFolderNameUk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFolderNameUk());
        }
        if (value.getFolderNameDe() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFolderNameDe());
        }
        if (value.getFolderNameEs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderNameEs());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverUrl());
        }
        final int _tmp;
        // Enabled is stored as 1 or 0, which is what the enabled==1 filter in getAll relies on.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  @Override
  public void insert(final StickerCategoryEntity entity) {
    // Fails fast when the calling thread is inside a suspending transaction, where this blocking
    // write must not run.
    __db.assertNotSuspendingTransaction();
    // The write only commits if setTransactionSuccessful is reached; if the insert throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCategoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<StickerCategoryEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCategoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<StickerCategoryBean>> getAll() {
    // Only categories with enabled equal to 1 are returned; getById below applies no such filter.
    final String _sql = "SELECT * FROM stickers_category WHERE enabled==1";
    // The statement is acquired here but released only in the callable's finalize, so it stays
    // bound for as many subscriptions as the Single gets.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StickerCategoryBean>>() {
      @Override
      public List<StickerCategoryBean> call() throws Exception {
        // Keeps the category query and the sticker query in the helper on one consistent view of
        // the data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up once, before the loops; a missing column throws here
            // instead of giving wrong data later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfFolderNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_fr");
            final int _cursorIndexOfFolderNameUk = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_uk");
            final int _cursorIndexOfFolderNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_de");
            final int _cursorIndexOfFolderNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_es");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            // Maps each category id to the list the helper will fill with that category's
            // stickers.
            final LongSparseArray<ArrayList<StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<StickerEntity>>();
            // First pass only collects keys: every row with a non-null id gets one empty list, and
            // duplicate ids share the same list.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<StickerEntity> _tmpRelation = _collectionStickers.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<StickerEntity>();
                  _collectionStickers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; a category with no matching stickers keeps its empty list.
            __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_collectionStickers);
            final List<StickerCategoryBean> _result = new ArrayList<StickerCategoryBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final StickerCategoryBean _item;
              final StickerCategoryEntity _tmpStickerCategory;
              // A category entity is built unless every column of the row is null, in which case
              // the bean carries a null category.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfFolderNameFr) && _cursor.isNull(_cursorIndexOfFolderNameUk) && _cursor.isNull(_cursorIndexOfFolderNameDe) && _cursor.isNull(_cursorIndexOfFolderNameEs) && _cursor.isNull(_cursorIndexOfCoverUrl) && _cursor.isNull(_cursorIndexOfEnabled))) {
                _tmpStickerCategory = new StickerCategoryEntity();
                _tmpStickerCategory.setId(_cursor.getInt(_cursorIndexOfId));
                _tmpStickerCategory.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _tmpStickerCategory.setFolder(_cursor.isNull(_cursorIndexOfFolder) ? null : _cursor.getString(_cursorIndexOfFolder));
                _tmpStickerCategory.setFolderNameFr(_cursor.isNull(_cursorIndexOfFolderNameFr) ? null : _cursor.getString(_cursorIndexOfFolderNameFr));
                _tmpStickerCategory.setFolderNameUk(_cursor.isNull(_cursorIndexOfFolderNameUk) ? null : _cursor.getString(_cursorIndexOfFolderNameUk));
                _tmpStickerCategory.setFolderNameDe(_cursor.isNull(_cursorIndexOfFolderNameDe) ? null : _cursor.getString(_cursorIndexOfFolderNameDe));
                _tmpStickerCategory.setFolderNameEs(_cursor.isNull(_cursorIndexOfFolderNameEs) ? null : _cursor.getString(_cursorIndexOfFolderNameEs));
                _tmpStickerCategory.setCoverUrl(_cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpStickerCategory.setEnabled(__booleanConverter.intToBoolean(_tmp));
              }  else  {
                _tmpStickerCategory = null;
              }
              final ArrayList<StickerEntity> _tmpStickersCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpStickersCollection = _collectionStickers.get(_tmpKey_1);
              } else {
                _tmpStickersCollection = null;
              }
              final ArrayList<StickerEntity> _tmpStickers = _tmpStickersCollection != null ? _tmpStickersCollection : new ArrayList<StickerEntity>();
              _item = new StickerCategoryBean();
              _item.stickerCategory = _tmpStickerCategory;
              _item.setStickers(_tmpStickers);
              _result.add(_item);
            }
            // Reached only after both queries and all mapping succeed; any exception skips it, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled statement once the callable is garbage-collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<StickerCategoryEntity>> getById(final int id) {
    // Returns a list rather than one entity: it is empty when no row has the id. No stickers are
    // attached and the enabled flag is not filtered.
    final String _sql = "SELECT * FROM stickers_category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return RxRoom.createSingle(new Callable<List<StickerCategoryEntity>>() {
      @Override
      public List<StickerCategoryEntity> call() throws Exception {
        // A single read, so no transaction is opened, unlike getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfFolderNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_fr");
          final int _cursorIndexOfFolderNameUk = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_uk");
          final int _cursorIndexOfFolderNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_de");
          final int _cursorIndexOfFolderNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name_es");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final List<StickerCategoryEntity> _result = new ArrayList<StickerCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerCategoryEntity _item;
            _item = new StickerCategoryEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
            _item.setFolder(_cursor.isNull(_cursorIndexOfFolder) ? null : _cursor.getString(_cursorIndexOfFolder));
            _item.setFolderNameFr(_cursor.isNull(_cursorIndexOfFolderNameFr) ? null : _cursor.getString(_cursorIndexOfFolderNameFr));
            _item.setFolderNameUk(_cursor.isNull(_cursorIndexOfFolderNameUk) ? null : _cursor.getString(_cursorIndexOfFolderNameUk));
            _item.setFolderNameDe(_cursor.isNull(_cursorIndexOfFolderNameDe) ? null : _cursor.getString(_cursorIndexOfFolderNameDe));
            _item.setFolderNameEs(_cursor.isNull(_cursorIndexOfFolderNameEs) ? null : _cursor.getString(_cursorIndexOfFolderNameEs));
            _item.setCoverUrl(_cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _item.setEnabled(__booleanConverter.intToBoolean(_tmp));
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

  // Reports no externally supplied type converters; the BooleanConverter is created directly in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the stickers whose category_id equals that list's key. It works
  // by mutating the lists the caller already holds, and returns nothing.
  private void __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(
      final LongSparseArray<ArrayList<StickerEntity>> _map) {
    // An empty map would produce an empty IN () clause, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Splits the ids into batches no larger than the bind-parameter limit and recurses on each.
    // With 2500 ids and a limit of 999, this gives batches of 999, 999 and 502. The inner maps
    // hold the same list objects as _map, so filling a batch fills the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<StickerEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the count divides evenly, _tmpIndex is 0 and nothing is
      // left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the sticker columns by name and appends one placeholder per key to the IN list.
    _stringBuilder.append("SELECT `name`,`id`,`category_id`,`price`,`refPrice`,`enabled`,`last_updated_date_time`,`stickerFilePath`,`stickerCategory` FROM `stickers` WHERE `category_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in map order, starting at index 1 to match the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, and in that case the lists are left as they
      // are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "refPrice");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date_time");
      final int _cursorIndexOfStickerFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerFilePath");
      final int _cursorIndexOfStickerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategory");
      while (_cursor.moveToNext()) {
        // Skips sticker rows with a null category_id or with an id that has no list in this batch.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<StickerEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StickerEntity _item_1;
            _item_1 = new StickerEntity();
            // Name is written to the field directly, while the other columns go through setters.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item_1.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
            _item_1.setRefPrice(_cursor.getDouble(_cursorIndexOfRefPrice));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _item_1.setEnabled(__booleanConverter.intToBoolean(_tmp));
            _item_1.setLastUpdatedDateTime(_cursor.isNull(_cursorIndexOfLastUpdatedDateTime) ? null : _cursor.getString(_cursorIndexOfLastUpdatedDateTime));
            _item_1.setStickerFilePath(_cursor.isNull(_cursorIndexOfStickerFilePath) ? null : _cursor.getString(_cursorIndexOfStickerFilePath));
            _item_1.setStickerCategory(_cursor.isNull(_cursorIndexOfStickerCategory) ? null : _cursor.getString(_cursorIndexOfStickerCategory));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
