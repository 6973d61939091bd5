/*
 * Reads and writes rows of the creations table through Room and RxJava, and assembles each
 * creation with its photos and options from related tables. Write methods bind entity fields or
 * plain arguments into prepared statements and run each inside a database transaction that rolls
 * back unless it reaches setTransactionSuccessful. Read methods query creations, collect the ids
 * they return, then fetch child rows one table at a time before building the result beans. Photos
 * in turn pull their backgrounds, assets and placed stickers, placed stickers pull sticker rows,
 * and options pull product names. All methods share one RoomDatabase and a set of statements
 * compiled once in the constructor.
 */
package com.dalronix.piiics.data.db.dao;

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
import com.dalronix.piiics.data.db.converters.CreationOptionsConverter;
import com.dalronix.piiics.data.db.converters.FilterTypeConverter;
import com.dalronix.piiics.data.db.converters.LayoutTypeConverter;
import com.dalronix.piiics.data.db.converters.LocalStatusTypeConverter;
import com.dalronix.piiics.data.db.converters.PortraitModeConverter;
import com.dalronix.piiics.data.db.converters.ProductTypeConverter;
import com.dalronix.piiics.data.db.entity.CreationEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationNonEmpty;
import com.dalronix.piiics.data.db.model.CreationOptionBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements CreationBeanDao over a single RoomDatabase. Every adapter and shared statement below
 * is created once per instance and tied to that database, so one instance serves repeated calls
 * without rebuilding SQL text. The private relation helpers are reached only from the read methods
 * or from each other, and each runs inside the transaction that the read method at the top of the
 * chain opened, so parent and child rows come from one consistent view of the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationBeanDao_Impl implements CreationBeanDao {
  // The database every statement, cursor and transaction in this class goes through; it is fixed
  // at construction and never replaced.
  private final RoomDatabase __db;

  // Builds and binds the nine-column INSERT used by insert(CreationEntity); the placeholder order
  // in its SQL must match the bind indexes 1 to 9 in its bind method.
  private final EntityInsertionAdapter<CreationEntity> __insertionAdapterOfCreationEntity;

  // One converter instance shared by every read path here that turns a stored integer column into
  // a boolean field, such as isLoadedCropMessage, is_enabled and enabled.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  // Deletes one creations row located only by the entity's id_creation; no other field of the
  // entity is read.
  private final EntityDeletionOrUpdateAdapter<CreationEntity> __deletionAdapterOfCreationEntity;

  // Rewrites all nine columns of the creations row whose id_creation equals the entity's own id.
  private final EntityDeletionOrUpdateAdapter<CreationEntity> __updateAdapterOfCreationEntity;

  // Each SharedSQLiteStatement field below holds one fixed SQL text; its compiled statement is
  // handed out by acquire and must be handed back by release after use so later calls can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfAddAdditionalPhotosToOpenCreation;

  // Used by update(long, long) to reset one creation_photos row and stamp its last_update.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Used by changeCreationStatus to overwrite local_status of one creation with a raw integer.
  private final SharedSQLiteStatement __preparedStmtOfChangeCreationStatus;

  // Used by deleteAdditionalPhotosFromOpenCreation to remove only the photos still flagged
  // temporary.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdditionalPhotosFromOpenCreation;

  // Used by saveLoadedCropInfoMessage to set the isLoadedCropMessage flag of one creation.
  private final SharedSQLiteStatement __preparedStmtOfSaveLoadedCropInfoMessage;

  // Used by delete(String) to remove one creation by id without building an entity.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Used by deleteAllCreation; the SQL has no WHERE clause and no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreation;

  // Only builds objects that hold SQL text and bind logic; nothing touches the database until a
  // method below runs a statement.
  public CreationBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreationEntity = new EntityInsertionAdapter<CreationEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation abort this statement and raise an
        // exception, which insert then turns into a rolled-back transaction.
        return "INSERT OR ABORT INTO `creations` (`id_creation`,`local_status`,`creation_timestamp`,`product_type`,`base_photo_format`,`max_format`,`design_mode`,`isLoadedCropMessage`,`app_code_version`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationEntity value) {
        // Strings and boxed numbers are checked for null first, because a null value has to be
        // bound with bindNull instead of bindString or bindLong.
        if (value.getIdCreation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdCreation());
        }
        final Integer _tmp;
        // Enum-valued fields pass through a converter that yields an Integer; a null result is
        // stored as SQL NULL rather than a number. The same pattern repeats for product type and
        // for the three CreationOptionsConverter columns.
        _tmp = LocalStatusTypeConverter.toInteger(value.getLocalStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The timestamp is a boxed Long, so a missing timestamp is stored as NULL and reads back
        // as null in the query methods.
        if (value.getCreationTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreationTimestamp());
        }
        final Integer _tmp_1;
        _tmp_1 = ProductTypeConverter.toInteger(value.getProductType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        // One converter serves three columns, base_photo_format, max_format and design_mode, so
        // changing its mapping changes how all three are stored and read.
        _tmp_2 = CreationOptionsConverter.toInt(value.getBasePhotoFormat());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = CreationOptionsConverter.toInt(value.getMaxFormat());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = CreationOptionsConverter.toInt(value.getDesignMode());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        final int _tmp_5;
        // The flag is stored as 1 for true and 0 for false, so this column never receives NULL
        // from this adapter.
        _tmp_5 = value.isLoadedCropMessage() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        // The app code version has no null branch, so its getter is bound straight into parameter
        // 9 as a long.
        stmt.bindLong(9, value.getAppCodeVersion());
      }
    };
    this.__deletionAdapterOfCreationEntity = new EntityDeletionOrUpdateAdapter<CreationEntity>(__db) {
      @Override
      public String createQuery() {
        // Only parameter 1 is bound; a null id binds NULL, and since NULL never equals anything in
        // SQL, that deletes nothing.
        return "DELETE FROM `creations` WHERE `id_creation` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationEntity value) {
        if (value.getIdCreation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdCreation());
        }
      }
    };
    this.__updateAdapterOfCreationEntity = new EntityDeletionOrUpdateAdapter<CreationEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets all nine columns, including id_creation itself, and the tenth
        // placeholder selects the row to change.
        return "UPDATE OR ABORT `creations` SET `id_creation` = ?,`local_status` = ?,`creation_timestamp` = ?,`product_type` = ?,`base_photo_format` = ?,`max_format` = ?,`design_mode` = ?,`isLoadedCropMessage` = ?,`app_code_version` = ? WHERE `id_creation` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationEntity value) {
        // Parameters 1 to 9 are bound exactly as in the insertion adapter, so both adapters must
        // stay in step when a column is added.
        if (value.getIdCreation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdCreation());
        }
        final Integer _tmp;
        _tmp = LocalStatusTypeConverter.toInteger(value.getLocalStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getCreationTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreationTimestamp());
        }
        final Integer _tmp_1;
        _tmp_1 = ProductTypeConverter.toInteger(value.getProductType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = CreationOptionsConverter.toInt(value.getBasePhotoFormat());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = CreationOptionsConverter.toInt(value.getMaxFormat());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = CreationOptionsConverter.toInt(value.getDesignMode());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isLoadedCropMessage() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        stmt.bindLong(9, value.getAppCodeVersion());
        // Parameter 10 feeds the WHERE clause, so the row is found by the entity's own id; for an
        // entity with id "a1", parameter 1 and parameter 10 both get "a1", and the id column is
        // rewritten with the value it already had.
        if (value.getIdCreation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdCreation());
        }
      }
    };
    this.__preparedStmtOfAddAdditionalPhotosToOpenCreation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears is_temporary on every photo of the given creation, whatever its current value;
        // for a creation whose photos hold 1, 1 and 0, all three end as 0.
        final String _query = "UPDATE creation_photos SET  is_temporary = 0 WHERE id_creation_parent = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets state to 0 and last_update to the first argument on a single photo row; the first
        // placeholder is the time and the second is the photo id.
        final String _query = "UPDATE creation_photos SET state = 0, last_update = ? WHERE id_creation_photo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCreationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status arrives as a plain int, so no LocalStatusTypeConverter step happens on this
        // path; the caller must pass the same number the converter would store.
        final String _query = "UPDATE creations SET local_status = ? WHERE id_creation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdditionalPhotosFromOpenCreation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only photos of the creation whose is_temporary is 1; photos with 0 or NULL in
        // that column stay.
        final String _query = "DELETE FROM creation_photos WHERE id_creation_parent = ? and is_temporary = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSaveLoadedCropInfoMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes a fixed 1 into the flag, so this path can only set it; clearing it again needs
        // update(CreationEntity).
        final String _query = "UPDATE creations SET isLoadedCropMessage = 1  WHERE id_creation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the creations row with this id; the SQL names no other table.
        final String _query = "DELETE FROM creations WHERE id_creation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCreation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every creations row in one statement.
        final String _query = "DELETE FROM creations";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CreationEntity entity) {
    // Refuses to run inside a suspending transaction, then wraps the insert in its own
    // transaction; if the adapter throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the INSERT and returns the row id that SQLite reports for the new row.
      final long _result = __insertionAdapterOfCreationEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CreationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; an entity whose id matches no row
      // changes nothing and raises no error.
      __deletionAdapterOfCreationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CreationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates zero rows silently, so this call cannot be used
      // to create a row.
      __updateAdapterOfCreationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<CreationEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates each entity in list order inside this one transaction, so an
      // exception on any entity rolls back the ones already written.
      __updateAdapterOfCreationEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable addAdditionalPhotosToOpenCreation(final String idCreation) {
    // Nothing runs until the Completable is subscribed; each subscription repeats the UPDATE, and
    // the null returned by the callable only signals completion.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and it is released in
        // the finally block even when the UPDATE throws, so the shared statement is never left
        // checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddAdditionalPhotosToOpenCreation.acquire();
        // A null id binds NULL, which matches no id_creation_parent, so the call completes without
        // changing any row.
        if (idCreation == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, idCreation);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows changed, but the count is discarded here.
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

  @Override
  public void update(final long idCreationPhoto, final long lastTimeUpdate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Index 1 gets the time and index 2 the photo id, matching the order of the placeholders in
    // the SQL.
    _stmt.bindLong(_argIndex, lastTimeUpdate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idCreationPhoto);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public Completable changeCreationStatus(final String idCreation, final int localStatus) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCreationStatus.acquire();
        int _argIndex = 1;
        // The int is widened to a long for binding, so every int value fits.
        _stmt.bindLong(_argIndex, localStatus);
        _argIndex = 2;
        if (idCreation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idCreation);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfChangeCreationStatus.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAdditionalPhotosFromOpenCreation(final String idCreation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdditionalPhotosFromOpenCreation.acquire();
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
          __preparedStmtOfDeleteAdditionalPhotosFromOpenCreation.release(_stmt);
        }
      }
    });
  }

  @Override
  public void saveLoadedCropInfoMessage(final String idCreation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveLoadedCropInfoMessage.acquire();
    if (idCreation == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idCreation);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveLoadedCropInfoMessage.release(_stmt);
    }
  }

  @Override
  public void delete(final String idCreation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (idCreation == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idCreation);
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

  @Override
  public void deleteAllCreation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCreation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCreation.release(_stmt);
    }
  }

  @Override
  public Flowable<CreationBean> getByIdFlowable(final String id) {
    final String _sql = "SELECT * FROM creations WHERE id_creation = ?";
    // The query object is acquired once here and reused for every re-run of the callable, which is
    // why it is released in finalize rather than after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Every table read by the relation helpers is listed, so a change to a background, asset,
    // sticker, placed sticker, photo, product name, option or creation re-runs the query; a table
    // read by a new relation but missing here would never trigger an update. The true argument
    // asks Room to run the callable in a transaction.
    return RxRoom.createFlowable(__db, true, new String[]{"backgrounds_v2","assets","stickers","creations_photo_stickers","creation_photos","product_price","creation_options","creations"}, new Callable<CreationBean>() {
      @Override
      public CreationBean call() throws Exception {
        // The creation query and every child query run inside one transaction so they all see the
        // same data; the transaction only reads, so ending it without success changes nothing.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before any row is read, and a missing
            // column throws at this point.
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfBasePhotoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "base_photo_format");
            final int _cursorIndexOfMaxFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_format");
            final int _cursorIndexOfDesignMode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_mode");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadedCropMessage");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            // These maps are keyed by id_creation and start with an empty list for each id; the
            // relation helpers fill those lists in place.
            final ArrayMap<String, ArrayList<CreationPhotoBean>> _collectionCreationPhotos = new ArrayMap<String, ArrayList<CreationPhotoBean>>();
            final ArrayMap<String, ArrayList<CreationOptionBean>> _collectionCreationOptions = new ArrayMap<String, ArrayList<CreationOptionBean>>();
            // First pass over the rows only gathers the distinct ids; an id seen twice gets a list
            // only the first time.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationPhotos.get(_tmpKey) == null) {
                _collectionCreationPhotos.put(_tmpKey, new ArrayList<CreationPhotoBean>());
              }
              String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationOptions.get(_tmpKey_1) == null) {
                _collectionCreationOptions.put(_tmpKey_1, new ArrayList<CreationOptionBean>());
              }
            }
            // Moves the cursor back before the first row so it can be read again after the child
            // queries.
            _cursor.moveToPosition(-1);
            // Both relation queries run here, while the cursor is still open, so the lists are
            // full before any bean is built.
            __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_collectionCreationPhotos);
            __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_collectionCreationOptions);
            final CreationBean _result;
            // Only the first row becomes the result; with a single matching id at most one row is
            // expected.
            if(_cursor.moveToFirst()) {
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdCreation);
              // The map lookup falls back to a fresh empty list, so the bean never carries a null
              // photos or options list.
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosInnerCollection = _collectionCreationPhotos.get(_tmpKey_2);
              if (_tmpCreationPhotosInnerCollection == null) {
                _tmpCreationPhotosCollection = new ArrayList<CreationPhotoBean>();
              } else {
              _tmpCreationPhotosCollection = _tmpCreationPhotosInnerCollection;
              }
              final ArrayList<CreationOptionBean> _tmpCreationOptionsCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationOptionBean> _tmpCreationOptionsInnerCollection = _collectionCreationOptions.get(_tmpKey_3);
              if (_tmpCreationOptionsInnerCollection == null) {
                _tmpCreationOptionsCollection = new ArrayList<CreationOptionBean>();
              } else {
              _tmpCreationOptionsCollection = _tmpCreationOptionsInnerCollection;
              }
              _result = new CreationBean();
              final String _tmpIdCreation;
              // Each nullable column is checked with isNull before reading, since a primitive
              // getter cannot express NULL.
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocalStatus);
              }
              _result.setLocalStatus(LocalStatusTypeConverter.toEnum(_tmp));
              final Long _tmpCreationTimestamp;
              if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
                _tmpCreationTimestamp = null;
              } else {
                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              }
              _result.setCreationTimestamp(_tmpCreationTimestamp);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfProductType);
              }
              _result.setProductType(ProductTypeConverter.toEnum(_tmp_1));
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBasePhotoFormat)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBasePhotoFormat);
              }
              _result.setBasePhotoFormat(CreationOptionsConverter.toEnum(_tmp_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMaxFormat)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMaxFormat);
              }
              _result.setMaxFormat(CreationOptionsConverter.toEnum(_tmp_3));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDesignMode)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDesignMode);
              }
              _result.setDesignMode(CreationOptionsConverter.toEnum(_tmp_4));
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_5;
              // This column is read with getInt and passed to the shared converter without a null
              // check.
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_5);
              _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _result.setAppCodeVersion(_tmpAppCodeVersion);
              // The lists from the maps are assigned by reference, so the bean holds the same list
              // objects the relation helpers filled.
              _result.creationPhotos = _tmpCreationPhotosCollection;
              _result.creationOptions = _tmpCreationOptionsCollection;
            } else {
              // When no row matches, the callable returns null instead of a bean.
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

      // Releases the shared query object when the callable itself is collected, which is after the
      // Flowable can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CreationBean> getByIdSingle(final String id) {
    final String _sql = "SELECT * FROM creations WHERE id_creation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable runs when the Single is subscribed, so the query object bound above may be
    // evaluated long after this method returns.
    return RxRoom.createSingle(new Callable<CreationBean>() {
      @Override
      public CreationBean call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfBasePhotoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "base_photo_format");
            final int _cursorIndexOfMaxFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_format");
            final int _cursorIndexOfDesignMode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_mode");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadedCropMessage");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationPhotoBean>> _collectionCreationPhotos = new ArrayMap<String, ArrayList<CreationPhotoBean>>();
            final ArrayMap<String, ArrayList<CreationOptionBean>> _collectionCreationOptions = new ArrayMap<String, ArrayList<CreationOptionBean>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationPhotos.get(_tmpKey) == null) {
                _collectionCreationPhotos.put(_tmpKey, new ArrayList<CreationPhotoBean>());
              }
              String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationOptions.get(_tmpKey_1) == null) {
                _collectionCreationOptions.put(_tmpKey_1, new ArrayList<CreationOptionBean>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_collectionCreationPhotos);
            __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_collectionCreationOptions);
            final CreationBean _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosInnerCollection = _collectionCreationPhotos.get(_tmpKey_2);
              if (_tmpCreationPhotosInnerCollection == null) {
                _tmpCreationPhotosCollection = new ArrayList<CreationPhotoBean>();
              } else {
                _tmpCreationPhotosCollection = _tmpCreationPhotosInnerCollection;
              }
              final ArrayList<CreationOptionBean> _tmpCreationOptionsCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationOptionBean> _tmpCreationOptionsInnerCollection = _collectionCreationOptions.get(_tmpKey_3);
              if (_tmpCreationOptionsInnerCollection == null) {
                _tmpCreationOptionsCollection = new ArrayList<CreationOptionBean>();
              } else {
                _tmpCreationOptionsCollection = _tmpCreationOptionsInnerCollection;
              }
              _result = new CreationBean();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocalStatus);
              }
              _result.setLocalStatus(LocalStatusTypeConverter.toEnum(_tmp));
              final Long _tmpCreationTimestamp;
              if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
                _tmpCreationTimestamp = null;
              } else {
                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              }
              _result.setCreationTimestamp(_tmpCreationTimestamp);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfProductType);
              }
              _result.setProductType(ProductTypeConverter.toEnum(_tmp_1));
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBasePhotoFormat)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBasePhotoFormat);
              }
              _result.setBasePhotoFormat(CreationOptionsConverter.toEnum(_tmp_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMaxFormat)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMaxFormat);
              }
              _result.setMaxFormat(CreationOptionsConverter.toEnum(_tmp_3));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDesignMode)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDesignMode);
              }
              _result.setDesignMode(CreationOptionsConverter.toEnum(_tmp_4));
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_5);
              _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _result.setAppCodeVersion(_tmpAppCodeVersion);
              _result.creationPhotos = _tmpCreationPhotosCollection;
              _result.creationOptions = _tmpCreationOptionsCollection;
            } else {
              _result = null;
            }
            // EmptyResultSetException becomes the Single's error; it is thrown before
            // setTransactionSuccessful, so the read transaction simply ends.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public CreationBean getById(final String id) {
    final String _sql = "SELECT * FROM creations WHERE id_creation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check runs after binding but before the transaction opens, so a misuse fails before any
    // SQL executes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
        final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_status");
        final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
        final int _cursorIndexOfBasePhotoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "base_photo_format");
        final int _cursorIndexOfMaxFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_format");
        final int _cursorIndexOfDesignMode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_mode");
        final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadedCropMessage");
        final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
        final ArrayMap<String, ArrayList<CreationPhotoBean>> _collectionCreationPhotos = new ArrayMap<String, ArrayList<CreationPhotoBean>>();
        final ArrayMap<String, ArrayList<CreationOptionBean>> _collectionCreationOptions = new ArrayMap<String, ArrayList<CreationOptionBean>>();
        // Same first pass as the reactive variants, but it keeps the list it created in a local;
        // the resulting map contents are identical.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
          ArrayList<CreationPhotoBean> _tmpCollection = _collectionCreationPhotos.get(_tmpKey);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<CreationPhotoBean>();
            _collectionCreationPhotos.put(_tmpKey, _tmpCollection);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
          ArrayList<CreationOptionBean> _tmpCollection_1 = _collectionCreationOptions.get(_tmpKey_1);
          if (_tmpCollection_1 == null) {
            _tmpCollection_1 = new ArrayList<CreationOptionBean>();
            _collectionCreationOptions.put(_tmpKey_1, _tmpCollection_1);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_collectionCreationPhotos);
        __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_collectionCreationOptions);
        final CreationBean _result;
        // moveToFirst works even though the earlier loop left the cursor at the end, because it
        // jumps to row 0 directly.
        if (_cursor.moveToFirst()) {
          final ArrayList<CreationPhotoBean> _tmpCreationPhotosCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfIdCreation);
          final ArrayList<CreationPhotoBean> _tmpCreationPhotosInnerCollection = _collectionCreationPhotos.get(_tmpKey_2);
          if (_tmpCreationPhotosInnerCollection == null) {
            _tmpCreationPhotosCollection = new ArrayList<CreationPhotoBean>();
          } else {
            _tmpCreationPhotosCollection = _tmpCreationPhotosInnerCollection;
          }
          final ArrayList<CreationOptionBean> _tmpCreationOptionsCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfIdCreation);
          final ArrayList<CreationOptionBean> _tmpCreationOptionsInnerCollection = _collectionCreationOptions.get(_tmpKey_3);
          if (_tmpCreationOptionsInnerCollection == null) {
            _tmpCreationOptionsCollection = new ArrayList<CreationOptionBean>();
          } else {
            _tmpCreationOptionsCollection = _tmpCreationOptionsInnerCollection;
          }
          _result = new CreationBean();
          final String _tmpIdCreation;
          if (_cursor.isNull(_cursorIndexOfIdCreation)) {
            _tmpIdCreation = null;
          } else {
            _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
          }
          _result.setIdCreation(_tmpIdCreation);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfLocalStatus);
          }
          _result.setLocalStatus(LocalStatusTypeConverter.toEnum(_tmp));
          final Long _tmpCreationTimestamp;
          if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
            _tmpCreationTimestamp = null;
          } else {
            _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
          }
          _result.setCreationTimestamp(_tmpCreationTimestamp);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfProductType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfProductType);
          }
          _result.setProductType(ProductTypeConverter.toEnum(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfBasePhotoFormat)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfBasePhotoFormat);
          }
          _result.setBasePhotoFormat(CreationOptionsConverter.toEnum(_tmp_2));
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfMaxFormat)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfMaxFormat);
          }
          _result.setMaxFormat(CreationOptionsConverter.toEnum(_tmp_3));
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDesignMode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfDesignMode);
          }
          _result.setDesignMode(CreationOptionsConverter.toEnum(_tmp_4));
          final boolean _tmpIsLoadedCropMessage;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
          _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_5);
          _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
          final int _tmpAppCodeVersion;
          _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
          _result.setAppCodeVersion(_tmpAppCodeVersion);
          _result.creationPhotos = _tmpCreationPhotosCollection;
          _result.creationOptions = _tmpCreationOptionsCollection;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query object is released together with the cursor because this method, unlike the
        // reactive ones, never runs the query again.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<CreationBean> getLastPrintDraft() {
    // Example: rows with status 1 at time 100, status 2 at time 300 and status 3 at time 500 give
    // the row at time 300, because the status filter removes 500 before the DESC ordering and
    // LIMIT 1 apply.
    final String _sql = "SELECT * FROM creations WHERE local_status in (1,2) and product_type = 1 ORDER BY creation_timestamp DESC LIMIT 1";
    // Zero bind arguments, since every filter value is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<CreationBean>() {
      @Override
      public CreationBean call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfBasePhotoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "base_photo_format");
            final int _cursorIndexOfMaxFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_format");
            final int _cursorIndexOfDesignMode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_mode");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadedCropMessage");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationPhotoBean>> _collectionCreationPhotos = new ArrayMap<String, ArrayList<CreationPhotoBean>>();
            final ArrayMap<String, ArrayList<CreationOptionBean>> _collectionCreationOptions = new ArrayMap<String, ArrayList<CreationOptionBean>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationPhotos.get(_tmpKey) == null) {
                _collectionCreationPhotos.put(_tmpKey, new ArrayList<CreationPhotoBean>());
              }
              String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationOptions.get(_tmpKey_1) == null) {
                _collectionCreationOptions.put(_tmpKey_1, new ArrayList<CreationOptionBean>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_collectionCreationPhotos);
            __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_collectionCreationOptions);
            final CreationBean _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosInnerCollection = _collectionCreationPhotos.get(_tmpKey_2);
              if (_tmpCreationPhotosInnerCollection == null) {
                _tmpCreationPhotosCollection = new ArrayList<CreationPhotoBean>();
              } else {
              _tmpCreationPhotosCollection = _tmpCreationPhotosInnerCollection;
              }
              final ArrayList<CreationOptionBean> _tmpCreationOptionsCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationOptionBean> _tmpCreationOptionsInnerCollection = _collectionCreationOptions.get(_tmpKey_3);
              if (_tmpCreationOptionsInnerCollection == null) {
                _tmpCreationOptionsCollection = new ArrayList<CreationOptionBean>();
              } else {
              _tmpCreationOptionsCollection = _tmpCreationOptionsInnerCollection;
              }
              _result = new CreationBean();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocalStatus);
              }
              _result.setLocalStatus(LocalStatusTypeConverter.toEnum(_tmp));
              final Long _tmpCreationTimestamp;
              if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
                _tmpCreationTimestamp = null;
              } else {
                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              }
              _result.setCreationTimestamp(_tmpCreationTimestamp);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfProductType);
              }
              _result.setProductType(ProductTypeConverter.toEnum(_tmp_1));
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBasePhotoFormat)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBasePhotoFormat);
              }
              _result.setBasePhotoFormat(CreationOptionsConverter.toEnum(_tmp_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMaxFormat)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMaxFormat);
              }
              _result.setMaxFormat(CreationOptionsConverter.toEnum(_tmp_3));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDesignMode)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDesignMode);
              }
              _result.setDesignMode(CreationOptionsConverter.toEnum(_tmp_4));
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_5);
              _result.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _result.setAppCodeVersion(_tmpAppCodeVersion);
              _result.creationPhotos = _tmpCreationPhotosCollection;
              _result.creationOptions = _tmpCreationOptionsCollection;
            } else {
              _result = null;
            }
            // With no matching row the Single fails with EmptyResultSetException rather than
            // emitting null, so callers must handle that error to detect the absence of a draft.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<List<CreationBean>> getCreationsReadyToOrder(final int localStatus) {
    // ORDER BY creation_timestamp has no DESC, so the oldest creation comes first; rows with a
    // NULL timestamp sort ahead of all others in SQLite.
    final String _sql = "SELECT * FROM creations WHERE local_status = ? and product_type = 1 ORDER BY creation_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound as a raw number, so the caller passes the stored integer rather than an
    // enum.
    _statement.bindLong(_argIndex, localStatus);
    return RxRoom.createSingle(new Callable<List<CreationBean>>() {
      @Override
      public List<CreationBean> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
            final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_status");
            final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
            final int _cursorIndexOfBasePhotoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "base_photo_format");
            final int _cursorIndexOfMaxFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_format");
            final int _cursorIndexOfDesignMode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_mode");
            final int _cursorIndexOfIsLoadedCropMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadedCropMessage");
            final int _cursorIndexOfAppCodeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_code_version");
            final ArrayMap<String, ArrayList<CreationPhotoBean>> _collectionCreationPhotos = new ArrayMap<String, ArrayList<CreationPhotoBean>>();
            final ArrayMap<String, ArrayList<CreationOptionBean>> _collectionCreationOptions = new ArrayMap<String, ArrayList<CreationOptionBean>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationPhotos.get(_tmpKey) == null) {
                _collectionCreationPhotos.put(_tmpKey, new ArrayList<CreationPhotoBean>());
              }
              String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfIdCreation);
              if (_collectionCreationOptions.get(_tmpKey_1) == null) {
                _collectionCreationOptions.put(_tmpKey_1, new ArrayList<CreationOptionBean>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_collectionCreationPhotos);
            __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_collectionCreationOptions);
            // The list is sized from the row count, then a second pass over the rewound cursor
            // turns each row into one bean in query order.
            final List<CreationBean> _result = new ArrayList<CreationBean>(_cursor.getCount());
            // The earlier moveToPosition(-1) is what lets this loop start again from the first
            // row.
            while(_cursor.moveToNext()) {
              final CreationBean _item;
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationPhotoBean> _tmpCreationPhotosInnerCollection = _collectionCreationPhotos.get(_tmpKey_2);
              if (_tmpCreationPhotosInnerCollection == null) {
                _tmpCreationPhotosCollection = new ArrayList<CreationPhotoBean>();
              } else {
              _tmpCreationPhotosCollection = _tmpCreationPhotosInnerCollection;
              }
              final ArrayList<CreationOptionBean> _tmpCreationOptionsCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdCreation);
              final ArrayList<CreationOptionBean> _tmpCreationOptionsInnerCollection = _collectionCreationOptions.get(_tmpKey_3);
              if (_tmpCreationOptionsInnerCollection == null) {
                _tmpCreationOptionsCollection = new ArrayList<CreationOptionBean>();
              } else {
              _tmpCreationOptionsCollection = _tmpCreationOptionsInnerCollection;
              }
              _item = new CreationBean();
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _item.setIdCreation(_tmpIdCreation);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocalStatus);
              }
              _item.setLocalStatus(LocalStatusTypeConverter.toEnum(_tmp));
              final Long _tmpCreationTimestamp;
              if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
                _tmpCreationTimestamp = null;
              } else {
                _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              }
              _item.setCreationTimestamp(_tmpCreationTimestamp);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfProductType);
              }
              _item.setProductType(ProductTypeConverter.toEnum(_tmp_1));
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBasePhotoFormat)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBasePhotoFormat);
              }
              _item.setBasePhotoFormat(CreationOptionsConverter.toEnum(_tmp_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMaxFormat)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMaxFormat);
              }
              _item.setMaxFormat(CreationOptionsConverter.toEnum(_tmp_3));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDesignMode)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDesignMode);
              }
              _item.setDesignMode(CreationOptionsConverter.toEnum(_tmp_4));
              final boolean _tmpIsLoadedCropMessage;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadedCropMessage);
              _tmpIsLoadedCropMessage = __booleanConverter.intToBoolean(_tmp_5);
              _item.setLoadedCropMessage(_tmpIsLoadedCropMessage);
              final int _tmpAppCodeVersion;
              _tmpAppCodeVersion = _cursor.getInt(_cursorIndexOfAppCodeVersion);
              _item.setAppCodeVersion(_tmpAppCodeVersion);
              _item.creationPhotos = _tmpCreationPhotosCollection;
              _item.creationOptions = _tmpCreationOptionsCollection;
              _result.add(_item);
            }
            // No EmptyResultSetException check here: when nothing matches, the Single succeeds
            // with an empty list.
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
  public Single<List<CreationNonEmpty>> getCreationEntitiesNonEmptyPhotos() {
    // The WHERE clause uses the photo count as a truth value, so creations with a count of 0 are
    // dropped. Example: a creation with photos updated at 10, 40 and 25 yields count_photos 3 and
    // last_modified 40, while a creation with no photos is left out.
    final String _sql = "SELECT id_creation,          local_status,          (SELECT COUNT(*) FROM creation_photos cp WHERE cp.id_creation_parent= c.id_creation) count_photos,\n          (SELECT MAX(cp.last_update) FROM creation_photos cp WHERE cp.id_creation_parent= c.id_creation) last_modified\n          FROM creations c WHERE  (SELECT COUNT(*) FROM creation_photos cp WHERE cp.id_creation_parent= c.id_creation) ORDER BY c.creation_timestamp  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CreationNonEmpty>>() {
      @Override
      public List<CreationNonEmpty> call() throws Exception {
        // This query reads only the creations row and two subquery values, with no relation
        // helpers, so it runs without a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "local_status");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_photos");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final List<CreationNonEmpty> _result = new ArrayList<CreationNonEmpty>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CreationNonEmpty _item;
            _item = new CreationNonEmpty();
            final String _tmpIdCreation;
            if (_cursor.isNull(_cursorIndexOfIdCreation)) {
              _tmpIdCreation = null;
            } else {
              _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
            }
            _item.setIdCreation(_tmpIdCreation);
            final int _tmpStatus;
            // Status is copied as a raw int without the enum converter, unlike the CreationBean
            // readers.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final long _tmpLastModified;
            // last_modified is read with getLong and no null branch, unlike the nullable columns
            // elsewhere in this class.
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.setLastModified(_tmpLastModified);
            _result.add(_item);
          }
          // An empty result is returned as an empty list; this query never raises
          // EmptyResultSetException.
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

  // Reports no converters that must be supplied from outside, because the converters used here are
  // called statically or, for BooleanConverter, created in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills a map from background id to background entity; callers put each id with a null value,
  // and after this call each id found in backgrounds_v2 maps to its entity while the rest stay
  // null.
  private void __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(
      final LongSparseArray<BackgroundEntityKotlin> _map) {
    // With no ids there is nothing to query, and an IN list with no entries is never built.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      LongSparseArray<BackgroundEntityKotlin> _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // Splits a map larger than the bind-parameter limit into chunks, because one statement
      // cannot bind more than RoomDatabase.MAX_BIND_PARAMETER_CNT values; with that limit at 999,
      // 2,100 ids become chunks of 999, 999 and 102.
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // The chunk gets the key with a null value; the result is written into the chunk's own
        // map, not into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Because the values here are single objects, not shared lists, putAll copies the
          // chunk's results back into _map before a new chunk is started.
          __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk; when the key count is an exact multiple of the limit,
      // this branch is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is closed after appendPlaceholders adds one question mark per key, so for 3 keys
    // the clause reads IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`id_category`,`name`,`index`,`is_enabled`,`lastUpdatedDateTime`,`background_file_path` FROM `backgrounds_v2` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order, starting at parameter 1, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; if the key column were missing, the map
      // would keep its null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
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
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids already present in the map are filled; the IN list should return no others, but
        // the check keeps the map from growing.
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
          // put replaces the null placeholder with the entity for that id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of assets keyed by creation photo id; each list in the map is the one the photo
  // bean will hold, so adding to it is the whole output.
  private void __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(
      final LongSparseArray<ArrayList<AssetBean>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      LongSparseArray<ArrayList<AssetBean>> _tmpInnerMap = new LongSparseArray<ArrayList<AssetBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so assets added while processing a chunk
        // land in the original lists and no copy back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AssetBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Assets are matched on id_creation_photo, so several assets can land in the list of one
    // photo.
    _stringBuilder.append("SELECT `id`,`source_identifier`,`id_creation_photo`,`image_url`,`source`,`image_thumbnail`,`creation_date`,`album_name`,`original_photo_path`,`originalWidth`,`originalHeight` FROM `assets` WHERE `id_creation_photo` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_creation_photo");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "source_identifier");
      final int _cursorIndexOfIdCreationPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation_photo");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfOriginalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_photo_path");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A row with NULL in the key column cannot belong to any photo and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A missing list means the row's photo id was not requested, so the row is ignored.
        final ArrayList<AssetBean> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AssetBean _item_1;
          _item_1 = new AssetBean();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.id = _tmpId;
          final String _tmpIdentifier;
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmpIdentifier = null;
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          }
          _item_1.setIdentifier(_tmpIdentifier);
          final Long _tmpIdCreationPhoto;
          if (_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
            _tmpIdCreationPhoto = null;
          } else {
            _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          }
          _item_1.setIdCreationPhoto(_tmpIdCreationPhoto);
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
          final Integer _tmpOriginalWidth;
          if (_cursor.isNull(_cursorIndexOfOriginalWidth)) {
            _tmpOriginalWidth = null;
          } else {
            _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
          }
          _item_1.setOriginalWidth(_tmpOriginalWidth);
          final Integer _tmpOriginalHeight;
          if (_cursor.isNull(_cursorIndexOfOriginalHeight)) {
            _tmpOriginalHeight = null;
          } else {
            _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
          }
          _item_1.setOriginalHeight(_tmpOriginalHeight);
          // Rows are appended in the order the cursor returns them; the SQL has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of sticker rows keyed by sticker id; it is reached only from the placed-sticker
  // helper.
  private void __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(
      final LongSparseArray<ArrayList<StickerEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      LongSparseArray<ArrayList<StickerEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StickerEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`id`,`category_id`,`price`,`refPrice`,`enabled`,`last_updated_date_time`,`stickerFilePath`,`stickerCategory` FROM `stickers` WHERE `id` IN (");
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
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is read with getLong without an isNull check.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<StickerEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final StickerEntity _item_1;
          _item_1 = new StickerEntity();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.name = _tmpName;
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
      _cursor.close();
    }
  }

  // Fills lists of placed stickers keyed by creation photo id, and gives each placed sticker the
  // sticker rows whose id equals its id_sticker.
  private void __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(
      final LongSparseArray<ArrayList<CreationPhotoStickerBean>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      LongSparseArray<ArrayList<CreationPhotoStickerBean>> _tmpInnerMap = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`id_creation_photo`,`id_sticker`,`width`,`height`,`angle`,`index`,`origin_center_point_x`,`origin_center_point_y`,`origin_center_point_x_percent`,`origin_center_point_y_percent` FROM `creations_photo_stickers` WHERE `id_creation_photo` IN (");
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
    // This helper's cursor stays open while it calls the sticker helper, so both queries run
    // before any placed-sticker bean is built.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_creation_photo");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // A second map, keyed by id_sticker, collects the sticker ids needed by these rows so they
      // can be fetched in one pass.
      final LongSparseArray<ArrayList<StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<StickerEntity>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfIdSticker);
        if (_collectionStickers.get(_tmpKey) == null) {
          _collectionStickers.put(_tmpKey, new ArrayList<StickerEntity>());
        }
      }
      _cursor.moveToPosition(-1);
      // Sticker rows are fetched before the second pass so every placed sticker can be given its
      // sticker list as it is built.
      __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_collectionStickers);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CreationPhotoStickerBean> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ArrayList<StickerEntity> _tmpStickersCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSticker);
          // Placed stickers that reference the same sticker id receive the same list object, so
          // changing one placed sticker's list changes the other's too.
          final ArrayList<StickerEntity> _tmpStickersInnerCollection = _collectionStickers.get(_tmpKey_2);
          if (_tmpStickersInnerCollection == null) {
            _tmpStickersCollection = new ArrayList<StickerEntity>();
          } else {
          _tmpStickersCollection = _tmpStickersInnerCollection;
          }
          final CreationPhotoStickerBean _item_1;
          _item_1 = new CreationPhotoStickerBean();
          final Long _tmpId;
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
          // A missing entry in the sticker map falls back to a fresh empty list, so setStickers
          // never receives null.
          _item_1.setStickers(_tmpStickersCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of photos keyed by creation id, where each photo is built together with its
  // background, assets and placed stickers.
  private void __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(
      final ArrayMap<String, ArrayList<CreationPhotoBean>> _map) {
    // Keys are strings here, so the key set itself is iterated for binding instead of keyAt.
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      ArrayMap<String, ArrayList<CreationPhotoBean>> _tmpInnerMap = new ArrayMap<String, ArrayList<CreationPhotoBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // As with assets, the chunk shares the list objects of _map, so no copy back is needed
        // after each chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CreationPhotoBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcreationPhotosAscomDalronixPiiicsDataDbModelCreationPhotoBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Photos are matched on id_creation_parent; every column named here must also be read below,
    // or the bean keeps its default for it.
    _stringBuilder.append("SELECT `id_creation_photo`,`id_creation_parent`,`id_photo_type`,`is_portrait`,`state`,`position`,`copies`,`is_temporary`,`last_update`,`id_background`,`layout`,`filter`,`flip_horizontal`,`flip_vertical`,`text`,`textColor`,`textFont`,`original_photo_path`,`cropped_photo_path`,`final_photo_path`,`width`,`height`,`originalCutPointX`,`originalCurPointY`,`originalCutWidth`,`originalCutHeight`,`point_x`,`point_y`,`zoom`,`rotation`,`design_mode`,`processing_time`,`uploaded_to_AWS`,`reprocess_count_automatic`,`reprocess_count_user` FROM `creation_photos` WHERE `id_creation_parent` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in key-set order; a null key binds NULL, which matches no row because NULL is
    // never equal in IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the parent column were absent, the lenient lookup would leave every photo list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_creation_parent");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCreationPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation_photo");
      final int _cursorIndexOfIdCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation_parent");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_photo_type");
      final int _cursorIndexOfPortraitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_portrait");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCopies = CursorUtil.getColumnIndexOrThrow(_cursor, "copies");
      final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfIdBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "id_background");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfFlipHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "flip_horizontal");
      final int _cursorIndexOfFlipVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "flip_vertical");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfOriginalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_photo_path");
      final int _cursorIndexOfCroppedPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_photo_path");
      final int _cursorIndexOfFinalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "final_photo_path");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOriginalCutPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCutPointX");
      final int _cursorIndexOfOriginalCurPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCurPointY");
      final int _cursorIndexOfOriginalCutWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCutWidth");
      final int _cursorIndexOfOriginalCutHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalCutHeight");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_y");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfDesignMode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_mode");
      final int _cursorIndexOfProcessingTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_time");
      final int _cursorIndexOfUploadedToAws = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_to_AWS");
      final int _cursorIndexOfReprocessCountAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_automatic");
      final int _cursorIndexOfReprocessCountByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_user");
      // Three maps collect the ids this photo batch needs, one per nested relation, so each nested
      // table is queried once for the whole batch.
      final LongSparseArray<BackgroundEntityKotlin> _collectionBackground = new LongSparseArray<BackgroundEntityKotlin>();
      final LongSparseArray<ArrayList<AssetBean>> _collectionAssets = new LongSparseArray<ArrayList<AssetBean>>();
      final LongSparseArray<ArrayList<CreationPhotoStickerBean>> _collectionStickers = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The background id is added with a null value; duplicate ids collapse into one key, so
        // one backgrounds query covers all photos.
        _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
        _collectionBackground.put(_tmpKey, null);
        // Asset and placed-sticker lists are keyed by the photo's own id, so a photo row with a
        // NULL id requests neither.
        if (!_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_collectionAssets.get(_tmpKey_1) == null) {
            _collectionAssets.put(_tmpKey_1, new ArrayList<AssetBean>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_collectionStickers.get(_tmpKey_2) == null) {
            _collectionStickers.put(_tmpKey_2, new ArrayList<CreationPhotoStickerBean>());
          }
        }
      }
      // The three nested helpers below run before the second pass so every photo can be built
      // complete.
      _cursor.moveToPosition(-1);
      // Backgrounds first, then assets, then placed stickers, which fetch their own sticker rows;
      // the order does not matter because each fills its own map.
      __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionBackground);
      __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_collectionAssets);
      __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_collectionStickers);
      while(_cursor.moveToNext()) {
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_itemKeyIndex);
        final ArrayList<CreationPhotoBean> _tmpRelation = _map.get(_tmpKey_3);
        if (_tmpRelation != null) {
          final BackgroundEntityKotlin _tmpBackground;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdBackground);
          // The background lookup can return null when no backgrounds_v2 row has that id; photos
          // sharing a background id receive the same entity instance.
          _tmpBackground = _collectionBackground.get(_tmpKey_4);
          final ArrayList<AssetBean> _tmpAssetsCollection;
          if (!_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
            _tmpAssetsCollection = _collectionAssets.get(_tmpKey_5);
          } else {
            _tmpAssetsCollection = null;
          }
          final ArrayList<AssetBean> _tmpAssetsInnerCollection = _tmpAssetsCollection;
          ArrayList<AssetBean> _tmpAssetsCollection_1 = _tmpAssetsInnerCollection;
          // A photo with no assets, or with a NULL id, gets a fresh empty list rather than null.
          if (_tmpAssetsCollection_1 == null) {
            _tmpAssetsCollection_1 = new ArrayList<AssetBean>();
          }
          final ArrayList<CreationPhotoStickerBean> _tmpStickersCollection;
          if (!_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
            _tmpStickersCollection = _collectionStickers.get(_tmpKey_6);
          } else {
            _tmpStickersCollection = null;
          }
          final ArrayList<CreationPhotoStickerBean> _tmpStickersInnerCollection = _tmpStickersCollection;
          ArrayList<CreationPhotoStickerBean> _tmpStickersCollection_1 = _tmpStickersInnerCollection;
          if (_tmpStickersCollection_1 == null) {
            _tmpStickersCollection_1 = new ArrayList<CreationPhotoStickerBean>();
          }
          final CreationPhotoBean _item_1;
          _item_1 = new CreationPhotoBean();
          final Long _tmpIdCreationPhoto;
          if (_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
            _tmpIdCreationPhoto = null;
          } else {
            _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          }
          _item_1.setIdCreationPhoto(_tmpIdCreationPhoto);
          final String _tmpIdCreation;
          if (_cursor.isNull(_cursorIndexOfIdCreation)) {
            _tmpIdCreation = null;
          } else {
            _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
          }
          _item_1.setIdCreation(_tmpIdCreation);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPhotoType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
          }
          _item_1.setPhotoType(CreationOptionsConverter.toEnum(_tmp));
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPortraitMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPortraitMode);
          }
          _item_1.setPortraitMode(PortraitModeConverter.toEnum(_tmp_1));
          final Integer _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getInt(_cursorIndexOfState);
          }
          _item_1.setState(_tmpState);
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item_1.setPosition(_tmpPosition);
          final Integer _tmpCopies;
          if (_cursor.isNull(_cursorIndexOfCopies)) {
            _tmpCopies = null;
          } else {
            _tmpCopies = _cursor.getInt(_cursorIndexOfCopies);
          }
          _item_1.setCopies(_tmpCopies);
          final Boolean _tmpIsTemporary;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsTemporary)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTemporary);
          }
          if (_tmp_2 == null) {
            _tmpIsTemporary = null;
          } else {
            // Boxed booleans are stored as integers: NULL stays null, 0 becomes false and any
            // other value, for example 2, becomes true.
            _tmpIsTemporary = _tmp_2 != 0;
          }
          _item_1.setTemporary(_tmpIsTemporary);
          final Long _tmpLastUpdate;
          if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
            _tmpLastUpdate = null;
          } else {
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
          }
          _item_1.setLastUpdate(_tmpLastUpdate);
          final long _tmpIdBackground;
          // id_background is read as a primitive long without an isNull check, the same key used
          // to look up the background above.
          _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
          _item_1.setIdBackground(_tmpIdBackground);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLayoutType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfLayoutType);
          }
          _item_1.setLayoutType(LayoutTypeConverter.toEnum(_tmp_3));
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfFilterType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfFilterType);
          }
          _item_1.setFilterType(FilterTypeConverter.toEnum(_tmp_4));
          final Boolean _tmpFlipHorizontal;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfFlipHorizontal)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfFlipHorizontal);
          }
          if (_tmp_5 == null) {
            _tmpFlipHorizontal = null;
          } else {
            _tmpFlipHorizontal = _tmp_5 != 0;
          }
          _item_1.setFlipHorizontal(_tmpFlipHorizontal);
          final Boolean _tmpFlipVertical;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfFlipVertical)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfFlipVertical);
          }
          if (_tmp_6 == null) {
            _tmpFlipVertical = null;
          } else {
            _tmpFlipVertical = _tmp_6 != 0;
          }
          _item_1.setFlipVertical(_tmpFlipVertical);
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
          final String _tmpOriginalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfOriginalPhotoPath)) {
            _tmpOriginalPhotoPath = null;
          } else {
            _tmpOriginalPhotoPath = _cursor.getString(_cursorIndexOfOriginalPhotoPath);
          }
          _item_1.setOriginalPhotoPath(_tmpOriginalPhotoPath);
          final String _tmpCroppedPhotoPath;
          if (_cursor.isNull(_cursorIndexOfCroppedPhotoPath)) {
            _tmpCroppedPhotoPath = null;
          } else {
            _tmpCroppedPhotoPath = _cursor.getString(_cursorIndexOfCroppedPhotoPath);
          }
          _item_1.setCroppedPhotoPath(_tmpCroppedPhotoPath);
          final String _tmpFinalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
            _tmpFinalPhotoPath = null;
          } else {
            _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
          }
          _item_1.setFinalPhotoPath(_tmpFinalPhotoPath);
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          _item_1.setWidth(_tmpWidth);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          _item_1.setHeight(_tmpHeight);
          // The cut rectangle values are primitive ints read without an isNull check.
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
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          _item_1.setX(_tmpX);
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          _item_1.setY(_tmpY);
          final Float _tmpZoom;
          if (_cursor.isNull(_cursorIndexOfZoom)) {
            _tmpZoom = null;
          } else {
            _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
          }
          _item_1.setZoom(_tmpZoom);
          final Float _tmpRotation;
          if (_cursor.isNull(_cursorIndexOfRotation)) {
            _tmpRotation = null;
          } else {
            _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
          }
          _item_1.setRotation(_tmpRotation);
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDesignMode)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfDesignMode);
          }
          _item_1.setDesignMode(CreationOptionsConverter.toEnum(_tmp_7));
          final Long _tmpProcessingTimeInMillis;
          if (_cursor.isNull(_cursorIndexOfProcessingTimeInMillis)) {
            _tmpProcessingTimeInMillis = null;
          } else {
            _tmpProcessingTimeInMillis = _cursor.getLong(_cursorIndexOfProcessingTimeInMillis);
          }
          _item_1.setProcessingTime(_tmpProcessingTimeInMillis);
          final Boolean _tmpUploadedToAws;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfUploadedToAws)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfUploadedToAws);
          }
          if (_tmp_8 == null) {
            _tmpUploadedToAws = null;
          } else {
            _tmpUploadedToAws = _tmp_8 != 0;
          }
          _item_1.setUploadedToAWS(_tmpUploadedToAws);
          final Integer _tmpReprocessCountAutomatic;
          if (_cursor.isNull(_cursorIndexOfReprocessCountAutomatic)) {
            _tmpReprocessCountAutomatic = null;
          } else {
            _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
          }
          _item_1.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
          final Integer _tmpReprocessCountByUser;
          if (_cursor.isNull(_cursorIndexOfReprocessCountByUser)) {
            _tmpReprocessCountByUser = null;
          } else {
            _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
          }
          _item_1.setReprocessCountByUser(_tmpReprocessCountByUser);
          // The nested objects are attached last, after every column has been copied from the
          // current row.
          _item_1.setBackground(_tmpBackground);
          _item_1.setAssets(_tmpAssetsCollection_1);
          _item_1.setStickers(_tmpStickersCollection_1);
          // Photos are appended to their creation's list in the order the cursor returns them,
          // since the SQL has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map from id to the name column of product_price; callers insert ids with null values,
  // and unmatched ids stay null.
  private void __fetchRelationshipproductPriceAsjavaLangString(
      final LongSparseArray<String> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      LongSparseArray<String> _tmpInnerMap = new LongSparseArray<String>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        // As with backgrounds, values are plain strings, so the chunk gets null placeholders and
        // its results are copied back with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductPriceAsjavaLangString(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<String>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipproductPriceAsjavaLangString(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only name and id are selected; name comes first, which the fixed index below depends on.
    _stringBuilder.append("SELECT `name`,`id` FROM `product_price` WHERE `id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The name column's index is fixed at 0 rather than looked up, matching its position first
      // in the SELECT list; reordering that list would read the wrong column.
      final int _cursorIndexOfName = 0;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows whose id is NULL are skipped since no key can match them.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfName);
          }
          // The name replaces the placeholder, so a NULL name leaves the entry null as before.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of creation options keyed by creation id, and gives each option a name taken from
  // product_price.
  private void __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(
      final ArrayMap<String, ArrayList<CreationOptionBean>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // split the map into pieces
      ArrayMap<String, ArrayList<CreationOptionBean>> _tmpInnerMap = new ArrayMap<String, ArrayList<CreationOptionBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      final int _limit = _map.size();
      int _tmpIndex = 0;
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CreationOptionBean>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcreationOptionsAscomDalronixPiiicsDataDbModelCreationOptionBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Options are matched on creation_id; only id and creation_id are selected, so every other
    // field of an option bean keeps its default.
    _stringBuilder.append("SELECT `id`,`creation_id` FROM `creation_options` WHERE `creation_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "creation_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationId = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_id");
      final LongSparseArray<String> _collectionProductType = new LongSparseArray<String>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is read first and used only when the id is not NULL, so only real ids are
        // requested from product_price.
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _collectionProductType.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // The product names are resolved before the second pass, so each option can be given its
      // name as it is built.
      __fetchRelationshipproductPriceAsjavaLangString(_collectionProductType);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<CreationOptionBean> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final String _tmpProductType;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            // The option's own id column is the key into product_price; an id with no
            // product_price row yields a null name.
            _tmpProductType = _collectionProductType.get(_tmpKey_2);
          } else {
            _tmpProductType = null;
          }
          final CreationOptionBean _item_1;
          _item_1 = new CreationOptionBean();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item_1.id = _tmpId;
          final String _tmpCreationId;
          if (_cursor.isNull(_cursorIndexOfCreationId)) {
            _tmpCreationId = null;
          } else {
            _tmpCreationId = _cursor.getString(_cursorIndexOfCreationId);
          }
          _item_1.creationId = _tmpCreationId;
          // name is set from the product_price lookup, not from any column of creation_options.
          _item_1.name = _tmpProductType;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
