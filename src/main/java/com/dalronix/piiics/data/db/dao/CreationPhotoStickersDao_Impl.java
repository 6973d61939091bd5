/*
 * Stores and reads the placement of stickers on creation photos in the creations_photo_stickers
 * table, using Room adapters that the constructor builds once and every call reuses. Each public
 * write runs in its own transaction, which is marked successful only after the adapter or
 * statement returns, so an exception rolls the write back. getAll reads every placement row and
 * collects the distinct sticker ids. A private helper then loads the matching stickers rows in
 * batches, and each placement bean gets the stickers for its id. The delete-by-photo statement is
 * shared, so it is acquired and released around each use.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.converters.BooleanConverter;
import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationPhotoStickersDao_Impl implements CreationPhotoStickersDao {
  // Every adapter and query runs against this database, and its begin, success and end calls wrap
  // each public operation.
  private final RoomDatabase __db;

  // Used by the single-entity insert: with OR IGNORE, a row that conflicts with an existing one is
  // skipped instead of overwriting it.
  private final EntityInsertionAdapter<CreationPhotoStickerEntity> __insertIgnoreAdapterOfCreationPhotoStickerEntity;

  // Used by the list insert: with OR REPLACE, a conflicting existing row is removed and the new
  // one is written, so the two insert overloads handle duplicates differently.
  private final EntityInsertionAdapter<CreationPhotoStickerEntity> __insertReplaceAdapterOfCreationPhotoStickerEntity;

  // Deletes by primary key only, so every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<CreationPhotoStickerEntity> __deletionAdapterOfCreationPhotoStickerEntity;

  // Used by the single-entity update: with OR ABORT, a constraint conflict stops the statement and
  // surfaces as an exception.
  private final EntityDeletionOrUpdateAdapter<CreationPhotoStickerEntity> __updateAdapterOfCreationPhotoStickerEntity;

  // Used by the list update: with OR REPLACE, a row that conflicts with the new values is removed
  // instead of the update failing.
  private final EntityDeletionOrUpdateAdapter<CreationPhotoStickerEntity> __updateAdapterOfCreationPhotoStickerEntity_1;

  // A compiled statement that is reused by deleteByCreationPhotoId through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreationPhotoId;

  // Turns the stickers table's integer enabled column into the boolean that StickerEntity stores.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  public CreationPhotoStickersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfCreationPhotoStickerEntity = new EntityInsertionAdapter<CreationPhotoStickerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `creations_photo_stickers` (`id`,`id_creation_photo`,`id_sticker`,`width`,`height`,`angle`,`index`,`origin_center_point_x`,`origin_center_point_y`,`origin_center_point_x_percent`,`origin_center_point_y_percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoStickerEntity value) {
        // The id is a boxed Long, so it is bound as SQL NULL when absent; passing it straight to
        // bindLong would fail on unboxing. Positions 1 to 11 follow the column order in
        // createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdCreationPhoto());
        stmt.bindLong(3, value.getIdSticker());
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getIndex());
        stmt.bindDouble(8, value.getOriginCenterPointX());
        stmt.bindDouble(9, value.getOriginCenterPointY());
        stmt.bindDouble(10, value.getOriginCenterPointXPercent());
        stmt.bindDouble(11, value.getOriginCenterPointYPercent());
      }
    };
    this.__insertReplaceAdapterOfCreationPhotoStickerEntity = new EntityInsertionAdapter<CreationPhotoStickerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `creations_photo_stickers` (`id`,`id_creation_photo`,`id_sticker`,`width`,`height`,`angle`,`index`,`origin_center_point_x`,`origin_center_point_y`,`origin_center_point_x_percent`,`origin_center_point_y_percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoStickerEntity value) {
        // Same null handling and column order as the ignore adapter; only the conflict clause
        // differs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdCreationPhoto());
        stmt.bindLong(3, value.getIdSticker());
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getIndex());
        stmt.bindDouble(8, value.getOriginCenterPointX());
        stmt.bindDouble(9, value.getOriginCenterPointY());
        stmt.bindDouble(10, value.getOriginCenterPointXPercent());
        stmt.bindDouble(11, value.getOriginCenterPointYPercent());
      }
    };
    this.__deletionAdapterOfCreationPhotoStickerEntity = new EntityDeletionOrUpdateAdapter<CreationPhotoStickerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `creations_photo_stickers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoStickerEntity value) {
        // A null id binds NULL, and because `id` = NULL is never true in SQL, nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCreationPhotoStickerEntity = new EntityDeletionOrUpdateAdapter<CreationPhotoStickerEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `creations_photo_stickers` SET `id` = ?,`id_creation_photo` = ?,`id_sticker` = ?,`width` = ?,`height` = ?,`angle` = ?,`index` = ?,`origin_center_point_x` = ?,`origin_center_point_y` = ?,`origin_center_point_x_percent` = ?,`origin_center_point_y_percent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoStickerEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdCreationPhoto());
        stmt.bindLong(3, value.getIdSticker());
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getIndex());
        stmt.bindDouble(8, value.getOriginCenterPointX());
        stmt.bindDouble(9, value.getOriginCenterPointY());
        stmt.bindDouble(10, value.getOriginCenterPointXPercent());
        stmt.bindDouble(11, value.getOriginCenterPointYPercent());
        // Parameter 12 is the WHERE key and gets the same id as the SET clause, so the row is
        // matched by its current id. A null id matches no row, and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__updateAdapterOfCreationPhotoStickerEntity_1 = new EntityDeletionOrUpdateAdapter<CreationPhotoStickerEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `creations_photo_stickers` SET `id` = ?,`id_creation_photo` = ?,`id_sticker` = ?,`width` = ?,`height` = ?,`angle` = ?,`index` = ?,`origin_center_point_x` = ?,`origin_center_point_y` = ?,`origin_center_point_x_percent` = ?,`origin_center_point_y_percent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoStickerEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdCreationPhoto());
        stmt.bindLong(3, value.getIdSticker());
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getIndex());
        stmt.bindDouble(8, value.getOriginCenterPointX());
        stmt.bindDouble(9, value.getOriginCenterPointY());
        stmt.bindDouble(10, value.getOriginCenterPointXPercent());
        stmt.bindDouble(11, value.getOriginCenterPointYPercent());
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    // The one placeholder takes the creation photo id, which is bound on each acquire.
    this.__preparedStmtOfDeleteByCreationPhotoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM creations_photo_stickers WHERE id_creation_photo = ?";
        return _query;
      }
    };
  }

  // Returns the row id that the insert reports; when OR IGNORE skips a conflicting row, Android
  // reports -1 instead of an id.
  @Override
  public long insert(final CreationPhotoStickerEntity entity) {
    // Rejects the call before any work if it comes from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertIgnoreAdapterOfCreationPhotoStickerEntity.insertAndReturnId(entity);
      // Reached only if the insert did not throw; endTransaction in the finally block commits when
      // this was set and rolls back otherwise.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All items are written in one transaction, so a failure partway through keeps none of them. An
  // empty list commits an empty transaction.
  @Override
  public void insert(final List<? extends CreationPhotoStickerEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertReplaceAdapterOfCreationPhotoStickerEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id matches no row removes nothing and raises no error.
  @Override
  public void delete(final CreationPhotoStickerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCreationPhotoStickerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CreationPhotoStickerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCreationPhotoStickerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each item is updated by its own id within one shared transaction, so every update is kept or
  // none is.
  @Override
  public void update(final List<? extends CreationPhotoStickerEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCreationPhotoStickerEntity_1.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed; this is 0 when no placement belongs to that photo.
  @Override
  public int deleteByCreationPhotoId(final long idCreationPhoto) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins. The release in the finally block hands the
    // statement back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreationPhotoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idCreationPhoto);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCreationPhotoId.release(_stmt);
    }
  }

  @Override
  public List<CreationPhotoStickerBean> getAll() {
    final String _sql = "SELECT * FROM creations_photo_stickers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The placement rows and the sticker lookup run in one transaction, so both read the same
    // database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIdCreationPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation_photo");
        final int _cursorIndexOfIdSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sticker");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfOriginCenterPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_x");
        final int _cursorIndexOfOriginCenterPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_y");
        final int _cursorIndexOfOriginCenterPointXPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_x_percent");
        final int _cursorIndexOfOriginCenterPointYPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_y_percent");
        // Maps each sticker id to the list that will hold its stickers; putting the keys here
        // first lets one batched query fill every list.
        final LongSparseArray<ArrayList<StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<StickerEntity>>();
        // The first pass only gathers keys, and a sticker id seen on several rows gets a single
        // entry.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfIdSticker);
          if (_collectionStickers.get(_tmpKey) == null) {
            _collectionStickers.put(_tmpKey, new ArrayList<StickerEntity>());
          }
        }
        // Rewinds to before the first row so that the second pass reads every row again from the
        // start.
        _cursor.moveToPosition(-1);
        // After this call, each list holds the stickers rows whose id equals its key; a key with
        // no matching row keeps an empty list.
        __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_collectionStickers);
        final List<CreationPhotoStickerBean> _result = new ArrayList<CreationPhotoStickerBean>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          ArrayList<StickerEntity> _item_3;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdSticker);
          // Rows with the same sticker id get the same list instance: if two placements both use
          // sticker 7, both beans hold one shared ArrayList.
          _item_3 = _collectionStickers.get(_tmpKey_1);
          // If a key is missing from the map, the bean gets an empty list rather than null.
          if (_item_3 == null) {
            _item_3 = new ArrayList<StickerEntity>();
          }
          final CreationPhotoStickerBean _item_1;
          _item_1 = new CreationPhotoStickerBean();
          final Long _tmpId;
          // The id column is read as nullable to match the boxed id on the bean.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.setId(_tmpId);
          final long _tmpIdCreationPhoto;
          _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          _item_1.setIdCreationPhoto(_tmpIdCreationPhoto);
          final long _tmpIdSticker;
          _tmpIdSticker = _cursor.getLong(_cursorIndexOfIdSticker);
          _item_1.setIdSticker(_tmpIdSticker);
          final float _tmpWidth;
          _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
          _item_1.setWidth(_tmpWidth);
          final float _tmpHeight;
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
          _item_1.setHeight(_tmpHeight);
          final float _tmpAngle;
          _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
          _item_1.setAngle(_tmpAngle);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          _item_1.setIndex(_tmpIndex);
          final float _tmpOriginCenterPointX;
          _tmpOriginCenterPointX = _cursor.getFloat(_cursorIndexOfOriginCenterPointX);
          _item_1.setOriginCenterPointX(_tmpOriginCenterPointX);
          final float _tmpOriginCenterPointY;
          _tmpOriginCenterPointY = _cursor.getFloat(_cursorIndexOfOriginCenterPointY);
          _item_1.setOriginCenterPointY(_tmpOriginCenterPointY);
          final float _tmpOriginCenterPointXPercent;
          _tmpOriginCenterPointXPercent = _cursor.getFloat(_cursorIndexOfOriginCenterPointXPercent);
          _item_1.setOriginCenterPointXPercent(_tmpOriginCenterPointXPercent);
          final float _tmpOriginCenterPointYPercent;
          _tmpOriginCenterPointYPercent = _cursor.getFloat(_cursorIndexOfOriginCenterPointYPercent);
          _item_1.setOriginCenterPointYPercent(_tmpOriginCenterPointYPercent);
          // Attaches the list that the helper filled for this row's sticker id.
          _item_1.setStickers(_item_3);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, so this DAO declares no type converters that must be supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds every stickers row whose id is a key of _map to that key's list, writing in place so the
  // caller's lists receive the results. An empty map returns at once and issues no query.
  private void __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(
      final LongSparseArray<ArrayList<StickerEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in chunks of the bind parameter limit
    if (_map.size() > 999) {
      // Worked example: 2500 keys are sent as batches of 999, 999 and 502. Each batch has at most
      // 999 keys, so the recursive call takes the single-query branch below. The batch maps hold
      // the same list instances, so rows land in the caller's lists.
      LongSparseArray<ArrayList<StickerEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntity>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. With exactly 1998 keys, _tmpIndex is 0 when the loop ends,
      // so no empty call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`id`,`category_id`,`price`,`refPrice`,`enabled`,`last_updated_date_time`,`stickerFilePath`,`stickerCategory` FROM `stickers` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key, matching the binds in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query opens no transaction of its own; when called from getAll, it runs inside getAll's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent; in that case it
      // returns early and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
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
        final long _tmpKey;
        // The key is read as a long to match the map's keys, though the same column goes into
        // StickerEntity as an int.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<StickerEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose id is not a key are skipped, so only requested stickers are added.
        if (_tmpRelation != null) {
          final StickerEntity _item_1;
          _item_1 = new StickerEntity();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item_1.setCategoryId(_tmpCategoryId);
          final double _tmpPrice;
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          _item_1.setPrice(_tmpPrice);
          final double _tmpRefPrice;
          _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
          _item_1.setRefPrice(_tmpRefPrice);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          // The stored integer is converted before it is set, since the entity holds a boolean.
          _item_1.setEnabled(__booleanConverter.intToBoolean(_tmp));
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
          final String _tmpStickerCategory;
          if (_cursor.isNull(_cursorIndexOfStickerCategory)) {
            _tmpStickerCategory = null;
          } else {
            _tmpStickerCategory = _cursor.getString(_cursorIndexOfStickerCategory);
          }
          _item_1.setStickerCategory(_tmpStickerCategory);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing the cursor in the finally block frees it even when reading a row throws.
      _cursor.close();
    }
  }
}
