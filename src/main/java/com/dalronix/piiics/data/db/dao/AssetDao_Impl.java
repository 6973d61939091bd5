/*
 * Reads and writes AssetEntity rows in the assets table through Room. The constructor builds four
 * statement adapters over one database handle, each pairing a SQL string with a bind method that
 * fills its ? placeholders from an entity in column order. The insert, update and delete methods
 * each run one adapter inside a transaction, committing only if it returns normally. The two read
 * methods run a SELECT, find column positions by name, and copy each row into a new AssetEntity,
 * turning SQL NULL into null fields.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.entity.AssetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssetDao_Impl implements AssetDao {
    /**
     * Shared by every adapter and query; its transactions wrap each write so a failure inside one
     * is rolled back when endTransaction runs without setTransactionSuccessful.
     */
    private final RoomDatabase __db;
    /**
     * Binds only the id, so a delete matches by key alone and ignores the other fields of the
     * entity passed in.
     */
    private final EntityDeletionOrUpdateAdapter<AssetEntity> __deletionAdapterOfAssetEntity;
    /**
     * Used by the single-entity insert with INSERT OR IGNORE. A row that breaks a uniqueness
     * constraint is skipped rather than written, and no exception is thrown.
     */
    private final EntityInsertionAdapter<AssetEntity> __insertionAdapterOfAssetEntity;
    /**
     * Used by the list insert with INSERT OR REPLACE. Unlike the single insert, a conflicting
     * existing row is removed and the new one written in its place.
     */
    private final EntityInsertionAdapter<AssetEntity> __insertionAdapterOfAssetEntityList;
    /**
     * Binds eleven SET values plus the id a second time for the WHERE clause, twelve placeholders
     * in all.
     */
    private final EntityDeletionOrUpdateAdapter<AssetEntity> __updateAdapterOfAssetEntity;

    public AssetDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAssetEntity = new EntityInsertionAdapter<AssetEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, AssetEntity value) {
                // Each bind index is the 1-based position of the column in createQuery's list,
                // e.g. index 4 is image_url. Reordering either the binds or the column list would
                // write values into the wrong columns. A null id binds SQL NULL rather than a
                // number.
                Long l = value.id;
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
                if (value.getIdentifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getIdentifier());
                }
                if (value.getIdCreationPhoto() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getIdCreationPhoto().longValue());
                }
                if (value.getImageURL() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageURL());
                }
                if (value.getSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSource());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getThumbnail());
                }
                if (value.getCreationDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCreationDate().longValue());
                }
                if (value.getAlbumName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAlbumName());
                }
                if (value.getOriginalPhotoPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOriginalPhotoPath());
                }
                if (value.getOriginalWidth() == null) {
                    statement.bindNull(10);
                } else {
                    // Width and height are Integer fields. They are widened to long because
                    // SupportSQLiteStatement has no int binder; e.g. 1080 is bound as 1080L.
                    statement.bindLong(10, value.getOriginalWidth().intValue());
                }
                if (value.getOriginalHeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getOriginalHeight().intValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR IGNORE makes insertAndReturnId report -1 instead of a row id when the row was
                // skipped, so callers must check for that value.
                return "INSERT OR IGNORE INTO `assets` (`id`,`source_identifier`,`id_creation_photo`,`image_url`,`source`,`image_thumbnail`,`creation_date`,`album_name`,`original_photo_path`,`originalWidth`,`originalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfAssetEntityList = new EntityInsertionAdapter<AssetEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, AssetEntity value) {
                // The bind order is the same as in the single-insert adapter; only the conflict
                // clause in createQuery differs.
                Long l = value.id;
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
                if (value.getIdentifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getIdentifier());
                }
                if (value.getIdCreationPhoto() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getIdCreationPhoto().longValue());
                }
                if (value.getImageURL() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageURL());
                }
                if (value.getSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSource());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getThumbnail());
                }
                if (value.getCreationDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCreationDate().longValue());
                }
                if (value.getAlbumName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAlbumName());
                }
                if (value.getOriginalPhotoPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOriginalPhotoPath());
                }
                if (value.getOriginalWidth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getOriginalWidth().intValue());
                }
                if (value.getOriginalHeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getOriginalHeight().intValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE deletes the conflicting row first. Any column not supplied here ends
                // up with the new entity's value, null included.
                return "INSERT OR REPLACE INTO `assets` (`id`,`source_identifier`,`id_creation_photo`,`image_url`,`source`,`image_thumbnail`,`creation_date`,`album_name`,`original_photo_path`,`originalWidth`,`originalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, AssetEntity value) {
                // With a null id the statement becomes WHERE id = NULL, which matches no row, so
                // nothing is deleted.
                Long l = value.id;
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Rows are matched by id only. Two entities with the same id but different
                // contents delete the same row.
                return "DELETE FROM `assets` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, AssetEntity value) {
                // Placeholders 1 to 11 follow the SET list in createQuery, in the same order as
                // the insert adapters.
                Long l = value.id;
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
                if (value.getIdentifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getIdentifier());
                }
                if (value.getIdCreationPhoto() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getIdCreationPhoto().longValue());
                }
                if (value.getImageURL() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageURL());
                }
                if (value.getSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSource());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getThumbnail());
                }
                if (value.getCreationDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCreationDate().longValue());
                }
                if (value.getAlbumName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAlbumName());
                }
                if (value.getOriginalPhotoPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOriginalPhotoPath());
                }
                if (value.getOriginalWidth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getOriginalWidth().intValue());
                }
                if (value.getOriginalHeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getOriginalHeight().intValue());
                }
                // Placeholder 12 is the WHERE id. Because the same id fills both SET id and WHERE
                // id, an update never moves a row to another key. A null id matches no row and
                // changes nothing.
                Long l2 = value.id;
                if (l2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, l2.longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The calling method then leaves
                // through its finally block without marking the transaction successful, so the
                // change is rolled back.
                return "UPDATE OR ABORT `assets` SET `id` = ?,`source_identifier` = ?,`id_creation_photo` = ?,`image_url` = ?,`source` = ?,`image_thumbnail` = ?,`creation_date` = ?,`album_name` = ?,`original_photo_path` = ?,`originalWidth` = ?,`originalHeight` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public long insert(final AssetEntity asset) {
        // Throws if this blocking call is made from inside a suspending (coroutine) transaction,
        // where it could deadlock or run outside that transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            // setTransactionSuccessful is reached only if this line does not throw.
            long _result = this.__insertionAdapterOfAssetEntity.insertAndReturnId(asset);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction on every path. Without the success mark set above, the insert
            // is rolled back.
            this.__db.endTransaction();
        }
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public List<Long> insert(final List<AssetEntity> assets) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one id per entity, in list order. Every row shares this one transaction, so
            // an exception on a later entity also undoes the earlier ones. An empty list yields an
            // empty result.
            List<Long> _result = this.__insertionAdapterOfAssetEntityList.insertAndReturnIdsList(assets);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public void delete(final AssetEntity asset) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows deleted, but that count is discarded, so a missing
            // row is not reported.
            this.__deletionAdapterOfAssetEntity.handle(asset);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public void update(final AssetEntity asset) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count is dropped here too. Updating an entity whose id is not in
            // the table ends silently with no change.
            this.__updateAdapterOfAssetEntity.handle(asset);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public void update(final List<AssetEntity> assets) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the update statement once per entity inside this single transaction, so either
            // every update commits or, on an exception, none do.
            this.__updateAdapterOfAssetEntity.handleMultiple(assets);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public List<AssetEntity> getAll() {
        // Acquires a pooled query object with zero arguments. It must be released exactly once,
        // which the finally block below does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assets", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal. The cursor stays open until the finally block.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each lookup throws if the column is absent from the result. A renamed column
            // therefore fails here at once instead of reading the wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "source_identifier");
            int _cursorIndexOfIdCreationPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation_photo");
            int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail");
            int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
            int _cursorIndexOfOriginalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_photo_path");
            int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
            int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
            // Presized to the row count, so an empty table gives an empty list, never null.
            List<AssetEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AssetEntity _item = new AssetEntity();
                // isNull is checked before every nullable read because getLong and getInt do not
                // return null for a NULL column. Skipping the check would turn NULL into a number,
                // commonly 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _item.setIdentifier(_cursor.isNull(_cursorIndexOfIdentifier) ? null : _cursor.getString(_cursorIndexOfIdentifier));
                _item.setIdCreationPhoto(_cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIdCreationPhoto)));
                _item.setImageURL(_cursor.isNull(_cursorIndexOfImageURL) ? null : _cursor.getString(_cursorIndexOfImageURL));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
                _item.setCreationDate(_cursor.isNull(_cursorIndexOfCreationDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreationDate)));
                _item.setAlbumName(_cursor.isNull(_cursorIndexOfAlbumName) ? null : _cursor.getString(_cursorIndexOfAlbumName));
                _item.setOriginalPhotoPath(_cursor.isNull(_cursorIndexOfOriginalPhotoPath) ? null : _cursor.getString(_cursorIndexOfOriginalPhotoPath));
                // Width and height are read with getInt, matching the Integer fields the insert
                // adapters widened to long.
                _item.setOriginalWidth(_cursor.isNull(_cursorIndexOfOriginalWidth) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOriginalWidth)));
                _item.setOriginalHeight(_cursor.isNull(_cursorIndexOfOriginalHeight) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOriginalHeight)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to its pool. After release,
            // _statement must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.dalronix.piiics.data.db.dao.AssetDao
    public AssetEntity getById(final String identifier) {
        // The identifier is bound as text to the single placeholder. A null identifier binds SQL
        // NULL, and WHERE id = NULL matches no row, so the method then returns null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE id = ?", 1);
        if (identifier == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, identifier);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column lookups are the same as in getAll and throw on a missing column.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "source_identifier");
            int _cursorIndexOfIdCreationPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "id_creation_photo");
            int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail");
            int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
            int _cursorIndexOfOriginalPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_photo_path");
            int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
            int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
            AssetEntity _result = null;
            // Only the first row is read. When nothing matches, moveToFirst is false and null is
            // returned instead of an empty entity.
            if (_cursor.moveToFirst()) {
                AssetEntity _item = new AssetEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _item.setIdentifier(_cursor.isNull(_cursorIndexOfIdentifier) ? null : _cursor.getString(_cursorIndexOfIdentifier));
                _item.setIdCreationPhoto(_cursor.isNull(_cursorIndexOfIdCreationPhoto) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIdCreationPhoto)));
                _item.setImageURL(_cursor.isNull(_cursorIndexOfImageURL) ? null : _cursor.getString(_cursorIndexOfImageURL));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
                _item.setCreationDate(_cursor.isNull(_cursorIndexOfCreationDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreationDate)));
                _item.setAlbumName(_cursor.isNull(_cursorIndexOfAlbumName) ? null : _cursor.getString(_cursorIndexOfAlbumName));
                _item.setOriginalPhotoPath(_cursor.isNull(_cursorIndexOfOriginalPhotoPath) ? null : _cursor.getString(_cursorIndexOfOriginalPhotoPath));
                _item.setOriginalWidth(_cursor.isNull(_cursorIndexOfOriginalWidth) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOriginalWidth)));
                _item.setOriginalHeight(_cursor.isNull(_cursorIndexOfOriginalHeight) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOriginalHeight)));
                _result = _item;
            }
            return _result;
        } finally {
            // Cleanup runs even when a column lookup throws, so neither the cursor nor the pooled
            // query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column maps to a String, Long or Integer that SQLite binds directly,
     * with no converter classes needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
