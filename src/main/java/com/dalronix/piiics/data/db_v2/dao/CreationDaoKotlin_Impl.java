/*
 * Stores creation records in the creations_v2 table and reads them back as CreationBeanKotlin
 * trees, working on the RoomDatabase passed to the constructor. Writes go through an insertion
 * adapter, an update adapter and two shared single-statement helpers, and each write runs in its
 * own transaction. Every read scans the matching creation rows once to collect their ids. It then
 * passes those ids to relation fetchers that fill item and option lists, and only after that
 * rewinds the cursor to build the beans. Items are filled the same way with a background, assets
 * and item stickers, and item stickers with stickers_v2 rows, so one read can touch seven tables
 * inside one transaction.
 */
package com.dalronix.piiics.data.db_v2.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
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
import com.dalronix.piiics.data.db.converters.CreationItemTypeConverterV2;
import com.dalronix.piiics.data.db.converters.FilterTypeConverter;
import com.dalronix.piiics.data.db.converters.LayoutTypeConverterV2;
import com.dalronix.piiics.data.db.converters.LocalStatusTypeConverter;
import com.dalronix.piiics.data.db.converters.ProductTypeConverter;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.CreationEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationDaoKotlin_Impl implements CreationDaoKotlin {
  // Database that every adapter, shared statement and raw query below is bound to. The private
  // relation fetchers never open a transaction of their own, so their queries run inside whichever
  // transaction the calling public read has already begun on this object.
  private final RoomDatabase __db;

  // Writes one CreationEntityKotlin as a new row. It is built once in the constructor and reused
  // by every insert call; its SQL and binding rules are defined in the anonymous subclass below.
  private final EntityInsertionAdapter<CreationEntityKotlin> __insertionAdapterOfCreationEntityKotlin;

  // Rewrites all six columns of one existing creations_v2 row, found by id_creation. Only update
  // uses it, and the adapter binds seven parameters per entity.
  private final EntityDeletionOrUpdateAdapter<CreationEntityKotlin> __updateAdapterOfCreationEntityKotlin;

  // Reusable statement that changes only local_order_status. Each changeCreationStatus run
  // acquires it, binds fresh values and releases it in a finally block, so every acquire is paired
  // with a release even when the update throws.
  private final SharedSQLiteStatement __preparedStmtOfChangeCreationStatus;

  // Reusable single-row delete keyed by id_creation. It follows the same acquire, bind, execute
  // and release cycle as the status statement, but runs synchronously inside delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One converter instance serves every integer-to-boolean read in this class, including the
  // nested background, asset, sticker and item rows. The write adapters do not use it: they encode
  // booleans inline as 1 or 0.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  // Builds the four SQL helpers against the given database and runs nothing itself. Constructing
  // the DAO only creates objects; each statement's SQL is requested from its createQuery method.
  public CreationDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreationEntityKotlin = new EntityInsertionAdapter<CreationEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders, filled by bind in this exact column order, positions 1 to 6. OR ABORT
        // makes a constraint conflict fail and undo just this statement and throw. insert then
        // never reaches setTransactionSuccessful, so endTransaction rolls the whole transaction
        // back.
        return "INSERT OR ABORT INTO `creations_v2` (`id_creation`,`product_type`,`is_loaded_crop_message`,`local_order_status`,`creation_timestamp`,`app_code_version`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationEntityKotlin value) {
        // A null id is bound as SQL NULL instead of throwing here. Whether the row is then
        // accepted depends on the table's constraints, which this adapter does not check.
        if (value.getIdCreation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdCreation());
        }
        final Integer _tmp;
        // ProductTypeConverter turns the enum into an integer code. A null result, for instance
        // from a null product type, is stored as SQL NULL at position 2 instead of a number.
        _tmp = ProductTypeConverter.toInteger(value.getProductType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers, with true binding 1 and false binding 0. Reads in this
        // class turn the stored int back into a boolean through __booleanConverter.
        _tmp_1 = value.isLoadedCropMessage() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final Integer _tmp_2;
        // The status goes through LocalStatusTypeConverter, the same converter the read paths use
        // with toEnum. The two directions must stay symmetric, or a saved status would come back
        // as a different enum value.
        _tmp_2 = LocalStatusTypeConverter.toInteger(value.getLocalOrderStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // Timestamp and app code version come from primitive getters, so they always bind a number
        // and never NULL.
        stmt.bindLong(5, value.getCreationTimestamp());
        stmt.bindLong(6, value.getAppCodeVersion());
      }
    };
    this.__updateAdapterOfCreationEntityKotlin = new EntityDeletionOrUpdateAdapter<CreationEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 6 set every column, including id_creation itself, and position 7 picks
        // the row. Both values come from the same getter, so the row is matched by its current id
        // and the id is rewritten unchanged. An entity whose id matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `creations_v2` SET `id_creation` = ?,`product_type` = ?,`is_loaded_crop_message` = ?,`local_order_status` = ?,`creation_timestamp` = ?,`app_code_version` = ? WHERE `id_creation` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationEntityKotlin value) {
        if (value.getIdCreation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdCreation());
        }
        final Integer _tmp;
        _tmp = ProductTypeConverter.toInteger(value.getProductType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isLoadedCropMessage() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final Integer _tmp_2;
        _tmp_2 = LocalStatusTypeConverter.toInteger(value.getLocalOrderStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        stmt.bindLong(5, value.getCreationTimestamp());
        stmt.bindLong(6, value.getAppCodeVersion());
        // The WHERE key is bound the same way as position 1. A null id makes the clause compare
        // with = NULL, which is never true in SQL, so no row is updated.
        if (value.getIdCreation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdCreation());
        }
      }
    };
    this.__preparedStmtOfChangeCreationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new status is bound as the raw int the caller passes, with no
        // LocalStatusTypeConverter step. Callers must supply the stored integer code, not an enum
        // ordinal of their own choosing.
        final String _query = "UPDATE creations_v2 SET local_order_status = ? WHERE id_creation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the creations_v2 row. This statement itself issues no delete against
        // creation_item_entity or creation_options_v2.
        final String _query = "DELETE FROM creations_v2 WHERE id_creation = ?";
        return _query;
      }
    };
  }

  // Inserts synchronously on the calling thread and returns the id that insertAndReturnId reports
  // for the new row. That value is a SQLite row id, not id_creation, which is a string column.
  @Override
  public long insert(final CreationEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCreationEntityKotlin.insertAndReturnId(entity);
      // Marks the transaction for commit only after the insert returned. An exception from the
      // adapter skips this line, and the finally block then ends the transaction without
      // committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id_creation equals the entity's, inside its own transaction. No value is
  // returned.
  @Override
  public void update(final CreationEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped here. A caller cannot tell
      // an update that matched nothing from one that succeeded.
      __updateAdapterOfCreationEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred status change: the returned Completable does nothing until it is subscribed. Each
  // subscription runs the update again with the idCreation and localStatus captured in this call.
  @Override
  public Completable changeCreationStatus(final String idCreation, final int localStatus) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired per run and both arguments are rebound each time, so
        // values from an earlier run are never reused. A null idCreation binds NULL and therefore
        // matches no row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCreationStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localStatus);
        _argIndex = 2;
        if (idCreation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idCreation);
        }
        // The transaction starts only after binding has finished. The finally block ends the
        // transaction first and then releases the statement, so the statement is returned to its
        // owner whether the update succeeds or throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Void callable can only return null. Completable.fromCallable ignores the value and
          // completes once call returns normally.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfChangeCreationStatus.release(_stmt);
        }
      }
    });
  }

  // Deletes synchronously on the calling thread inside its own transaction. A null id binds NULL,
  // and = NULL never matches, so such a call deletes nothing.
  @Override
  public void delete(final String idCreation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (idCreation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idCreation);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Blocking lookup by id that returns null when nothing matches. The Single variant below turns
  // the same case into an error.
  @Override
  public CreationBeanKotlin getById(final String id) {
    final String _sql = "SELECT * FROM creations_v2 WHERE id_creation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The creation row and all nested relation queries run in one transaction, so items, options
    // and their children are read from one consistent state of the tables. The transaction is only
    // for reading, and nothing here writes.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are resolved by name once, before the first row is read. A missing
        // column makes getColumnIndexOrThrow throw before any bean is built.
        final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
        final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loaded_crop_message");
        final int _cursorIndexOfLocalOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_order_status");
        final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
        final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
        // Both maps are keyed by id_creation. The list placed under each key is the same object
        // later attached to the bean, so the relation fetchers only need to append to it in place.
        final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _collectionItems = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>();
        final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _collectionOptions = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>();
        // First pass: register one empty list per distinct id so the fetchers know which parent
        // ids to query. Cursor rows with ids "a", "a" and "b" leave each map with two keys and two
        // empty lists.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
          ArrayList<CreationItemBeanKotlin> _tmpItemsCollection = _collectionItems.get(_tmpKey);
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<CreationItemBeanKotlin>();
            _collectionItems.put(_tmpKey, _tmpItemsCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
          ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
          if (_tmpOptionsCollection == null) {
            _tmpOptionsCollection = new ArrayList<CreationOptionEntityKotlin>();
            _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
          }
        }
        // Rewinds the cursor so it can be walked again. The fetchers run their own queries and
        // never move this cursor, so its position is unchanged when they return.
        _cursor.moveToPosition(-1);
        // Fills the item lists before any bean exists. That call in turn loads the items'
        // backgrounds, assets and item stickers, and the stickers those refer to, so the whole
        // tree is complete before the beans are built.
        __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_collectionItems);
        __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_collectionOptions);
        final CreationBeanKotlin _result;
        // Only the first row becomes a bean. Any further rows are ignored, and an empty cursor
        // yields null.
        if(_cursor.moveToFirst()) {
          final ArrayList<CreationItemBeanKotlin> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfIdCreation));
          // Falls back to a fresh empty list if the lookup misses, so setItems and setOptions
          // never receive null.
          final ArrayList<CreationItemBeanKotlin> _tmpItems = _tmpItemsCollection_1 == null ? new ArrayList<CreationItemBeanKotlin>() : _tmpItemsCollection_1;
          final ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection_1 = _collectionOptions.get(_cursor.getString(_cursorIndexOfIdCreation));
          final ArrayList<CreationOptionEntityKotlin> _tmpOptions = _tmpOptionsCollection_1 == null ? new ArrayList<CreationOptionEntityKotlin>() : _tmpOptionsCollection_1;
          _result = new CreationBeanKotlin();
          final String _tmpIdCreation;
          // id_creation is read with an isNull check, so a NULL column yields a null id on the
          // bean rather than some default value.
          if (_cursor.isNull(_cursorIndexOfIdCreation)) {
            _tmpIdCreation = null;
          } else {
            _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
          }
          _result.setIdCreation(_tmpIdCreation);
          final ProductTypeEnum _tmpProductType;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfProductType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfProductType);
          }
          // A NULL product_type reaches the converter as null. Which enum value, if any, comes
          // back is left to ProductTypeConverter.
          _tmpProductType = ProductTypeConverter.toEnum(_tmp);
          _result.setProductType(_tmpProductType);
          final boolean _tmpIsLoadedCropMessage;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
          // is_loaded_crop_message has no null check: it is read as an int and mapped to a boolean
          // by the shared BooleanConverter instance.
          _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_1);
          _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
          final LocalOrderStatus _tmpLocalOrderStatus;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLocalOrderStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocalOrderStatus);
          }
          _tmpLocalOrderStatus = LocalStatusTypeConverter.toEnum(_tmp_2);
          _result.setLocalOrderStatus(_tmpLocalOrderStatus);
          final long _tmpCreationTimestamp;
          // creation_timestamp and app_code_version are read as primitives, mirroring how the
          // adapters always bind them as numbers.
          _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
          _result.setCreationTimestamp(_tmpCreationTimestamp);
          final int _tmpAppCodeVersion;
          _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
          _result.setAppCodeVersion(_tmpAppCodeVersion);
          _result.setItems(_tmpItems);
          _result.setOptions(_tmpOptions);
        } else {
          _result = null;
        }
        // Marked successful only after the bean and its lists are fully built. An exception
        // anywhere above skips this, and the outer finally ends the read-only transaction without
        // committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and releases the pooled query right away. This method uses the query
        // exactly once, unlike the Rx reads, which keep it for later subscriptions.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same lookup as getById but deferred: the query is bound now and executed on each subscription.
  // Each subscriber sees the rows as they are at that moment.
  @Override
  public Single<CreationBeanKotlin> getByIdSingle(final String id) {
    final String _sql = "SELECT * FROM creations_v2 WHERE id_creation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<CreationBeanKotlin>() {
      @Override
      public CreationBeanKotlin call() throws Exception {
        // The callable has no assertNotSuspendingTransaction check, unlike the blocking methods.
        // It runs on whichever thread subscribes to the Single.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loaded_crop_message");
            final int _cursorIndexOfLocalOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_order_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _collectionItems = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>();
            final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _collectionOptions = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationItemBeanKotlin> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<CreationItemBeanKotlin>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
              if (_tmpOptionsCollection == null) {
                _tmpOptionsCollection = new ArrayList<CreationOptionEntityKotlin>();
                _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_collectionItems);
            __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_collectionOptions);
            final CreationBeanKotlin _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<CreationItemBeanKotlin> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationItemBeanKotlin> _tmpItems = _tmpItemsCollection_1 == null ? new ArrayList<CreationItemBeanKotlin>() : _tmpItemsCollection_1;
              final ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection_1 = _collectionOptions.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationOptionEntityKotlin> _tmpOptions = _tmpOptionsCollection_1 == null ? new ArrayList<CreationOptionEntityKotlin>() : _tmpOptionsCollection_1;
              _result = new CreationBeanKotlin();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final ProductTypeEnum _tmpProductType;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfProductType);
              }
              _tmpProductType = ProductTypeConverter.toEnum(_tmp);
              _result.setProductType(_tmpProductType);
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_1);
              _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final LocalOrderStatus _tmpLocalOrderStatus;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfLocalOrderStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfLocalOrderStatus);
              }
              _tmpLocalOrderStatus = LocalStatusTypeConverter.toEnum(_tmp_2);
              _result.setLocalOrderStatus(_tmpLocalOrderStatus);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              _result.setCreationTimestamp(_tmpCreationTimestamp);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _result.setAppCodeVersion(_tmpAppCodeVersion);
              _result.setItems(_tmpItems);
              _result.setOptions(_tmpOptions);
            } else {
              _result = null;
            }
            // A Single cannot emit null, so a missing row becomes EmptyResultSetException carrying
            // the SQL text. Subscribers receive it through onError, and the transaction is ended
            // without being marked successful.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            } else {
              __db.setTransactionSuccessful();
              return _result;
            }
          } finally {
            // Only the cursor is closed here. The bound query must outlive this call because every
            // later subscription runs it again.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is collected by the garbage collector. This is
      // the only release point for the Rx reads, so the query lives exactly as long as the
      // callable does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable lookup by id. It re-queries whenever a watched table changes and builds the bean
  // the same way getById does.
  @Override
  public Flowable<CreationBeanKotlin> getByIdFlowable(final String id) {
    final String _sql = "SELECT * FROM creations_v2 WHERE id_creation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs the callable whenever any of these seven tables is invalidated. The list covers
    // every table the nested fetch reads: creations, items, options, backgrounds, assets, item
    // stickers and stickers. A table added to the tree must also be added here, or changes to it
    // will not trigger a refresh.
    return RxRoom.createFlowable(__db, true, new String[]{"backgrounds_v2","item_asset","stickers_v2","item_stickers","creation_item_entity","creation_options_v2","creations_v2"}, new Callable<CreationBeanKotlin>() {
      @Override
      public CreationBeanKotlin call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loaded_crop_message");
            final int _cursorIndexOfLocalOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_order_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _collectionItems = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>();
            final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _collectionOptions = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationItemBeanKotlin> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<CreationItemBeanKotlin>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
              if (_tmpOptionsCollection == null) {
                _tmpOptionsCollection = new ArrayList<CreationOptionEntityKotlin>();
                _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_collectionItems);
            __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_collectionOptions);
            final CreationBeanKotlin _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<CreationItemBeanKotlin> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationItemBeanKotlin> _tmpItems = _tmpItemsCollection_1 == null ? new ArrayList<CreationItemBeanKotlin>() : _tmpItemsCollection_1;
              final ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection_1 = _collectionOptions.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationOptionEntityKotlin> _tmpOptions = _tmpOptionsCollection_1 == null ? new ArrayList<CreationOptionEntityKotlin>() : _tmpOptionsCollection_1;
              _result = new CreationBeanKotlin();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final ProductTypeEnum _tmpProductType;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfProductType);
              }
              _tmpProductType = ProductTypeConverter.toEnum(_tmp);
              _result.setProductType(_tmpProductType);
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_1);
              _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final LocalOrderStatus _tmpLocalOrderStatus;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfLocalOrderStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfLocalOrderStatus);
              }
              _tmpLocalOrderStatus = LocalStatusTypeConverter.toEnum(_tmp_2);
              _result.setLocalOrderStatus(_tmpLocalOrderStatus);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              _result.setCreationTimestamp(_tmpCreationTimestamp);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _result.setAppCodeVersion(_tmpAppCodeVersion);
              _result.setItems(_tmpItems);
              _result.setOptions(_tmpOptions);
            } else {
              // Unlike getByIdSingle, a missing row does not throw here; the callable returns null
              // and still commits its read transaction.
              _result = null;
            }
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

  // Returns the newest creation that matches a fixed status and product filter, as a Single that
  // errors when no creation qualifies.
  @Override
  public Single<CreationBeanKotlin> getLastPrintDraft() {
    // The filter values are literal in the SQL, so the query is acquired with zero arguments.
    // ORDER BY creation_timestamp DESC LIMIT 1 keeps only the newest match, and a tie on timestamp
    // leaves the choice of row to SQLite.
    final String _sql = "SELECT * FROM creations_v2 WHERE local_order_status in (1,2) and product_type = 1 ORDER BY creation_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<CreationBeanKotlin>() {
      @Override
      public CreationBeanKotlin call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loaded_crop_message");
            final int _cursorIndexOfLocalOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_order_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _collectionItems = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>();
            final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _collectionOptions = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationItemBeanKotlin> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<CreationItemBeanKotlin>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
              if (_tmpOptionsCollection == null) {
                _tmpOptionsCollection = new ArrayList<CreationOptionEntityKotlin>();
                _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_collectionItems);
            __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_collectionOptions);
            final CreationBeanKotlin _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<CreationItemBeanKotlin> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationItemBeanKotlin> _tmpItems = _tmpItemsCollection_1 == null ? new ArrayList<CreationItemBeanKotlin>() : _tmpItemsCollection_1;
              final ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection_1 = _collectionOptions.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationOptionEntityKotlin> _tmpOptions = _tmpOptionsCollection_1 == null ? new ArrayList<CreationOptionEntityKotlin>() : _tmpOptionsCollection_1;
              _result = new CreationBeanKotlin();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final ProductTypeEnum _tmpProductType;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfProductType);
              }
              _tmpProductType = ProductTypeConverter.toEnum(_tmp);
              _result.setProductType(_tmpProductType);
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_1);
              _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final LocalOrderStatus _tmpLocalOrderStatus;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfLocalOrderStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfLocalOrderStatus);
              }
              _tmpLocalOrderStatus = LocalStatusTypeConverter.toEnum(_tmp_2);
              _result.setLocalOrderStatus(_tmpLocalOrderStatus);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              _result.setCreationTimestamp(_tmpCreationTimestamp);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _result.setAppCodeVersion(_tmpAppCodeVersion);
              _result.setItems(_tmpItems);
              _result.setOptions(_tmpOptions);
            } else {
              _result = null;
            }
            // No matching creation makes the Single fail with EmptyResultSetException, exactly as
            // getByIdSingle does for an unknown id.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            } else {
              __db.setTransactionSuccessful();
              return _result;
            }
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

  // Lists every creation with one given status and product type, oldest first. Both filters are
  // converted enums, not raw codes.
  @Override
  public Single<List<CreationBeanKotlin>> getCreationsReadyToOrder(final LocalOrderStatus localStatus,
      final ProductTypeEnum productTypeEnum) {
    final String _sql = "SELECT * FROM creations_v2 WHERE local_order_status = ? and product_type = ? ORDER BY creation_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Integer _tmp;
    // Both enums pass through the same converters that the insert and update adapters use. A null
    // result binds NULL, and = NULL matches nothing, which gives an empty list.
    _tmp = LocalStatusTypeConverter.toInteger(localStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Integer _tmp_1;
    _tmp_1 = ProductTypeConverter.toInteger(productTypeEnum);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    return RxRoom.createSingle(new Callable<List<CreationBeanKotlin>>() {
      @Override
      public List<CreationBeanKotlin> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loaded_crop_message");
            final int _cursorIndexOfLocalOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_order_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _collectionItems = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>();
            final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _collectionOptions = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationItemBeanKotlin> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<CreationItemBeanKotlin>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
              if (_tmpOptionsCollection == null) {
                _tmpOptionsCollection = new ArrayList<CreationOptionEntityKotlin>();
                _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_collectionItems);
            __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_collectionOptions);
            // Presized to the cursor's row count. Unlike the single-row reads, every row becomes a
            // bean, in ascending creation_timestamp order.
            final List<CreationBeanKotlin> _result = new ArrayList<CreationBeanKotlin>(_cursor.getCount());
            // Second pass over the rewound cursor: one bean per row, each receiving the lists the
            // fetchers filled for its id. Two rows sharing an id would share the same list
            // objects.
            while (_cursor.moveToNext()) {
              final ArrayList<CreationItemBeanKotlin> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationItemBeanKotlin> _tmpItems = _tmpItemsCollection_1 == null ? new ArrayList<CreationItemBeanKotlin>() : _tmpItemsCollection_1;
              final ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection_1 = _collectionOptions.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationOptionEntityKotlin> _tmpOptions = _tmpOptionsCollection_1 == null ? new ArrayList<CreationOptionEntityKotlin>() : _tmpOptionsCollection_1;
              final CreationBeanKotlin _item;
              _item = new CreationBeanKotlin();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _item.setIdCreation(_tmpIdCreation);
              final ProductTypeEnum _tmpProductType;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfProductType);
              }
              _tmpProductType = ProductTypeConverter.toEnum(_tmp_2);
              _item.setProductType(_tmpProductType);
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_3);
              _item.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final LocalOrderStatus _tmpLocalOrderStatus;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLocalOrderStatus)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfLocalOrderStatus);
              }
              _tmpLocalOrderStatus = LocalStatusTypeConverter.toEnum(_tmp_4);
              _item.setLocalOrderStatus(_tmpLocalOrderStatus);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              _item.setCreationTimestamp(_tmpCreationTimestamp);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _item.setAppCodeVersion(_tmpAppCodeVersion);
              _item.setItems(_tmpItems);
              _item.setOptions(_tmpOptions);
              _result.add(_item);
            }
            // An empty result still succeeds with an empty list. List reads never throw
            // EmptyResultSetException.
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

  // Lists creations whose status is in the given list, oldest first. The IN clause gets one
  // placeholder per element.
  @Override
  public Single<List<CreationBeanKotlin>> getDrafts(final List<? extends LocalOrderStatus> statuses) {
    // For three statuses the SQL becomes "... IN (?,?,?) ORDER BY creation_timestamp" with
    // arguments at positions 1 to 3. statuses must be non-null because size() is called on it
    // directly, and an empty list produces "IN ()" with no arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM creations_v2 WHERE local_order_status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY creation_timestamp");
    final String _sql = _stringBuilder.toString();
    // Zero plus the input size, since this query has no other parameters. All statuses go into one
    // statement; they are not split into batches the way the relation fetchers split their keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list iteration order. A status whose converter returns null binds
    // NULL, which never satisfies the IN test, and duplicates just repeat a placeholder.
    for (LocalOrderStatus _item : statuses) {
      final Integer _tmp;
      _tmp = LocalStatusTypeConverter.toInteger(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<CreationBeanKotlin>>() {
      @Override
      public List<CreationBeanKotlin> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_loaded_crop_message");
            final int _cursorIndexOfLocalOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_order_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _collectionItems = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>();
            final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _collectionOptions = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationItemBeanKotlin> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<CreationItemBeanKotlin>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
              if (_tmpOptionsCollection == null) {
                _tmpOptionsCollection = new ArrayList<CreationOptionEntityKotlin>();
                _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_collectionItems);
            __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_collectionOptions);
            final List<CreationBeanKotlin> _result = new ArrayList<CreationBeanKotlin>(_cursor.getCount());
            // Each row builds one bean, named _item_1 only because _item is already taken by the
            // loop variable above. Otherwise the mapping matches getCreationsReadyToOrder.
            while (_cursor.moveToNext()) {
              final ArrayList<CreationItemBeanKotlin> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationItemBeanKotlin> _tmpItems = _tmpItemsCollection_1 == null ? new ArrayList<CreationItemBeanKotlin>() : _tmpItemsCollection_1;
              final ArrayList<CreationOptionEntityKotlin> _tmpOptionsCollection_1 = _collectionOptions.get(_cursor.getString(_cursorIndexOfIdCreation));
              final ArrayList<CreationOptionEntityKotlin> _tmpOptions = _tmpOptionsCollection_1 == null ? new ArrayList<CreationOptionEntityKotlin>() : _tmpOptionsCollection_1;
              final CreationBeanKotlin _item_1;
              _item_1 = new CreationBeanKotlin();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _item_1.setIdCreation(_tmpIdCreation);
              final ProductTypeEnum _tmpProductType;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfProductType);
              }
              _tmpProductType = ProductTypeConverter.toEnum(_tmp_1);
              _item_1.setProductType(_tmpProductType);
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_2);
              _item_1.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final LocalOrderStatus _tmpLocalOrderStatus;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLocalOrderStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfLocalOrderStatus);
              }
              _tmpLocalOrderStatus = LocalStatusTypeConverter.toEnum(_tmp_3);
              _item_1.setLocalOrderStatus(_tmpLocalOrderStatus);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              _item_1.setCreationTimestamp(_tmpCreationTimestamp);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _item_1.setAppCodeVersion(_tmpAppCodeVersion);
              _item_1.setItems(_tmpItems);
              _item_1.setOptions(_tmpOptions);
              _result.add(_item_1);
            }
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

  // Empty because every converter used in this class is either a static method call or the
  // BooleanConverter created in a field. The database therefore has no converter instances to
  // provide.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null placeholder in _map, keyed by backgrounds_v2 id, with the matching
  // BackgroundEntityKotlin. Keys without a row keep null, and the caller reads the results back
  // out of _map after the call returns.
  private void __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(
      final LongSparseArray<BackgroundEntityKotlin> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, so above RoomDatabase.MAX_BIND_PARAMETER_CNT
    // keys the map is split and this method recurses on each batch. With a cap of L and 2L+5 keys,
    // three queries run, with L, L and 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit SQLite's bound parameter limit
      LongSparseArray<BackgroundEntityKotlin> _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // Each batch entry starts as null. The recursive call writes its results into the inner
        // map, not into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
          // Unlike the list-valued fetchers, results here are new objects put into the inner map.
          // They must be copied back into _map before the next line replaces the inner map, or
          // they would be lost.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partial batch. When the key count is an exact multiple of the cap,
      // _tmpIndex is already 0 and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key: for keys 4 and 9 the statement ends with "WHERE `id` IN (?,?)".
    _stringBuilder.append("SELECT `id`,`id_category`,`name`,`index`,`is_enabled`,`lastUpdatedDateTime`,`background_file_path` FROM `backgrounds_v2` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // This query runs inside the caller's transaction; every public read opens one before any
    // fetcher is reached.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up without throwing. If it were absent the method would return at
      // once and leave every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "id_category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLastUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDateTime");
      final int _cursorIndexOfBackgroundFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_file_path");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is needed because every requested value is still null, so get could not tell
        // a requested id from one that was never asked for.
        if (_map.containsKey(_tmpKey)) {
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
          final boolean _tmpIs_enabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpIs_enabled = __booleanConverter.intToBoolean(_tmp);
          _item_1.setEnabled(_tmpIs_enabled);
          final String _tmpLastUpdatedDateTime;
          if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
            _tmpLastUpdatedDateTime = null;
          } else {
            _tmpLastUpdatedDateTime = _cursor.getString(_cursorIndexOfLastUpdatedDateTime);
          }
          _item_1.setLastUpdatedDateTime(_tmpLastUpdatedDateTime);
          final String _tmpBackground_file_path;
          if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
            _tmpBackground_file_path = null;
          } else {
            _tmpBackground_file_path = _cursor.getString(_cursorIndexOfBackgroundFilePath);
          }
          _item_1.setBackgroundFilePath(_tmpBackground_file_path);
          // Overwrites the placeholder; if several rows carried the same id, the last one read
          // would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends item_asset rows to the list already stored under their id_item. Callers create one
  // list per creation item id before calling, and those same lists end up on the item beans, so
  // nothing is returned.
  private void __fetchRelationshipItemAssetAsComDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(
      final LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit SQLite's bound parameter limit
      LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // Batches copy list references, not lists, so the recursive call appends directly into the
        // caller's lists and no copy-back is needed afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipItemAssetAsComDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipItemAssetAsComDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No ORDER BY: each list follows the order in which SQLite returns the rows, not
    // layout_position.
    _stringBuilder.append("SELECT `id`,`id_item`,`layout_position`,`last_update`,`cropped_photo_path`,`point_x`,`point_y`,`zoom`,`rotation`,`flip_horizontal`,`flip_vertical`,`originalCutPointX`,`originalCurPointY`,`originalCutWidth`,`originalCutHeight`,`source_identifier`,`image_url`,`source`,`image_thumbnail`,`creation_date`,`album_name`,`original_photo_path`,`original_width`,`original_height` FROM `item_asset` WHERE `id_item` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_item");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id_item");
      final int _cursorIndexOfLayoutPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_position");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfCroppedPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_photo_path");
      final int _cursorIndexOfPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_x");
      final int _cursorIndexOfPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_y");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfFlipHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "flip_horizontal");
      final int _cursorIndexOfFlipVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "flip_vertical");
      final int _cursorIndexOfOriginalCutPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCutPointX");
      final int _cursorIndexOfOriginalCurPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCurPointY");
      final int _cursorIndexOfOriginalCutWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCutWidth");
      final int _cursorIndexOfOriginalCutHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCutHeight");
      final int _cursorIndexOfSourceIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "source_identifier");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfOriginalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_photo_path");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "original_width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "original_height");
      while(_cursor.moveToNext()) {
        // A row with a NULL id_item cannot belong to any requested item, so it is skipped before
        // its key is read.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns null for ids that were not requested, so only rows for requested items are
        // turned into beans.
        final ArrayList<ItemAssetBeanKotlin> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ItemAssetBeanKotlin _item_1;
          _item_1 = new ItemAssetBeanKotlin();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.setId(_tmpId);
          final Long _tmpIdItem;
          if (_cursor.isNull(_cursorIndexOfIdItem)) {
            _tmpIdItem = null;
          } else {
            _tmpIdItem = _cursor.getLong(_cursorIndexOfIdItem);
          }
          _item_1.setIdItem(_tmpIdItem);
          final int _tmpLayoutPosition;
          _tmpLayoutPosition = _cursor.getInt(_cursorIndexOfLayoutPosition);
          _item_1.setLayoutPosition(_tmpLayoutPosition);
          final long _tmpLastUpdate;
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
          _item_1.setLastUpdate(_tmpLastUpdate);
          final String _tmpCroppedPhotoPath;
          if (_cursor.isNull(_cursorIndexOfCroppedPhotoPath)) {
            _tmpCroppedPhotoPath = null;
          } else {
            _tmpCroppedPhotoPath = _cursor.getString(_cursorIndexOfCroppedPhotoPath);
          }
          _item_1.setCroppedPhotoPath(_tmpCroppedPhotoPath);
          final float _tmpX;
          // Position, zoom, rotation, crop and size fields are read as primitives with no null
          // checks. Flip flags go through the shared boolean converter.
          _tmpX = _cursor.getFloat(_cursorIndexOfPointX);
          _item_1.setX(_tmpX);
          final float _tmpY;
          _tmpY = _cursor.getFloat(_cursorIndexOfPointY);
          _item_1.setY(_tmpY);
          final float _tmpZoom;
          _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
          _item_1.setZoom(_tmpZoom);
          final float _tmpRotation;
          _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
          _item_1.setRotation(_tmpRotation);
          final boolean _tmpFlipHorizontal;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFlipHorizontal);
          _tmpFlipHorizontal = __booleanConverter.intToBoolean(_tmp);
          _item_1.setFlipHorizontal(_tmpFlipHorizontal);
          final boolean _tmpFlipVertical;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFlipVertical);
          _tmpFlipVertical = __booleanConverter.intToBoolean(_tmp_1);
          _item_1.setFlipVertical(_tmpFlipVertical);
          final int _tmpOriginalCutPointX;
          _tmpOriginalCutPointX = _cursor.getInt(_cursorIndexOfOriginalCutPointX);
          _item_1.setOriginalCutPointX(_tmpOriginalCutPointX);
          final int _tmpOriginalCurPointY;
          _tmpOriginalCurPointY = _cursor.getInt(_cursorIndexOfOriginalCurPointY);
          _item_1.setOriginalCurPointY(_tmpOriginalCurPointY);
          final int _tmpOriginalCutWidth;
          _tmpOriginalCutWidth = _cursor.getInt(_cursorIndexOfOriginalCutWidth);
          _item_1.setOriginalCutWidth(_tmpOriginalCutWidth);
          final int _tmpOriginalCutHeight;
          _tmpOriginalCutHeight = _cursor.getInt(_cursorIndexOfOriginalCutHeight);
          _item_1.setOriginalCutHeight(_tmpOriginalCutHeight);
          final String _tmpSourceIdentifier;
          if (_cursor.isNull(_cursorIndexOfSourceIdentifier)) {
            _tmpSourceIdentifier = null;
          } else {
            _tmpSourceIdentifier = _cursor.getString(_cursorIndexOfSourceIdentifier);
          }
          _item_1.setSourceIdentifier(_tmpSourceIdentifier);
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          _item_1.setImageURL(_tmpImageURL);
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          _item_1.setSource(_tmpSource);
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          _item_1.setThumbnail(_tmpThumbnail);
          final Long _tmpCreationDate;
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmpCreationDate = null;
          } else {
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
          }
          _item_1.setCreationDate(_tmpCreationDate);
          final String _tmpAlbumName;
          if (_cursor.isNull(_cursorIndexOfAlbumName)) {
            _tmpAlbumName = null;
          } else {
            _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
          }
          _item_1.setAlbumName(_tmpAlbumName);
          final String _tmpOriginalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfOriginalPhotoPath)) {
            _tmpOriginalPhotoPath = null;
          } else {
            _tmpOriginalPhotoPath = _cursor.getString(_cursorIndexOfOriginalPhotoPath);
          }
          _item_1.setOriginalPhotoPath(_tmpOriginalPhotoPath);
          final int _tmpOriginalWidth;
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
          _item_1.setOriginalWidth(_tmpOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
          _item_1.setOriginalHeight(_tmpOriginalHeight);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same fill-in-place scheme as the asset fetcher, keyed by stickers_v2.id_server. Every row
  // carrying a requested id_server is appended, so one id can yield several stickers in its list.
  private void __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(
      final LongSparseArray<ArrayList<StickerEntityKotlin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit SQLite's bound parameter limit
      LongSparseArray<ArrayList<StickerEntityKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `fileName`,`id_server`,`id_category`,`category_folder_name`,`price`,`enabled`,`last_updated_date_time`,`sticker_file_path` FROM `stickers_v2` WHERE `id_server` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_server");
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
        // A row with a NULL id_server matches no requested key and is skipped before its key is
        // read.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<StickerEntityKotlin> _tmpRelation = _map.get(_tmpKey);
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
    } finally {
      _cursor.close();
    }
  }

  // Fills item_stickers lists keyed by id_item and, in the same call, gives each item sticker the
  // stickers_v2 rows that match its id_sticker. It walks its own cursor twice: first to collect
  // sticker ids, then, after fetching those stickers, to build the beans.
  private void __fetchRelationshipItemStickersAsComDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(
      final LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit SQLite's bound parameter limit
      LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipItemStickersAsComDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipItemStickersAsComDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`id_item`,`id_sticker`,`width`,`height`,`angle`,`index`,`origin_center_point_x`,`origin_center_point_y`,`origin_center_point_x_percent`,`origin_center_point_y_percent` FROM `item_stickers` WHERE `id_item` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_item");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id_item");
      final int _cursorIndexOfIdSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sticker");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfOriginCenterPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_x");
      final int _cursorIndexOfOriginCenterPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_y");
      final int _cursorIndexOfOriginCenterPointXPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_x_percent");
      final int _cursorIndexOfOriginCenterPointYPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_center_point_y_percent");
      // Keyed by id_sticker. Item stickers that point to the same sticker id share one list
      // instance, which the sticker fetcher fills once.
      final LongSparseArray<ArrayList<StickerEntityKotlin>> _longSparseArrayOfBeanStickerEntityKotlin = new LongSparseArray<ArrayList<StickerEntityKotlin>>();
      while(_cursor.moveToNext()) {
        // A NULL id_sticker adds no key, and that item sticker later receives an empty sticker
        // list.
        if (!_cursor.isNull(_cursorIndexOfIdSticker)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfIdSticker);
          ArrayList<StickerEntityKotlin> _tmpRelation = _longSparseArrayOfBeanStickerEntityKotlin.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<StickerEntityKotlin>();
            _longSparseArrayOfBeanStickerEntityKotlin.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds after collecting the sticker ids so the second pass starts again at the first
      // item_stickers row.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, so the lists looked up there already hold their stickers.
      __fetchRelationshipStickersV2AsComDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_longSparseArrayOfBeanStickerEntityKotlin);
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ItemStickerBeanKotlin> _tmpRelation_1 = _map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          ArrayList<StickerEntityKotlin> _tmpStickersCollection;
          if (!_cursor.isNull(_cursorIndexOfIdSticker)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSticker);
            _tmpStickersCollection = _longSparseArrayOfBeanStickerEntityKotlin.get(_tmpKey_2);
          } else {
            _tmpStickersCollection = null;
          }
          // A null or unmatched sticker id gets a fresh empty list, so setSticker never receives
          // null.
          if (_tmpStickersCollection == null) {
            _tmpStickersCollection = new ArrayList<StickerEntityKotlin>();
          }
          final ItemStickerBeanKotlin _item_1;
          _item_1 = new ItemStickerBeanKotlin();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.setId(_tmpId);
          final long _tmpIdItem;
          // id_item is read as a primitive long. Rows with a NULL id_item never reach this line
          // because of the skip at the top of the loop.
          _tmpIdItem = _cursor.getLong(_cursorIndexOfIdItem);
          _item_1.setIdItem(_tmpIdItem);
          final Long _tmpIdSticker;
          if (_cursor.isNull(_cursorIndexOfIdSticker)) {
            _tmpIdSticker = null;
          } else {
            _tmpIdSticker = _cursor.getLong(_cursorIndexOfIdSticker);
          }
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
          _item_1.setSticker(_tmpStickersCollection);
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills creation item lists keyed by creation id, matched against id_parent. Before building
  // each item it loads the item's background, assets and item stickers. Because the keys are
  // strings, the ArrayMap key set drives both the placeholder count and the binding.
  private void __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(
      final ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Batches are ArrayMaps holding the caller's list references, so items appended during the
    // recursive calls land directly in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit SQLite's bound parameter limit
      ArrayMap<String, ArrayList<CreationItemBeanKotlin>> _tmpInnerMap = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CreationItemBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCreationItemsAsComDalronixPiiicsDataDbV2BeanCreationItemBeanKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`id_parent`,`id_background`,`id_layout`,`item_type`,`filter`,`position`,`temporary`,`state`,`last_update`,`processing_time`,`uploaded_to_AWS`,`final_photo_path`,`reprocess_count_automatic`,`reprocess_count_user`,`text`,`textColor`,`textFont` FROM `creation_item_entity` WHERE `id_parent` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key is bound as NULL, which in an IN list matches no row, so a creation with a null
    // id gets no items.
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If id_parent were missing from the result, the method would return at once, leaving every
      // item list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_parent");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfIdBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "id_background");
      final int _cursorIndexOfIdLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "id_layout");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_time");
      final int _cursorIndexOfUploadedToAWS = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_to_AWS");
      final int _cursorIndexOfFinalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "final_photo_path");
      final int _cursorIndexOfReprocessCountAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_automatic");
      final int _cursorIndexOfReprocessCountByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_user");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final LongSparseArray<BackgroundEntityKotlin> _longSparseArrayOfBeanBackgroundEntityKotlin = new LongSparseArray<BackgroundEntityKotlin>();
      final LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _longSparseArrayOfBeanItemAssetBeanKotlin = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>();
      final LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _longSparseArrayOfBeanItemStickerBeanKotlin = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>();
      // First pass collects three key sets: the background id from id_background, and the item's
      // own id twice, for item_asset and for item_stickers, whose id_item columns refer back to
      // it.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // id_background is read without a null check. Every row adds one background key, and items
        // that share a background share one lookup.
        _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
        _longSparseArrayOfBeanBackgroundEntityKotlin.put(_tmpKey, null);
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ItemAssetBeanKotlin> _tmpRelation = _longSparseArrayOfBeanItemAssetBeanKotlin.get(_tmpKey_1);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ItemAssetBeanKotlin>();
            _longSparseArrayOfBeanItemAssetBeanKotlin.put(_tmpKey_1, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ItemStickerBeanKotlin> _tmpRelation_1 = _longSparseArrayOfBeanItemStickerBeanKotlin.get(_tmpKey_2);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<ItemStickerBeanKotlin>();
            _longSparseArrayOfBeanItemStickerBeanKotlin.put(_tmpKey_2, _tmpRelation_1);
          }
        }
      }
      // Rewinds so the beans can be built after the three nested fetches have filled their maps.
      _cursor.moveToPosition(-1);
      // The three nested fetches run before the second pass: the background fetch replaces nulls
      // with entities, and the asset and sticker fetches fill their lists in place.
      __fetchRelationshipBackgroundsV2AsComDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_longSparseArrayOfBeanBackgroundEntityKotlin);
      __fetchRelationshipItemAssetAsComDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_longSparseArrayOfBeanItemAssetBeanKotlin);
      __fetchRelationshipItemStickersAsComDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_longSparseArrayOfBeanItemStickerBeanKotlin);
      while(_cursor.moveToNext()) {
        final String _tmpKey_3;
        // The key is read as a string, and the lookup in _map decides membership: rows for parents
        // that were not requested return null and are dropped.
        _tmpKey_3 = _cursor.getString(_itemKeyIndex);
        final ArrayList<CreationItemBeanKotlin> _tmpRelation_2 = _map.get(_tmpKey_3);
        if (_tmpRelation_2 != null) {
          final CreationItemBeanKotlin _item_1;
          final BackgroundEntityKotlin _tmpBackground;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdBackground);
          // May be null when no backgrounds_v2 row has this id. The item is still built and
          // carries a null background.
          _tmpBackground = _longSparseArrayOfBeanBackgroundEntityKotlin.get(_tmpKey_4);
          ArrayList<ItemAssetBeanKotlin> _tmpPhotoItemsCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpPhotoItemsCollection = _longSparseArrayOfBeanItemAssetBeanKotlin.get(_tmpKey_5);
          } else {
            _tmpPhotoItemsCollection = null;
          }
          // An item with no assets, or a NULL id, gets a fresh empty list, so setPhotoItems never
          // receives null; the sticker list below follows the same rule.
          if (_tmpPhotoItemsCollection == null) {
            _tmpPhotoItemsCollection = new ArrayList<ItemAssetBeanKotlin>();
          }
          ArrayList<ItemStickerBeanKotlin> _tmpStickersCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpStickersCollection = _longSparseArrayOfBeanItemStickerBeanKotlin.get(_tmpKey_6);
          } else {
            _tmpStickersCollection = null;
          }
          if (_tmpStickersCollection == null) {
            _tmpStickersCollection = new ArrayList<ItemStickerBeanKotlin>();
          }
          _item_1 = new CreationItemBeanKotlin();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.setId(_tmpId);
          final String _tmpIdParent;
          if (_cursor.isNull(_cursorIndexOfIdParent)) {
            _tmpIdParent = null;
          } else {
            _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
          }
          _item_1.setIdParent(_tmpIdParent);
          final long _tmpIdBackground;
          _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
          _item_1.setIdBackground(_tmpIdBackground);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIdLayout)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIdLayout);
          }
          // Layout, item type and filter are nullable integers converted by their own converters.
          // A NULL column passes null to the converter, and the converter decides the resulting
          // enum.
          _item_1.setIdLayout(LayoutTypeConverterV2.toEnum(_tmp));
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfItemType);
          }
          _item_1.setItemType(CreationItemTypeConverterV2.toEnum(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFilterType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfFilterType);
          }
          _item_1.setFilterType(FilterTypeConverter.toEnum(_tmp_2));
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item_1.setPosition(_tmpPosition);
          final boolean _tmpTemporary;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfTemporary);
          _tmpTemporary = __booleanConverter.intToBoolean(_tmp_3);
          _item_1.setTemporary(_tmpTemporary);
          final int _tmpState;
          _tmpState = _cursor.getInt(_cursorIndexOfState);
          // state is stored as a plain int and copied as is, with no converter.
          _item_1.setState(_tmpState);
          final long _tmpLastUpdate;
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
          _item_1.setLastUpdate(_tmpLastUpdate);
          final long _tmpProcessingTime;
          _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
          _item_1.setProcessingTime(_tmpProcessingTime);
          final boolean _tmpUploadedToAWS;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfUploadedToAWS);
          _tmpUploadedToAWS = __booleanConverter.intToBoolean(_tmp_4);
          _item_1.setUploadedToAWS(_tmpUploadedToAWS);
          final String _tmpFinal_photo_path;
          if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
            _tmpFinal_photo_path = null;
          } else {
            _tmpFinal_photo_path = _cursor.getString(_cursorIndexOfFinalPhotoPath);
          }
          _item_1.setFinalPhotoPath(_tmpFinal_photo_path);
          final int _tmpReprocessCountAutomatic;
          _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
          _item_1.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
          final int _tmpReprocessCountByUser;
          _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
          _item_1.setReprocessCountByUser(_tmpReprocessCountByUser);
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          _item_1.setText(_tmpText);
          final String _tmpTextColor;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpTextColor = null;
          } else {
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          }
          _item_1.setTextColor(_tmpTextColor);
          final String _tmpTextFont;
          if (_cursor.isNull(_cursorIndexOfTextFont)) {
            _tmpTextFont = null;
          } else {
            _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
          }
          _item_1.setTextFont(_tmpTextFont);
          _item_1.setBackground(_tmpBackground);
          _item_1.setPhotoItems(_tmpPhotoItemsCollection);
          _item_1.setStickers(_tmpStickersCollection);
          // Items are appended in the order the query returns them. No ORDER BY is applied, so
          // position does not sort the list.
          _tmpRelation_2.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The simplest fetcher: one query on creation_options_v2 by id_parent, with no nested relations,
  // appending each option to its creation's list.
  private void __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(
      final ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into batches that fit SQLite's bound parameter limit
      ArrayMap<String, ArrayList<CreationOptionEntityKotlin>> _tmpInnerMap = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CreationOptionEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCreationOptionsV2AsComDalronixPiiicsDataDbV2EntitiesCreationOptionEntityKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`id_parent`,`option_name` FROM `creation_options_v2` WHERE `id_parent` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, the same order _inputSize counted, so the
    // placeholder and argument counts always agree.
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_parent");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
      // No NULL skip here: the key is read with getString, and the map lookup alone filters out
      // parents that were not requested.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<CreationOptionEntityKotlin> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CreationOptionEntityKotlin _item_1;
          _item_1 = new CreationOptionEntityKotlin();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.setId(_tmpId);
          final String _tmpIdCreation;
          if (_cursor.isNull(_cursorIndexOfIdCreation)) {
            _tmpIdCreation = null;
          } else {
            _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
          }
          _item_1.setIdCreation(_tmpIdCreation);
          final String _tmpOptionName;
          if (_cursor.isNull(_cursorIndexOfOptionName)) {
            _tmpOptionName = null;
          } else {
            _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
          }
          _item_1.setOptionName(_tmpOptionName);
          // Appended to the list the caller created, so the option appears on the creation bean
          // without any copy.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
