/*
 * Inserts, updates and deletes sticker placements in the item_stickers table through Room. Two
 * adapters write the same eleven fields in the same order, and the update adds the id again for
 * its WHERE clause. A shared prepared statement removes all stickers of one item. Every public
 * method asserts that no suspending transaction is active and runs its work in its own
 * transaction, so each bulk operation commits all of its rows or none.
 */
package com.dalronix.piiics.data.db_v2.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemStickerDaoKotlin_Impl implements ItemStickerDaoKotlin {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemStickerEntityKotlin> __insertionAdapterOfItemStickerEntityKotlin;

  private final EntityDeletionOrUpdateAdapter<ItemStickerEntityKotlin> __updateAdapterOfItemStickerEntityKotlin;

  // One compiled DELETE is reused across deleteByItemId calls; each use must acquire it and
  // release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByItemId;

  public ItemStickerDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemStickerEntityKotlin = new EntityInsertionAdapter<ItemStickerEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // `index` is backquoted because INDEX is an SQL keyword; without the quotes the statement
        // would not parse. OR ABORT makes an existing id throw a constraint error.
        return "INSERT OR ABORT INTO `item_stickers` (`id`,`id_item`,`id_sticker`,`width`,`height`,`angle`,`index`,`origin_center_point_x`,`origin_center_point_y`,`origin_center_point_x_percent`,`origin_center_point_y_percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemStickerEntityKotlin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The item id is bound with no null check, unlike the id and the sticker id, which bind
        // NULL when absent.
        stmt.bindLong(2, value.getIdItem());
        if (value.getIdSticker() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdSticker());
        }
        // Size, angle and origin coordinates, including the percentage forms, are stored as SQLite
        // reals; the index is stored as an integer.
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
    this.__updateAdapterOfItemStickerEntityKotlin = new EntityDeletionOrUpdateAdapter<ItemStickerEntityKotlin>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all eleven columns of the row whose id matches. OR REPLACE resolves a
        // uniqueness conflict by deleting the conflicting row instead of failing.
        return "UPDATE OR REPLACE `item_stickers` SET `id` = ?,`id_item` = ?,`id_sticker` = ?,`width` = ?,`height` = ?,`angle` = ?,`index` = ?,`origin_center_point_x` = ?,`origin_center_point_y` = ?,`origin_center_point_x_percent` = ?,`origin_center_point_y_percent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemStickerEntityKotlin value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getIdItem());
        if (value.getIdSticker() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdSticker());
        }
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getIndex());
        stmt.bindDouble(8, value.getOriginCenterPointX());
        stmt.bindDouble(9, value.getOriginCenterPointY());
        stmt.bindDouble(10, value.getOriginCenterPointXPercent());
        stmt.bindDouble(11, value.getOriginCenterPointYPercent());
        // Placeholder 12 is the WHERE id. A null id matches no row, so the entity is not updated
        // and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM item_stickers WHERE id_item = ?";
        return _query;
      }
    };
  }

  // Unlike the insert methods in the other DAOs, this one does not return the new rowid.
  @Override
  public void insert(final ItemStickerEntityKotlin entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemStickerEntityKotlin.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ItemStickerEntityKotlin> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemStickerEntityKotlin.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one UPDATE per entity in a single transaction; a throw on any of them rolls back the
  // whole list.
  @Override
  public void update(final List<? extends ItemStickerEntityKotlin> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItemStickerEntityKotlin.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByItemId(final Long idItem) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released in the
    // finally block after the transaction ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByItemId.acquire();
    int _argIndex = 1;
    // A null idItem binds NULL, which `id_item = ?` never matches, so the call deletes nothing and
    // returns 0.
    if (idItem == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, idItem);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: for example, 3 when item 7 has three stickers and
      // deleteByItemId(7) is called.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByItemId.release(_stmt);
    }
  }

  // Empty: every field binds as a long, a double or NULL, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
