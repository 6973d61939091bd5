/*
 * Stores and reads rows of the creation_photos table through the Room persistence library, and
 * builds CreationPhotoBean objects that carry their background, assets and placed stickers. Writes
 * go through adapters and shared statements that the constructor creates once, and each write runs
 * in a transaction on the one RoomDatabase handle. Three operations return RxJava types and do
 * nothing until they are subscribed. Reads that return beans walk the photo cursor twice: the
 * first pass collects keys into sparse arrays, private fetch methods then fill those arrays from
 * backgrounds_v2, assets and creations_photo_stickers (which in turn loads stickers), and the
 * second pass builds the beans. Column order in the insert and update adapters must match their
 * SQL placeholders exactly.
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
import com.dalronix.piiics.data.db.converters.CreationOptionsConverter;
import com.dalronix.piiics.data.db.converters.FilterTypeConverter;
import com.dalronix.piiics.data.db.converters.LayoutTypeConverter;
import com.dalronix.piiics.data.db.converters.PortraitModeConverter;
import com.dalronix.piiics.data.db.entity.CreationPhotoEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.model.AssetBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CreationPhotoDao against one RoomDatabase, and every field is final and set in the
 * constructor. Writes and the reads that load relations each open their own transaction.
 * getMaxPhotoPositionInCreation and getCreationsWithPositionGreaterThen run as single statements
 * without one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationPhotoDao_Impl implements CreationPhotoDao {
  // The single database handle that every adapter, shared statement and query below uses. Because
  // transactions here begin and end on this handle, a method called while the caller already holds
  // an open transaction nests into it and commits only when that outer transaction does.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE for the whole entity. Because of the REPLACE conflict rule,
  // inserting an entity whose id_creation_photo already exists replaces the stored row instead of
  // throwing a constraint error.
  private final EntityInsertionAdapter<CreationPhotoEntity> __insertionAdapterOfCreationPhotoEntity;

  // Instance converter used only by the background and sticker relation readers, which turn their
  // integer enabled columns into booleans with it. The photo's own Boolean columns are converted
  // inline as 1/0 and never pass through this object.
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  // DELETE keyed by primary key: only getIdCreationPhoto is read from the entity passed in, and
  // every other field is ignored.
  private final EntityDeletionOrUpdateAdapter<CreationPhotoEntity> __deletionAdapterOfCreationPhotoEntity;

  // Full-row UPDATE keyed by id_creation_photo, shared by both update overloads. It writes every
  // column, so any field left null on the entity overwrites the stored value with NULL rather than
  // keeping it.
  private final EntityDeletionOrUpdateAdapter<CreationPhotoEntity> __updateAdapterOfCreationPhotoEntity;

  // Statement behind updateText. It is compiled once and reused whenever it is not already
  // acquired by another call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateText;

  // Statement behind update(int, long, long), which changes only state and last_update.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Statement behind updatePhotoType, which changes only id_photo_type.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoType;

  // Bulk state change over all photos of one creation, used by preparePhotoForAutomaticReprocess.
  private final SharedSQLiteStatement __preparedStmtOfPreparePhotoForAutomaticReprocess;

  // Statement behind delete(long). It runs the same SQL as the deletion adapter but takes a bare
  // id instead of an entity.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Statement behind deleteAllPhotosFromCreation, keyed by the parent creation id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPhotosFromCreation;

  // Builds every adapter and shared statement up front. Each createQuery runs only when its
  // statement is first compiled on acquire, so this constructor itself sends no SQL to the
  // database.
  public CreationPhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The base class calls createQuery for the SQL and bind once per entity. A list insert
    // therefore reuses this one compiled statement for every row, rebinding all 35 parameters each
    // time.
    this.__insertionAdapterOfCreationPhotoEntity = new EntityInsertionAdapter<CreationPhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // The 35 column names here pair one-to-one with bind indexes 1 to 35 in bind below.
        // Adding, removing or reordering a column means changing both places at the same position,
        // or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `creation_photos` (`id_creation_photo`,`id_creation_parent`,`id_photo_type`,`is_portrait`,`state`,`position`,`copies`,`is_temporary`,`last_update`,`id_background`,`layout`,`filter`,`flip_horizontal`,`flip_vertical`,`text`,`textColor`,`textFont`,`original_photo_path`,`cropped_photo_path`,`final_photo_path`,`width`,`height`,`originalCutPointX`,`originalCurPointY`,`originalCutWidth`,`originalCutHeight`,`point_x`,`point_y`,`zoom`,`rotation`,`design_mode`,`processing_time`,`uploaded_to_AWS`,`reprocess_count_automatic`,`reprocess_count_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoEntity value) {
        if (value.getIdCreationPhoto() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdCreationPhoto());
        }
        if (value.getIdCreation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCreation());
        }
        // The photo type enum becomes an Integer through CreationOptionsConverter, and the readers
        // reverse it with CreationOptionsConverter.toEnum. design_mode at index 31 uses the same
        // converter pair, so both columns share one integer numbering. A converter that returns
        // null stores NULL.
        final Integer _tmp = CreationOptionsConverter.toInt(value.getPhotoType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Portrait mode is stored as the Integer that PortraitModeConverter.toInt gives, and is
        // read back through PortraitModeConverter.toEnum.
        final Integer _tmp_1 = PortraitModeConverter.toInt(value.getPortraitMode());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPosition());
        }
        if (value.getCopies() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCopies());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL.
        // The readers test the stored value with != 0, so any nonzero integer, for example 2,
        // reads back as true.
        final Integer _tmp_2;
        if (value.isTemporary() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isTemporary() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // last_update holds whatever Long the entity carries. updateText, update(int, long, long)
        // and preparePhotoForAutomaticReprocess write this same column from their own arguments.
        if (value.getLastUpdate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastUpdate());
        }
        // id_background is bound with no NULL branch, unlike its neighbours. The bean readers
        // collect this value from every row as a relation key.
        stmt.bindLong(10, value.getIdBackground());
        // Layout and filter enums go through their own converters to Integers. The readers use the
        // matching toEnum calls, so the numbering must stay stable for rows already stored.
        final Integer _tmp_3 = LayoutTypeConverter.toInteger(value.getLayoutType());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Integer _tmp_4 = FilterTypeConverter.toInteger(value.getFilterType());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getFlipHorizontal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getFlipHorizontal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getFlipVertical() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFlipVertical() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        // Text, colour and font are plain strings. updateText rewrites these same three columns
        // without going through this adapter.
        if (value.getText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getText());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTextColor());
        }
        if (value.getTextFont() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTextFont());
        }
        // The three photo paths are stored as given, each nullable on its own.
        if (value.getOriginalPhotoPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOriginalPhotoPath());
        }
        if (value.getCroppedPhotoPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCroppedPhotoPath());
        }
        if (value.getFinalPhotoPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFinalPhotoPath());
        }
        // Width and height are nullable integers, so a photo can be stored before its size is
        // known.
        if (value.getWidth() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getHeight());
        }
        // The four original cut values are bound as plain numbers with no NULL branch, so this
        // adapter never writes NULL into these columns.
        stmt.bindLong(23, value.getOriginalCutPointX());
        stmt.bindLong(24, value.getOriginalCurPointY());
        stmt.bindLong(25, value.getOriginalCutWidth());
        stmt.bindLong(26, value.getOriginalCutHeight());
        // Position, zoom and rotation are written with bindDouble but read back with getFloat. A
        // stored value therefore keeps only float precision when it is read, while a null is
        // stored as NULL.
        if (value.getX() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getY());
        }
        if (value.getZoom() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.getZoom());
        }
        if (value.getRotation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getRotation());
        }
        // Design mode reuses CreationOptionsConverter, the same converter as the photo type at
        // index 3.
        final Integer _tmp_7 = CreationOptionsConverter.toInt(value.getDesignMode());
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_7);
        }
        // Processing time is a nullable long and is stored unchanged.
        if (value.getProcessingTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getProcessingTime());
        }
        final Integer _tmp_8;
        // The upload flag follows the same 1/0/NULL mapping as is_temporary and the flip flags.
        if (value.isUploadedToAWS() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isUploadedToAWS() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_8);
        }
        // Both reprocess counters are stored as given. Within this class,
        // preparePhotoForAutomaticReprocess can also set the automatic one in bulk, while the user
        // one changes only through the insert and update adapters.
        if (value.getReprocessCountAutomatic() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getReprocessCountAutomatic());
        }
        if (value.getReprocessCountByUser() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getReprocessCountByUser());
        }
      }
    };
    // The base class runs handle for one entity and handleMultiple for a list, and both call bind
    // below.
    this.__deletionAdapterOfCreationPhotoEntity = new EntityDeletionOrUpdateAdapter<CreationPhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `creation_photos` WHERE `id_creation_photo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoEntity value) {
        // A null id binds NULL, and `id_creation_photo = NULL` matches no row, so deleting an
        // entity that has no id removes nothing and raises no error.
        if (value.getIdCreationPhoto() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdCreationPhoto());
        }
      }
    };
    // The same binding layout as the insert adapter, plus a 36th parameter for the WHERE clause.
    this.__updateAdapterOfCreationPhotoEntity = new EntityDeletionOrUpdateAdapter<CreationPhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts this statement and throws.
        // setTransactionSuccessful in update() is then skipped, so endTransaction rolls back the
        // whole call, including earlier rows of a list.
        return "UPDATE OR ABORT `creation_photos` SET `id_creation_photo` = ?,`id_creation_parent` = ?,`id_photo_type` = ?,`is_portrait` = ?,`state` = ?,`position` = ?,`copies` = ?,`is_temporary` = ?,`last_update` = ?,`id_background` = ?,`layout` = ?,`filter` = ?,`flip_horizontal` = ?,`flip_vertical` = ?,`text` = ?,`textColor` = ?,`textFont` = ?,`original_photo_path` = ?,`cropped_photo_path` = ?,`final_photo_path` = ?,`width` = ?,`height` = ?,`originalCutPointX` = ?,`originalCurPointY` = ?,`originalCutWidth` = ?,`originalCutHeight` = ?,`point_x` = ?,`point_y` = ?,`zoom` = ?,`rotation` = ?,`design_mode` = ?,`processing_time` = ?,`uploaded_to_AWS` = ?,`reprocess_count_automatic` = ?,`reprocess_count_user` = ? WHERE `id_creation_photo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreationPhotoEntity value) {
        // Indexes 1 to 35 follow the SET list exactly as in the insert adapter. A column change
        // has to be made in the insert SQL, both bind methods and the readers together.
        if (value.getIdCreationPhoto() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdCreationPhoto());
        }
        if (value.getIdCreation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCreation());
        }
        final Integer _tmp = CreationOptionsConverter.toInt(value.getPhotoType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1 = PortraitModeConverter.toInt(value.getPortraitMode());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPosition());
        }
        if (value.getCopies() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCopies());
        }
        final Integer _tmp_2;
        if (value.isTemporary() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isTemporary() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getLastUpdate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastUpdate());
        }
        stmt.bindLong(10, value.getIdBackground());
        final Integer _tmp_3 = LayoutTypeConverter.toInteger(value.getLayoutType());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Integer _tmp_4 = FilterTypeConverter.toInteger(value.getFilterType());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getFlipHorizontal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getFlipHorizontal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getFlipVertical() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFlipVertical() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        if (value.getText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getText());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTextColor());
        }
        if (value.getTextFont() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTextFont());
        }
        if (value.getOriginalPhotoPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOriginalPhotoPath());
        }
        if (value.getCroppedPhotoPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCroppedPhotoPath());
        }
        if (value.getFinalPhotoPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFinalPhotoPath());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getHeight());
        }
        stmt.bindLong(23, value.getOriginalCutPointX());
        stmt.bindLong(24, value.getOriginalCurPointY());
        stmt.bindLong(25, value.getOriginalCutWidth());
        stmt.bindLong(26, value.getOriginalCutHeight());
        if (value.getX() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getY());
        }
        if (value.getZoom() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.getZoom());
        }
        if (value.getRotation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getRotation());
        }
        final Integer _tmp_7 = CreationOptionsConverter.toInt(value.getDesignMode());
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_7);
        }
        if (value.getProcessingTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getProcessingTime());
        }
        final Integer _tmp_8;
        if (value.isUploadedToAWS() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isUploadedToAWS() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_8);
        }
        if (value.getReprocessCountAutomatic() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getReprocessCountAutomatic());
        }
        if (value.getReprocessCountByUser() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getReprocessCountByUser());
        }
        // The id is bound a second time for the WHERE clause. Because SET writes the same id back,
        // the primary key of a row never changes through this adapter.
        if (value.getIdCreationPhoto() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getIdCreationPhoto());
        }
      }
    };
    // Besides the three text fields and last_update, this SQL always sets state to 0, so editing
    // text moves the photo to that state whatever it held before.
    this.__preparedStmtOfUpdateText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE creation_photos SET  text = ?, textFont = ?, textColor =?, last_update=?, state =0  WHERE id_creation_photo = ?";
        return _query;
      }
    };
    // Changes only state and last_update for one photo id, and leaves every other column alone.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE creation_photos SET state = ?, last_update = ? WHERE id_creation_photo = ?";
        return _query;
      }
    };
    // Changes only id_photo_type for one photo id.
    this.__preparedStmtOfUpdatePhotoType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE creation_photos SET id_photo_type = ? WHERE id_creation_photo = ?";
        return _query;
      }
    };
    // Sets the same automatic reprocess count, new state and timestamp on every photo of one
    // creation that is currently in a given state. Photos in other states are untouched.
    this.__preparedStmtOfPreparePhotoForAutomaticReprocess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE creation_photos SET reprocess_count_automatic = ?, state =?, last_update = ? WHERE id_creation_parent = ? and state =?";
        return _query;
      }
    };
    // Deletes one row by id without needing a loaded entity.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM creation_photos WHERE id_creation_photo = ?";
        return _query;
      }
    };
    // Deletes every photo row whose parent creation id matches.
    this.__preparedStmtOfDeleteAllPhotosFromCreation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM creation_photos WHERE id_creation_parent = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction and returns the row id that the adapter reports.
  // assertNotSuspendingTransaction makes Room throw if this blocking call is made from inside one
  // of its suspending transactions.
  @Override
  public Long insert(final CreationPhotoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid that SQLite assigns to the written row. For a REPLACE
      // over an existing id, that is the id of the replacing row.
      final Long _result = __insertionAdapterOfCreationPhotoEntity.insertAndReturnId(entity);
      // Marking the transaction successful before returning is what makes endTransaction commit.
      // If the insert throws, this line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path, so a throwing insert never leaves the transaction open
      // on this thread.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. If any row throws, nothing from the list is kept,
  // and the returned ids come back in the list's iteration order.
  @Override
  public List<Long> insert(final List<CreationPhotoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an empty list, no statement runs and the result is an empty id list.
      final List<Long> _result = __insertionAdapterOfCreationPhotoEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's id inside a transaction. The row count that handle returns is
  // discarded, so a missing row goes unreported.
  @Override
  public void delete(final CreationPhotoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCreationPhotoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one entity inside a transaction. If no row has that id, zero rows change and the
  // caller is not told.
  @Override
  public void update(final CreationPhotoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCreationPhotoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are updated in one transaction through handleMultiple. An entity whose id matches
  // no row is skipped silently, but a constraint abort on any one of them rolls back all.
  @Override
  public void update(final List<CreationPhotoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCreationPhotoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Completable that runs the update only when subscribed, and again on each further
  // subscription. Parameters bind in the SQL's order, not this signature's: text, typeface name,
  // colour, last update, then the photo id.
  @Override
  public Completable updateText(final Long mIdCreationPhoto, final String text,
      final String mSelectedTypeFaceName, final String mSelectedColor, final Long mLastUpdate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it. The finally block returns it with release only after the transaction ends, so it is
        // never rebound mid-use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateText.acquire();
        int _argIndex = 1;
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, text);
        }
        _argIndex = 2;
        if (mSelectedTypeFaceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mSelectedTypeFaceName);
        }
        _argIndex = 3;
        if (mSelectedColor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mSelectedColor);
        }
        // A null mLastUpdate stores NULL in last_update, while state is still set to 0.
        _argIndex = 4;
        if (mLastUpdate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, mLastUpdate);
        }
        _argIndex = 5;
        // A null id binds NULL, which matches no row. The Completable still completes normally
        // with nothing changed.
        if (mIdCreationPhoto == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, mIdCreationPhoto);
        }
        // Only the transaction brackets the execution. Binding happens before it because binding
        // touches only the compiled statement.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the value returned, so null stands for Void.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateText.release(_stmt);
        }
      }
    });
  }

  // Sets state and last_update for one photo. The arguments bind in SQL order, so status goes to
  // index 1, lastTimeUpdate to 2 and idCreationPhoto to 3. An unknown id changes zero rows without
  // error.
  @Override
  public void update(final int status, final long idCreationPhoto, final long lastTimeUpdate) {
    __db.assertNotSuspendingTransaction();
    // This synchronous path asserts before acquiring the statement, unlike the Rx-returning
    // methods, whose callables acquire directly.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastTimeUpdate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, idCreationPhoto);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot after endTransaction, so the next caller gets
      // it already compiled.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Writes a raw long into id_photo_type without CreationOptionsConverter. The readers decode this
  // column with CreationOptionsConverter.toEnum, so the value passed has to be one that converter
  // maps.
  @Override
  public void updatePhotoType(final long type, final long idCreationPhoto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idCreationPhoto);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoType.release(_stmt);
    }
  }

  // Returns a Single emitting how many photos of the creation were moved from errorState to
  // toState. For example, with four photos of which two are in errorState, it emits 2, and both
  // get reprocessCount, toState and lastUpdate. The count is set as given, not incremented.
  @Override
  public Single<Integer> preparePhotoForAutomaticReprocess(final String creationID,
      final int reprocessCount, final int toState, final Long lastUpdate, final int errorState) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired inside the callable, so nothing is bound or executed until the
        // Single is subscribed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfPreparePhotoForAutomaticReprocess.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reprocessCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, toState);
        _argIndex = 3;
        // A null lastUpdate stores NULL in last_update for every matched row.
        if (lastUpdate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lastUpdate);
        }
        _argIndex = 4;
        // A null creationID binds NULL, which matches no row, so the Single emits 0.
        if (creationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, creationID);
        }
        _argIndex = 5;
        // errorState binds last, into the WHERE clause; it filters rows, while toState is the
        // value that gets written.
        _stmt.bindLong(_argIndex, errorState);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, which becomes the Single's
          // value after commit.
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

  // Deletes one row by id in its own transaction. If the id is absent, zero rows are deleted
  // without error.
  @Override
  public void delete(final long idCreationPhoto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idCreationPhoto);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns a Completable that, when subscribed, deletes every photo row of one creation in a
  // single transaction. The statement deletes only from creation_photos.
  @Override
  public Completable deleteAllPhotosFromCreation(final String idCreation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPhotosFromCreation.acquire();
        int _argIndex = 1;
        // A null idCreation binds NULL, so no row matches and nothing is deleted.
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
          __preparedStmtOfDeleteAllPhotosFromCreation.release(_stmt);
        }
      }
    });
  }

  // Loads every photo with its background, assets and placed stickers. The transaction keeps the
  // photo query and the relation queries on the same data. There is no ORDER BY, so rows come in
  // whatever order SQLite returns.
  @Override
  public List<CreationPhotoBean> getAll() {
    final String _sql = "SELECT * FROM creation_photos";
    // Zero bind arguments. acquire takes a pooled query object, which the inner finally block
    // hands back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy a large windowed cursor into memory, so the two passes
      // below can walk the same rows again.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are looked up once by name before any row is read. getColumnIndexOrThrow
        // throws if the table lacks a column, so a schema change surfaces here rather than as a
        // wrong value.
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
        final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_time");
        final int _cursorIndexOfIsUploadedToAWS = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_to_AWS");
        final int _cursorIndexOfReprocessCountAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_automatic");
        final int _cursorIndexOfReprocessCountByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_user");
        // Three sparse arrays keyed by long collect the relation keys during the first pass and
        // receive the loaded relations from the fetch methods.
        final LongSparseArray<BackgroundEntityKotlin> _collectionBackground = new LongSparseArray<BackgroundEntityKotlin>();
        final LongSparseArray<ArrayList<AssetBean>> _collectionAssets = new LongSparseArray<ArrayList<AssetBean>>();
        final LongSparseArray<ArrayList<CreationPhotoStickerBean>> _collectionStickers = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>();
        while (_cursor.moveToNext()) {
          // Every row's background id is registered with a null value, and duplicates collapse.
          // Ten photos sharing background 7 therefore cause one lookup of 7, and a NULL
          // id_background reads as 0 through getLong.
          final long _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
          _collectionBackground.put(_tmpKey, null);
          // Each non-null photo id gets one empty asset list. The get-before-put guard keeps a
          // list that already exists for a repeated id instead of replacing it.
          final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_1 != null) {
            if (_collectionAssets.get(_tmpKey_1) == null) {
              _collectionAssets.put(_tmpKey_1, new ArrayList<AssetBean>());
            }
          }
          // The same pattern registers an empty sticker list per photo id. Rows whose id is NULL
          // register nothing and get a fresh empty list in the second pass.
          final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_2 != null) {
            if (_collectionStickers.get(_tmpKey_2) == null) {
              _collectionStickers.put(_tmpKey_2, new ArrayList<CreationPhotoStickerBean>());
            }
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext starts again at row
        // one.
        _cursor.moveToPosition(-1);
        // The fetches run while the transaction is still open and replace or fill the values in
        // the three arrays. They must finish before the second pass reads those arrays.
        __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionBackground);
        __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_collectionAssets);
        __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_collectionStickers);
        // Sized from the cursor count, so an empty table yields an empty list with no relation
        // queries, because each fetch returns at once on an empty array.
        final List<CreationPhotoBean> _result = new ArrayList<CreationPhotoBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CreationPhotoBean _item;
          // The background comes from the filled array and is null if no backgrounds_v2 row has
          // that id. Photos that share a background id receive the same object instance.
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdBackground);
          final BackgroundEntityKotlin _tmpBackgroundV2;
          _tmpBackgroundV2 = _collectionBackground.get(_tmpKey_3);
          ArrayList<AssetBean> _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean;
          // A photo with a NULL id has no entry in the arrays, so its asset and sticker lists fall
          // back to new empty lists rather than null.
          final Long _tmpKey_4 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_4 != null) {
            _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = _collectionAssets.get(_tmpKey_4);
          } else {
            _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = null;
          }
          // This guard also covers an id that was registered but matched no asset rows; in that
          // case the list registered in the first pass is still empty.
          if (_tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean == null) {
            _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = new ArrayList<AssetBean>();
          }
          ArrayList<CreationPhotoStickerBean> _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean;
          final Long _tmpKey_5 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_5 != null) {
            _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = _collectionStickers.get(_tmpKey_5);
          } else {
            _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = null;
          }
          if (_tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean == null) {
            _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = new ArrayList<CreationPhotoStickerBean>();
          }
          // The bean's scalar fields are filled from the current row; the relations are attached
          // only after every column has been read.
          _item = new CreationPhotoBean();
          final Long _tmpIdCreationPhoto;
          if (_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
            _tmpIdCreationPhoto = null;
          } else {
            _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          }
          _item.setIdCreationPhoto(_tmpIdCreationPhoto);
          final String _tmpIdCreation;
          if (_cursor.isNull(_cursorIndexOfIdCreation)) {
            _tmpIdCreation = null;
          } else {
            _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
          }
          _item.setIdCreation(_tmpIdCreation);
          final Integer _tmp;
          // Enum columns are read as nullable Integers and passed to the converter's toEnum, so a
          // NULL column reaches the converter as null.
          if (_cursor.isNull(_cursorIndexOfPhotoType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
          }
          _item.setPhotoType(CreationOptionsConverter.toEnum(_tmp));
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPortraitMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPortraitMode);
          }
          _item.setPortraitMode(PortraitModeConverter.toEnum(_tmp_1));
          final Integer _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getInt(_cursorIndexOfState);
          }
          _item.setState(_tmpState);
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item.setPosition(_tmpPosition);
          final Integer _tmpCopies;
          if (_cursor.isNull(_cursorIndexOfCopies)) {
            _tmpCopies = null;
          } else {
            _tmpCopies = _cursor.getInt(_cursorIndexOfCopies);
          }
          _item.setCopies(_tmpCopies);
          // A stored 0 becomes false, any other integer becomes true, and NULL stays null,
          // mirroring the 1/0/NULL writes in the adapters.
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
            _tmpIsTemporary = _tmp_2 != 0;
          }
          _item.setTemporary(_tmpIsTemporary);
          final Long _tmpLastUpdate;
          if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
            _tmpLastUpdate = null;
          } else {
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
          }
          _item.setLastUpdate(_tmpLastUpdate);
          // id_background is read as a primitive long, so a NULL column becomes 0, the same key
          // that was registered for that row in the first pass.
          final long _tmpIdBackground;
          _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
          _item.setIdBackground(_tmpIdBackground);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLayoutType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfLayoutType);
          }
          _item.setLayoutType(LayoutTypeConverter.toEnum(_tmp_3));
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfFilterType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfFilterType);
          }
          _item.setFilterType(FilterTypeConverter.toEnum(_tmp_4));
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
          _item.setFlipHorizontal(_tmpFlipHorizontal);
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
          _item.setFlipVertical(_tmpFlipVertical);
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          _item.setText(_tmpText);
          final String _tmpTextColor;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpTextColor = null;
          } else {
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          }
          _item.setTextColor(_tmpTextColor);
          final String _tmpTextFont;
          if (_cursor.isNull(_cursorIndexOfTextFont)) {
            _tmpTextFont = null;
          } else {
            _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
          }
          _item.setTextFont(_tmpTextFont);
          final String _tmpOriginalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfOriginalPhotoPath)) {
            _tmpOriginalPhotoPath = null;
          } else {
            _tmpOriginalPhotoPath = _cursor.getString(_cursorIndexOfOriginalPhotoPath);
          }
          _item.setOriginalPhotoPath(_tmpOriginalPhotoPath);
          final String _tmpCroppedPhotoPath;
          if (_cursor.isNull(_cursorIndexOfCroppedPhotoPath)) {
            _tmpCroppedPhotoPath = null;
          } else {
            _tmpCroppedPhotoPath = _cursor.getString(_cursorIndexOfCroppedPhotoPath);
          }
          _item.setCroppedPhotoPath(_tmpCroppedPhotoPath);
          final String _tmpFinalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
            _tmpFinalPhotoPath = null;
          } else {
            _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
          }
          _item.setFinalPhotoPath(_tmpFinalPhotoPath);
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          _item.setWidth(_tmpWidth);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          _item.setHeight(_tmpHeight);
          // The four cut values are primitives, so a NULL in any of them reads as 0.
          final int _tmpOriginalCutPointX;
          _tmpOriginalCutPointX = _cursor.getInt(_cursorIndexOfOriginalCutPointX);
          _item.setOriginalCutPointX(_tmpOriginalCutPointX);
          final int _tmpOriginalCurPointY;
          _tmpOriginalCurPointY = _cursor.getInt(_cursorIndexOfOriginalCurPointY);
          _item.setOriginalCurPointY(_tmpOriginalCurPointY);
          final int _tmpOriginalCutWidth;
          _tmpOriginalCutWidth = _cursor.getInt(_cursorIndexOfOriginalCutWidth);
          _item.setOriginalCutWidth(_tmpOriginalCutWidth);
          final int _tmpOriginalCutHeight;
          _tmpOriginalCutHeight = _cursor.getInt(_cursorIndexOfOriginalCutHeight);
          _item.setOriginalCutHeight(_tmpOriginalCutHeight);
          // Position, zoom and rotation come back through getFloat into nullable Floats, so values
          // written as doubles are narrowed to float precision here.
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          _item.setX(_tmpX);
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          _item.setY(_tmpY);
          final Float _tmpZoom;
          if (_cursor.isNull(_cursorIndexOfZoom)) {
            _tmpZoom = null;
          } else {
            _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
          }
          _item.setZoom(_tmpZoom);
          final Float _tmpRotation;
          if (_cursor.isNull(_cursorIndexOfRotation)) {
            _tmpRotation = null;
          } else {
            _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
          }
          _item.setRotation(_tmpRotation);
          // The design mode column goes through the same converter as the photo type.
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDesignMode)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfDesignMode);
          }
          _item.setDesignMode(CreationOptionsConverter.toEnum(_tmp_7));
          final Long _tmpProcessingTime;
          if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
            _tmpProcessingTime = null;
          } else {
            _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
          }
          _item.setProcessingTime(_tmpProcessingTime);
          final Boolean _tmpIsUploadedToAWS;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIsUploadedToAWS)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUploadedToAWS);
          }
          if (_tmp_8 == null) {
            _tmpIsUploadedToAWS = null;
          } else {
            _tmpIsUploadedToAWS = _tmp_8 != 0;
          }
          _item.setUploadedToAWS(_tmpIsUploadedToAWS);
          final Integer _tmpReprocessCountAutomatic;
          if (_cursor.isNull(_cursorIndexOfReprocessCountAutomatic)) {
            _tmpReprocessCountAutomatic = null;
          } else {
            _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
          }
          _item.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
          final Integer _tmpReprocessCountByUser;
          if (_cursor.isNull(_cursorIndexOfReprocessCountByUser)) {
            _tmpReprocessCountByUser = null;
          } else {
            _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
          }
          _item.setReprocessCountByUser(_tmpReprocessCountByUser);
          // The relation objects come from the shared arrays, so a caller that mutates one photo's
          // background changes every photo pointing at that instance.
          _item.setBackground(_tmpBackgroundV2);
          _item.setAssets(_tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean);
          _item.setStickers(_tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean);
          _result.add(_item);
        }
        // Even this read-only transaction is marked successful, so endTransaction ends it normally
        // instead of rolling back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes and the query object returns to the pool before the outer finally
        // block ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the highest position among one creation's photos, for example 4 for positions 0, 1 and
  // 4. MAX over no rows still returns one row holding NULL, so a creation with no photos, or a
  // null id, yields null.
  @Override
  public Integer getMaxPhotoPositionInCreation(final String idCreation) {
    final String _sql = "SELECT MAX(position) FROM creation_photos WHERE id_creation_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCreation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCreation);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no cursor copy, because a single value is read once, and no
    // transaction is opened for this one statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // With an aggregate query there is one row, so the else branch is only reached if the cursor
      // is empty.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is the MAX expression, which has no usable name, so the value is read by
        // position.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the photos of one creation whose position is strictly greater than the given one. For
  // positions 1, 2, 3 and 5 with position 2, it returns 3 and 5. Rows with NULL position never
  // match, relations are not loaded, and no ORDER BY fixes the order.
  @Override
  public List<CreationPhotoEntity> getCreationsWithPositionGreaterThen(final String idCreation,
      final int position) {
    // The comparison is strict, so the photo at exactly the given position is excluded.
    final String _sql = "SELECT *  FROM creation_photos WHERE id_creation_parent = ? and position> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idCreation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCreation);
    }
    _argIndex = 2;
    // position binds as a long into the second placeholder, after the creation id.
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    // No transaction and no cursor copy: there is a single query and a single pass, with no
    // relation lookups.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_time");
      final int _cursorIndexOfIsUploadedToAWS = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_to_AWS");
      final int _cursorIndexOfReprocessCountAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_automatic");
      final int _cursorIndexOfReprocessCountByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_user");
      // An empty match yields an empty list, never null.
      final List<CreationPhotoEntity> _result = new ArrayList<CreationPhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreationPhotoEntity _item;
        // These are plain entities, so background, assets and stickers are absent, unlike the
        // beans returned by getAll and getById.
        _item = new CreationPhotoEntity();
        final Long _tmpIdCreationPhoto;
        if (_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
          _tmpIdCreationPhoto = null;
        } else {
          _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
        }
        _item.setIdCreationPhoto(_tmpIdCreationPhoto);
        final String _tmpIdCreation;
        if (_cursor.isNull(_cursorIndexOfIdCreation)) {
          _tmpIdCreation = null;
        } else {
          _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
        }
        _item.setIdCreation(_tmpIdCreation);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotoType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
        }
        _item.setPhotoType(CreationOptionsConverter.toEnum(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPortraitMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPortraitMode);
        }
        _item.setPortraitMode(PortraitModeConverter.toEnum(_tmp_1));
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final Integer _tmpCopies;
        if (_cursor.isNull(_cursorIndexOfCopies)) {
          _tmpCopies = null;
        } else {
          _tmpCopies = _cursor.getInt(_cursorIndexOfCopies);
        }
        _item.setCopies(_tmpCopies);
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
          _tmpIsTemporary = _tmp_2 != 0;
        }
        _item.setTemporary(_tmpIsTemporary);
        final Long _tmpLastUpdate;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmpLastUpdate = null;
        } else {
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _item.setLastUpdate(_tmpLastUpdate);
        final long _tmpIdBackground;
        _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
        _item.setIdBackground(_tmpIdBackground);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfLayoutType);
        }
        _item.setLayoutType(LayoutTypeConverter.toEnum(_tmp_3));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfFilterType);
        }
        _item.setFilterType(FilterTypeConverter.toEnum(_tmp_4));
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
        _item.setFlipHorizontal(_tmpFlipHorizontal);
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
        _item.setFlipVertical(_tmpFlipVertical);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _item.setTextColor(_tmpTextColor);
        final String _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final String _tmpOriginalPhotoPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPhotoPath)) {
          _tmpOriginalPhotoPath = null;
        } else {
          _tmpOriginalPhotoPath = _cursor.getString(_cursorIndexOfOriginalPhotoPath);
        }
        _item.setOriginalPhotoPath(_tmpOriginalPhotoPath);
        final String _tmpCroppedPhotoPath;
        if (_cursor.isNull(_cursorIndexOfCroppedPhotoPath)) {
          _tmpCroppedPhotoPath = null;
        } else {
          _tmpCroppedPhotoPath = _cursor.getString(_cursorIndexOfCroppedPhotoPath);
        }
        _item.setCroppedPhotoPath(_tmpCroppedPhotoPath);
        final String _tmpFinalPhotoPath;
        if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
          _tmpFinalPhotoPath = null;
        } else {
          _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
        }
        _item.setFinalPhotoPath(_tmpFinalPhotoPath);
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        _item.setWidth(_tmpWidth);
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        _item.setHeight(_tmpHeight);
        final int _tmpOriginalCutPointX;
        _tmpOriginalCutPointX = _cursor.getInt(_cursorIndexOfOriginalCutPointX);
        _item.setOriginalCutPointX(_tmpOriginalCutPointX);
        final int _tmpOriginalCurPointY;
        _tmpOriginalCurPointY = _cursor.getInt(_cursorIndexOfOriginalCurPointY);
        _item.setOriginalCurPointY(_tmpOriginalCurPointY);
        final int _tmpOriginalCutWidth;
        _tmpOriginalCutWidth = _cursor.getInt(_cursorIndexOfOriginalCutWidth);
        _item.setOriginalCutWidth(_tmpOriginalCutWidth);
        final int _tmpOriginalCutHeight;
        _tmpOriginalCutHeight = _cursor.getInt(_cursorIndexOfOriginalCutHeight);
        _item.setOriginalCutHeight(_tmpOriginalCutHeight);
        final Float _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getFloat(_cursorIndexOfX);
        }
        _item.setX(_tmpX);
        final Float _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getFloat(_cursorIndexOfY);
        }
        _item.setY(_tmpY);
        final Float _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
        }
        _item.setZoom(_tmpZoom);
        final Float _tmpRotation;
        if (_cursor.isNull(_cursorIndexOfRotation)) {
          _tmpRotation = null;
        } else {
          _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
        }
        _item.setRotation(_tmpRotation);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDesignMode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDesignMode);
        }
        _item.setDesignMode(CreationOptionsConverter.toEnum(_tmp_7));
        final Long _tmpProcessingTime;
        if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
          _tmpProcessingTime = null;
        } else {
          _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
        }
        _item.setProcessingTime(_tmpProcessingTime);
        final Boolean _tmpIsUploadedToAWS;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsUploadedToAWS)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsUploadedToAWS);
        }
        if (_tmp_8 == null) {
          _tmpIsUploadedToAWS = null;
        } else {
          _tmpIsUploadedToAWS = _tmp_8 != 0;
        }
        _item.setUploadedToAWS(_tmpIsUploadedToAWS);
        final Integer _tmpReprocessCountAutomatic;
        if (_cursor.isNull(_cursorIndexOfReprocessCountAutomatic)) {
          _tmpReprocessCountAutomatic = null;
        } else {
          _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
        }
        _item.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
        final Integer _tmpReprocessCountByUser;
        if (_cursor.isNull(_cursorIndexOfReprocessCountByUser)) {
          _tmpReprocessCountByUser = null;
        } else {
          _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
        }
        _item.setReprocessCountByUser(_tmpReprocessCountByUser);
        // Items are added in cursor order, which SQLite chooses because the SQL has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that re-runs the lookup whenever any of the five listed tables changes.
  // Edits to a photo's assets or stickers therefore emit a fresh bean too. When no row matches,
  // the null result produces no emission.
  @Override
  public Flowable<CreationPhotoBean> getByIdFlowable(final Long id) {
    // The id is bound here once, outside the callable, and the same bound query object serves
    // every re-run of the Flowable.
    final String _sql = "SELECT *  FROM creation_photos  WHERE id_creation_photo = ?";
    // One bind argument, the photo id. A null id binds NULL and matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The table names listed here decide when a re-query happens. A relation table left out of
    // this array would let changes to it go unnoticed by subscribers.
    return RxRoom.createFlowable(__db, true, new String[]{"backgrounds_v2","assets","stickers","creations_photo_stickers","creation_photos"}, new Callable<CreationPhotoBean>() {
      @Override
      public CreationPhotoBean call() throws Exception {
        // Each re-run opens its own transaction, so the photo row and its relation queries are
        // read from the same data.
        __db.beginTransaction();
        try {
          // As in getAll, the true flag allows a cursor copy so that the two passes over the rows
          // work.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_time");
            final int _cursorIndexOfIsUploadedToAWS = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_to_AWS");
            final int _cursorIndexOfReprocessCountAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_automatic");
            final int _cursorIndexOfReprocessCountByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_user");
            // The relation keys are collected from every row even though only the first row
            // becomes the result.
            final LongSparseArray<BackgroundEntityKotlin> _collectionBackground = new LongSparseArray<BackgroundEntityKotlin>();
            final LongSparseArray<ArrayList<AssetBean>> _collectionAssets = new LongSparseArray<ArrayList<AssetBean>>();
            final LongSparseArray<ArrayList<CreationPhotoStickerBean>> _collectionStickers = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
              _collectionBackground.put(_tmpKey, null);
              final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
              if (_tmpKey_1 != null) {
                if (_collectionAssets.get(_tmpKey_1) == null) {
                  _collectionAssets.put(_tmpKey_1, new ArrayList<AssetBean>());
                }
              }
              final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
              if (_tmpKey_2 != null) {
                if (_collectionStickers.get(_tmpKey_2) == null) {
                  _collectionStickers.put(_tmpKey_2, new ArrayList<CreationPhotoStickerBean>());
                }
              }
            }
            // Rewinds so that moveToFirst below reads the row again after the relation fetches
            // have used the database.
            _cursor.moveToPosition(-1);
            __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionBackground);
            __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_collectionAssets);
            __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_collectionStickers);
            final CreationPhotoBean _result;
            // Only the first row is turned into a bean. Any further rows with the same id would
            // still have had their relations fetched.
            if(_cursor.moveToFirst()) {
              final BackgroundEntityKotlin _tmpBackgroundV2;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdBackground);
              _tmpBackgroundV2 = _collectionBackground.get(_tmpKey_3);
              ArrayList<AssetBean> _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean;
              final Long _tmpKey_4 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
              if (_tmpKey_4 != null) {
                _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = _collectionAssets.get(_tmpKey_4);
              } else {
                _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = null;
              }
              if (_tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean == null) {
                _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = new ArrayList<AssetBean>();
              }
              ArrayList<CreationPhotoStickerBean> _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean;
              final Long _tmpKey_5 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
              if (_tmpKey_5 != null) {
                _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = _collectionStickers.get(_tmpKey_5);
              } else {
                _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = null;
              }
              if (_tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean == null) {
                _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = new ArrayList<CreationPhotoStickerBean>();
              }
              // The result bean is built only when a row exists; its columns are read with the
              // same null handling as in getAll.
              _result = new CreationPhotoBean();
              final Long _tmpIdCreationPhoto;
              if (_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
                _tmpIdCreationPhoto = null;
              } else {
                _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
              }
              _result.setIdCreationPhoto(_tmpIdCreationPhoto);
              final String _tmpIdCreation;
              if (_cursor.isNull(_cursorIndexOfIdCreation)) {
                _tmpIdCreation = null;
              } else {
                _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
              }
              _result.setIdCreation(_tmpIdCreation);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPhotoType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
              }
              _result.setPhotoType(CreationOptionsConverter.toEnum(_tmp));
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPortraitMode)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPortraitMode);
              }
              _result.setPortraitMode(PortraitModeConverter.toEnum(_tmp_1));
              final Integer _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getInt(_cursorIndexOfState);
              }
              _result.setState(_tmpState);
              final Integer _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              }
              _result.setPosition(_tmpPosition);
              final Integer _tmpCopies;
              if (_cursor.isNull(_cursorIndexOfCopies)) {
                _tmpCopies = null;
              } else {
                _tmpCopies = _cursor.getInt(_cursorIndexOfCopies);
              }
              _result.setCopies(_tmpCopies);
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
                _tmpIsTemporary = _tmp_2 != 0;
              }
              _result.setTemporary(_tmpIsTemporary);
              final Long _tmpLastUpdate;
              if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                _tmpLastUpdate = null;
              } else {
                _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
              }
              _result.setLastUpdate(_tmpLastUpdate);
              final long _tmpIdBackground;
              _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
              _result.setIdBackground(_tmpIdBackground);
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLayoutType)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfLayoutType);
              }
              _result.setLayoutType(LayoutTypeConverter.toEnum(_tmp_3));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfFilterType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfFilterType);
              }
              _result.setFilterType(FilterTypeConverter.toEnum(_tmp_4));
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
              _result.setFlipHorizontal(_tmpFlipHorizontal);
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
              _result.setFlipVertical(_tmpFlipVertical);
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
              final String _tmpOriginalPhotoPath;
              if (_cursor.isNull(_cursorIndexOfOriginalPhotoPath)) {
                _tmpOriginalPhotoPath = null;
              } else {
                _tmpOriginalPhotoPath = _cursor.getString(_cursorIndexOfOriginalPhotoPath);
              }
              _result.setOriginalPhotoPath(_tmpOriginalPhotoPath);
              final String _tmpCroppedPhotoPath;
              if (_cursor.isNull(_cursorIndexOfCroppedPhotoPath)) {
                _tmpCroppedPhotoPath = null;
              } else {
                _tmpCroppedPhotoPath = _cursor.getString(_cursorIndexOfCroppedPhotoPath);
              }
              _result.setCroppedPhotoPath(_tmpCroppedPhotoPath);
              final String _tmpFinalPhotoPath;
              if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
                _tmpFinalPhotoPath = null;
              } else {
                _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
              }
              _result.setFinalPhotoPath(_tmpFinalPhotoPath);
              final Integer _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              }
              _result.setWidth(_tmpWidth);
              final Integer _tmpHeight;
              if (_cursor.isNull(_cursorIndexOfHeight)) {
                _tmpHeight = null;
              } else {
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              }
              _result.setHeight(_tmpHeight);
              final int _tmpOriginalCutPointX;
              _tmpOriginalCutPointX = _cursor.getInt(_cursorIndexOfOriginalCutPointX);
              _result.setOriginalCutPointX(_tmpOriginalCutPointX);
              final int _tmpOriginalCurPointY;
              _tmpOriginalCurPointY = _cursor.getInt(_cursorIndexOfOriginalCurPointY);
              _result.setOriginalCurPointY(_tmpOriginalCurPointY);
              final int _tmpOriginalCutWidth;
              _tmpOriginalCutWidth = _cursor.getInt(_cursorIndexOfOriginalCutWidth);
              _result.setOriginalCutWidth(_tmpOriginalCutWidth);
              final int _tmpOriginalCutHeight;
              _tmpOriginalCutHeight = _cursor.getInt(_cursorIndexOfOriginalCutHeight);
              _result.setOriginalCutHeight(_tmpOriginalCutHeight);
              final Float _tmpX;
              if (_cursor.isNull(_cursorIndexOfX)) {
                _tmpX = null;
              } else {
                _tmpX = _cursor.getFloat(_cursorIndexOfX);
              }
              _result.setX(_tmpX);
              final Float _tmpY;
              if (_cursor.isNull(_cursorIndexOfY)) {
                _tmpY = null;
              } else {
                _tmpY = _cursor.getFloat(_cursorIndexOfY);
              }
              _result.setY(_tmpY);
              final Float _tmpZoom;
              if (_cursor.isNull(_cursorIndexOfZoom)) {
                _tmpZoom = null;
              } else {
                _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
              }
              _result.setZoom(_tmpZoom);
              final Float _tmpRotation;
              if (_cursor.isNull(_cursorIndexOfRotation)) {
                _tmpRotation = null;
              } else {
                _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
              }
              _result.setRotation(_tmpRotation);
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfDesignMode)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfDesignMode);
              }
              _result.setDesignMode(CreationOptionsConverter.toEnum(_tmp_7));
              final Long _tmpProcessingTime;
              if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
                _tmpProcessingTime = null;
              } else {
                _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
              }
              _result.setProcessingTime(_tmpProcessingTime);
              final Boolean _tmpIsUploadedToAWS;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsUploadedToAWS)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsUploadedToAWS);
              }
              if (_tmp_8 == null) {
                _tmpIsUploadedToAWS = null;
              } else {
                _tmpIsUploadedToAWS = _tmp_8 != 0;
              }
              _result.setUploadedToAWS(_tmpIsUploadedToAWS);
              final Integer _tmpReprocessCountAutomatic;
              if (_cursor.isNull(_cursorIndexOfReprocessCountAutomatic)) {
                _tmpReprocessCountAutomatic = null;
              } else {
                _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
              }
              _result.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
              final Integer _tmpReprocessCountByUser;
              if (_cursor.isNull(_cursorIndexOfReprocessCountByUser)) {
                _tmpReprocessCountByUser = null;
              } else {
                _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
              }
              _result.setReprocessCountByUser(_tmpReprocessCountByUser);
              // Relations are attached last, from arrays that the three fetch calls filled before
              // this row was read.
              _result.setBackground(_tmpBackgroundV2);
              _result.setAssets(_tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean);
              _result.setStickers(_tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean);
            } else {
              // A missing row gives null, which Room's Flowable turns into no emission rather than
              // an error.
              _result = null;
            }
            // The read-only transaction is still marked successful, so it ends normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes on each run, but the query object is not released here, because
            // later re-runs need it still bound.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Because the bound query serves every re-run, it returns to the pool only when this
      // callable is garbage collected, not when a subscriber cancels.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous single-photo lookup with relations: the same work as getByIdFlowable, done once on
  // the calling thread. It returns null when no row has the id, including when the id is null.
  @Override
  public CreationPhotoBean getById(final Long id) {
    final String _sql = "SELECT *  FROM creation_photos  WHERE id_creation_photo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The assert and the transaction wrap the whole lookup, unlike the Flowable version, whose
    // callable opens its own transaction each time.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true flag allows a cursor copy for the two passes over the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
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
        final int _cursorIndexOfProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_time");
        final int _cursorIndexOfIsUploadedToAWS = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_to_AWS");
        final int _cursorIndexOfReprocessCountAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_automatic");
        final int _cursorIndexOfReprocessCountByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "reprocess_count_user");
        // Even for one expected row, the full key collection and relation fetch run before the
        // bean is built.
        final LongSparseArray<BackgroundEntityKotlin> _collectionBackground = new LongSparseArray<BackgroundEntityKotlin>();
        final LongSparseArray<ArrayList<AssetBean>> _collectionAssets = new LongSparseArray<ArrayList<AssetBean>>();
        final LongSparseArray<ArrayList<CreationPhotoStickerBean>> _collectionStickers = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfIdBackground);
          _collectionBackground.put(_tmpKey, null);
          final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_1 != null) {
            if (_collectionAssets.get(_tmpKey_1) == null) {
              _collectionAssets.put(_tmpKey_1, new ArrayList<AssetBean>());
            }
          }
          final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_2 != null) {
            if (_collectionStickers.get(_tmpKey_2) == null) {
              _collectionStickers.put(_tmpKey_2, new ArrayList<CreationPhotoStickerBean>());
            }
          }
        }
        // Rewinds after the key pass; the moveToFirst call below then reads row one directly.
        _cursor.moveToPosition(-1);
        __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_collectionBackground);
        __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_collectionAssets);
        __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_collectionStickers);
        final CreationPhotoBean _result;
        // If the cursor has no rows, the three fetch calls above found empty arrays and returned
        // at once.
        if(_cursor.moveToFirst()) {
          final BackgroundEntityKotlin _tmpBackgroundV2;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdBackground);
          // The background is null when id_background points at no backgrounds_v2 row, but the
          // asset and sticker lists are never null.
          _tmpBackgroundV2 = _collectionBackground.get(_tmpKey_3);
          ArrayList<AssetBean> _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean;
          final Long _tmpKey_4 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_4 != null) {
            _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = _collectionAssets.get(_tmpKey_4);
          } else {
            _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = null;
          }
          if (_tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean == null) {
            _tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean = new ArrayList<AssetBean>();
          }
          ArrayList<CreationPhotoStickerBean> _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean;
          final Long _tmpKey_5 = _cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          if (_tmpKey_5 != null) {
            _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = _collectionStickers.get(_tmpKey_5);
          } else {
            _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = null;
          }
          if (_tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean == null) {
            _tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean = new ArrayList<CreationPhotoStickerBean>();
          }
          // The bean is filled column by column with the same conversions as getAll, so the two
          // readers must change together if a column changes.
          _result = new CreationPhotoBean();
          final Long _tmpIdCreationPhoto;
          if (_cursor.isNull(_cursorIndexOfIdCreationPhoto)) {
            _tmpIdCreationPhoto = null;
          } else {
            _tmpIdCreationPhoto = _cursor.getLong(_cursorIndexOfIdCreationPhoto);
          }
          _result.setIdCreationPhoto(_tmpIdCreationPhoto);
          final String _tmpIdCreation;
          if (_cursor.isNull(_cursorIndexOfIdCreation)) {
            _tmpIdCreation = null;
          } else {
            _tmpIdCreation = _cursor.getString(_cursorIndexOfIdCreation);
          }
          _result.setIdCreation(_tmpIdCreation);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPhotoType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
          }
          _result.setPhotoType(CreationOptionsConverter.toEnum(_tmp));
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPortraitMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPortraitMode);
          }
          _result.setPortraitMode(PortraitModeConverter.toEnum(_tmp_1));
          final Integer _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getInt(_cursorIndexOfState);
          }
          _result.setState(_tmpState);
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _result.setPosition(_tmpPosition);
          final Integer _tmpCopies;
          if (_cursor.isNull(_cursorIndexOfCopies)) {
            _tmpCopies = null;
          } else {
            _tmpCopies = _cursor.getInt(_cursorIndexOfCopies);
          }
          _result.setCopies(_tmpCopies);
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
            _tmpIsTemporary = _tmp_2 != 0;
          }
          _result.setTemporary(_tmpIsTemporary);
          final Long _tmpLastUpdate;
          if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
            _tmpLastUpdate = null;
          } else {
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
          }
          _result.setLastUpdate(_tmpLastUpdate);
          final long _tmpIdBackground;
          _tmpIdBackground = _cursor.getLong(_cursorIndexOfIdBackground);
          _result.setIdBackground(_tmpIdBackground);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLayoutType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfLayoutType);
          }
          _result.setLayoutType(LayoutTypeConverter.toEnum(_tmp_3));
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfFilterType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfFilterType);
          }
          _result.setFilterType(FilterTypeConverter.toEnum(_tmp_4));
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
          _result.setFlipHorizontal(_tmpFlipHorizontal);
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
          _result.setFlipVertical(_tmpFlipVertical);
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
          final String _tmpOriginalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfOriginalPhotoPath)) {
            _tmpOriginalPhotoPath = null;
          } else {
            _tmpOriginalPhotoPath = _cursor.getString(_cursorIndexOfOriginalPhotoPath);
          }
          _result.setOriginalPhotoPath(_tmpOriginalPhotoPath);
          final String _tmpCroppedPhotoPath;
          if (_cursor.isNull(_cursorIndexOfCroppedPhotoPath)) {
            _tmpCroppedPhotoPath = null;
          } else {
            _tmpCroppedPhotoPath = _cursor.getString(_cursorIndexOfCroppedPhotoPath);
          }
          _result.setCroppedPhotoPath(_tmpCroppedPhotoPath);
          final String _tmpFinalPhotoPath;
          if (_cursor.isNull(_cursorIndexOfFinalPhotoPath)) {
            _tmpFinalPhotoPath = null;
          } else {
            _tmpFinalPhotoPath = _cursor.getString(_cursorIndexOfFinalPhotoPath);
          }
          _result.setFinalPhotoPath(_tmpFinalPhotoPath);
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          _result.setWidth(_tmpWidth);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          _result.setHeight(_tmpHeight);
          final int _tmpOriginalCutPointX;
          _tmpOriginalCutPointX = _cursor.getInt(_cursorIndexOfOriginalCutPointX);
          _result.setOriginalCutPointX(_tmpOriginalCutPointX);
          final int _tmpOriginalCurPointY;
          _tmpOriginalCurPointY = _cursor.getInt(_cursorIndexOfOriginalCurPointY);
          _result.setOriginalCurPointY(_tmpOriginalCurPointY);
          final int _tmpOriginalCutWidth;
          _tmpOriginalCutWidth = _cursor.getInt(_cursorIndexOfOriginalCutWidth);
          _result.setOriginalCutWidth(_tmpOriginalCutWidth);
          final int _tmpOriginalCutHeight;
          _tmpOriginalCutHeight = _cursor.getInt(_cursorIndexOfOriginalCutHeight);
          _result.setOriginalCutHeight(_tmpOriginalCutHeight);
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          _result.setX(_tmpX);
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          _result.setY(_tmpY);
          final Float _tmpZoom;
          if (_cursor.isNull(_cursorIndexOfZoom)) {
            _tmpZoom = null;
          } else {
            _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
          }
          _result.setZoom(_tmpZoom);
          final Float _tmpRotation;
          if (_cursor.isNull(_cursorIndexOfRotation)) {
            _tmpRotation = null;
          } else {
            _tmpRotation = _cursor.getFloat(_cursorIndexOfRotation);
          }
          _result.setRotation(_tmpRotation);
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDesignMode)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfDesignMode);
          }
          _result.setDesignMode(CreationOptionsConverter.toEnum(_tmp_7));
          final Long _tmpProcessingTime;
          if (_cursor.isNull(_cursorIndexOfProcessingTime)) {
            _tmpProcessingTime = null;
          } else {
            _tmpProcessingTime = _cursor.getLong(_cursorIndexOfProcessingTime);
          }
          _result.setProcessingTime(_tmpProcessingTime);
          final Boolean _tmpIsUploadedToAWS;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIsUploadedToAWS)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUploadedToAWS);
          }
          if (_tmp_8 == null) {
            _tmpIsUploadedToAWS = null;
          } else {
            _tmpIsUploadedToAWS = _tmp_8 != 0;
          }
          _result.setUploadedToAWS(_tmpIsUploadedToAWS);
          final Integer _tmpReprocessCountAutomatic;
          if (_cursor.isNull(_cursorIndexOfReprocessCountAutomatic)) {
            _tmpReprocessCountAutomatic = null;
          } else {
            _tmpReprocessCountAutomatic = _cursor.getInt(_cursorIndexOfReprocessCountAutomatic);
          }
          _result.setReprocessCountAutomatic(_tmpReprocessCountAutomatic);
          final Integer _tmpReprocessCountByUser;
          if (_cursor.isNull(_cursorIndexOfReprocessCountByUser)) {
            _tmpReprocessCountByUser = null;
          } else {
            _tmpReprocessCountByUser = _cursor.getInt(_cursorIndexOfReprocessCountByUser);
          }
          _result.setReprocessCountByUser(_tmpReprocessCountByUser);
          _result.setBackground(_tmpBackgroundV2);
          _result.setAssets(_tmpAssetsAscomDalronixPiiicsDataDbModelAssetBean);
          _result.setStickers(_tmpStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean);
        } else {
          // No row for the id yields null here, not an exception.
          _result = null;
        }
        // Marked successful, then committed by endTransaction after the cursor and the query
        // object are released.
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

  // Reports an empty list: this class creates its one instance converter itself and calls the
  // other converters statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills a map from background id to background object: each key arrives with a null value and
  // leaves holding the loaded object, or still null if no row has that id. The first caller is
  // getAll, getById or getByIdFlowable, and oversized maps recurse on batches.
  private void __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(
      final LongSparseArray<BackgroundEntityKotlin> _map) {
    // An empty map returns before any SQL is built, so a query with no photos issues no background
    // query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch gets a new map sized to the limit. With Room's limit of 999, 2,100 keys run as
      // batches of 999, 999 and 102.
      LongSparseArray<BackgroundEntityKotlin> _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys go in with null values, because this relation replaces values rather than filling
        // shared lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once, and the counter resets to start the next batch.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
          // putAll copies the loaded objects from the batch map back into the caller's map.
          // Without it, the caller would still hold nulls, because the batch map owns its values.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BackgroundEntityKotlin>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, for example the remaining 102 keys, and copies its results
      // back the same way.
      if (_tmpIndex > 0) {
        __fetchRelationshipbackgroundsV2AscomDalronixPiiicsDataDbV2EntitiesBackgroundEntityKotlin(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN list with one placeholder per key; for three keys the SQL ends in IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`id_category`,`name`,`index`,`is_enabled`,`lastUpdatedDateTime`,`background_file_path` FROM `backgrounds_v2` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // The placeholder count equals the map size, which the batching above keeps within the bind
    // limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total argument count is just the number of keys, since the query has no other
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the sparse array's order, which is ascending by key, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // A single pass needs no cursor copy, and no transaction is opened here because the caller's
    // transaction already covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result lacks an id column, nothing is matched and every value stays null.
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id was requested are stored, so other rows leave the map untouched.
        if (_map.containsKey(_tmpKey)) {
          // A new object is made per result row and put into the map, so every photo with that
          // background id shares this one instance.
          final BackgroundEntityKotlin _item_1 = new BackgroundEntityKotlin();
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
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          // The enabled column is read as a primitive int, so NULL becomes 0 before
          // BooleanConverter turns it into a boolean.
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
          // This replaces the null placeholder for the key; if the same id appeared twice, the
          // later row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the caller's empty asset lists, keyed by photo id, with rows from the assets table.
  // Unlike the background fetch, results are appended to lists that already exist, so the caller
  // sees them without any copy-back.
  private void __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(
      final LongSparseArray<ArrayList<AssetBean>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AssetBean>> _tmpInnerMap = new LongSparseArray<ArrayList<AssetBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches carry the caller's own list objects as values, so rows a batch appends land
        // directly in the caller's lists. That is why no putAll follows.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AssetBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The final partial batch is queried the same way, and again no copy-back is needed.
      if (_tmpIndex > 0) {
        __fetchRelationshipassetsAscomDalronixPiiicsDataDbModelAssetBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects assets by their id_creation_photo column, which is the key the lists were registered
    // under.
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
    // A single pass over the asset rows, so no cursor copy is asked for.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column here is id_creation_photo, not the asset's own id; if it is absent, every
      // list stays empty.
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
        // Asset rows with a NULL photo id cannot belong to any requested photo and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the photo id was not requested, and the row is ignored.
        final ArrayList<AssetBean> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AssetBean _item_1;
          _item_1 = new AssetBean();
          // The asset id is assigned to its field directly, unlike the other values, which go
          // through setters.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1.id = null;
          } else {
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfId);
            _item_1.id = _tmp;
          }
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
          // Each matching asset is appended in cursor order; the query has no ORDER BY, so that
          // order is SQLite's.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by sticker id with rows from the stickers table. Its only caller here is the
  // creations_photo_stickers fetch, which registers one list per distinct id_sticker.
  private void __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(
      final LongSparseArray<ArrayList<StickerEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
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
      if (_tmpIndex > 0) {
        __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Stickers are matched on their own id column, against the id_sticker values collected by the
    // caller.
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
        // The key is read as a primitive long, so a NULL id would be looked up as key 0.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id was not requested find no list and are skipped.
        final ArrayList<StickerEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final StickerEntity _item_1;
          _item_1 = new StickerEntity();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfName);
            _item_1.name = _tmp;
          }
          final int _tmpId;
          // The sticker id is read as an int into the entity, though it was matched as a long key
          // above.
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
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
          // The enabled flag goes through the shared BooleanConverter, the same one used for
          // backgrounds.
          _tmpEnabled = __booleanConverter.intToBoolean(_tmp_1);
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
          // With unique sticker ids, each list ends with at most one entity, and an unknown
          // id_sticker leaves its list empty.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of placed stickers keyed by photo id, then attaches to each placed sticker the
  // sticker entities its id_sticker points to. This is a two-level load: creations_photo_stickers
  // first, then stickers, both inside the caller's transaction.
  private void __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(
      final LongSparseArray<ArrayList<CreationPhotoStickerBean>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CreationPhotoStickerBean>> _tmpInnerMap = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CreationPhotoStickerBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcreationsPhotoStickersAscomDalronixPiiicsDataDbModelCreationPhotoStickerBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects placed-sticker rows by id_creation_photo, the key that the bean readers registered
    // for each photo.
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
    // Unlike the other relation fetches, this one walks its cursor twice, so it asks for a copy of
    // a large cursor.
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
      // The first pass registers one empty list per distinct id_sticker, so five placements of
      // sticker 3 cause a single lookup of 3.
      final LongSparseArray<ArrayList<StickerEntity>> _collectionStickers = new LongSparseArray<ArrayList<StickerEntity>>();
      while (_cursor.moveToNext()) {
        // id_sticker is read as a primitive long, so a NULL value registers key 0.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfIdSticker);
        if (_collectionStickers.get(_tmpKey) == null) {
          _collectionStickers.put(_tmpKey, new ArrayList<StickerEntity>());
        }
      }
      // Rewinds so the second pass can build beans after the nested sticker query has run.
      _cursor.moveToPosition(-1);
      // Nested fetch: it fills the lists just registered, and it must complete before the beans
      // below take those lists.
      __fetchRelationshipstickersAscomDalronixPiiicsDataDbEntityStickerEntity(_collectionStickers);
      while(_cursor.moveToNext()) {
        // Placed-sticker rows without a photo id cannot belong to any requested photo and are
        // skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // A null list means this photo id was not requested, and the row is ignored.
        final ArrayList<CreationPhotoStickerBean> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ArrayList<StickerEntity> _tmpStickersCollection;
          // The same id_sticker key as in the first pass selects the list the nested fetch filled.
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSticker);
          _tmpStickersCollection = _collectionStickers.get(_tmpKey_2);
          // If the id somehow has no list, a new empty one is used, so setStickers never receives
          // null.
          final ArrayList<StickerEntity> _tmpStickersItem = _tmpStickersCollection == null ? new ArrayList<StickerEntity>() : _tmpStickersCollection;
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
          // The photo id is read here as a primitive long, but the isNull check above has already
          // excluded NULL.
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
          // Placements of the same sticker id share one list object, so changing it through one
          // bean changes it for all of them.
          _item_1.setStickers(_tmpStickersItem);
          // Placed stickers are appended to the photo's list in cursor order, with no ORDER BY on
          // the query.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
