/*
 * Maps rows of the creation_item_entity table to and from CreationItemEntityKotlin objects on one
 * shared RoomDatabase, and assembles CreationItemBeanKotlin views that carry each item's
 * background, photo assets and stickers. Writes go through insertion, deletion and update adapters
 * or through three reusable statements that act on the rows of one parent id, and each write runs
 * inside its own transaction. Reads fetch the item row first, gather the keys it refers to, then
 * call private helper methods that fill keyed maps from the related tables with IN queries, split
 * into chunks the bind limit allows. Bean reads hold one transaction around the main query and
 * every helper query, so the pieces come from the same database state. The Flowable variant reruns
 * those steps whenever any table it names changes.
 */
package com.dalronix.piiics.data.db_v2.dao;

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
import com.dalronix.piiics.data.db.converters.CreationItemTypeConverterV2;
import com.dalronix.piiics.data.db.converters.FilterTypeConverter;
import com.dalronix.piiics.data.db.converters.LayoutTypeConverterV2;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CreationItemDaoKotlin over the database passed to the constructor. All statement
 * objects are built once there and reused by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class CreationItemDaoKotlin_Impl implements CreationItemDaoKotlin {
  /**
   * Database that every statement, cursor and transaction in this class runs against; all adapters
   * built in the constructor share it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole entities with INSERT OR ABORT, so a row that breaks a table constraint fails the
   * call instead of replacing the stored row.
   */
  private final EntityInsertionAdapter<CreationItemEntityKotlin> __insertionAdapterOfCreationItemEntityKotlin;

  /**
   * Turns stored integer flags back into booleans when rows are read. The bind methods do not use
   * it; they write 1 or 0 directly.
   */
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  /**
   * Deletes by the entity's id alone; no other field of the passed object takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<CreationItemEntityKotlin> __deletionAdapterOfCreationItemEntityKotlin;

  /**
   * Rewrites every column of the row whose id matches the entity's id. UPDATE OR REPLACE makes a
   * constraint conflict replace the conflicting row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<CreationItemEntityKotlin> __updateAdapterOfCreationItemEntityKotlin;

  /**
   * Reusable statement that clears the temporary flag on every item of one parent. Each use pairs
   * acquire with release, so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddAdditionalPhotosToOpenCreation;

  /**
   * Reusable statement that removes only those items of one parent that are still flagged
   * temporary.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemporaryPhotosFromOpenCreation;

  /**
   * Reusable statement that moves the items of one parent from one state to another while stamping
   * the automatic reprocess count and the update time.
   */
  private final SharedSQLiteStatement __preparedStmtOfPreparePhotoForAutomaticReprocess;

  /**
   * Builds every adapter and shared statement up front. They hold SQL text and binding logic only,
   * so no query runs until a DAO method is called.
   */
  public CreationItemDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter used by both insert overloads; its bind method maps one entity onto the 18
    // placeholders of the INSERT.
    this.__insertionAdapterOfCreationItemEntityKotlin = new EntityInsertionAdapter<CreationItemEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used by bind below, from 1 for id to
        // 18 for textFont. A new column must be added in both places at the same index.
        return "INSERT OR ABORT INTO `creation_item_entity` (`id`,`id_parent`,`id_background`,`id_layout`,`item_type`,`filter`,`position`,`temporary`,`state`,`last_update`,`processing_time`,`uploaded_to_AWS`,`final_photo_path`,`reprocess_count_automatic`,`reprocess_count_user`,`text`,`textColor`,`textFont`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes each field in column order. Nullable references go through a null check so that SQL
      // NULL is stored instead of a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, CreationItemEntityKotlin value) {
        // A null id is bound as SQL NULL rather than a number. insert(entity) returns whatever row
        // id SQLite reports for the new row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdParent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdParent());
        }
        // id_background is bound with bindLong and has no null branch, so this column always
        // receives a number from the entity.
        stmt.bindLong(3, value.getIdBackground());
        final Integer _tmp;
        // Each enum-like field passes through its converter's toInteger. A null result is stored
        // as NULL, and the read path passes that NULL back through the matching toEnum.
        _tmp = LayoutTypeConverterV2.toInteger(value.getIdLayout());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = CreationItemTypeConverterV2.toInteger(value.getItemType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = FilterTypeConverter.toInteger(value.getFilterType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPosition());
        }
        // Booleans are written as 1 or 0 inline; reads turn them back with
        // __booleanConverter.intToBoolean.
        final int _tmp_3;
        _tmp_3 = value.getTemporary() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // state, last_update and processing_time are bound as plain numbers with no null branch,
        // as are the two reprocess counters below.
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getLastUpdate());
        stmt.bindLong(11, value.getProcessingTime());
        final int _tmp_4;
        _tmp_4 = value.isUploadedToAWS() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getFinalPhotoPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFinalPhotoPath());
        }
        stmt.bindLong(14, value.getReprocessCountAutomatic());
        stmt.bindLong(15, value.getReprocessCountByUser());
        if (value.getText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getText());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTextColor());
        }
        if (value.getTextFont() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTextFont());
        }
      }
    };
    // The delete adapter binds one parameter, the id, so its bind method ignores every other
    // field.
    this.__deletionAdapterOfCreationItemEntityKotlin = new EntityDeletionOrUpdateAdapter<CreationItemEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `creation_item_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationItemEntityKotlin value) {
        // Binding NULL for a missing id makes the WHERE test id = NULL, which is never true in
        // SQL. Deleting an entity that has no id therefore removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter for one or many entities; its bind fills 18 SET values and then repeats the
    // id for the WHERE clause.
    this.__updateAdapterOfCreationItemEntityKotlin = new EntityDeletionOrUpdateAdapter<CreationItemEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 18 follow the insert order, and the 19th feeds the WHERE clause. Both
        // the SET id and the WHERE id come from getId, so this statement cannot move a row to a
        // new id.
        return "UPDATE OR REPLACE `creation_item_entity` SET `id` = ?,`id_parent` = ?,`id_background` = ?,`id_layout` = ?,`item_type` = ?,`filter` = ?,`position` = ?,`temporary` = ?,`state` = ?,`last_update` = ?,`processing_time` = ?,`uploaded_to_AWS` = ?,`final_photo_path` = ?,`reprocess_count_automatic` = ?,`reprocess_count_user` = ?,`text` = ?,`textColor` = ?,`textFont` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationItemEntityKotlin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdParent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdParent());
        }
        stmt.bindLong(3, value.getIdBackground());
        final Integer _tmp;
        _tmp = LayoutTypeConverterV2.toInteger(value.getIdLayout());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = CreationItemTypeConverterV2.toInteger(value.getItemType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = FilterTypeConverter.toInteger(value.getFilterType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPosition());
        }
        final int _tmp_3;
        _tmp_3 = value.getTemporary() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getLastUpdate());
        stmt.bindLong(11, value.getProcessingTime());
        final int _tmp_4;
        _tmp_4 = value.isUploadedToAWS() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getFinalPhotoPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFinalPhotoPath());
        }
        stmt.bindLong(14, value.getReprocessCountAutomatic());
        stmt.bindLong(15, value.getReprocessCountByUser());
        if (value.getText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getText());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTextColor());
        }
        if (value.getTextFont() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTextFont());
        }
        // Parameter 19 repeats the id for the WHERE clause. As with delete, a null id matches no
        // row, so updating an entity without an id changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    // Holds the SQL only; values are bound per call in addAdditionalPhotosToOpenCreation after
    // acquire.
    this.__preparedStmtOfAddAdditionalPhotosToOpenCreation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag without checking its current value, so rows that are already non-temporary
        // are rewritten unchanged.
        final String _query = "UPDATE creation_item_entity SET  temporary = 0 WHERE id_parent = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTemporaryPhotosFromOpenCreation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both conditions hold, so rows of the same parent whose flag
        // addAdditionalPhotosToOpenCreation already cleared stay in place.
        final String _query = "DELETE FROM creation_item_entity WHERE id_parent = ? and temporary = 1";
        return _query;
      }
    };
    this.__preparedStmtOfPreparePhotoForAutomaticReprocess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The five placeholders, in order, are the new automatic count, the new state, the update
        // time, the parent id, and the state a row must currently be in to be changed.
        final String _query = "UPDATE creation_item_entity SET reprocess_count_automatic = ?, state =?, last_update = ? WHERE id_parent = ? and state =?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the new row. If INSERT OR ABORT throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  @Override
  public long insert(final CreationItemEntityKotlin entity) {
    // Throws when called from inside a suspending transaction, before any transaction is opened
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCreationItemEntityKotlin.insertAndReturnId(entity);
      // Marking success before the finally block is what makes endTransaction commit. Any
      // exception above skips this line, and the transaction is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so one failing row rolls back every row this call
   * already inserted. An empty list commits without writing anything.
   */
  @Override
  public void insert(final List<? extends CreationItemEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCreationItemEntityKotlin.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the entity's id. The adapter's handle returns the affected count, which
   * this method drops.
   */
  @Override
  public void delete(final CreationItemEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCreationItemEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates a single entity. The affected-row count from handle is discarded, so callers cannot
   * tell whether a row with that id existed.
   */
  @Override
  public void update(final CreationItemEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCreationItemEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity of the list by its id inside one transaction, so a failure on any element
   * undoes the elements before it.
   */
  @Override
  public void update(final List<? extends CreationItemEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCreationItemEntityKotlin.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs until the Completable is subscribed. Each subscription repeats the update, which
   * only sets the flag to 0 again.
   */
  @Override
  public Completable addAdditionalPhotosToOpenCreation(final String idCreation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The finally
        // block ends the transaction and also releases the statement, so the next call can reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddAdditionalPhotosToOpenCreation.acquire();
        // A null id binds NULL, and id_parent = NULL never holds in SQL, so the update then
        // changes no row.
        if (idCreation == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, idCreation);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected count, which this Completable ignores.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAddAdditionalPhotosToOpenCreation.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred until subscription, like addAdditionalPhotosToOpenCreation. It deletes none of the
   * rows whose temporary flag that method has already cleared.
   */
  @Override
  public Completable deleteTemporaryPhotosFromOpenCreation(final String idCreation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemporaryPhotosFromOpenCreation.acquire();
        // As above, a null id binds NULL and matches no row.
        if (idCreation == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, idCreation);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTemporaryPhotosFromOpenCreation.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the number of rows moved. Example: with creationID "c", reprocessCount 2, toState 1 and
   * errorState 5, every row of parent "c" in state 5 becomes state 1 with count 2 and the given
   * time; rows of "c" in other states are untouched.
   */
  @Override
  public Single<Integer> preparePhotoForAutomaticReprocess(final String creationID,
      final int reprocessCount, final int toState, final long lastUpdate, final int errorState) {
    // Deferred until subscription; each subscription runs the update again and emits its own
    // count.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfPreparePhotoForAutomaticReprocess.acquire();
        // Bind positions follow the placeholder order of the shared SQL. errorState goes last
        // because it feeds the WHERE clause.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reprocessCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, toState);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, lastUpdate);
        _argIndex = 4;
        if (creationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, creationID);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, errorState);
        __db.beginTransaction();
        try {
          // The count is boxed into an Integer for the Single. A result of 0 means no row of that
          // parent was in errorState.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfPreparePhotoForAutomaticReprocess.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns the item with its background, photo assets and stickers attached, or null when no row
   * has this id.
   */
  @Override
  public CreationItemBeanKotlin getById(final long id) {
    final String _sql = "SELECT * FROM creation_item_entity WHERE id = ?";
    // Takes a pooled query with room for one argument. The finally block below releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the main query and every relation query below, so all parts of the
    // bean come from one consistent database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indices are looked up by name once. getColumnIndexOrThrow fails the call if
        // SELECT * stops returning any of these columns.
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
        // Keyed maps for the three relations: background ids map to one entity, and item ids map
        // to lists of assets and of sticker links. They are filled with keys first, so each helper
        // can run one IN query for all of them.
        final LongSparseArray<BackgroundEntityKotlin> _collectionbackground = new LongSparseArray<BackgroundEntityKotlin>();
        final LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _collectionphotoItems = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>();
        final LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _collectionstickers = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>();
        // The first pass only gathers keys. A null item id adds no list entries, while
        // id_background, read as a primitive, is always added.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
          // The null value is a placeholder. The background helper overwrites it when it finds a
          // matching row; otherwise it stays null.
          _collectionbackground.put(_tmpKey, null);
          final Long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Checking for an existing list keeps a repeated id from replacing a list that was
            // already created.
            if (_collectionphotoItems.get(_tmpKey_1) == null) {
              _collectionphotoItems.put(_tmpKey_1, new ArrayList<ItemAssetBeanKotlin>());
            }
          }
          final Long _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionstickers.get(_tmpKey_2) == null) {
              _collectionstickers.put(_tmpKey_2, new ArrayList<ItemStickerBeanKotlin>());
            }
          }
        }
        // Resets the cursor after the key pass; the bean itself is then built from moveToFirst
        // below.
        _cursor.moveToPosition(-1);
        // All three helpers must finish before the bean is assembled, because the bean takes the
        // lists and entity they fill.
        __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionbackground);
        __fetchRelationshipitemAssetAscomDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_collectionphotoItems);
        __fetchRelationshipitemStickersAscomDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_collectionstickers);
        final CreationItemBeanKotlin _result;
        // Only the first row is mapped. The query matches a single id, and any further rows would
        // be ignored.
        if(_cursor.moveToFirst()) {
          final BackgroundEntityKotlin _tmpBackground;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdBackground);
          // Null here when the background helper found no backgrounds_v2 row with this id.
          _tmpBackground = _collectionbackground.get(_tmpKey_3);
          final ArrayList<ItemAssetBeanKotlin> _tmpPhotoItemsCollection;
          final Long _tmpKey_4;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpPhotoItemsCollection = _collectionphotoItems.get(_tmpKey_4);
          } else {
            _tmpPhotoItemsCollection = null;
          }
          ArrayList<ItemAssetBeanKotlin> _tmpPhotoItems = _tmpPhotoItemsCollection;
          // A missing list is replaced by a new empty one, so the bean's photo item list is never
          // null; stickers below get the same fallback.
          if(_tmpPhotoItems == null) {
            _tmpPhotoItems = new ArrayList<ItemAssetBeanKotlin>();
          }
          final ArrayList<ItemStickerBeanKotlin> _tmpStickers;
          final Long _tmpKey_5;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpStickers = _collectionstickers.get(_tmpKey_5);
          } else {
            _tmpStickers = null;
          }
          ArrayList<ItemStickerBeanKotlin> _tmpStickers_1 = _tmpStickers;
          if(_tmpStickers_1 == null) {
            _tmpStickers_1 = new ArrayList<ItemStickerBeanKotlin>();
          }
          // Scalar columns are copied one by one. Nullable columns check isNull first, because
          // getLong and getInt cannot report NULL.
          _result = new CreationItemBeanKotlin();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpIdParent;
          if (_cursor.isNull(_cursorIndexOfIdParent)) {
            _tmpIdParent = null;
          } else {
            _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
          }
          _result.setIdParent(_tmpIdParent);
          final long _tmpIdBackground;
          _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
          _result.setIdBackground(_tmpIdBackground);
          final Integer _tmpIdLayout_1;
          if (_cursor.isNull(_cursorIndexOfIdLayout)) {
            _tmpIdLayout_1 = null;
          } else {
            _tmpIdLayout_1 = _cursor.getInt(_cursorIndexOfIdLayout);
          }
          // A NULL layout value reaches toEnum as null; what comes back in that case is up to the
          // converter.
          _result.setIdLayout(LayoutTypeConverterV2.toEnum(_tmpIdLayout_1));
          final Integer _tmpItemType_1;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmpItemType_1 = null;
          } else {
            _tmpItemType_1 = _cursor.getInt(_cursorIndexOfItemType);
          }
          _result.setItemType(CreationItemTypeConverterV2.toEnum(_tmpItemType_1));
          final Integer _tmpFilterType_1;
          if (_cursor.isNull(_cursorIndexOfFilterType)) {
            _tmpFilterType_1 = null;
          } else {
            _tmpFilterType_1 = _cursor.getInt(_cursorIndexOfFilterType);
          }
          _result.setFilterType(FilterTypeConverter.toEnum(_tmpFilterType_1));
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _result.setPosition(_tmpPosition);
          final boolean _tmpTemporary;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfTemporary);
          // temporary and uploaded_to_AWS are read with getInt and converted, the reverse of the 1
          // or 0 written by the bind methods.
          _tmpTemporary = __booleanConverter.intToBoolean(_tmp);
          _result.setTemporary(_tmpTemporary);
          final int _tmpState;
          _tmpState = _cursor.getInt(_cursorIndexOfState);
          _result.setState(_tmpState);
          final long _tmpLastUpdate;
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
          _result.setLastUpdate(_tmpLastUpdate);
          final long _tmpProcessingTime;
          _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
          _result.setProcessingTime(_tmpProcessingTime);
          final boolean _tmpUploadedToAWS;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUploadedToAWS);
          _tmpUploadedToAWS = __booleanConverter.intToBoolean(_tmp_1);
          _result.setUploadedToAWS(_tmpUploadedToAWS);
          final String _tmpFinalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
            _tmpFinalPhotoPath = null;
          } else {
            _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
          }
          _result.setFinalPhotoPath(_tmpFinalPhotoPath);
          final int _tmpReprocessCountAutomatic;
          _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
          _result.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
          final int _tmpReprocessCountByUser;
          _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
          _result.setReprocessCountByUser(_tmpReprocessCountByUser);
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          _result.setText(_tmpText);
          final String _tmpTextColor;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpTextColor = null;
          } else {
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          }
          _result.setTextColor(_tmpTextColor);
          final String _tmpTextFont;
          if (_cursor.isNull(_cursorIndexOfTextFont)) {
            _tmpTextFont = null;
          } else {
            _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
          }
          _result.setTextFont(_tmpTextFont);
          // Relations are attached last, after every column field is set.
          _result.setBackground(_tmpBackground);
          _result.setPhotoItems(_tmpPhotoItems);
          _result.setStickers(_tmpStickers_1);
        } else {
          _result = null;
        }
        // Marks the read-only transaction successful, so endTransaction commits instead of rolling
        // back; nothing was written either way.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the statement are released here, before the outer finally ends the
        // transaction, even when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the bean again each time any of the listed tables changes. Every rerun shares the same
   * bound query.
   */
  @Override
  public Flowable<CreationItemBeanKotlin> getByIdFlowable(final long id) {
    final String _sql = "SELECT * FROM creation_item_entity WHERE id = ?";
    // Bound once, outside the Callable, because every rerun reuses this same RoomSQLiteQuery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The second argument asks for each run to happen in a transaction. The table list covers the
    // item table plus every table the helpers read, including stickers_v2, which is reached
    // through item_stickers, so a change to a linked sticker also triggers a new emission.
    return RxRoom.createFlowable(__db, true, new String[]{"backgrounds_v2","item_asset","stickers_v2","item_stickers","creation_item_entity"}, new Callable<CreationItemBeanKotlin>() {
      @Override
      public CreationItemBeanKotlin call() throws Exception {
        // Runs on the thread RxRoom schedules and repeats getById's steps, without its
        // suspending-transaction check.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final LongSparseArray<BackgroundEntityKotlin> _collectionbackground = new LongSparseArray<BackgroundEntityKotlin>();
            final LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _collectionphotoItems = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>();
            final LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _collectionstickers = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
              _collectionbackground.put(_tmpKey, null);
              final Long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                if (_collectionphotoItems.get(_tmpKey_1) == null) {
                  _collectionphotoItems.put(_tmpKey_1, new ArrayList<ItemAssetBeanKotlin>());
                }
              }
              final Long _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                if (_collectionstickers.get(_tmpKey_2) == null) {
                  _collectionstickers.put(_tmpKey_2, new ArrayList<ItemStickerBeanKotlin>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionbackground);
            __fetchRelationshipitemAssetAscomDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_collectionphotoItems);
            __fetchRelationshipitemStickersAscomDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_collectionstickers);
            final CreationItemBeanKotlin _result;
            if(_cursor.moveToFirst()) {
              final BackgroundEntityKotlin _tmpBackground;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdBackground);
              _tmpBackground = _collectionbackground.get(_tmpKey_3);
              final ArrayList<ItemAssetBeanKotlin> _tmpPhotoItemsCollection;
              final Long _tmpKey_4;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotoItemsCollection = _collectionphotoItems.get(_tmpKey_4);
              } else {
                _tmpPhotoItemsCollection = null;
              }
              ArrayList<ItemAssetBeanKotlin> _tmpPhotoItems = _tmpPhotoItemsCollection;
              if(_tmpPhotoItems == null) {
                _tmpPhotoItems = new ArrayList<ItemAssetBeanKotlin>();
              }
              final ArrayList<ItemStickerBeanKotlin> _tmpStickers;
              final Long _tmpKey_5;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpStickers = _collectionstickers.get(_tmpKey_5);
              } else {
                _tmpStickers = null;
              }
              ArrayList<ItemStickerBeanKotlin> _tmpStickers_1 = _tmpStickers;
              if(_tmpStickers_1 == null) {
                _tmpStickers_1 = new ArrayList<ItemStickerBeanKotlin>();
              }
              _result = new CreationItemBeanKotlin();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _result.setId(_tmpId);
              final String _tmpIdParent;
              if (_cursor.isNull(_cursorIndexOfIdParent)) {
                _tmpIdParent = null;
              } else {
                _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
              }
              _result.setIdParent(_tmpIdParent);
              final long _tmpIdBackground;
              _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
              _result.setIdBackground(_tmpIdBackground);
              final Integer _tmpIdLayout_1;
              if (_cursor.isNull(_cursorIndexOfIdLayout)) {
                _tmpIdLayout_1 = null;
              } else {
                _tmpIdLayout_1 = _cursor.getInt(_cursorIndexOfIdLayout);
              }
              _result.setIdLayout(LayoutTypeConverterV2.toEnum(_tmpIdLayout_1));
              final Integer _tmpItemType_1;
              if (_cursor.isNull(_cursorIndexOfItemType)) {
                _tmpItemType_1 = null;
              } else {
                _tmpItemType_1 = _cursor.getInt(_cursorIndexOfItemType);
              }
              _result.setItemType(CreationItemTypeConverterV2.toEnum(_tmpItemType_1));
              final Integer _tmpFilterType_1;
              if (_cursor.isNull(_cursorIndexOfFilterType)) {
                _tmpFilterType_1 = null;
              } else {
                _tmpFilterType_1 = _cursor.getInt(_cursorIndexOfFilterType);
              }
              _result.setFilterType(FilterTypeConverter.toEnum(_tmpFilterType_1));
              final Integer _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              }
              _result.setPosition(_tmpPosition);
              final boolean _tmpTemporary;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTemporary);
              _tmpTemporary = __booleanConverter.intToBoolean(_tmp);
              _result.setTemporary(_tmpTemporary);
              final int _tmpState;
              _tmpState = _cursor.getInt(_cursorIndexOfState);
              _result.setState(_tmpState);
              final long _tmpLastUpdate;
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
              _result.setLastUpdate(_tmpLastUpdate);
              final long _tmpProcessingTime;
              _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
              _result.setProcessingTime(_tmpProcessingTime);
              final boolean _tmpUploadedToAWS;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfUploadedToAWS);
              _tmpUploadedToAWS = __booleanConverter.intToBoolean(_tmp_1);
              _result.setUploadedToAWS(_tmpUploadedToAWS);
              final String _tmpFinalPhotoPath;
              if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
                _tmpFinalPhotoPath = null;
              } else {
                _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
              }
              _result.setFinalPhotoPath(_tmpFinalPhotoPath);
              final int _tmpReprocessCountAutomatic;
              _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
              _result.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
              final int _tmpReprocessCountByUser;
              _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
              _result.setReprocessCountByUser(_tmpReprocessCountByUser);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              _result.setText(_tmpText);
              final String _tmpTextColor;
              if (_cursor.isNull(_cursorIndexOfTextColor)) {
                _tmpTextColor = null;
              } else {
                _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
              }
              _result.setTextColor(_tmpTextColor);
              final String _tmpTextFont;
              if (_cursor.isNull(_cursorIndexOfTextFont)) {
                _tmpTextFont = null;
              } else {
                _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
              }
              _result.setTextFont(_tmpTextFont);
              _result.setBackground(_tmpBackground);
              _result.setPhotoItems(_tmpPhotoItems);
              _result.setStickers(_tmpStickers_1);
            } else {
              // When the row is gone the Callable returns null, and RxRoom turns that into no
              // emission for that round rather than an error.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each run. The statement outlives the runs and is
            // released in finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled RoomSQLiteQuery once the Callable is garbage collected, since the
      // Flowable may rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the highest position among the parent's items. MAX over no matching rows still yields
   * one row holding NULL, so an empty parent goes through getInt on that NULL, not through the
   * else branch.
   */
  @Override
  public int getMaxPhotoPositionInCreation(final String idCreation) {
    final String _sql = "SELECT MAX(position) FROM creation_item_entity WHERE id_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCreation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCreation);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction: it is a single statement with no relation lookups.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists extra converter classes the database must supply. The list is empty because this class
   * calls its converters statically or creates its own BooleanConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each key of _map with the backgrounds_v2 row whose id equals that key; keys with no such
   * row keep their null value.
   */
  private void __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(
      final LongSparseArray<BackgroundEntityKotlin> _map) {
    // No keys means no query, so an IN list with zero placeholders is never issued.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT (999) cannot be bound in one statement,
    // so the keys are split into chunks and this method calls itself once per chunk. Example: 2100
    // keys run as chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<BackgroundEntityKotlin> _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
          // The values here are single entities put into the chunk map, not shared lists, so each
          // filled chunk is copied back into _map with putAll.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the partial chunk left after the last full one. Without this step those keys would
      // keep their null placeholders.
      if(_tmpIndex > 0) {
        __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds SELECT with WHERE id IN and one placeholder per key. _argCount equals the key count
    // because the SQL has no other parameter.
    _stringBuilder.append("SELECT `id`,`id_category`,`name`,`index`,`is_enabled`,`lastUpdatedDateTime`,`background_file_path` FROM `backgrounds_v2` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to the key count, so every placeholder gets a bind.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's index order, which is ascending key order, so
    // placeholder i+1 carries keyAt(i).
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own; when called from getById it runs inside the caller's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, the map is left as it is, and the finally block still
      // closes the cursor.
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
        // A row is kept only when its id was requested; a match overwrites the null placeholder
        // with a fully built entity.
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
          final String _tmpBackgroundFilePath;
          if (_cursor.isNull(_cursorIndexOfBackgroundFilePath)) {
            _tmpBackgroundFilePath = null;
          } else {
            _tmpBackgroundFilePath = _cursor.getString(_cursorIndexOfBackgroundFilePath);
          }
          _item_1.setBackgroundFilePath(_tmpBackgroundFilePath);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each item id key, appends every item_asset row whose id_item equals that key to the key's
   * list; lists with no matching rows stay empty.
   */
  private void __fetchRelationshipitemAssetAscomDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(
      final LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ItemAssetBeanKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map reuses the outer map's list objects, so rows added during the recursive
        // call land directly in _map and nothing is copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipitemAssetAscomDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemAssetBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipitemAssetAscomDalronixPiiicsDataDbV2BeanItemAssetBeanKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects by id_item, so one key can yield many rows, each becoming one ItemAssetBeanKotlin.
    // The SQL has no ORDER BY, so list order is whatever order SQLite returns rows in.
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
      _argIndex++;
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
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_y");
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
      // Every matching row creates a new bean; assets are not deduplicated.
      while(_cursor.moveToNext()) {
        // Rows whose id_item is NULL, or is not among the requested keys, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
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
            // point_x, point_y, zoom and rotation are read with getFloat and no isNull check,
            // unlike the string and Long columns.
            final float _tmpX;
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
            _item_1.setX(_tmpX);
            final float _tmpY;
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
            _item_1.setY(_tmpY);
            final float _tmpZoom;
            _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
            _item_1.setZoom(_tmpZoom);
            final float _tmpRotation;
            _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
            _item_1.setRotation(_tmpRotation);
            // The flip flags use the same integer-to-boolean conversion as the item's own flags.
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
            // The column name originalCurPointY must match the table exactly, or
            // getColumnIndexOrThrow above fails the whole read.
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
            // creation_date is nullable and kept as a Long, unlike last_update above, which is
            // read as a primitive.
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
            // Appending to the list object taken from _map is how results reach the caller; this
            // method returns nothing.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Keyed by stickers_v2 id_server. Each key's list receives every stickers_v2 row with that
   * id_server, and the item-sticker helper then attaches these lists to its beans.
   */
  private void __fetchRelationshipstickersV2AscomDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(
      final LongSparseArray<ArrayList<StickerEntityKotlin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<StickerEntityKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As in the asset helper, the chunk maps share the outer lists, so no copy-back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipstickersV2AscomDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntityKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipstickersV2AscomDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on id_server, the column that item_stickers rows are keyed to through their
    // id_sticker values.
    _stringBuilder.append("SELECT `fileName`,`id_server`,`id_category`,`category_folder_name`,`price`,`enabled`,`last_updated_date_time`,`sticker_file_path` FROM `stickers_v2` WHERE `id_server` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Pooled query sized to the number of sticker keys in this chunk.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column lookup works as in the asset helper: with no id_server column, no lists are
      // filled.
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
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
            // price is read as a float with no NULL check.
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
      _cursor.close();
    }
  }

  /**
   * Handles a two-level relation. It loads item_stickers rows for the given item ids, then the
   * sticker definitions those rows point to, and appends one ItemStickerBeanKotlin per row to its
   * item's list.
   */
  private void __fetchRelationshipitemStickersAscomDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(
      final LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ItemStickerBeanKotlin>> _tmpInnerMap = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipitemStickersAscomDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemStickerBeanKotlin>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipitemStickersAscomDalronixPiiicsDataDbV2BeanItemStickerBeanKotlin(_tmpInnerMap);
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
      _argIndex++;
    }
    // This cursor is walked twice: once for sticker keys, then again after the nested lookup to
    // build the beans.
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
      // Maps sticker ids from this batch to lists of stickers_v2 rows; it is filled before the
      // second pass so each bean can take its list.
      final LongSparseArray<ArrayList<StickerEntityKotlin>> _collectionsticker = new LongSparseArray<ArrayList<StickerEntityKotlin>>();
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        // Rows with a NULL id_sticker add no key and later receive an empty sticker list.
        if (!_cursor.isNull(_cursorIndexOfIdSticker)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfIdSticker);
          if (_collectionsticker.get(_tmpKey) == null) {
            _collectionsticker.put(_tmpKey, new ArrayList<StickerEntityKotlin>());
          }
        }
      }
      // Rewinding to before the first row lets the second moveToNext loop start again at row one;
      // without it that loop would see no rows.
      _cursor.moveToPosition(-1);
      // The nested fetch runs before any bean is built, so each bean can receive its already
      // filled sticker list.
      __fetchRelationshipstickersV2AscomDalronixPiiicsDataDbV2EntitiesStickerEntityKotlin(_collectionsticker);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // Only rows whose id_item is one of the requested item ids are turned into beans.
          final ArrayList<ItemStickerBeanKotlin> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ArrayList<StickerEntityKotlin> _tmpStickerCollection;
            final Long _tmpKey_2;
            if (!_cursor.isNull(_cursorIndexOfIdSticker)) {
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSticker);
              _tmpStickerCollection = _collectionsticker.get(_tmpKey_2);
            } else {
              _tmpStickerCollection = null;
            }
            ArrayList<StickerEntityKotlin> _tmpSticker = _tmpStickerCollection;
            // A missing sticker list becomes a new empty list, so a bean's sticker list is never
            // null.
            if(_tmpSticker == null) {
              _tmpSticker = new ArrayList<StickerEntityKotlin>();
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
            // id_item is read as a primitive long; the isNull check on the key column, which is
            // this same column, has already ruled out NULL.
            final long _tmpIdItem;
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
            // Each bean gets the list for its own id_sticker, and beans with the same id_sticker
            // share one list object.
            _item_1.setSticker(_tmpSticker);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
