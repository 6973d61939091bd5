/*
 * Stores and reads rows of the upload_files table. Each row holds an upload id, an identifier, an
 * order id, a file path and two flags stored as 1 or 0. The constructor only prepares SQL for the
 * entity adapters and the reusable shared statements. Each write method runs one adapter or
 * statement on the calling thread inside its own transaction, and the transaction commits only
 * when that step finishes without throwing. The Rx read methods turn cursor rows into new
 * UploadFilesEntity objects, passing the flag columns through the one BooleanConverter, while
 * checkIfUploadFileExists queries directly on the calling thread.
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
import com.dalronix.piiics.data.db.entity.UploadFilesEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UploadFilesDao_Impl implements UploadFilesDao {
  /**
   * Database that every adapter and shared statement is built on; each write method begins and
   * ends its transaction here, and each query runs against it.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by all read paths to turn the stored flag integers back into
   * booleans; the write paths do not use it and bind 1 or 0 themselves.
   */
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  /**
   * Insert adapter with OR REPLACE conflict handling, used by both insert overloads.
   */
  private final EntityInsertionAdapter<UploadFilesEntity> __insertionAdapterOfUploadFilesEntity;

  /**
   * Same column binding as the adapter above but with OR IGNORE, used only by insertWithIgnore.
   */
  private final EntityInsertionAdapter<UploadFilesEntity> __insertionAdapterOfUploadFilesEntity_1;

  /**
   * Delete adapter that matches on upload_id alone, so the other fields of the entity passed in
   * play no part.
   */
  private final EntityDeletionOrUpdateAdapter<UploadFilesEntity> __deletionAdapterOfUploadFilesEntity;

  /**
   * Update adapter that rewrites every column of the row whose upload_id matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<UploadFilesEntity> __updateAdapterOfUploadFilesEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once for reuse; callers must pair acquire with
   * release, which the methods below do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFileStatus;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFilesByOrderId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFilePath;

  /**
   * Only SQL text and binding rules are set up here; no statement runs until a DAO method is
   * called.
   */
  public UploadFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadFilesEntity = new EntityInsertionAdapter<UploadFilesEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL. For an INTEGER PRIMARY KEY column SQLite then
        // assigns a fresh key. An entity with uploadId 7 is written with key 7, replacing any
        // existing row that has the same key.
        return "INSERT OR REPLACE INTO `upload_files` (`upload_id`,`identifier`,`order_id`,`file_path`,`processed`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFilesEntity value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text; a null string
        // field is bound as SQL NULL, not as an empty string.
        stmt.bindLong(1, value.uploadId);
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        // Flags are written as plain 1 or 0 rather than through the converter.
        _tmp = value.isProcessed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfUploadFilesEntity_1 = new EntityInsertionAdapter<UploadFilesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a uniqueness constraint instead of replacing it,
        // so existing rows are kept.
        return "INSERT OR IGNORE INTO `upload_files` (`upload_id`,`identifier`,`order_id`,`file_path`,`processed`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFilesEntity value) {
        stmt.bindLong(1, value.uploadId);
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        _tmp = value.isProcessed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfUploadFilesEntity = new EntityDeletionOrUpdateAdapter<UploadFilesEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by the primary key value taken from uploadId.
        return "DELETE FROM `upload_files` WHERE `upload_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFilesEntity value) {
        stmt.bindLong(1, value.uploadId);
      }
    };
    this.__updateAdapterOfUploadFilesEntity = new EntityDeletionOrUpdateAdapter<UploadFilesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The surrounding transaction is then never
        // marked successful and is rolled back.
        return "UPDATE OR ABORT `upload_files` SET `upload_id` = ?,`identifier` = ?,`order_id` = ?,`file_path` = ?,`processed` = ?,`uploaded` = ? WHERE `upload_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFilesEntity value) {
        stmt.bindLong(1, value.uploadId);
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        _tmp = value.isProcessed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The seventh parameter is the WHERE key and takes the same uploadId as the first, so the
        // key column is rewritten to its own value. An entity with no matching row changes
        // nothing.
        stmt.bindLong(7, value.uploadId);
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table in one statement.
        final String _query = "DELETE FROM upload_files";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadFileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters bind in order: uploaded, processed, then identifier and order_id for the
        // match. One call can change several rows if they share both values.
        final String _query = "UPDATE upload_files SET uploaded=?, processed=? WHERE identifier=? AND order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFilesByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all rows with the given order_id, however many there are.
        final String _query = "DELETE FROM upload_files WHERE order_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same match as the status update, but file_path is set as well, at parameter three.
        final String _query = "UPDATE upload_files SET uploaded=?, processed=?, file_path=? WHERE identifier=? AND order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only file_path; both flags keep their stored values.
        final String _query = "UPDATE upload_files SET file_path=? WHERE identifier=? AND order_id=?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the inserted or replacing row. A replaced row gets the
   * id of the new row.
   */
  @Override
  public long insert(final UploadFilesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the success mark below is skipped, and endTransaction in the finally
      // block rolls the work back.
      long _result = __insertionAdapterOfUploadFilesEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in under one transaction, so a failure part way through keeps none of them.
   */
  @Override
  public List<Long> insert(final List<UploadFilesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list, one per entity.
      List<Long> _result = __insertionAdapterOfUploadFilesEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows that conflict are skipped. On the Android framework database their slot in the returned
   * list holds -1, not an existing id.
   */
  @Override
  public List<Long> insertWithIgnore(final List<UploadFilesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUploadFilesEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose upload_id equals entity.uploadId; an entity with no matching row leaves
   * the table unchanged.
   */
  @Override
  public void delete(final UploadFilesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUploadFilesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all fields of the entity over the row with the same upload_id, inside one transaction.
   */
  @Override
  public void update(final UploadFilesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadFilesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * The flags are nullable here. A null Boolean writes NULL into its column instead of 1 or 0.
   */
  @Override
  public void updateUploadFileStatus(final Boolean uploaded, final Boolean processed,
      final String identifier, final String commandId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFileStatus.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // Example: uploaded = true gives 1, false gives 0, and null goes to the bindNull branch.
    _tmp = uploaded == null ? null : (uploaded ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Integer _tmp_1;
    _tmp_1 = processed == null ? null : (processed ? 1 : 0);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    // A null identifier binds NULL. Because identifier = NULL is never true in SQL, no row is
    // updated in that case.
    _argIndex = 3;
    if (identifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifier);
    }
    // commandId is matched against the order_id column.
    _argIndex = 4;
    if (commandId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commandId);
    }
    // The bindings are all in place before the transaction begins, so only executeUpdateDelete
    // runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadFileStatus.release(_stmt);
    }
  }

  @Override
  public void removeFilesByOrderId(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFilesByOrderId.acquire();
    int _argIndex = 1;
    // A null orderId binds NULL, and order_id = NULL matches nothing, so nothing is deleted.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFilesByOrderId.release(_stmt);
    }
  }

  /**
   * Both flags are primitive booleans, so unlike updateUploadFileStatus they always store 1 or 0,
   * never NULL.
   */
  @Override
  public void updateUploadFile(final boolean uploaded, final boolean processed,
      final String localFilePath, final String identifier, final String commandId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFile.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = uploaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = processed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // A null path binds NULL and so clears file_path on the matching rows.
    if (localFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localFilePath);
    }
    _argIndex = 4;
    if (identifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifier);
    }
    // commandId is matched against order_id, and identifier is matched at parameter four.
    _argIndex = 5;
    if (commandId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commandId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadFile.release(_stmt);
    }
  }

  /**
   * Matches on identifier and order_id like the other targeted updates; if either key is null, no
   * row matches.
   */
  @Override
  public void updateUploadFilePath(final String localFilePath, final String identifier,
      final String commandId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFilePath.acquire();
    int _argIndex = 1;
    if (localFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localFilePath);
    }
    _argIndex = 2;
    if (identifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifier);
    }
    _argIndex = 3;
    if (commandId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commandId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadFilePath.release(_stmt);
    }
  }

  /**
   * The query object is acquired once when this method is called. createSingle runs the Callable
   * on each subscription, and an empty table gives an empty list rather than an error.
   */
  @Override
  public Single<List<UploadFilesEntity>> getAll() {
    final String _sql = "SELECT * FROM upload_files";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UploadFilesEntity>>() {
      @Override
      public List<UploadFilesEntity> call() throws Exception {
        // DBUtil.query is called with false and null, so results are not copied and no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position in SELECT *, so a change in column order
          // has no effect. A missing column throws here.
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          // The cursor's row count is used to size the list up front.
          final List<UploadFilesEntity> _result = new ArrayList<UploadFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadFilesEntity _item;
            _item = new UploadFilesEntity();
            // uploadId is read with getInt although it is bound with bindLong on writes; a key
            // beyond the int range would not survive this read.
            _item.uploadId = _cursor.getInt(_cursorIndexOfUploadId);
            final String _tmpIdentifier;
            // The null check keeps SQL NULL as a Java null rather than letting getString decide.
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            final boolean _tmpProcessed;
            // Stored flag integers become booleans only through the shared converter.
            _tmpProcessed = __booleanConverter.intToBoolean(_tmp);
            _item.setProcessed(_tmpProcessed);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
            final boolean _tmpUploaded;
            _tmpUploaded = __booleanConverter.intToBoolean(_tmp_1);
            _item.setUploaded(_tmpUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws, for example on a missing
          // column.
          _cursor.close();
        }
      }

      // The query object is released only when this Callable is garbage collected, not after each
      // call. Later subscribers to the same Single reuse its bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<UploadFilesEntity>> getAll(final String orderId) {
    final String _sql = "SELECT * FROM upload_files WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here, and every re-run of the query reuses that binding.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // The false argument means the query runs without an enclosing transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"upload_files"}, new Callable<List<UploadFilesEntity>>() {
      @Override
      public List<UploadFilesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final List<UploadFilesEntity> _result = new ArrayList<UploadFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadFilesEntity _item;
            _item = new UploadFilesEntity();
            _item.uploadId = _cursor.getInt(_cursorIndexOfUploadId);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpOrderId_1;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId_1 = null;
            } else {
              _tmpOrderId_1 = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId_1);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            final boolean _tmpProcessed;
            _tmpProcessed = __booleanConverter.intToBoolean(_tmp);
            _item.setProcessed(_tmpProcessed);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
            final boolean _tmpUploaded;
            _tmpUploaded = __booleanConverter.intToBoolean(_tmp_1);
            _item.setUploaded(_tmpUploaded);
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

  /**
   * Same SQL and mapping as getAll(orderId), but it emits a single snapshot and does not follow
   * later table changes.
   */
  @Override
  public Single<List<UploadFilesEntity>> getAllUploadFilesForCurrentOrder(final String orderId) {
    final String _sql = "SELECT * FROM upload_files WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, which matches no rows, so the Single emits an empty list.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    return RxRoom.createSingle(new Callable<List<UploadFilesEntity>>() {
      @Override
      public List<UploadFilesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final List<UploadFilesEntity> _result = new ArrayList<UploadFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadFilesEntity _item;
            _item = new UploadFilesEntity();
            _item.uploadId = _cursor.getInt(_cursorIndexOfUploadId);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpOrderId_1;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId_1 = null;
            } else {
              _tmpOrderId_1 = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId_1);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            final boolean _tmpProcessed;
            _tmpProcessed = __booleanConverter.intToBoolean(_tmp);
            _item.setProcessed(_tmpProcessed);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
            final boolean _tmpUploaded;
            _tmpUploaded = __booleanConverter.intToBoolean(_tmp_1);
            _item.setUploaded(_tmpUploaded);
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

  @Override
  public Single<UploadFilesEntity> getByIdSingle(final int identifier) {
    // The int argument is bound as a long against the identifier column, which other methods
    // compare with strings. Only the first matching row is mapped.
    final String _sql = "SELECT * FROM upload_files WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, identifier);
    return RxRoom.createSingle(new Callable<UploadFilesEntity>() {
      @Override
      public UploadFilesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final UploadFilesEntity _result;
          // If several rows match, the rest are ignored; if none match, _result stays null.
          if(_cursor.moveToFirst()) {
            _result = new UploadFilesEntity();
            _result.uploadId = _cursor.getInt(_cursorIndexOfUploadId);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _result.setIdentifier(_tmpIdentifier);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _result.setOrderId(_tmpOrderId);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setFilePath(_tmpFilePath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            final boolean _tmpProcessed;
            _tmpProcessed = __booleanConverter.intToBoolean(_tmp);
            _result.setProcessed(_tmpProcessed);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
            final boolean _tmpUploaded;
            _tmpUploaded = __booleanConverter.intToBoolean(_tmp_1);
            _result.setUploaded(_tmpUploaded);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, so the Single ends in an error
          // instead of emitting null.
          if (_result == null) {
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
   * The parameters are declared commandId first but bound the other way: identifier goes to
   * position 1 and commandId to order_id at position 2.
   */
  @Override
  public boolean checkIfUploadFileExists(final String commandId, final String identifier) {
    // EXISTS always yields exactly one row holding 0 or 1, and LIMIT 1 lets the inner search stop
    // at the first match.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM upload_files WHERE identifier=? AND order_id=? LIMIT 1);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    _argIndex = 2;
    if (commandId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commandId);
    }
    // Runs on the calling thread and returns directly, with no Rx wrapper.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // The only column is the EXISTS value, read by position 0 and turned into a boolean by the
        // shared converter.
        _tmp = _cursor.getInt(0);
        _result = __booleanConverter.intToBoolean(_tmp);
      } else {
        // If there is no first row, the result is false, so a missing row reads as "does not
        // exist".
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released right after the cursor closes. The Rx readers instead keep
      // theirs until their Callable is collected.
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO declares no converter class that has to be supplied from
   * outside, because the BooleanConverter it uses is created in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
