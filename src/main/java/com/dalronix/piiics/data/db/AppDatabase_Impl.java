/*
 * Defines the SQLite schema behind AppDatabase and hands out its data access objects.
 * createOpenHelper builds a RoomOpenHelper callback for schema version 14. When a connection first
 * opens, that callback creates all twenty-five tables on a new file and checks every existing
 * table against the expected columns, keys and indices. On each open it also turns on foreign-key
 * enforcement, so the cascading links from photos, assets, stickers, options and items to their
 * parent rows take effect. Tables with a _v2 suffix sit beside the older ones in the same file.
 * The DAO getters each build one instance against this database on first use, clearAllTables
 * empties every table in one transaction, and the invalidation tracker watches the same
 * twenty-five tables so observers learn of writes.
 */
package com.dalronix.piiics.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalronix.piiics.data.db.dao.AddressDao;
import com.dalronix.piiics.data.db.dao.AddressDao_Impl;
import com.dalronix.piiics.data.db.dao.AppSettingsDao;
import com.dalronix.piiics.data.db.dao.AppSettingsDao_Impl;
import com.dalronix.piiics.data.db.dao.AssetDao;
import com.dalronix.piiics.data.db.dao.AssetDao_Impl;
import com.dalronix.piiics.data.db.dao.BackgroundReferenceDao;
import com.dalronix.piiics.data.db.dao.BackgroundReferenceDao_Impl;
import com.dalronix.piiics.data.db.dao.BackgroundsDao;
import com.dalronix.piiics.data.db.dao.BackgroundsDao_Impl;
import com.dalronix.piiics.data.db.dao.BasePriceReferenceDao;
import com.dalronix.piiics.data.db.dao.BasePriceReferenceDao_Impl;
import com.dalronix.piiics.data.db.dao.CreationBeanDao;
import com.dalronix.piiics.data.db.dao.CreationBeanDao_Impl;
import com.dalronix.piiics.data.db.dao.CreationOptionsDao;
import com.dalronix.piiics.data.db.dao.CreationOptionsDao_Impl;
import com.dalronix.piiics.data.db.dao.CreationPhotoDao;
import com.dalronix.piiics.data.db.dao.CreationPhotoDao_Impl;
import com.dalronix.piiics.data.db.dao.CreationPhotoStickersDao;
import com.dalronix.piiics.data.db.dao.CreationPhotoStickersDao_Impl;
import com.dalronix.piiics.data.db.dao.StickersCategoryDao;
import com.dalronix.piiics.data.db.dao.StickersCategoryDao_Impl;
import com.dalronix.piiics.data.db.dao.StickersDao;
import com.dalronix.piiics.data.db.dao.StickersDao_Impl;
import com.dalronix.piiics.data.db.dao.UploadFilesDao;
import com.dalronix.piiics.data.db.dao.UploadFilesDao_Impl;
import com.dalronix.piiics.data.db.dao.UserDao;
import com.dalronix.piiics.data.db.dao.UserDao_Impl;
import com.dalronix.piiics.data.db_v2.dao.BackgroundsDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.BackgroundsDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.CreationDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.CreationDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.CreationItemDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.CreationItemDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.CreationOptionsDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.CreationOptionsDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.ItemAssetDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.ItemAssetDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.ItemStickerDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.ItemStickerDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.OptionPriceDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.OptionPriceDaoKotlin_Impl;
import com.dalronix.piiics.data.db_v2.dao.StickersDaoKotlin;
import com.dalronix.piiics.data.db_v2.dao.StickersDaoKotlin_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that supplies the pieces the base RoomDatabase asks for: the open helper
 * with schema creation and validation, the invalidation tracker, table clearing and the converter
 * map. It also implements each abstract DAO getter declared by AppDatabase, using lazily created
 * instances cached in the fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each volatile field caches one DAO and stays null until its getter first runs. volatile lets
  // the unlocked read in the getter see a fully built instance written by another thread inside
  // the synchronized block. No code here clears a field once it is set, so all callers of a getter
  // share one DAO for the life of this database object.
  private volatile BasePriceReferenceDao _basePriceReferenceDao;

  private volatile BackgroundReferenceDao _backgroundReferenceDao;

  private volatile AddressDao _addressDao;

  private volatile UserDao _userDao;

  private volatile StickersDao _stickersDao;

  private volatile BackgroundsDao _backgroundsDao;

  private volatile StickersCategoryDao _stickersCategoryDao;

  private volatile UploadFilesDao _uploadFilesDao;

  private volatile AppSettingsDao _appSettingsDao;

  private volatile CreationOptionsDao _creationOptionsDao;

  private volatile CreationPhotoDao _creationPhotoDao;

  private volatile AssetDao _assetDao;

  private volatile CreationBeanDao _creationBeanDao;

  private volatile CreationPhotoStickersDao _creationPhotoStickersDao;

  // The eight fields from here down cache the DAOs whose interfaces come from the db_v2 package.
  // They follow the same lazy, write-once rule as the fourteen fields above.
  private volatile BackgroundsDaoKotlin _backgroundsDaoKotlin;

  private volatile StickersDaoKotlin _stickersDaoKotlin;

  private volatile OptionPriceDaoKotlin _optionPriceDaoKotlin;

  private volatile CreationDaoKotlin _creationDaoKotlin;

  private volatile CreationItemDaoKotlin _creationItemDaoKotlin;

  private volatile CreationOptionsDaoKotlin _creationOptionsDaoKotlin;

  private volatile ItemAssetDaoKotlin _itemAssetDaoKotlin;

  private volatile ItemStickerDaoKotlin _itemStickerDaoKotlin;

  // The base database calls this during initialization. No schema work happens here. Creation,
  // migration, validation and the open steps all run later, when the returned helper first opens a
  // connection and invokes the RoomOpenHelper callback built below. The configuration supplies the
  // context, file name, migrations and the factory that creates the actual helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 14 is the schema version. On open, RoomOpenHelper compares it with the version
    // stored in the file. A new file goes through createAllTables. An older file goes through the
    // registered migrations. dropAllTables followed by createAllTables is used only when the
    // configuration permits destructive migration. The two strings after the delegate are the
    // identity hash, which must match room_master_table, and a legacy hash that is also accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand-new file, and again after a destructive drop. Every statement uses IF NOT
      // EXISTS, so an existing table or index is left alone instead of raising an error. Each
      // table must be created exactly as onValidateSchema expects it, because any difference in
      // column names, types, nullability, defaults, keys or indices makes the next validation
      // fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both prices are REAL NOT NULL, so every insert must supply current_price and ref_price.
        // id is a plain INTEGER primary key without AUTOINCREMENT, so the caller's id is stored as
        // given and a repeated id violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_price` (`id` INTEGER NOT NULL, `name` TEXT, `current_price` REAL NOT NULL, `ref_price` REAL NOT NULL, PRIMARY KEY(`id`))");
        // `index` is quoted with backticks because INDEX is an SQL keyword and would not parse
        // bare. enabled is held as an INTEGER, the usual SQLite form for a flag.
        // lastUpdatedDateTime and background_file_path are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `price_print` REAL NOT NULL, `ref_price_print` REAL NOT NULL, `price_album` REAL NOT NULL, `ref_price_album` REAL NOT NULL, `index` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `lastUpdatedDateTime` TEXT, `background_file_path` TEXT, PRIMARY KEY(`id`))");
        // The four TEXT columns named fr, uk, de and es are nullable, so a missing value is stored
        // as NULL rather than rejected. index and enabled must always be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `background_categories` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `fr` TEXT, `uk` TEXT, `de` TEXT, `es` TEXT, `enabled` INTEGER NOT NULL, `cover_url` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite remember the highest id ever issued in sqlite_sequence, so an
        // id freed by deleting an address is never handed out again. is_delivery, is_billing and
        // is_active are NOT NULL, so every insert must set all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `address` TEXT, `phone` TEXT, `additional_address` TEXT, `postal_code` TEXT, `city` TEXT, `country` TEXT, `countryName` TEXT, `is_delivery` INTEGER NOT NULL, `is_billing` INTEGER NOT NULL, `is_active` INTEGER NOT NULL)");
        // id has no AUTOINCREMENT, so the stored value is whatever the caller supplies. optin,
        // has_card and credit are the only numeric columns here that accept NULL, which lets an
        // unknown value stay distinct from zero or false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `user_name` TEXT, `password` TEXT, `email` TEXT, `social_token` TEXT, `social_network` TEXT, `print_available` INTEGER NOT NULL, `book_available` INTEGER NOT NULL, `book_bonus` INTEGER NOT NULL, `print_bonus` INTEGER NOT NULL, `sponsor_code` TEXT, `sponsorer` TEXT, `optin` INTEGER, `has_card` INTEGER, `civility` TEXT, `credit` REAL, `stripe_token` TEXT, `gdpr_terms` TEXT, `gdpr_privacy` TEXT, PRIMARY KEY(`id`))");
        // name is listed first but the key is id. Column order in the CREATE statement does not
        // affect validation, which compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`name` TEXT, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `price` REAL NOT NULL, `refPrice` REAL NOT NULL, `enabled` INTEGER NOT NULL, `last_updated_date_time` TEXT, `stickerFilePath` TEXT, `stickerCategory` TEXT, PRIMARY KEY(`id`))");
        // This table spells coverUrl in camel case while background_categories uses cover_url.
        // Validation holds each table to its own spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers_category` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `folder` TEXT, `folder_name_fr` TEXT, `folder_name_uk` TEXT, `folder_name_de` TEXT, `folder_name_es` TEXT, `coverUrl` TEXT, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // upload_id is the AUTOINCREMENT key, so deleted upload rows never give their ids back.
        // identifier is the only TEXT column declared NOT NULL, and the processed and uploaded
        // flags must be set on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_files` (`upload_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `order_id` TEXT, `file_path` TEXT, `processed` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `settings_code` TEXT, `name` TEXT, `value` TEXT)");
        // The unique index makes a second row with the same settings_code fail its insert, or
        // replace the earlier row when the insert uses OR REPLACE. SQLite treats NULLs as distinct
        // in a unique index, so any number of rows with a NULL settings_code are still allowed.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_settings_settings_code` ON `app_settings` (`settings_code`)");
        // An INTEGER PRIMARY KEY without NOT NULL is an alias of the rowid. Inserting NULL makes
        // SQLite pick the id, normally one above the current largest, so the stored id is never
        // actually NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creation_options` (`id` INTEGER, `creation_id` TEXT, PRIMARY KEY(`id`))");
        // Uses the same nullable rowid-alias id as creation_options, so a row inserted with a NULL
        // id receives a generated one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_type` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // The key is the TEXT id_creation, so ids come from the caller, not from SQLite. Besides
        // the key, only isLoadedCropMessage and app_code_version are NOT NULL, so a row can be
        // stored with all its other fields unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creations` (`id_creation` TEXT NOT NULL, `local_status` INTEGER, `creation_timestamp` INTEGER, `product_type` INTEGER, `base_photo_format` INTEGER, `max_format` INTEGER, `design_mode` INTEGER, `isLoadedCropMessage` INTEGER NOT NULL, `app_code_version` INTEGER NOT NULL, PRIMARY KEY(`id_creation`))");
        // onValidateSchema expects an index with exactly this name and column. Renaming or
        // dropping it in a migration fails validation on the next open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_id_creation` ON `creations` (`id_creation`)");
        // DEFAULT 3 and DEFAULT 0 fill the two reprocess counters when an insert leaves them out.
        // These defaults are part of the validated schema, so changing one here needs the matching
        // change in onValidateSchema. id_background and the four original-cut columns are the only
        // NOT NULL columns. id_creation_photo is generated when inserted as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creation_photos` (`id_creation_photo` INTEGER PRIMARY KEY AUTOINCREMENT, `id_creation_parent` TEXT, `id_photo_type` INTEGER, `is_portrait` INTEGER, `state` INTEGER, `position` INTEGER, `copies` INTEGER, `is_temporary` INTEGER, `last_update` INTEGER, `id_background` INTEGER NOT NULL, `layout` INTEGER, `filter` INTEGER, `flip_horizontal` INTEGER, `flip_vertical` INTEGER, `text` TEXT, `textColor` TEXT, `textFont` TEXT, `original_photo_path` TEXT, `cropped_photo_path` TEXT, `final_photo_path` TEXT, `width` INTEGER, `height` INTEGER, `originalCutPointX` INTEGER NOT NULL, `originalCurPointY` INTEGER NOT NULL, `originalCutWidth` INTEGER NOT NULL, `originalCutHeight` INTEGER NOT NULL, `point_x` REAL, `point_y` REAL, `zoom` REAL, `rotation` REAL, `design_mode` INTEGER, `processing_time` INTEGER, `uploaded_to_AWS` INTEGER, `reprocess_count_automatic` INTEGER DEFAULT 3, `reprocess_count_user` INTEGER DEFAULT 0)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_photo` ON `creation_photos` (`id_creation_photo`)");
        // id_creation_parent is indexed so the photos of one creation can be found without a full
        // scan. Unlike the links declared on assets, this column carries no foreign key, so these
        // rows are kept and removed independently of any creation row.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_parent` ON `creation_photos` (`id_creation_parent`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_background` ON `creation_photos` (`id_background`)");
        // With foreign keys on (see onOpen), deleting a creation_photos row deletes its assets,
        // and changing its id_creation_photo rewrites the reference here. id_creation_photo is
        // nullable, and a NULL value is not checked against creation_photos at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `source_identifier` TEXT, `id_creation_photo` INTEGER, `image_url` TEXT, `source` TEXT, `image_thumbnail` TEXT, `creation_date` INTEGER, `album_name` TEXT, `original_photo_path` TEXT, `originalWidth` INTEGER, `originalHeight` INTEGER, FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Both assets indices are named in onValidateSchema. The index on id_creation_photo also
        // lets SQLite find child rows quickly when a cascade from creation_photos runs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id` ON `assets` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id_creation_photo` ON `assets` (`id_creation_photo`)");
        // This table has two foreign keys with different rules. The photo link cascades on delete
        // and update. The sticker link uses NO ACTION, so deleting or re-keying a stickers row
        // that is still referenced here fails at the end of the statement instead of touching
        // these rows. Both link columns are NOT NULL, so every row must name a photo and a
        // sticker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creations_photo_stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_creation_photo` INTEGER NOT NULL, `id_sticker` INTEGER NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `angle` REAL NOT NULL, `index` INTEGER NOT NULL, `origin_center_point_x` REAL NOT NULL, `origin_center_point_y` REAL NOT NULL, `origin_center_point_x_percent` REAL NOT NULL, `origin_center_point_y_percent` REAL NOT NULL, FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`id_sticker`) REFERENCES `stickers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexing each foreign-key column lets the parent-side checks and cascades locate
        // matching rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_creation_photo` ON `creations_photo_stickers` (`id_creation_photo`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_sticker` ON `creations_photo_stickers` (`id_sticker`)");
        // The key is id_server, a nullable INTEGER and therefore a rowid alias. fileName,
        // category_folder_name, last_updated_date_time and sticker_file_path are NOT NULL TEXT, so
        // inserts must supply every string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers_v2` (`fileName` TEXT NOT NULL, `id_server` INTEGER, `id_category` INTEGER, `category_folder_name` TEXT NOT NULL, `price` REAL NOT NULL, `enabled` INTEGER NOT NULL, `last_updated_date_time` TEXT NOT NULL, `sticker_file_path` TEXT NOT NULL, PRIMARY KEY(`id_server`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stickers_v2_id_server` ON `stickers_v2` (`id_server`)");
        // id_category is indexed for lookups by category. It has no foreign key to
        // stickers_category_v2, so category ids are stored unchecked.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stickers_v2_id_category` ON `stickers_v2` (`id_category`)");
        // id_server is a rowid alias. Every other column is NOT NULL, including the
        // free_for_design_customization flag, so a category row cannot be stored with a missing
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers_category_v2` (`id_server` INTEGER, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `folder_name` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `free_for_design_customization` INTEGER NOT NULL, PRIMARY KEY(`id_server`))");
        // Three columns only: a rowid-alias id, a NOT NULL server_name and a NOT NULL REAL price.
        // server_name has no unique index, so two rows may share a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `option_price_v2` (`id` INTEGER, `server_name` TEXT NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Unlike backgrounds, this table has no price columns, and name, lastUpdatedDateTime and
        // background_file_path are NOT NULL. id_category is required but has no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds_v2` (`id` INTEGER, `id_category` INTEGER NOT NULL, `name` TEXT NOT NULL, `index` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `lastUpdatedDateTime` TEXT NOT NULL, `background_file_path` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Holds a single NOT NULL name where background_categories has four nullable columns.
        // folder, cover_url and the free_for_design_customization flag are also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `background_categories_v2` (`id` INTEGER, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `folder` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `cover_url` TEXT NOT NULL, `free_for_design_customization` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Parent of creation_options_v2 and creation_item_entity through cascading foreign keys on
        // id_creation. Every column here is NOT NULL, so a creation row must be complete when
        // first inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creations_v2` (`id_creation` TEXT NOT NULL, `product_type` INTEGER NOT NULL, `is_loaded_crop_message` INTEGER NOT NULL, `local_order_status` INTEGER NOT NULL, `creation_timestamp` INTEGER NOT NULL, `app_code_version` INTEGER NOT NULL, PRIMARY KEY(`id_creation`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_v2_id_creation` ON `creations_v2` (`id_creation`)");
        // Deleting a creations_v2 row removes its options, and changing its id_creation rewrites
        // id_parent. id_parent may be NULL, and an option with a NULL parent is never checked
        // against creations_v2 and never cascaded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creation_options_v2` (`id` INTEGER, `id_parent` TEXT, `option_name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_parent`) REFERENCES `creations_v2`(`id_creation`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_options_v2_id_parent` ON `creation_options_v2` (`id_parent`)");
        // The reprocess counters are NOT NULL with DEFAULT 3 and DEFAULT 0. An insert that omits
        // them gets those values, while an explicit NULL is rejected. Apart from the key and
        // id_parent, position is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creation_item_entity` (`id` INTEGER, `id_parent` TEXT, `id_background` INTEGER NOT NULL, `id_layout` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `position` INTEGER, `temporary` INTEGER NOT NULL, `state` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `processing_time` INTEGER NOT NULL, `uploaded_to_AWS` INTEGER NOT NULL, `final_photo_path` TEXT NOT NULL, `reprocess_count_automatic` INTEGER NOT NULL DEFAULT 3, `reprocess_count_user` INTEGER NOT NULL DEFAULT 0, `text` TEXT NOT NULL, `textColor` TEXT NOT NULL, `textFont` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_parent`) REFERENCES `creations_v2`(`id_creation`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_item_entity_id_parent` ON `creation_item_entity` (`id_parent`)");
        // Child of creation_item_entity through id_item, cascading on delete and update.
        // id_sticker is nullable and has no foreign key to either sticker table, so sticker ids
        // here are stored without any check. AUTOINCREMENT keeps ids of deleted rows from being
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_item` INTEGER NOT NULL, `id_sticker` INTEGER, `width` REAL NOT NULL, `height` REAL NOT NULL, `angle` REAL NOT NULL, `index` INTEGER NOT NULL, `origin_center_point_x` REAL NOT NULL, `origin_center_point_y` REAL NOT NULL, `origin_center_point_x_percent` REAL NOT NULL, `origin_center_point_y_percent` REAL NOT NULL, FOREIGN KEY(`id_item`) REFERENCES `creation_item_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Column order id, id_item, id_sticker is part of the validated index definition.
        // Reordering it here needs the same change in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_stickers_id_id_item_id_sticker` ON `item_stickers` (`id`, `id_item`, `id_sticker`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_stickers_id_item` ON `item_stickers` (`id_item`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_stickers_id_sticker` ON `item_stickers` (`id_sticker`)");
        // Linked to creation_item_entity through id_item, cascading on delete and update. The
        // crop, position, zoom, rotation and flip values are all NOT NULL, as are
        // source_identifier, original_width and original_height. The columns from image_url
        // through original_photo_path may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_asset` (`id` INTEGER, `id_item` INTEGER, `layout_position` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `cropped_photo_path` TEXT NOT NULL, `point_x` REAL NOT NULL, `point_y` REAL NOT NULL, `zoom` REAL NOT NULL, `rotation` REAL NOT NULL, `flip_horizontal` INTEGER NOT NULL, `flip_vertical` INTEGER NOT NULL, `originalCutPointX` INTEGER NOT NULL, `originalCurPointY` INTEGER NOT NULL, `originalCutWidth` INTEGER NOT NULL, `originalCutHeight` INTEGER NOT NULL, `source_identifier` TEXT NOT NULL, `image_url` TEXT, `source` TEXT, `image_thumbnail` TEXT, `creation_date` INTEGER, `album_name` TEXT, `original_photo_path` TEXT, `original_width` INTEGER NOT NULL, `original_height` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_item`) REFERENCES `creation_item_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_asset_id_item` ON `item_asset` (`id_item`)");
        // room_master_table holds the schema identity hash. RoomOpenHelper reads it on every open
        // and throws IllegalStateException when the stored hash matches neither of the two hashes
        // passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running createAllTables again
        // overwrites the stored hash instead of adding a second row. The value must equal the
        // first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3a7a33c491ff256cf73d8bbdf365b62')");
      }

      // RoomOpenHelper calls this only for a destructive migration, that is, when no migration
      // path applies and the configuration allows data loss. createAllTables runs right after. IF
      // EXISTS lets the drop succeed even on a file where only some of the tables were ever
      // created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `product_price`");
        _db.execSQL("DROP TABLE IF EXISTS `backgrounds`");
        _db.execSQL("DROP TABLE IF EXISTS `background_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `stickers_category`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_files`");
        _db.execSQL("DROP TABLE IF EXISTS `app_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `creation_options`");
        _db.execSQL("DROP TABLE IF EXISTS `product_type`");
        _db.execSQL("DROP TABLE IF EXISTS `creations`");
        _db.execSQL("DROP TABLE IF EXISTS `creation_photos`");
        _db.execSQL("DROP TABLE IF EXISTS `assets`");
        _db.execSQL("DROP TABLE IF EXISTS `creations_photo_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `stickers_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `stickers_category_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `option_price_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `backgrounds_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `background_categories_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `creations_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `creation_options_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `creation_item_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `item_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `item_asset`");
        // After the tables are gone, each registered callback gets onDestructiveMigration with the
        // same database, in list order. mCallbacks may be null when no callbacks were registered,
        // so it is checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks. At that point every table and index exists, so a callback can seed data.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after RoomOpenHelper has checked the
      // identity hash. The steps below therefore always see the final schema.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class field mDatabase, so the base class holds the
        // open database before the tracker and callbacks use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so writes to the tables named in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so their onOpen sees foreign keys enabled and the tracker ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the triggers Room uses to keep FTS tables in
      // sync with their content tables, so a migration can change tables without those triggers
      // firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each of the 25 tables, in the same order as createAllTables, with what
      // TableInfo.read finds in the file. It returns at the first mismatch with a message naming
      // the table, its entity class and both descriptions. RoomOpenHelper runs this after
      // migrations and throws on an invalid result, so a migration that leaves any column, key or
      // index different from this description stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is keyed by column name, so equality with the table read from disk does not
        // depend on column order.
        final HashMap<String, TableInfo.Column> _columnsProductPrice = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin. Here id is INTEGER, NOT NULL and at position 1, the first and only key
        // column. Position 0, as on the other columns, means the column is not part of the key.
        _columnsProductPrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPrice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPrice.put("current_price", new TableInfo.Column("current_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPrice.put("ref_price", new TableInfo.Column("ref_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must have none either. An index
        // added by a migration without being added here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductPrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductPrice = new TableInfo("product_price", _columnsProductPrice, _foreignKeysProductPrice, _indicesProductPrice);
        // TableInfo.read queries SQLite's metadata for this table's columns, foreign keys and
        // indices. A table that does not exist reads back with no columns, which fails the
        // comparison.
        final TableInfo _existingProductPrice = TableInfo.read(_db, "product_price");
        // On mismatch the method returns at once, so later tables go unchecked and only the first
        // differing table is reported.
        if (!_infoProductPrice.equals(_existingProductPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "product_price(com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity).\n"
                  + " Expected:\n" + _infoProductPrice + "\n"
                  + " Found:\n" + _existingProductPrice);
        }
        // backgrounds expects 11 columns. Nullable TEXT columns such as name and
        // lastUpdatedDateTime are expected with notNull false, so making one NOT NULL in a
        // migration, or the reverse, fails here.
        final HashMap<String, TableInfo.Column> _columnsBackgrounds = new HashMap<String, TableInfo.Column>(11);
        _columnsBackgrounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("price_print", new TableInfo.Column("price_print", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("ref_price_print", new TableInfo.Column("ref_price_print", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("price_album", new TableInfo.Column("price_album", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("ref_price_album", new TableInfo.Column("ref_price_album", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("lastUpdatedDateTime", new TableInfo.Column("lastUpdatedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgrounds.put("background_file_path", new TableInfo.Column("background_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgrounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgrounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgrounds = new TableInfo("backgrounds", _columnsBackgrounds, _foreignKeysBackgrounds, _indicesBackgrounds);
        final TableInfo _existingBackgrounds = TableInfo.read(_db, "backgrounds");
        if (!_infoBackgrounds.equals(_existingBackgrounds)) {
          return new RoomOpenHelper.ValidationResult(false, "backgrounds(com.dalronix.piiics.data.db.entity.BackgroundEntity).\n"
                  + " Expected:\n" + _infoBackgrounds + "\n"
                  + " Found:\n" + _existingBackgrounds);
        }
        // The four language-named columns are expected as nullable TEXT, while index and enabled
        // must stay NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsBackgroundCategories = new HashMap<String, TableInfo.Column>(8);
        _columnsBackgroundCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("fr", new TableInfo.Column("fr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("uk", new TableInfo.Column("uk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("de", new TableInfo.Column("de", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("es", new TableInfo.Column("es", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategories.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundCategories = new TableInfo("background_categories", _columnsBackgroundCategories, _foreignKeysBackgroundCategories, _indicesBackgroundCategories);
        final TableInfo _existingBackgroundCategories = TableInfo.read(_db, "background_categories");
        if (!_infoBackgroundCategories.equals(_existingBackgroundCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "background_categories(com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity).\n"
                  + " Expected:\n" + _infoBackgroundCategories + "\n"
                  + " Found:\n" + _existingBackgroundCategories);
        }
        // id is expected with notNull true because the CREATE statement spells out NOT NULL after
        // AUTOINCREMENT. Compare creation_options below, where the same kind of key is expected
        // with notNull false.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(14);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("additional_address", new TableInfo.Column("additional_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("is_delivery", new TableInfo.Column("is_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("is_billing", new TableInfo.Column("is_billing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "address");
        if (!_infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "address(com.dalronix.piiics.data.db.entity.AddressEntity).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // user expects nineteen columns. A migration that adds a column to user without adding it
        // to this map fails, because the table read from disk would hold a column the map lacks.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(19);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("social_token", new TableInfo.Column("social_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("social_network", new TableInfo.Column("social_network", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("print_available", new TableInfo.Column("print_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("book_available", new TableInfo.Column("book_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("book_bonus", new TableInfo.Column("book_bonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("print_bonus", new TableInfo.Column("print_bonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sponsor_code", new TableInfo.Column("sponsor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sponsorer", new TableInfo.Column("sponsorer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("optin", new TableInfo.Column("optin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("has_card", new TableInfo.Column("has_card", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("civility", new TableInfo.Column("civility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("credit", new TableInfo.Column("credit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stripe_token", new TableInfo.Column("stripe_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gdpr_terms", new TableInfo.Column("gdpr_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gdpr_privacy", new TableInfo.Column("gdpr_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.dalronix.piiics.data.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The map lists name before id, mirroring the CREATE statement. Only names, types,
        // nullability, key positions and defaults are compared, not order.
        final HashMap<String, TableInfo.Column> _columnsStickers = new HashMap<String, TableInfo.Column>(9);
        _columnsStickers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("refPrice", new TableInfo.Column("refPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("last_updated_date_time", new TableInfo.Column("last_updated_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("stickerFilePath", new TableInfo.Column("stickerFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("stickerCategory", new TableInfo.Column("stickerCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickers = new TableInfo("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers);
        final TableInfo _existingStickers = TableInfo.read(_db, "stickers");
        if (!_infoStickers.equals(_existingStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers(com.dalronix.piiics.data.db.entity.StickerEntity).\n"
                  + " Expected:\n" + _infoStickers + "\n"
                  + " Found:\n" + _existingStickers);
        }
        // coverUrl is expected in camel case. The cover_url spelling used by background_categories
        // would count as a different column here.
        final HashMap<String, TableInfo.Column> _columnsStickersCategory = new HashMap<String, TableInfo.Column>(9);
        _columnsStickersCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("folder_name_fr", new TableInfo.Column("folder_name_fr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("folder_name_uk", new TableInfo.Column("folder_name_uk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("folder_name_de", new TableInfo.Column("folder_name_de", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("folder_name_es", new TableInfo.Column("folder_name_es", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategory.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickersCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickersCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickersCategory = new TableInfo("stickers_category", _columnsStickersCategory, _foreignKeysStickersCategory, _indicesStickersCategory);
        final TableInfo _existingStickersCategory = TableInfo.read(_db, "stickers_category");
        if (!_infoStickersCategory.equals(_existingStickersCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers_category(com.dalronix.piiics.data.db.entity.StickerCategoryEntity).\n"
                  + " Expected:\n" + _infoStickersCategory + "\n"
                  + " Found:\n" + _existingStickersCategory);
        }
        // identifier is the only TEXT column expected NOT NULL. order_id and file_path are
        // expected nullable, and upload_id is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsUploadFiles = new HashMap<String, TableInfo.Column>(6);
        _columnsUploadFiles.put("upload_id", new TableInfo.Column("upload_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFiles.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFiles.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFiles.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFiles.put("processed", new TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFiles.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadFiles = new TableInfo("upload_files", _columnsUploadFiles, _foreignKeysUploadFiles, _indicesUploadFiles);
        final TableInfo _existingUploadFiles = TableInfo.read(_db, "upload_files");
        if (!_infoUploadFiles.equals(_existingUploadFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_files(com.dalronix.piiics.data.db.entity.UploadFilesEntity).\n"
                  + " Expected:\n" + _infoUploadFiles + "\n"
                  + " Found:\n" + _existingUploadFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("settings_code", new TableInfo.Column("settings_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        // app_settings carries the only unique index in the whole schema. It is expected with this
        // exact name, the unique flag true and the single column settings_code, so a non-unique
        // index of the same name does not match.
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(1);
        _indicesAppSettings.add(new TableInfo.Index("index_app_settings_settings_code", true, Arrays.asList("settings_code")));
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(_db, "app_settings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "app_settings(com.dalronix.piiics.data.db.entity.AppSettingsEntity).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsCreationOptions = new HashMap<String, TableInfo.Column>(2);
        // notNull is false for this INTEGER PRIMARY KEY because the CREATE statement omits NOT
        // NULL. The stored value is still never NULL, since a NULL insert receives a generated
        // rowid.
        _columnsCreationOptions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationOptions.put("creation_id", new TableInfo.Column("creation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreationOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreationOptions = new TableInfo("creation_options", _columnsCreationOptions, _foreignKeysCreationOptions, _indicesCreationOptions);
        final TableInfo _existingCreationOptions = TableInfo.read(_db, "creation_options");
        if (!_infoCreationOptions.equals(_existingCreationOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "creation_options(com.dalronix.piiics.data.db.entity.CreationOptionsEntity).\n"
                  + " Expected:\n" + _infoCreationOptions + "\n"
                  + " Found:\n" + _existingCreationOptions);
        }
        // product_type mirrors creation_options: an INTEGER key declared without NOT NULL and one
        // nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsProductType = new HashMap<String, TableInfo.Column>(2);
        _columnsProductType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductType = new TableInfo("product_type", _columnsProductType, _foreignKeysProductType, _indicesProductType);
        final TableInfo _existingProductType = TableInfo.read(_db, "product_type");
        if (!_infoProductType.equals(_existingProductType)) {
          return new RoomOpenHelper.ValidationResult(false, "product_type(com.dalronix.piiics.data.db.entity.ProductTypeEntity).\n"
                  + " Expected:\n" + _infoProductType + "\n"
                  + " Found:\n" + _existingProductType);
        }
        final HashMap<String, TableInfo.Column> _columnsCreations = new HashMap<String, TableInfo.Column>(9);
        _columnsCreations.put("id_creation", new TableInfo.Column("id_creation", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("local_status", new TableInfo.Column("local_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("creation_timestamp", new TableInfo.Column("creation_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("product_type", new TableInfo.Column("product_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("base_photo_format", new TableInfo.Column("base_photo_format", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("max_format", new TableInfo.Column("max_format", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("design_mode", new TableInfo.Column("design_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("isLoadedCropMessage", new TableInfo.Column("isLoadedCropMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreations.put("app_code_version", new TableInfo.Column("app_code_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreations = new HashSet<TableInfo.Index>(1);
        // The named non-unique index on id_creation is expected in addition to the primary key.
        // Only indices created with CREATE INDEX are compared, so the automatic index SQLite
        // builds for a TEXT primary key does not appear in either set.
        _indicesCreations.add(new TableInfo.Index("index_creations_id_creation", false, Arrays.asList("id_creation")));
        final TableInfo _infoCreations = new TableInfo("creations", _columnsCreations, _foreignKeysCreations, _indicesCreations);
        final TableInfo _existingCreations = TableInfo.read(_db, "creations");
        if (!_infoCreations.equals(_existingCreations)) {
          return new RoomOpenHelper.ValidationResult(false, "creations(com.dalronix.piiics.data.db.entity.CreationEntity).\n"
                  + " Expected:\n" + _infoCreations + "\n"
                  + " Found:\n" + _existingCreations);
        }
        // creation_photos has 35 expected columns, more than any other table. Its
        // id_creation_photo key is expected nullable because AUTOINCREMENT was declared without
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCreationPhotos = new HashMap<String, TableInfo.Column>(35);
        _columnsCreationPhotos.put("id_creation_photo", new TableInfo.Column("id_creation_photo", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("id_creation_parent", new TableInfo.Column("id_creation_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("id_photo_type", new TableInfo.Column("id_photo_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("is_portrait", new TableInfo.Column("is_portrait", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("copies", new TableInfo.Column("copies", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("is_temporary", new TableInfo.Column("is_temporary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("id_background", new TableInfo.Column("id_background", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("layout", new TableInfo.Column("layout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("filter", new TableInfo.Column("filter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("flip_horizontal", new TableInfo.Column("flip_horizontal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("flip_vertical", new TableInfo.Column("flip_vertical", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("textFont", new TableInfo.Column("textFont", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("original_photo_path", new TableInfo.Column("original_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("cropped_photo_path", new TableInfo.Column("cropped_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("final_photo_path", new TableInfo.Column("final_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("originalCutPointX", new TableInfo.Column("originalCutPointX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("originalCurPointY", new TableInfo.Column("originalCurPointY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("originalCutWidth", new TableInfo.Column("originalCutWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("originalCutHeight", new TableInfo.Column("originalCutHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("point_x", new TableInfo.Column("point_x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("point_y", new TableInfo.Column("point_y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("zoom", new TableInfo.Column("zoom", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("rotation", new TableInfo.Column("rotation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("design_mode", new TableInfo.Column("design_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("processing_time", new TableInfo.Column("processing_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("uploaded_to_AWS", new TableInfo.Column("uploaded_to_AWS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "3" is part of the expected column, so an on-disk column without DEFAULT 3
        // is reported as a mismatch. The next column likewise expects DEFAULT 0.
        _columnsCreationPhotos.put("reprocess_count_automatic", new TableInfo.Column("reprocess_count_automatic", "INTEGER", false, 0, "3", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationPhotos.put("reprocess_count_user", new TableInfo.Column("reprocess_count_user", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected on creation_photos itself. The cascades that involve it are
        // declared on assets and creations_photo_stickers and checked there.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationPhotos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreationPhotos = new HashSet<TableInfo.Index>(3);
        _indicesCreationPhotos.add(new TableInfo.Index("index_creation_photos_id_creation_photo", false, Arrays.asList("id_creation_photo")));
        _indicesCreationPhotos.add(new TableInfo.Index("index_creation_photos_id_creation_parent", false, Arrays.asList("id_creation_parent")));
        _indicesCreationPhotos.add(new TableInfo.Index("index_creation_photos_id_background", false, Arrays.asList("id_background")));
        final TableInfo _infoCreationPhotos = new TableInfo("creation_photos", _columnsCreationPhotos, _foreignKeysCreationPhotos, _indicesCreationPhotos);
        final TableInfo _existingCreationPhotos = TableInfo.read(_db, "creation_photos");
        if (!_infoCreationPhotos.equals(_existingCreationPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "creation_photos(com.dalronix.piiics.data.db.entity.CreationPhotoEntity).\n"
                  + " Expected:\n" + _infoCreationPhotos + "\n"
                  + " Found:\n" + _existingCreationPhotos);
        }
        final HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<String, TableInfo.Column>(11);
        _columnsAssets.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("source_identifier", new TableInfo.Column("source_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("id_creation_photo", new TableInfo.Column("id_creation_photo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("image_thumbnail", new TableInfo.Column("image_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("album_name", new TableInfo.Column("album_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("original_photo_path", new TableInfo.Column("original_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("originalWidth", new TableInfo.Column("originalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("originalHeight", new TableInfo.Column("originalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. Both actions here are CASCADE,
        // matching the CREATE statement.
        _foreignKeysAssets.add(new TableInfo.ForeignKey("creation_photos", "CASCADE", "CASCADE", Arrays.asList("id_creation_photo"), Arrays.asList("id_creation_photo")));
        final HashSet<TableInfo.Index> _indicesAssets = new HashSet<TableInfo.Index>(2);
        _indicesAssets.add(new TableInfo.Index("index_assets_id", false, Arrays.asList("id")));
        _indicesAssets.add(new TableInfo.Index("index_assets_id_creation_photo", false, Arrays.asList("id_creation_photo")));
        final TableInfo _infoAssets = new TableInfo("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
        final TableInfo _existingAssets = TableInfo.read(_db, "assets");
        if (!_infoAssets.equals(_existingAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "assets(com.dalronix.piiics.data.db.entity.AssetEntity).\n"
                  + " Expected:\n" + _infoAssets + "\n"
                  + " Found:\n" + _existingAssets);
        }
        final HashMap<String, TableInfo.Column> _columnsCreationsPhotoStickers = new HashMap<String, TableInfo.Column>(11);
        _columnsCreationsPhotoStickers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("id_creation_photo", new TableInfo.Column("id_creation_photo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("id_sticker", new TableInfo.Column("id_sticker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("origin_center_point_x", new TableInfo.Column("origin_center_point_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("origin_center_point_y", new TableInfo.Column("origin_center_point_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("origin_center_point_x_percent", new TableInfo.Column("origin_center_point_x_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsPhotoStickers.put("origin_center_point_y_percent", new TableInfo.Column("origin_center_point_y_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected. They sit in a set, so their order does not matter, but
        // each must match its table, actions and column lists exactly.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationsPhotoStickers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCreationsPhotoStickers.add(new TableInfo.ForeignKey("creation_photos", "CASCADE", "CASCADE", Arrays.asList("id_creation_photo"), Arrays.asList("id_creation_photo")));
        // The sticker link expects NO ACTION for both delete and update, unlike the cascading
        // photo link above. Changing either rule needs the change both here and in
        // createAllTables.
        _foreignKeysCreationsPhotoStickers.add(new TableInfo.ForeignKey("stickers", "NO ACTION", "NO ACTION", Arrays.asList("id_sticker"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCreationsPhotoStickers = new HashSet<TableInfo.Index>(2);
        _indicesCreationsPhotoStickers.add(new TableInfo.Index("index_creations_photo_stickers_id_creation_photo", false, Arrays.asList("id_creation_photo")));
        _indicesCreationsPhotoStickers.add(new TableInfo.Index("index_creations_photo_stickers_id_sticker", false, Arrays.asList("id_sticker")));
        final TableInfo _infoCreationsPhotoStickers = new TableInfo("creations_photo_stickers", _columnsCreationsPhotoStickers, _foreignKeysCreationsPhotoStickers, _indicesCreationsPhotoStickers);
        final TableInfo _existingCreationsPhotoStickers = TableInfo.read(_db, "creations_photo_stickers");
        if (!_infoCreationsPhotoStickers.equals(_existingCreationsPhotoStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "creations_photo_stickers(com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity).\n"
                  + " Expected:\n" + _infoCreationsPhotoStickers + "\n"
                  + " Found:\n" + _existingCreationsPhotoStickers);
        }
        final HashMap<String, TableInfo.Column> _columnsStickersV2 = new HashMap<String, TableInfo.Column>(8);
        _columnsStickersV2.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id_server is the key at position 1 even though fileName is put first. It is expected
        // nullable because the CREATE statement gives this rowid-alias key no NOT NULL.
        _columnsStickersV2.put("id_server", new TableInfo.Column("id_server", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersV2.put("id_category", new TableInfo.Column("id_category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersV2.put("category_folder_name", new TableInfo.Column("category_folder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersV2.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersV2.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersV2.put("last_updated_date_time", new TableInfo.Column("last_updated_date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersV2.put("sticker_file_path", new TableInfo.Column("sticker_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickersV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickersV2 = new HashSet<TableInfo.Index>(2);
        _indicesStickersV2.add(new TableInfo.Index("index_stickers_v2_id_server", false, Arrays.asList("id_server")));
        _indicesStickersV2.add(new TableInfo.Index("index_stickers_v2_id_category", false, Arrays.asList("id_category")));
        final TableInfo _infoStickersV2 = new TableInfo("stickers_v2", _columnsStickersV2, _foreignKeysStickersV2, _indicesStickersV2);
        final TableInfo _existingStickersV2 = TableInfo.read(_db, "stickers_v2");
        if (!_infoStickersV2.equals(_existingStickersV2)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers_v2(com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin).\n"
                  + " Expected:\n" + _infoStickersV2 + "\n"
                  + " Found:\n" + _existingStickersV2);
        }
        // Every column except the key is expected NOT NULL, and no index or foreign key is
        // expected.
        final HashMap<String, TableInfo.Column> _columnsStickersCategoryV2 = new HashMap<String, TableInfo.Column>(7);
        _columnsStickersCategoryV2.put("id_server", new TableInfo.Column("id_server", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategoryV2.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategoryV2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategoryV2.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategoryV2.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategoryV2.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickersCategoryV2.put("free_for_design_customization", new TableInfo.Column("free_for_design_customization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickersCategoryV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickersCategoryV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickersCategoryV2 = new TableInfo("stickers_category_v2", _columnsStickersCategoryV2, _foreignKeysStickersCategoryV2, _indicesStickersCategoryV2);
        final TableInfo _existingStickersCategoryV2 = TableInfo.read(_db, "stickers_category_v2");
        if (!_infoStickersCategoryV2.equals(_existingStickersCategoryV2)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers_category_v2(com.dalronix.piiics.data.db_v2.entities.StickerCategoryEntityKotlin).\n"
                  + " Expected:\n" + _infoStickersCategoryV2 + "\n"
                  + " Found:\n" + _existingStickersCategoryV2);
        }
        // option_price_v2 expects exactly three columns, with no index and no foreign key.
        final HashMap<String, TableInfo.Column> _columnsOptionPriceV2 = new HashMap<String, TableInfo.Column>(3);
        _columnsOptionPriceV2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionPriceV2.put("server_name", new TableInfo.Column("server_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionPriceV2.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionPriceV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionPriceV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionPriceV2 = new TableInfo("option_price_v2", _columnsOptionPriceV2, _foreignKeysOptionPriceV2, _indicesOptionPriceV2);
        final TableInfo _existingOptionPriceV2 = TableInfo.read(_db, "option_price_v2");
        if (!_infoOptionPriceV2.equals(_existingOptionPriceV2)) {
          return new RoomOpenHelper.ValidationResult(false, "option_price_v2(com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin).\n"
                  + " Expected:\n" + _infoOptionPriceV2 + "\n"
                  + " Found:\n" + _existingOptionPriceV2);
        }
        // No foreign key is expected on id_category, so the schema does not tie background
        // categories to background_categories_v2.
        final HashMap<String, TableInfo.Column> _columnsBackgroundsV2 = new HashMap<String, TableInfo.Column>(7);
        _columnsBackgroundsV2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundsV2.put("id_category", new TableInfo.Column("id_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundsV2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundsV2.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundsV2.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundsV2.put("lastUpdatedDateTime", new TableInfo.Column("lastUpdatedDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundsV2.put("background_file_path", new TableInfo.Column("background_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundsV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundsV2 = new TableInfo("backgrounds_v2", _columnsBackgroundsV2, _foreignKeysBackgroundsV2, _indicesBackgroundsV2);
        final TableInfo _existingBackgroundsV2 = TableInfo.read(_db, "backgrounds_v2");
        if (!_infoBackgroundsV2.equals(_existingBackgroundsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "backgrounds_v2(com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin).\n"
                  + " Expected:\n" + _infoBackgroundsV2 + "\n"
                  + " Found:\n" + _existingBackgroundsV2);
        }
        // Expects the NOT NULL free_for_design_customization flag, the same flag checked on
        // stickers_category_v2.
        final HashMap<String, TableInfo.Column> _columnsBackgroundCategoriesV2 = new HashMap<String, TableInfo.Column>(7);
        _columnsBackgroundCategoriesV2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategoriesV2.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategoriesV2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategoriesV2.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategoriesV2.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategoriesV2.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundCategoriesV2.put("free_for_design_customization", new TableInfo.Column("free_for_design_customization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundCategoriesV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundCategoriesV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundCategoriesV2 = new TableInfo("background_categories_v2", _columnsBackgroundCategoriesV2, _foreignKeysBackgroundCategoriesV2, _indicesBackgroundCategoriesV2);
        final TableInfo _existingBackgroundCategoriesV2 = TableInfo.read(_db, "background_categories_v2");
        if (!_infoBackgroundCategoriesV2.equals(_existingBackgroundCategoriesV2)) {
          return new RoomOpenHelper.ValidationResult(false, "background_categories_v2(com.dalronix.piiics.data.db_v2.entities.BackgroundCategoryEntityKotlin).\n"
                  + " Expected:\n" + _infoBackgroundCategoriesV2 + "\n"
                  + " Found:\n" + _existingBackgroundCategoriesV2);
        }
        // All six columns are expected NOT NULL. Foreign keys that point at this table are
        // validated on the child tables, creation_options_v2 and creation_item_entity, not here.
        final HashMap<String, TableInfo.Column> _columnsCreationsV2 = new HashMap<String, TableInfo.Column>(6);
        _columnsCreationsV2.put("id_creation", new TableInfo.Column("id_creation", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsV2.put("product_type", new TableInfo.Column("product_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsV2.put("is_loaded_crop_message", new TableInfo.Column("is_loaded_crop_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsV2.put("local_order_status", new TableInfo.Column("local_order_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsV2.put("creation_timestamp", new TableInfo.Column("creation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationsV2.put("app_code_version", new TableInfo.Column("app_code_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreationsV2 = new HashSet<TableInfo.Index>(1);
        _indicesCreationsV2.add(new TableInfo.Index("index_creations_v2_id_creation", false, Arrays.asList("id_creation")));
        final TableInfo _infoCreationsV2 = new TableInfo("creations_v2", _columnsCreationsV2, _foreignKeysCreationsV2, _indicesCreationsV2);
        final TableInfo _existingCreationsV2 = TableInfo.read(_db, "creations_v2");
        if (!_infoCreationsV2.equals(_existingCreationsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "creations_v2(com.dalronix.piiics.data.db_v2.entities.CreationEntityKotlin).\n"
                  + " Expected:\n" + _infoCreationsV2 + "\n"
                  + " Found:\n" + _existingCreationsV2);
        }
        final HashMap<String, TableInfo.Column> _columnsCreationOptionsV2 = new HashMap<String, TableInfo.Column>(3);
        _columnsCreationOptionsV2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationOptionsV2.put("id_parent", new TableInfo.Column("id_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationOptionsV2.put("option_name", new TableInfo.Column("option_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationOptionsV2 = new HashSet<TableInfo.ForeignKey>(1);
        // Expects CASCADE on delete and update from id_parent to creations_v2.id_creation,
        // matching the CREATE statement.
        _foreignKeysCreationOptionsV2.add(new TableInfo.ForeignKey("creations_v2", "CASCADE", "CASCADE", Arrays.asList("id_parent"), Arrays.asList("id_creation")));
        final HashSet<TableInfo.Index> _indicesCreationOptionsV2 = new HashSet<TableInfo.Index>(1);
        _indicesCreationOptionsV2.add(new TableInfo.Index("index_creation_options_v2_id_parent", false, Arrays.asList("id_parent")));
        final TableInfo _infoCreationOptionsV2 = new TableInfo("creation_options_v2", _columnsCreationOptionsV2, _foreignKeysCreationOptionsV2, _indicesCreationOptionsV2);
        final TableInfo _existingCreationOptionsV2 = TableInfo.read(_db, "creation_options_v2");
        if (!_infoCreationOptionsV2.equals(_existingCreationOptionsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "creation_options_v2(com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin).\n"
                  + " Expected:\n" + _infoCreationOptionsV2 + "\n"
                  + " Found:\n" + _existingCreationOptionsV2);
        }
        final HashMap<String, TableInfo.Column> _columnsCreationItemEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsCreationItemEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("id_parent", new TableInfo.Column("id_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("id_background", new TableInfo.Column("id_background", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("id_layout", new TableInfo.Column("id_layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("filter", new TableInfo.Column("filter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("temporary", new TableInfo.Column("temporary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("processing_time", new TableInfo.Column("processing_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("uploaded_to_AWS", new TableInfo.Column("uploaded_to_AWS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("final_photo_path", new TableInfo.Column("final_photo_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The reprocess counters are expected NOT NULL with defaults "3" and "0". This differs
        // from the nullable reprocess columns expected for creation_photos, and both the flag and
        // the default must match the CREATE statement.
        _columnsCreationItemEntity.put("reprocess_count_automatic", new TableInfo.Column("reprocess_count_automatic", "INTEGER", true, 0, "3", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("reprocess_count_user", new TableInfo.Column("reprocess_count_user", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("textColor", new TableInfo.Column("textColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationItemEntity.put("textFont", new TableInfo.Column("textFont", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreationItemEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCreationItemEntity.add(new TableInfo.ForeignKey("creations_v2", "CASCADE", "CASCADE", Arrays.asList("id_parent"), Arrays.asList("id_creation")));
        final HashSet<TableInfo.Index> _indicesCreationItemEntity = new HashSet<TableInfo.Index>(1);
        _indicesCreationItemEntity.add(new TableInfo.Index("index_creation_item_entity_id_parent", false, Arrays.asList("id_parent")));
        final TableInfo _infoCreationItemEntity = new TableInfo("creation_item_entity", _columnsCreationItemEntity, _foreignKeysCreationItemEntity, _indicesCreationItemEntity);
        final TableInfo _existingCreationItemEntity = TableInfo.read(_db, "creation_item_entity");
        if (!_infoCreationItemEntity.equals(_existingCreationItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "creation_item_entity(com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin).\n"
                  + " Expected:\n" + _infoCreationItemEntity + "\n"
                  + " Found:\n" + _existingCreationItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsItemStickers = new HashMap<String, TableInfo.Column>(11);
        _columnsItemStickers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("id_item", new TableInfo.Column("id_item", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id_sticker is expected nullable, and the foreign-key set below names only
        // creation_item_entity. No sticker table is linked.
        _columnsItemStickers.put("id_sticker", new TableInfo.Column("id_sticker", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("origin_center_point_x", new TableInfo.Column("origin_center_point_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("origin_center_point_y", new TableInfo.Column("origin_center_point_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("origin_center_point_x_percent", new TableInfo.Column("origin_center_point_x_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStickers.put("origin_center_point_y_percent", new TableInfo.Column("origin_center_point_y_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemStickers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItemStickers.add(new TableInfo.ForeignKey("creation_item_entity", "CASCADE", "CASCADE", Arrays.asList("id_item"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemStickers = new HashSet<TableInfo.Index>(3);
        // The index column order id, id_item, id_sticker is part of the comparison. The same
        // columns in another order would not match.
        _indicesItemStickers.add(new TableInfo.Index("index_item_stickers_id_id_item_id_sticker", false, Arrays.asList("id", "id_item", "id_sticker")));
        _indicesItemStickers.add(new TableInfo.Index("index_item_stickers_id_item", false, Arrays.asList("id_item")));
        _indicesItemStickers.add(new TableInfo.Index("index_item_stickers_id_sticker", false, Arrays.asList("id_sticker")));
        final TableInfo _infoItemStickers = new TableInfo("item_stickers", _columnsItemStickers, _foreignKeysItemStickers, _indicesItemStickers);
        final TableInfo _existingItemStickers = TableInfo.read(_db, "item_stickers");
        if (!_infoItemStickers.equals(_existingItemStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "item_stickers(com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin).\n"
                  + " Expected:\n" + _infoItemStickers + "\n"
                  + " Found:\n" + _existingItemStickers);
        }
        // item_asset expects 24 columns. source_identifier, original_width and original_height are
        // NOT NULL, while image_url through original_photo_path are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsItemAsset = new HashMap<String, TableInfo.Column>(24);
        _columnsItemAsset.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("id_item", new TableInfo.Column("id_item", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("layout_position", new TableInfo.Column("layout_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("cropped_photo_path", new TableInfo.Column("cropped_photo_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("point_x", new TableInfo.Column("point_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("point_y", new TableInfo.Column("point_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("zoom", new TableInfo.Column("zoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("flip_horizontal", new TableInfo.Column("flip_horizontal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("flip_vertical", new TableInfo.Column("flip_vertical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("originalCutPointX", new TableInfo.Column("originalCutPointX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("originalCurPointY", new TableInfo.Column("originalCurPointY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("originalCutWidth", new TableInfo.Column("originalCutWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("originalCutHeight", new TableInfo.Column("originalCutHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("source_identifier", new TableInfo.Column("source_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("image_thumbnail", new TableInfo.Column("image_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("album_name", new TableInfo.Column("album_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("original_photo_path", new TableInfo.Column("original_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("original_width", new TableInfo.Column("original_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAsset.put("original_height", new TableInfo.Column("original_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemAsset = new HashSet<TableInfo.ForeignKey>(1);
        // Expects a cascade from item_asset.id_item to creation_item_entity.id, so deleting an
        // item removes its assets while foreign keys are on.
        _foreignKeysItemAsset.add(new TableInfo.ForeignKey("creation_item_entity", "CASCADE", "CASCADE", Arrays.asList("id_item"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemAsset = new HashSet<TableInfo.Index>(1);
        _indicesItemAsset.add(new TableInfo.Index("index_item_asset_id_item", false, Arrays.asList("id_item")));
        final TableInfo _infoItemAsset = new TableInfo("item_asset", _columnsItemAsset, _foreignKeysItemAsset, _indicesItemAsset);
        final TableInfo _existingItemAsset = TableInfo.read(_db, "item_asset");
        if (!_infoItemAsset.equals(_existingItemAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "item_asset(com.dalronix.piiics.data.db_v2.entities.ItemAssetEntityKotlin).\n"
                  + " Expected:\n" + _infoItemAsset + "\n"
                  + " Found:\n" + _existingItemAsset);
        }
        // Reached only when every table matched. RoomOpenHelper then continues opening the
        // database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "c3a7a33c491ff256cf73d8bbdf365b62", "b0a334022fc1fd7d6973faed79931395");
    // The helper configuration carries only the context, the file name and the RoomOpenHelper
    // callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper without opening a connection.
    // Creation, migration, validation and onOpen therefore all happen on the first call for a
    // readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table that observers may watch; a table left out could not be observed, so its
  // observers would never be notified. The shadow-table and view maps are empty because the schema
  // creates no FTS tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 25 names are exactly the tables created in createAllTables. A table added to the
    // schema needs a matching entry here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_price","backgrounds","background_categories","address","user","stickers","stickers_category","upload_files","app_settings","creation_options","product_type","creations","creation_photos","assets","creations_photo_stickers","stickers_v2","stickers_category_v2","option_price_v2","backgrounds_v2","background_categories_v2","creations_v2","creation_options_v2","creation_item_entity","item_stickers","item_asset");
  }

  // Deletes every row from all 25 tables while keeping the schema, then checkpoints the log and
  // vacuums so freed space goes back to the file system. It does blocking disk work, so the first
  // step refuses the main thread.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 (Lollipop) is the first level treated as supporting defer_foreign_keys. Older devices
    // take the branch that switches foreign keys off instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys has no effect inside a transaction, which is why it is switched off before
      // beginTransaction. With enforcement off, the deletes below neither cascade nor check
      // references.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction. Either every table is emptied, or, if any statement
      // throws, endTransaction in the finally block rolls all of them back.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in declaration order. With foreign keys on, cascades from parent
      // deletes can leave later DELETE statements with nothing to remove, which is harmless.
      _db.execSQL("DELETE FROM `product_price`");
      _db.execSQL("DELETE FROM `backgrounds`");
      _db.execSQL("DELETE FROM `background_categories`");
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `user`");
      // stickers is emptied while creations_photo_stickers rows may still reference it through a
      // NO ACTION key. This succeeds only because the check is deferred, or enforcement is off on
      // older devices. By commit those referencing rows are gone too.
      _db.execSQL("DELETE FROM `stickers`");
      _db.execSQL("DELETE FROM `stickers_category`");
      _db.execSQL("DELETE FROM `upload_files`");
      _db.execSQL("DELETE FROM `app_settings`");
      _db.execSQL("DELETE FROM `creation_options`");
      _db.execSQL("DELETE FROM `product_type`");
      _db.execSQL("DELETE FROM `creations`");
      // With foreign keys on, deleting creation_photos here also cascades its assets and
      // creations_photo_stickers rows away, so the two statements after it find those tables
      // already empty.
      _db.execSQL("DELETE FROM `creation_photos`");
      _db.execSQL("DELETE FROM `assets`");
      _db.execSQL("DELETE FROM `creations_photo_stickers`");
      _db.execSQL("DELETE FROM `stickers_v2`");
      _db.execSQL("DELETE FROM `stickers_category_v2`");
      _db.execSQL("DELETE FROM `option_price_v2`");
      _db.execSQL("DELETE FROM `backgrounds_v2`");
      _db.execSQL("DELETE FROM `background_categories_v2`");
      // With foreign keys on, removing creations_v2 rows cascades to creation_options_v2 and
      // creation_item_entity, and from items on to item_stickers and item_asset. The four DELETE
      // statements that follow mostly run on tables already emptied.
      _db.execSQL("DELETE FROM `creations_v2`");
      _db.execSQL("DELETE FROM `creation_options_v2`");
      _db.execSQL("DELETE FROM `creation_item_entity`");
      _db.execSQL("DELETE FROM `item_stickers`");
      _db.execSQL("DELETE FROM `item_asset`");
      // Marks the transaction for commit. Reaching this line means every DELETE succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. It runs even when a
      // DELETE throws.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // In WAL mode, a FULL checkpoint copies every committed page from the write-ahead log into
      // the main database file. The returned cursor is unused but must be closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened one around this
      // call, the inner endTransaction leaves it open and the vacuum is skipped. Otherwise VACUUM
      // rebuilds the file to release the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 22 DAO interfaces to the type-converter classes its implementation reports
  // through its static getRequiredConverters. Room checks this map against the converters given to
  // the builder and throws during initialization when a required one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BasePriceReferenceDao.class, BasePriceReferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundReferenceDao.class, BackgroundReferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickersDao.class, StickersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundsDao.class, BackgroundsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickersCategoryDao.class, StickersCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFilesDao.class, UploadFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationOptionsDao.class, CreationOptionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationPhotoDao.class, CreationPhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationBeanDao.class, CreationBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationPhotoStickersDao.class, CreationPhotoStickersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundsDaoKotlin.class, BackgroundsDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickersDaoKotlin.class, StickersDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionPriceDaoKotlin.class, OptionPriceDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationDaoKotlin.class, CreationDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationItemDaoKotlin.class, CreationItemDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationOptionsDaoKotlin.class, CreationOptionsDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemAssetDaoKotlin.class, ItemAssetDaoKotlin_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemStickerDaoKotlin.class, ItemStickerDaoKotlin_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path. On a
  // miss, the lock on this database object serializes creation, and the second null check stops a
  // thread that waited on the lock from building a second instance. Every getter below locks the
  // same monitor, so first-time creation of different DAOs runs one at a time.
  @Override
  public BasePriceReferenceDao getBasePriceReferencesDao() {
    // Fast path with no locking once the field is set. volatile guarantees the instance seen here
    // is fully constructed.
    if (_basePriceReferenceDao != null) {
      return _basePriceReferenceDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, because another thread may have created the DAO while this
        // one waited.
        if(_basePriceReferenceDao == null) {
          // The DAO keeps a reference to this database and runs its statements and transactions
          // through it.
          _basePriceReferenceDao = new BasePriceReferenceDao_Impl(this);
        }
        return _basePriceReferenceDao;
      }
    }
  }

  // Returns the one BackgroundReferenceDao for this database. Concurrent first calls still end
  // with a single instance, because only the thread holding the lock can create it.
  @Override
  public BackgroundReferenceDao getBackgroundReferenceDao() {
    if (_backgroundReferenceDao != null) {
      return _backgroundReferenceDao;
    } else {
      synchronized(this) {
        if(_backgroundReferenceDao == null) {
          _backgroundReferenceDao = new BackgroundReferenceDao_Impl(this);
        }
        return _backgroundReferenceDao;
      }
    }
  }

  // The AddressDao is built on first request and reused afterwards. Later callers never enter the
  // synchronized block.
  @Override
  public AddressDao getAddressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  // UserDao follows the same pattern. The returned instance is the one stored in _userDao, so even
  // a caller that waited on the lock receives the DAO another thread created.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Caches StickersDao in _stickersDao. The instance returned from inside the lock is always the
  // stored field, never a second object.
  @Override
  public StickersDao getStickersDao() {
    if (_stickersDao != null) {
      return _stickersDao;
    } else {
      synchronized(this) {
        if(_stickersDao == null) {
          _stickersDao = new StickersDao_Impl(this);
        }
        return _stickersDao;
      }
    }
  }

  // Lazily creates BackgroundsDao. This legacy DAO and the db_v2 one returned by
  // getV2BackgroundDaoKotlin are separate objects cached in separate fields.
  @Override
  public BackgroundsDao getBackgroundsDao() {
    if (_backgroundsDao != null) {
      return _backgroundsDao;
    } else {
      synchronized(this) {
        if(_backgroundsDao == null) {
          _backgroundsDao = new BackgroundsDao_Impl(this);
        }
        return _backgroundsDao;
      }
    }
  }

  // The override name getStickerCategoryDao comes from AppDatabase. The cached instance lives in
  // _stickersCategoryDao.
  @Override
  public StickersCategoryDao getStickerCategoryDao() {
    if (_stickersCategoryDao != null) {
      return _stickersCategoryDao;
    } else {
      synchronized(this) {
        if(_stickersCategoryDao == null) {
          _stickersCategoryDao = new StickersCategoryDao_Impl(this);
        }
        return _stickersCategoryDao;
      }
    }
  }

  // The override is named uploadFilesDao without a get prefix, following AppDatabase. It still
  // caches and returns a single UploadFilesDao.
  @Override
  public UploadFilesDao uploadFilesDao() {
    if (_uploadFilesDao != null) {
      return _uploadFilesDao;
    } else {
      synchronized(this) {
        if(_uploadFilesDao == null) {
          _uploadFilesDao = new UploadFilesDao_Impl(this);
        }
        return _uploadFilesDao;
      }
    }
  }

  // appSettingsDao likewise drops the get prefix. The first call from any thread creates the
  // AppSettingsDao, and all later calls return that same object.
  @Override
  public AppSettingsDao appSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  // Creates CreationOptionsDao on first use. It is distinct from the db_v2
  // CreationOptionsDaoKotlin cached further down.
  @Override
  public CreationOptionsDao getCreationOptionsDao() {
    if (_creationOptionsDao != null) {
      return _creationOptionsDao;
    } else {
      synchronized(this) {
        if(_creationOptionsDao == null) {
          _creationOptionsDao = new CreationOptionsDao_Impl(this);
        }
        return _creationOptionsDao;
      }
    }
  }

  // getCreationPhotosDao returns the cached CreationPhotoDao, creating it under the shared lock
  // only when the field is still null.
  @Override
  public CreationPhotoDao getCreationPhotosDao() {
    if (_creationPhotoDao != null) {
      return _creationPhotoDao;
    } else {
      synchronized(this) {
        if(_creationPhotoDao == null) {
          _creationPhotoDao = new CreationPhotoDao_Impl(this);
        }
        return _creationPhotoDao;
      }
    }
  }

  // Returns the single AssetDao. Once created, it is returned without synchronization on every
  // later call.
  @Override
  public AssetDao getAssetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  // CreationBeanDao is created lazily like the others and shares the same monitor, so its first
  // creation can briefly wait on another DAO's.
  @Override
  public CreationBeanDao getCreationBeanDao() {
    if (_creationBeanDao != null) {
      return _creationBeanDao;
    } else {
      synchronized(this) {
        if(_creationBeanDao == null) {
          _creationBeanDao = new CreationBeanDao_Impl(this);
        }
        return _creationBeanDao;
      }
    }
  }

  // Creates and caches CreationPhotoStickersDao. The field is written only while the lock is held.
  @Override
  public CreationPhotoStickersDao getCreationPhotoStickersDao() {
    if (_creationPhotoStickersDao != null) {
      return _creationPhotoStickersDao;
    } else {
      synchronized(this) {
        if(_creationPhotoStickersDao == null) {
          _creationPhotoStickersDao = new CreationPhotoStickersDao_Impl(this);
        }
        return _creationPhotoStickersDao;
      }
    }
  }

  // First of the db_v2 getters. It caches BackgroundsDaoKotlin in _backgroundsDaoKotlin, using the
  // same locking as the legacy getters.
  @Override
  public BackgroundsDaoKotlin getV2BackgroundDaoKotlin() {
    if (_backgroundsDaoKotlin != null) {
      return _backgroundsDaoKotlin;
    } else {
      synchronized(this) {
        if(_backgroundsDaoKotlin == null) {
          _backgroundsDaoKotlin = new BackgroundsDaoKotlin_Impl(this);
        }
        return _backgroundsDaoKotlin;
      }
    }
  }

  // Lazily creates StickersDaoKotlin. It is separate from the legacy StickersDao returned by
  // getStickersDao.
  @Override
  public StickersDaoKotlin getV2StickerDaoKotlin() {
    if (_stickersDaoKotlin != null) {
      return _stickersDaoKotlin;
    } else {
      synchronized(this) {
        if(_stickersDaoKotlin == null) {
          _stickersDaoKotlin = new StickersDaoKotlin_Impl(this);
        }
        return _stickersDaoKotlin;
      }
    }
  }

  // Returns the single OptionPriceDaoKotlin, creating it under the lock on first request.
  @Override
  public OptionPriceDaoKotlin getV2OptionPriceDaoKotlin() {
    if (_optionPriceDaoKotlin != null) {
      return _optionPriceDaoKotlin;
    } else {
      synchronized(this) {
        if(_optionPriceDaoKotlin == null) {
          _optionPriceDaoKotlin = new OptionPriceDaoKotlin_Impl(this);
        }
        return _optionPriceDaoKotlin;
      }
    }
  }

  // Caches CreationDaoKotlin. A thread that loses the race to create it receives the winner's
  // instance after the second null check.
  @Override
  public CreationDaoKotlin getV2CreationDaoKotlin() {
    if (_creationDaoKotlin != null) {
      return _creationDaoKotlin;
    } else {
      synchronized(this) {
        if(_creationDaoKotlin == null) {
          _creationDaoKotlin = new CreationDaoKotlin_Impl(this);
        }
        return _creationDaoKotlin;
      }
    }
  }

  // CreationItemDaoKotlin is built once and then read through the volatile fast path.
  @Override
  public CreationItemDaoKotlin getV2CreationItemDaoKotlin() {
    if (_creationItemDaoKotlin != null) {
      return _creationItemDaoKotlin;
    } else {
      synchronized(this) {
        if(_creationItemDaoKotlin == null) {
          _creationItemDaoKotlin = new CreationItemDaoKotlin_Impl(this);
        }
        return _creationItemDaoKotlin;
      }
    }
  }

  // Returns the cached CreationOptionsDaoKotlin. This object is separate from the legacy
  // CreationOptionsDao.
  @Override
  public CreationOptionsDaoKotlin getV2CreationOptionDaoKotlin() {
    if (_creationOptionsDaoKotlin != null) {
      return _creationOptionsDaoKotlin;
    } else {
      synchronized(this) {
        if(_creationOptionsDaoKotlin == null) {
          _creationOptionsDaoKotlin = new CreationOptionsDaoKotlin_Impl(this);
        }
        return _creationOptionsDaoKotlin;
      }
    }
  }

  // Creates ItemAssetDaoKotlin on first use and returns the same instance on every later call.
  @Override
  public ItemAssetDaoKotlin getV2ItemAssetDaoKotlin() {
    if (_itemAssetDaoKotlin != null) {
      return _itemAssetDaoKotlin;
    } else {
      synchronized(this) {
        if(_itemAssetDaoKotlin == null) {
          _itemAssetDaoKotlin = new ItemAssetDaoKotlin_Impl(this);
        }
        return _itemAssetDaoKotlin;
      }
    }
  }

  // Last getter. It caches ItemStickerDaoKotlin with the same double-checked pattern, which
  // completes the 22 DAO accessors declared by AppDatabase.
  @Override
  public ItemStickerDaoKotlin getV2ItemStickerDaoKotlin() {
    if (_itemStickerDaoKotlin != null) {
      return _itemStickerDaoKotlin;
    } else {
      synchronized(this) {
        if(_itemStickerDaoKotlin == null) {
          _itemStickerDaoKotlin = new ItemStickerDaoKotlin_Impl(this);
        }
        return _itemStickerDaoKotlin;
      }
    }
  }
}
