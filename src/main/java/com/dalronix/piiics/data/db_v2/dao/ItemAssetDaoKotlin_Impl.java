/*
 * Stores and rewrites image-asset rows in the item_asset table through Room. It offers single and
 * bulk inserts that fail on an existing id, and single and bulk full-row updates keyed by id. The
 * constructor builds an insertion adapter and an update adapter whose bind methods write the same
 * 24 fields in the same order. The update adds the id once more for its WHERE clause. Each public
 * method runs its adapter call in its own transaction, so a throw partway through a list leaves
 * none of that list's rows written.
 */
package com.dalronix.piiics.data.db_v2.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db_v2.entities.ItemAssetEntityKotlin;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemAssetDaoKotlin_Impl implements ItemAssetDaoKotlin {
  private final RoomDatabase __db;

  // The insert uses OR ABORT: an existing id makes the statement throw a constraint error instead
  // of skipping the row.
  private final EntityInsertionAdapter<ItemAssetEntityKotlin> __insertionAdapterOfItemAssetEntityKotlin;

  // Despite its deletion-or-update type, this adapter only runs the UPDATE statement built below.
  private final EntityDeletionOrUpdateAdapter<ItemAssetEntityKotlin> __updateAdapterOfItemAssetEntityKotlin;

  public ItemAssetDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemAssetEntityKotlin = new EntityInsertionAdapter<ItemAssetEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives column n of this list. A column added here needs a bind call at
        // the same position in both bind methods.
        return "INSERT OR ABORT INTO `item_asset` (`id`,`id_item`,`layout_position`,`last_update`,`cropped_photo_path`,`point_x`,`point_y`,`zoom`,`rotation`,`flip_horizontal`,`flip_vertical`,`originalCutPointX`,`originalCurPointY`,`originalCutWidth`,`originalCutHeight`,`source_identifier`,`image_url`,`source`,`image_thumbnail`,`creation_date`,`album_name`,`original_photo_path`,`original_width`,`original_height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemAssetEntityKotlin value) {
        // Nullable fields (id, item id, paths, source data, creation date, album name) are
        // null-checked and bound as SQL NULL. Numeric fields without a check are bound as read.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdItem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdItem());
        }
        // Layout position and last update go through bindLong, so they are stored as SQLite
        // integers.
        stmt.bindLong(3, value.getLayoutPosition());
        stmt.bindLong(4, value.getLastUpdate());
        if (value.getCroppedPhotoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCroppedPhotoPath());
        }
        // Position, zoom and rotation go through bindDouble and are stored as SQLite reals.
        stmt.bindDouble(6, value.getX());
        stmt.bindDouble(7, value.getY());
        stmt.bindDouble(8, value.getZoom());
        stmt.bindDouble(9, value.getRotation());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.getFlipHorizontal() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFlipVertical() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.getOriginalCutPointX());
        stmt.bindLong(13, value.getOriginalCurPointY());
        stmt.bindLong(14, value.getOriginalCutWidth());
        stmt.bindLong(15, value.getOriginalCutHeight());
        if (value.getSourceIdentifier() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSourceIdentifier());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImageURL());
        }
        if (value.getSource() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSource());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThumbnail());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCreationDate());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAlbumName());
        }
        if (value.getOriginalPhotoPath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalPhotoPath());
        }
        stmt.bindLong(23, value.getOriginalWidth());
        stmt.bindLong(24, value.getOriginalHeight());
      }
    };
    this.__updateAdapterOfItemAssetEntityKotlin = new EntityDeletionOrUpdateAdapter<ItemAssetEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the entity, not only the changed ones, so whatever the
        // entity holds overwrites the stored value. With OR REPLACE, a uniqueness conflict deletes
        // the conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `item_asset` SET `id` = ?,`id_item` = ?,`layout_position` = ?,`last_update` = ?,`cropped_photo_path` = ?,`point_x` = ?,`point_y` = ?,`zoom` = ?,`rotation` = ?,`flip_horizontal` = ?,`flip_vertical` = ?,`originalCutPointX` = ?,`originalCurPointY` = ?,`originalCutWidth` = ?,`originalCutHeight` = ?,`source_identifier` = ?,`image_url` = ?,`source` = ?,`image_thumbnail` = ?,`creation_date` = ?,`album_name` = ?,`original_photo_path` = ?,`original_width` = ?,`original_height` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemAssetEntityKotlin value) {
        // Positions 1–24 repeat the insert's bind order exactly; only position 25, the WHERE id,
        // is added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdItem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdItem());
        }
        stmt.bindLong(3, value.getLayoutPosition());
        stmt.bindLong(4, value.getLastUpdate());
        if (value.getCroppedPhotoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCroppedPhotoPath());
        }
        stmt.bindDouble(6, value.getX());
        stmt.bindDouble(7, value.getY());
        stmt.bindDouble(8, value.getZoom());
        stmt.bindDouble(9, value.getRotation());
        final int _tmp;
        _tmp = value.getFlipHorizontal() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFlipVertical() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.getOriginalCutPointX());
        stmt.bindLong(13, value.getOriginalCurPointY());
        stmt.bindLong(14, value.getOriginalCutWidth());
        stmt.bindLong(15, value.getOriginalCutHeight());
        if (value.getSourceIdentifier() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSourceIdentifier());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImageURL());
        }
        if (value.getSource() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSource());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThumbnail());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCreationDate());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAlbumName());
        }
        if (value.getOriginalPhotoPath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalPhotoPath());
        }
        stmt.bindLong(23, value.getOriginalWidth());
        stmt.bindLong(24, value.getOriginalHeight());
        // Placeholder 25 selects the row. A null id binds NULL, matches nothing, and the update
        // changes no row.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getId());
        }
      }
    };
  }

  // Returns the new rowid. With OR ABORT a duplicate id throws instead of returning, and the
  // transaction is rolled back.
  @Override
  public long insert(final ItemAssetEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemAssetEntityKotlin.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list shares one transaction, so one duplicate id rolls back every row inserted
  // before it in the same call.
  @Override
  public void insert(final List<? extends ItemAssetEntityKotlin> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemAssetEntityKotlin.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A row absent from the table is not created: the UPDATE matches nothing and the call returns
  // normally.
  @Override
  public void update(final ItemAssetEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItemAssetEntityKotlin.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ItemAssetEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per entity within the surrounding
      // transaction. A throw on any entity rolls back all of them.
      __updateAdapterOfItemAssetEntityKotlin.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty: booleans are mapped to 1/0 inline and the other fields are numbers or strings, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
