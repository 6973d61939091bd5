/*
 * Defines the chain of Room schema migrations for the app's SQLite database, one static Migration
 * for each version step from 1 up to 14. When these are handed to Room, it runs the step whose
 * start version matches the stored version, then the step starting at that step's end version, and
 * so on. A database at version 3 opened by a version-6 build therefore passes through 3→4, 4→5 and
 * 5→6 in that order. Many steps drop and recreate tables, so their rows are discarded; 2→3 and
 * 13→14 rebuild one table through a `temp` copy so its rows survive. Room then compares the result
 * with its entity definitions, so the names, types, nullability and indices written here must
 * match them exactly.
 */
package com.dalronix.piiics.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import timber.log.Timber;

/**
 * Holds package-private constants and no instance state. Each field is an anonymous Migration
 * whose two constructor arguments are the start and end schema versions, and whose migrate body
 * gets the open database from Room during an upgrade.
 */
public class Migrations {
    /**
     * Creates the first full set of tables for version 2. Every statement uses CREATE TABLE IF NOT
     * EXISTS, so a table that already exists under that name keeps the columns it has, and only
     * missing tables are added. No rows are copied or seeded in this step.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // upload_files is keyed by the text identifier. processed and uploaded are NOT NULL
            // integers, so every insert must supply both. In this version the table has no numeric
            // id; step 2→3 adds one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `upload_files` " +
                    "(`identifier` TEXT NOT NULL, " +
                    "`order_id` TEXT, " +
                    "`file_path` TEXT, " +
                    "`processed` INTEGER NOT NULL, " +
                    "`uploaded` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`identifier`))");
            // Background prices come as two pairs, print and album, each with a current and a
            // reference value, and all are NOT NULL REAL. The column `index` is quoted in
            // backticks because INDEX is an SQL keyword, and any query that names it needs the
            // same quoting.
            database.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`price_print` REAL NOT NULL, " +
                    "`ref_price_print` REAL NOT NULL, " +
                    "`price_album` REAL NOT NULL, " +
                    "`ref_price_album` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`background_file_path` TEXT, " +
                    "PRIMARY KEY(`id`))");
            // Keeps one current and one reference price for each id. Both are required, while name
            // may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `product_price` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`current_price` REAL NOT NULL, " +
                    "`ref_price` REAL NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            // Address ids come from AUTOINCREMENT, so SQLite never hands out the id of a deleted
            // row again. user_id and the three flag columns are required, and every text column
            // may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `address` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`user_id` INTEGER NOT NULL, " +
                    "`first_name` TEXT, " +
                    "`last_name` TEXT, " +
                    "`address` TEXT, " +
                    "`phone` TEXT, " +
                    "`additional_address` TEXT, " +
                    "`postal_code` TEXT, " +
                    "`city` TEXT, " +
                    "`country` TEXT, " +
                    "`countryName` TEXT, " +
                    "`is_delivery` INTEGER NOT NULL, " +
                    "`is_billing` INTEGER NOT NULL, " +
                    "`is_active` INTEGER NOT NULL)");
            // The user table is keyed by an id that the caller supplies, with no AUTOINCREMENT.
            // The four counters print_available, book_available, book_bonus and print_bonus are
            // NOT NULL, while optin, has_card and credit may be NULL, and the matching entity
            // fields must agree with this for Room's schema check.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`user_name` TEXT, " +
                    "`password` TEXT, " +
                    "`email` TEXT, " +
                    "`social_token` TEXT, " +
                    "`social_network` TEXT, " +
                    "`print_available` INTEGER NOT NULL, " +
                    "`book_available` INTEGER NOT NULL, " +
                    "`book_bonus` INTEGER NOT NULL, " +
                    "`print_bonus` INTEGER NOT NULL, " +
                    "`sponsor_code` TEXT, " +
                    "`sponsorer` TEXT, " +
                    "`optin` INTEGER, " +
                    "`has_card` INTEGER, " +
                    "`civility` TEXT, " +
                    "`credit` REAL, " +
                    "`stripe_token` TEXT, " +
                    "`gdpr_terms` TEXT, " +
                    "`gdpr_privacy` TEXT, " +
                    "PRIMARY KEY(`id`))");
            // cover_id is a required integer here. Step 6→7 recreates this table without it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers_category` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`folder` TEXT, " +
                    "`folder_name_fr` TEXT, " +
                    "`folder_name_uk` TEXT, " +
                    "`cover_id` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            // In this version the category column is the camel-case `categoryId`. Step 4→5
            // recreates the table with `category_id` instead and drops these rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers` " +
                    "(`name` TEXT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`categoryId` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`refPrice` REAL NOT NULL, " +
                    "`stickerFilePath` TEXT, " +
                    "`stickerCategory` TEXT, " +
                    "PRIMARY KEY(`id`))");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Removes any `temp` table still present. Without this, the CREATE ... IF NOT EXISTS
            // below would keep a stale table whose columns might not match the INSERT.
            database.execSQL("DROP TABLE IF EXISTS `temp`;");
            // upload_id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid alias. It is left
            // out of the INSERT column list so that SQLite numbers the copied rows itself.
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp` " +
                    "(`upload_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`identifier` TEXT NOT NULL, " +
                    "`order_id` TEXT, " +
                    "`file_path` TEXT, " +
                    "`processed` INTEGER NOT NULL, " +
                    "`uploaded` INTEGER NOT NULL);");
            // Copies every upload_files row, and each copied row receives the next upload_id.
            // Three rows copied into the fresh table get 1, 2 and 3, in whatever order the SELECT
            // returns them. identifier cannot be NULL on the way in because the source table
            // already forbids it.
            database.execSQL("INSERT INTO `temp` " +
                    "(identifier, order_id, file_path, processed, uploaded) " +
                    "SELECT identifier, order_id, file_path, processed, uploaded FROM `upload_files`;");
            // The old table is dropped only after the copy has run, so a failing INSERT leaves its
            // data in place. The rename then puts the new schema under the old name.
            database.execSQL("DROP TABLE IF EXISTS `upload_files`;");
            database.execSQL("ALTER TABLE `temp` RENAME TO `upload_files`;");
        }
    };

    /**
     * Adds a settings table of code, name and value text columns. Row ids come from AUTOINCREMENT,
     * and settings_code may be NULL.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`settings_code` TEXT, " +
                    "`name` TEXT, " +
                    "`value` TEXT);");
            // The unique index makes settings_code a lookup key, so a second row with the same
            // code is a constraint conflict. SQLite treats NULLs as distinct in a unique index, so
            // any number of rows with a NULL code are accepted. The name follows Room's
            // index_<table>_<column> pattern so that the schema check finds it.
            database.execSQL("CREATE UNIQUE INDEX `index_app_settings_settings_code` ON `app_settings` (`settings_code`)");
        }
    };

    /**
     * Rebuilds most of the model. backgrounds, stickers, stickers_category, creation_options,
     * product_type, creations, creation_photos, assets, creations_photo_stickers and upload_files
     * are each dropped and created again, so all their rows are lost, including the upload ids
     * from step 2→3. New foreign keys tie photos to creations, assets and photo stickers to
     * photos, and photo stickers to stickers. creation_options is then seeded with ten fixed rows.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            // Enforcement is switched off before beginTransaction because SQLite does not change
            // the foreign_keys setting while a transaction is open. With it on, each DROP TABLE
            // below would first delete the table's rows, cascading into or being refused by the
            // child tables that reference it.
            database.execSQL("PRAGMA foreign_keys = OFF");
            // The drops and creates up to setTransactionSuccessful form one unit, and their
            // changes are committed only when it is marked successful and then ended.
            database.beginTransaction();

            // background_references is only removed here; no later step in this class creates it
            // again.
            database.execSQL("DROP TABLE IF EXISTS background_references");
            database.execSQL("DROP TABLE IF EXISTS backgrounds");
            // Recreated with the same columns as in version 2, but empty.
            database.execSQL("CREATE TABLE `backgrounds` (`id` INTEGER NOT NULL, "
                    + "`name` TEXT, "
                    + "`price_print` REAL NOT NULL, "
                    + "`ref_price_print` REAL NOT NULL, "
                    + "`price_album` REAL NOT NULL, "
                    + "`ref_price_album` REAL NOT NULL, "
                    + "`index` INTEGER NOT NULL, "
                    + "`background_file_path` TEXT, PRIMARY KEY(`id`))");

            database.execSQL("DROP TABLE IF EXISTS stickers");
            // `categoryId` becomes `category_id`. The column order also changes, which does not
            // affect Room's comparison.
            database.execSQL("CREATE TABLE `stickers` (`id` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`name` TEXT, `price` REAL NOT NULL, " +
                    "`refPrice` REAL NOT NULL, " +
                    "`stickerFilePath` TEXT, " +
                    "`stickerCategory` TEXT, PRIMARY KEY(`id`))");


            database.execSQL("DROP TABLE IF EXISTS stickers_category");
            // Adds a nullable coverUrl next to the still required cover_id.
            database.execSQL("CREATE TABLE `stickers_category` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `folder` TEXT, `folder_name_fr` TEXT, `folder_name_uk` TEXT, `cover_id` INTEGER NOT NULL, `coverUrl` TEXT, PRIMARY KEY(`id`))");

            database.execSQL("DROP TABLE IF EXISTS creation_options");
            // Every column may be NULL except id, which is AUTOINCREMENT and comes last in the
            // list; the seed insert after the transaction leaves id for SQLite to fill.
            database.execSQL("CREATE TABLE `creation_options` (`name` TEXT, `server_name` TEXT, `id_product_type` INTEGER, `current_price` REAL, `ref_price` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");

            database.execSQL("DROP TABLE IF EXISTS product_type");
            // id INTEGER PRIMARY KEY is the rowid alias, so although it is not declared NOT NULL,
            // inserting NULL gets the next rowid.
            database.execSQL("CREATE TABLE `product_type` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");

            database.execSQL("DROP TABLE IF EXISTS creations");
            // creations is keyed by the text id_creation. Only isLoadedCropMessage is NOT NULL, so
            // the other integer columns may hold NULL.
            database.execSQL("CREATE TABLE `creations` (`id_creation` TEXT NOT NULL, `local_status` INTEGER, `creation_timestamp` INTEGER, `product_type` INTEGER, `base_photo_format` INTEGER, `max_format` INTEGER, `design_mode` INTEGER, `isLoadedCropMessage` INTEGER NOT NULL, PRIMARY KEY(`id_creation`))");
            // Adds an index on the primary-key column. It has to exist under exactly this name for
            // Room's schema comparison, even though the primary key already indexes the column.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_id_creation` ON `creations` (`id_creation`)");

            database.execSQL("DROP TABLE IF EXISTS creation_photos");
            // Photos link to their creation through id_creation_parent with ON UPDATE and ON
            // DELETE CASCADE. Once enforcement is on, deleting a creation deletes its photos, and
            // through the keys below, their assets and sticker placements. Border and background
            // settings are stored flat in each photo row as prefixed columns that repeat the
            // backgrounds columns, not as a reference to that table.
            database.execSQL("CREATE TABLE `creation_photos` (`id_creation_photo` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_creation_parent` TEXT, " +
                    "`id_photo_type` INTEGER, " +
                    "`is_portrait` INTEGER, " +
                    "`state` INTEGER, `position` INTEGER, " +
                    "`copies` INTEGER, " +
                    "`is_temporary` INTEGER, " +
                    "`last_update` INTEGER, " +
                    "`layout` INTEGER, " +
                    "`filter` INTEGER, " +
                    "`flipHorizontal` INTEGER, " +
                    "`flipVertical` INTEGER, " +
                    "`text` TEXT, " +
                    "`textColor` TEXT, " +
                    "`textFont` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`cropped_photo_path` TEXT, " +
                    "`final_photo_path` TEXT, " +
                    "`width` INTEGER, " +
                    "`height` INTEGER, " +
                    "`originalCutPointX` INTEGER NOT NULL, " +
                    "`originalCurPointY` INTEGER NOT NULL, " +
                    "`originalCutWidth` INTEGER NOT NULL, " +
                    "`originalCutHeight` INTEGER NOT NULL, " +
                    "`point_x` REAL, " +
                    "`point_y` REAL, " +
                    "`zoom` REAL, " +
                    "`rotation` REAL, " +
                    "`design_mode` INTEGER, " +
                    "`border_id` INTEGER, " +
                    "`border_name` TEXT, " +
                    "`border_color` TEXT, " +
                    "`border_width` INTEGER, " +
                    "`background_id` INTEGER, " +
                    "`background_name` TEXT, " +
                    "`background_price_print` REAL, " +
                    "`background_ref_price_print` REAL, " +
                    "`background_price_album` REAL, " +
                    "`background_ref_price_album` REAL, " +
                    "`background_index` INTEGER, " +
                    "`background_background_file_path` TEXT, " +
                    "FOREIGN KEY(`id_creation_parent`) REFERENCES `creations`(`id_creation`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )");
            // Indexes the primary-key column under the name Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_photo` ON `creation_photos` (`id_creation_photo`)");
            // SQLite does not index child-key columns by itself, so without this index every
            // cascade from creations would scan all of creation_photos.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_parent` ON `creation_photos` (`id_creation_parent`)");


            database.execSQL("DROP TABLE IF EXISTS assets");
            // id_creation_photo may be NULL, and a NULL value is not checked against
            // creation_photos, so an asset can exist without a photo.
            database.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`source_identifier` TEXT, " +
                    "`id_creation_photo` INTEGER, " +
                    "`image_url` TEXT, " +
                    "`source` TEXT, " +
                    "`image_thumbnail` TEXT, " +
                    "`creation_date` INTEGER, " +
                    "`album_name` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`originalWidth` INTEGER, " +
                    "`originalHeight` INTEGER, " +
                    "FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Indexes the primary-key column under the name Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id` ON `assets` (`id`)");
            // Lets a photo's cascading delete find its assets without scanning the whole table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id_creation_photo` ON `assets` (`id_creation_photo`)");



            database.execSQL("DROP TABLE IF EXISTS creations_photo_stickers");
            // Both link columns are NOT NULL. Deleting a photo removes its sticker placements. The
            // NO ACTION key to stickers means that, with enforcement on, deleting a sticker that
            // is still placed fails when the statement ends.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creations_photo_stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_creation_photo` INTEGER NOT NULL, " +
                    "`id_sticker` INTEGER NOT NULL, " +
                    "`centerPointX` REAL NOT NULL, " +
                    "`centerPointY` REAL NOT NULL, " +
                    "`width` REAL NOT NULL, " +
                    "`height` REAL NOT NULL, " +
                    "`angle` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`scale` REAL NOT NULL, " +
                    "`originCenterPointX` REAL NOT NULL, " +
                    "`originCenterPointY` REAL NOT NULL, " +
                    "FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                    "FOREIGN KEY(`id_sticker`) REFERENCES `stickers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Child-key index used by the cascade from creation_photos.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_creation_photo` ON `creations_photo_stickers` (`id_creation_photo`)");
            // Child-key index used when a sticker delete is checked against placements.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_sticker` ON `creations_photo_stickers` (`id_sticker`)");


            // upload_files is dropped and created again with the same shape it had after step 2→3,
            // so it comes back empty.
            database.execSQL("DROP TABLE IF EXISTS upload_files");
            database.execSQL("CREATE TABLE IF NOT EXISTS `upload_files` " +
                    "(`upload_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`identifier` TEXT NOT NULL, " +
                    "`order_id` TEXT, " +
                    "`file_path` TEXT, " +
                    "`processed` INTEGER NOT NULL, " +
                    "`uploaded` INTEGER NOT NULL)");


            // Without this call, endTransaction would roll back every drop and create above
            // instead of committing them.
            database.setTransactionSuccessful();
            database.endTransaction();
            // Enforcement comes back on only after the transaction has ended, for the same reason
            // it was switched off before it began. The seed insert that follows runs outside that
            // transaction and adds ten creation_options rows, five with id_product_type 1 and five
            // with 2, all priced 0.0.
            database.execSQL(propagateSQLiteVariable + "ON");


            // Seed the creation options
            database.execSQL("INSERT INTO creation_options(name, server_name, id_product_type,current_price,ref_price)\n" +
                    " VALUES('album_soft_cover', 'book', 1, 0.0, 0.0),\n" +
                    "('album_notshiny', 'notshiny', 2, 0.0, 0.0),\n" +
                    "('album_hard_cover', 'prestige', 2, 0.0, 0.0),\n" +
                    "('album_varnished', 'varnished', 2, 0.0, 0.0),\n" +
                    "('album_additional_page', 'page', 2, 0.0, 0.0),\n" +
                    "('album_remove_logo', 'logo', 2, 0.0, 0.0),\n" +
                    "('photos_standard', 'standard', 1, 0.0, 0.0),\n" +
                    "('photos_square', 'square', 1, 0.0, 0.0),\n" +
                    "('photos_panoramic', 'panoramic', 1, 0.0, 0.0),\n" +
                    "('photos_multiformat', 'multi', 1, 0.0, 0.0);");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The same prefix builds both the OFF and the ON statement.
            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            // Switched off outside the transaction, so that dropping creations and creation_photos
            // does not run cascading deletes into their children.
            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();


            database.execSQL("DROP TABLE IF EXISTS product_type");
            database.execSQL("CREATE TABLE `product_type` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");

            // app_code_version is NOT NULL, so every later insert has to supply it. No old rows
            // remain that would need a value.
            database.execSQL("DROP TABLE IF EXISTS creations");
            database.execSQL("CREATE TABLE `creations` (`id_creation` TEXT NOT NULL, " +
                    "`local_status` INTEGER, " +
                    "`creation_timestamp` INTEGER, " +
                    "`product_type` INTEGER, " +
                    "`base_photo_format` INTEGER, " +
                    "`max_format` INTEGER, " +
                    "`design_mode` INTEGER, " +
                    "`isLoadedCropMessage` INTEGER NOT NULL, " +
                    "`app_code_version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id_creation`))");

            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_id_creation` ON `creations` (`id_creation`)");

            // Must come before the CREATE below, which has no IF NOT EXISTS and would fail if the
            // table still existed.
            database.execSQL("DROP TABLE IF EXISTS creation_photos");

            // Same columns as in 4→5 plus processing_time and uploaded_to_AWS, both nullable; the
            // border and background columns are kept.
            database.execSQL("CREATE TABLE `creation_photos` (" +
                    "`id_creation_photo` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_creation_parent` TEXT, " +
                    "`id_photo_type` INTEGER, " +
                    "`is_portrait` INTEGER, " +
                    "`state` INTEGER, " +
                    "`position` INTEGER, " +
                    "`copies` INTEGER, " +
                    "`is_temporary` INTEGER, " +
                    "`last_update` INTEGER, " +
                    "`layout` INTEGER, " +
                    "`filter` INTEGER, " +
                    "`flipHorizontal` INTEGER, " +
                    "`flipVertical` INTEGER, " +
                    "`text` TEXT, " +
                    "`textColor` TEXT, " +
                    "`textFont` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`cropped_photo_path` TEXT, " +
                    "`final_photo_path` TEXT, " +
                    "`width` INTEGER, " +
                    "`height` INTEGER, " +
                    "`originalCutPointX` INTEGER NOT NULL, " +
                    "`originalCurPointY` INTEGER NOT NULL, " +
                    "`originalCutWidth` INTEGER NOT NULL, " +
                    "`originalCutHeight` INTEGER NOT NULL, " +
                    "`point_x` REAL, " +
                    "`point_y` REAL, " +
                    "`zoom` REAL, " +
                    "`rotation` REAL, " +
                    "`design_mode` INTEGER, " +
                    "`processing_time` INTEGER, " +
                    "`uploaded_to_AWS` INTEGER, " +

                    "`border_id` INTEGER, " +
                    "`border_name` TEXT, " +
                    "`border_color` TEXT, " +
                    "`border_width` INTEGER, " +

                    "`background_id` INTEGER, " +
                    "`background_name` TEXT, " +
                    "`background_price_print` REAL, " +
                    "`background_ref_price_print` REAL, " +
                    "`background_price_album` REAL, " +
                    "`background_ref_price_album` REAL, " +
                    "`background_index` INTEGER, " +
                    "`background_background_file_path` TEXT, " +
                    "FOREIGN KEY(`id_creation_parent`) REFERENCES `creations`(`id_creation`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )");

            // Recreates the two index names Room expects on the new table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_photo` ON `creation_photos` (`id_creation_photo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_parent` ON `creation_photos` (`id_creation_parent`)");

            database.execSQL("DROP TABLE IF EXISTS assets");
            // Recreated unchanged after the new creation_photos, so its reference has a parent
            // table again; it comes back empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`source_identifier` TEXT, " +
                    "`id_creation_photo` INTEGER, " +
                    "`image_url` TEXT, " +
                    "`source` TEXT, " +
                    "`image_thumbnail` TEXT, " +
                    "`creation_date` INTEGER, " +
                    "`album_name` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`originalWidth` INTEGER, " +
                    "`originalHeight` INTEGER, " +
                    "FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id` ON `assets` (`id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id_creation_photo` ON `assets` (`id_creation_photo`)");

            database.execSQL("DROP TABLE IF EXISTS creations_photo_stickers");
            // Recreated unchanged and empty, with its cascading key to photos and its NO ACTION
            // key to stickers.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creations_photo_stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_creation_photo` INTEGER NOT NULL, " +
                    "`id_sticker` INTEGER NOT NULL, " +
                    "`centerPointX` REAL NOT NULL, " +
                    "`centerPointY` REAL NOT NULL, " +
                    "`width` REAL NOT NULL, " +
                    "`height` REAL NOT NULL, " +
                    "`angle` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`scale` REAL NOT NULL, " +
                    "`originCenterPointX` REAL NOT NULL, " +
                    "`originCenterPointY` REAL NOT NULL, " +
                    "FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                    "FOREIGN KEY(`id_sticker`) REFERENCES `stickers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_creation_photo` ON `creations_photo_stickers` (`id_creation_photo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_sticker` ON `creations_photo_stickers` (`id_sticker`)");

            // Commits every drop and create above at endTransaction.
            database.setTransactionSuccessful();
            database.endTransaction();
            // Turns enforcement back on for the connection once the transaction is closed.
            database.execSQL(propagateSQLiteVariable + "ON");
        }
    };


    /**
     * Keeps creation_photos rows and adds three background columns to them. It then drops and
     * recreates backgrounds, stickers_category and stickers with enabled flags, update times and
     * extra name columns, and adds background_categories. Unlike the steps around it, this step
     * opens no transaction and leaves the foreign_keys setting as it is.
     */
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Add 3 new columns in table
            database.execSQL("ALTER TABLE creation_photos ADD COLUMN background_category_id INTEGER default 0");
            // ADD COLUMN fills existing rows with the column default, so a photo stored before
            // this step reads background_category_id 0, background_lastUpdatedDateTime NULL and
            // background_enabled 0.
            database.execSQL("ALTER TABLE creation_photos ADD COLUMN background_lastUpdatedDateTime TEXT default NULL");
            database.execSQL("ALTER TABLE creation_photos ADD COLUMN background_enabled INTEGER default 0");

            // Recreate tables
            database.execSQL("DROP TABLE IF EXISTS backgrounds");

            database.execSQL("DROP TABLE IF EXISTS stickers_category");

            database.execSQL("DROP TABLE IF EXISTS stickers");

            // Adds a required enabled flag and a nullable lastUpdatedDateTime text column; the
            // table starts empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds` (`id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`price_print` REAL NOT NULL, " +
                    "`ref_price_print` REAL NOT NULL, " +
                    "`price_album` REAL NOT NULL, " +
                    "`ref_price_album` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`lastUpdatedDateTime` TEXT, " +
                    "`background_file_path` TEXT, " +
                    "PRIMARY KEY(`id`))");

            // New table with four nullable text columns fr, uk, de and es, a required enabled
            // flag, and nullable cover_url and cover_file_path.
            database.execSQL("CREATE TABLE IF NOT EXISTS `background_categories` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`fr` TEXT, " +
                    "`uk` TEXT, " +
                    "`de` TEXT, " +
                    "`es` TEXT, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`cover_url` TEXT, " +
                    "`cover_file_path` TEXT, " +
                    "PRIMARY KEY(`id`))");

            // Drops the old cover_id and adds folder_name_de, folder_name_es, coverUrl and a
            // required enabled flag.
            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers_category` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`folder` TEXT, " +
                    "`folder_name_fr` TEXT, " +
                    "`folder_name_uk` TEXT, " +
                    "`folder_name_de` TEXT, " +
                    "`folder_name_es` TEXT, " +
                    "`coverUrl` TEXT, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");

            // Adds a required enabled flag and a nullable last_updated_date_time to the sticker
            // columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers` " +
                    "(`name` TEXT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`refPrice` REAL NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`last_updated_date_time` TEXT, " +
                    "`stickerFilePath` TEXT, " +
                    "`stickerCategory` TEXT, " +
                    "PRIMARY KEY(`id`))");
        }
    };


    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();

            // Add 2 new columns in table
            database.execSQL("ALTER TABLE creation_photos ADD COLUMN reprocess_count_automatic INTEGER default 3");
            // The defaults differ, 3 above and 0 here, so a photo row stored before this step
            // reads back reprocess_count_automatic 3 and reprocess_count_user 0. Later inserts
            // that leave these columns out get the same values.
            database.execSQL("ALTER TABLE creation_photos ADD COLUMN reprocess_count_user INTEGER default 0");

            database.setTransactionSuccessful();
            database.endTransaction();
            database.execSQL(propagateSQLiteVariable + "ON");
        }
    };


    /**
     * Recreates the four catalogue tables, so they lose their rows. background_categories loses
     * cover_file_path, backgrounds gains a required category_id, and stickers_category and
     * stickers keep the shape from 6→7. This step uses a transaction but leaves the foreign_keys
     * setting as it is.
     */
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The four drops and four creates are committed together only when the transaction is
            // marked successful and ended.
            database.beginTransaction();

            database.execSQL("DROP TABLE IF EXISTS background_categories");
            database.execSQL("DROP TABLE IF EXISTS backgrounds");
            database.execSQL("DROP TABLE IF EXISTS stickers_category");
            database.execSQL("DROP TABLE IF EXISTS stickers");

            // Same as in 6→7 without cover_file_path.
            database.execSQL("CREATE TABLE IF NOT EXISTS `background_categories` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`fr` TEXT, " +
                    "`uk` TEXT, " +
                    "`de` TEXT, " +
                    "`es` TEXT, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`cover_url` TEXT, " +
                    "PRIMARY KEY(`id`))");

            // category_id is NOT NULL, which is possible here because the table has just been
            // emptied.
            database.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`price_print` REAL NOT NULL, " +
                    "`ref_price_print` REAL NOT NULL, " +
                    "`price_album` REAL NOT NULL, " +
                    "`ref_price_album` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`lastUpdatedDateTime` TEXT, " +
                    "`background_file_path` TEXT, " +
                    "PRIMARY KEY(`id`))");

            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers_category` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`folder` TEXT, " +
                    "`folder_name_fr` TEXT, " +
                    "`folder_name_uk` TEXT, " +
                    "`folder_name_de` TEXT, " +
                    "`folder_name_es` TEXT, " +
                    "`coverUrl` TEXT, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");

            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`name` TEXT, `id` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`refPrice` REAL NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`last_updated_date_time` TEXT, " +
                    "`stickerFilePath` TEXT, " +
                    "`stickerCategory` TEXT, " +
                    "PRIMARY KEY(`id`))");

            // Commits the catalogue rebuild.
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    };

    /**
     * Drops border_color and rebuilds creations, creation_photos, assets and
     * creations_photo_stickers, so they come back empty. Photos lose the flat border and
     * background columns and gain a required id_background with its own index, flip columns move
     * to snake case, and the two counters keep their defaults. Photo stickers swap the center
     * point and scale columns for absolute and percent origin coordinates.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Timber writes a debug log line. The matching end line is reached only when every
            // statement has succeeded, so a start line without an end line in the logs marks a
            // step that stopped part way.
            Timber.d("Start migration 9-10");
            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();

            // Delete
            database.execSQL("DROP TABLE IF EXISTS border_color");
            database.execSQL("DROP TABLE IF EXISTS creations");

            // Same columns as in 5→6, including the required app_code_version.
            database.execSQL("CREATE TABLE `creations` (`id_creation` TEXT NOT NULL, " +
                    "`local_status` INTEGER, " +
                    "`creation_timestamp` INTEGER, " +
                    "`product_type` INTEGER, " +
                    "`base_photo_format` INTEGER, " +
                    "`max_format` INTEGER, " +
                    "`design_mode` INTEGER, " +
                    "`isLoadedCropMessage` INTEGER NOT NULL, " +
                    "`app_code_version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id_creation`))");

            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_id_creation` ON `creations` (`id_creation`)");

            database.execSQL("DROP TABLE IF EXISTS creation_photos");
            // In this version no FOREIGN KEY is declared from id_creation_parent to creations, so
            // deleting a creation no longer cascades to its photos. id_background is required but
            // not checked against any table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creation_photos` (`id_creation_photo` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_creation_parent` TEXT, " +
                    "`id_photo_type` INTEGER, " +
                    "`is_portrait` INTEGER, " +
                    "`state` INTEGER, " +
                    "`position` INTEGER, " +
                    "`copies` INTEGER, " +
                    "`is_temporary` INTEGER, " +
                    "`last_update` INTEGER, " +
                    "`id_background` INTEGER NOT NULL, " +
                    "`layout` INTEGER, " +
                    "`filter` INTEGER, " +
                    "`flip_horizontal` INTEGER, " +
                    "`flip_vertical` INTEGER, " +
                    "`text` TEXT, " +
                    "`textColor` TEXT, " +
                    "`textFont` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`cropped_photo_path` TEXT, " +
                    "`final_photo_path` TEXT, " +
                    "`width` INTEGER, " +
                    "`height` INTEGER, " +
                    "`originalCutPointX` INTEGER NOT NULL, " +
                    "`originalCurPointY` INTEGER NOT NULL, " +
                    "`originalCutWidth` INTEGER NOT NULL, " +
                    "`originalCutHeight` INTEGER NOT NULL, " +
                    "`point_x` REAL, " +
                    "`point_y` REAL, " +
                    "`zoom` REAL, " +
                    "`rotation` REAL, " +
                    "`design_mode` INTEGER, " +
                    "`processing_time` INTEGER, " +
                    "`uploaded_to_AWS` INTEGER, " +
                    "`reprocess_count_automatic` INTEGER DEFAULT 3, " +
                    "`reprocess_count_user` INTEGER DEFAULT 0" + ")");

            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_photo` ON `creation_photos` (`id_creation_photo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_creation_parent` ON `creation_photos` (`id_creation_parent`)");
            // Index for looking up photos by id_background, named as Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_photos_id_background` ON `creation_photos` (`id_background`)");

            database.execSQL("DROP TABLE IF EXISTS assets");
            // Recreated unchanged and empty; its cascading key to creation_photos still applies.
            database.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`source_identifier` TEXT, " +
                    "`id_creation_photo` INTEGER, " +
                    "`image_url` TEXT, " +
                    "`source` TEXT, " +
                    "`image_thumbnail` TEXT, " +
                    "`creation_date` INTEGER, " +
                    "`album_name` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`originalWidth` INTEGER, " +
                    "`originalHeight` INTEGER, " +
                    "FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id` ON `assets` (`id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id_creation_photo` ON `assets` (`id_creation_photo`)");

            database.execSQL("DROP TABLE IF EXISTS creations_photo_stickers");
            // Each placement stores its origin as absolute coordinates and as percentages, both
            // required, in place of centerPoint, originCenterPoint and scale.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creations_photo_stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_creation_photo` INTEGER NOT NULL, " +
                    "`id_sticker` INTEGER NOT NULL, " +
                    "`width` REAL NOT NULL, " +
                    "`height` REAL NOT NULL, " +
                    "`angle` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`origin_center_point_x` REAL NOT NULL, " +
                    "`origin_center_point_y` REAL NOT NULL, " +
                    "`origin_center_point_x_percent` REAL NOT NULL, " +
                    "`origin_center_point_y_percent` REAL NOT NULL, " +
                    "FOREIGN KEY(`id_creation_photo`) REFERENCES `creation_photos`(`id_creation_photo`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                    "FOREIGN KEY(`id_sticker`) REFERENCES `stickers`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_creation_photo` ON `creations_photo_stickers` (`id_creation_photo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_photo_stickers_id_sticker` ON `creations_photo_stickers` (`id_sticker`)");

            database.setTransactionSuccessful();
            database.endTransaction();
            // Restores enforcement once the nested transaction is closed.
            database.execSQL(propagateSQLiteVariable + "ON");

            Timber.d("End migration 9-10");
        }
    };

    /**
     * Drops creation_parameters if present and recreates creation_options as two columns, id and
     * creation_id. The ten option rows seeded by 4→5 are discarded.
     */
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Timber.d("Start migration 10-11");

            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();

            database.execSQL("DROP TABLE IF EXISTS `creation_parameters`");

            // Recreate the creation options table
            database.execSQL("DROP TABLE IF EXISTS creation_options");

            // id INTEGER PRIMARY KEY is the rowid alias. creation_id is nullable text with no
            // foreign key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creation_options` " +
                    "(`id` INTEGER, " +
                    "`creation_id` TEXT, " +
                    "PRIMARY KEY(`id`))");


            database.setTransactionSuccessful();
            database.endTransaction();
            database.execSQL(propagateSQLiteVariable + "ON");

            Timber.d("End migration 10-11");
        }
    };

    /**
     * Only drops creation_parameters. IF EXISTS makes the statement a no-op when the table is
     * absent, for example after 10→11 has already removed it.
     */
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Timber.d("Start migration 11-12");

            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();

            database.execSQL("DROP TABLE IF EXISTS `creation_parameters`");

            database.setTransactionSuccessful();
            database.endTransaction();
            database.execSQL(propagateSQLiteVariable + "ON");

            Timber.d("End migration 11-12");
        }
    };

    /**
     * Adds a second set of tables next to the old ones, which it neither drops nor reads.
     * creations_v2 has child tables creation_item_entity and creation_options_v2, items have
     * item_asset and item_stickers, and there are new background, background category, sticker
     * category, sticker and option price tables. All start empty; once enforcement is on, deleting
     * a creation cascades to its items and options, and through the items to their assets and
     * stickers.
     */
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            Timber.d("Start migration 12-13");

            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();

            // Every column except id is NOT NULL. id INTEGER PRIMARY KEY is the rowid alias, so
            // inserting NULL takes the next rowid.
            database.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds_v2` " +
                    "(`id` INTEGER, " +
                    "`id_category` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`is_enabled` INTEGER NOT NULL, " +
                    "`lastUpdatedDateTime` TEXT NOT NULL, " +
                    "`background_file_path` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))");

            // Background categories now carry one name, a folder and a
            // free_for_design_customization flag, all required, in place of the per-column text
            // variants.
            database.execSQL("CREATE TABLE IF NOT EXISTS `background_categories_v2` " +
                    "(`id` INTEGER, " +
                    "`index` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`folder` TEXT NOT NULL, " +
                    "`is_enabled` INTEGER NOT NULL, " +
                    "`cover_url` TEXT NOT NULL, " +
                    "`free_for_design_customization` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");

            // References creations_v2, which is only created further down. SQLite accepts a
            // foreign key to a table that does not exist yet and checks it only when rows are
            // written, so this order works as long as creations_v2 exists before any item is
            // inserted. id_parent may be NULL, and a NULL parent is not checked.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creation_item_entity` (" +
                    "`id` INTEGER, " +
                    "`id_parent` TEXT, " +
                    "`id_background` INTEGER NOT NULL, " +
                    "`id_layout` INTEGER NOT NULL, " +
                    "`item_type` INTEGER NOT NULL, " +
                    "`filter` INTEGER NOT NULL, " +
                    "`position` INTEGER, " +
                    "`temporary` INTEGER NOT NULL, " +
                    "`state` INTEGER NOT NULL, " +
                    "`last_update` INTEGER NOT NULL, " +
                    "`processing_time` INTEGER NOT NULL, " +
                    "`uploaded_to_AWS` INTEGER NOT NULL, " +
                    "`final_photo_path` TEXT NOT NULL, " +
                    "`reprocess_count_automatic` INTEGER NOT NULL DEFAULT 3, " +
                    "`reprocess_count_user` INTEGER NOT NULL DEFAULT 0, " +
                    "`text` TEXT NOT NULL, " +
                    "`textColor` TEXT NOT NULL, " +
                    "`textFont` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`id_parent`) REFERENCES `creations_v2`(`id_creation`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )");
            // Child-key index that lets the cascade from creations_v2 find items without scanning.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_item_entity_id_parent` " +
                    "ON `creation_item_entity` (`id_parent`)");

            // One row per option chosen for a creation. option_name is required, and rows go away
            // with their parent creation.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creation_options_v2` " +
                    "(`id` INTEGER, " +
                    "`id_parent` TEXT, " +
                    "`option_name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`id_parent`) REFERENCES `creations_v2`(`id_creation`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_options_v2_id_parent` " +
                    "ON `creation_options_v2` (`id_parent`)");

            // product_type may still be NULL here; step 13→14 rebuilds the table to make it NOT
            // NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `creations_v2` (" +
                    "`id_creation` TEXT NOT NULL, " +
                    "`product_type` INTEGER, " +
                    "`is_loaded_crop_message` INTEGER NOT NULL, " +
                    "`local_order_status` INTEGER NOT NULL, " +
                    "`creation_timestamp` INTEGER NOT NULL, " +
                    "`app_code_version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id_creation`))");
            // Index on the primary-key column under the name Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_v2_id_creation` " +
                    "ON `creations_v2` (`id_creation`)");

            // Combines the crop and transform columns that creation_photos carried with the source
            // columns of assets, one row per asset of an item. original_width and original_height
            // are now required, while the source details may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `item_asset` (" +
                    "`id` INTEGER, " +
                    "`id_item` INTEGER, " +
                    "`layout_position` INTEGER NOT NULL, " +
                    "`last_update` INTEGER NOT NULL, " +
                    "`cropped_photo_path` TEXT NOT NULL, " +
                    "`point_x` REAL NOT NULL, " +
                    "`point_y` REAL NOT NULL, " +
                    "`zoom` REAL NOT NULL, " +
                    "`rotation` REAL NOT NULL, " +
                    "`flip_horizontal` INTEGER NOT NULL, " +
                    "`flip_vertical` INTEGER NOT NULL, " +
                    "`originalCutPointX` INTEGER NOT NULL, " +
                    "`originalCurPointY` INTEGER NOT NULL, " +
                    "`originalCutWidth` INTEGER NOT NULL, " +
                    "`originalCutHeight` INTEGER NOT NULL, " +
                    "`source_identifier` TEXT NOT NULL, " +
                    "`image_url` TEXT, " +
                    "`source` TEXT, " +
                    "`image_thumbnail` TEXT, " +
                    "`creation_date` INTEGER, " +
                    "`album_name` TEXT, " +
                    "`original_photo_path` TEXT, " +
                    "`original_width` INTEGER NOT NULL, " +
                    "`original_height` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`id_item`) REFERENCES `creation_item_entity`(`id`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )");
            // Child-key index for the cascade from creation_item_entity.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_item_asset_id_item` " +
                    "ON `item_asset` (`id_item`)");

            // Keyed by id_server as INTEGER PRIMARY KEY, so a NULL id_server on insert is filled
            // from the rowid.
            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers_category_v2` " +
                    "(`id_server` INTEGER, " +
                    "`index` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`folder_name` TEXT NOT NULL, " +
                    "`cover_url` TEXT NOT NULL, " +
                    "`is_enabled` INTEGER NOT NULL, " +
                    "`free_for_design_customization` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id_server`))");

            // Keyed by id_server. id_category may be NULL and has no foreign key to
            // stickers_category_v2.
            database.execSQL("CREATE TABLE IF NOT EXISTS `stickers_v2` " +
                    "(`fileName` TEXT NOT NULL, " +
                    "`id_server` INTEGER, " +
                    "`id_category` INTEGER, " +
                    "`category_folder_name` TEXT NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`last_updated_date_time` TEXT NOT NULL, " +
                    "`sticker_file_path` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id_server`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_stickers_v2_id_server` " +
                    "ON `stickers_v2`  (`id_server`)");

            // Index for listing stickers by category.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_stickers_v2_id_category` " +
                    "ON `stickers_v2` (`id_category`)");

            // Only id_item has a foreign key. id_sticker may be NULL and is not checked, so
            // removing a sticker leaves its placements in place.
            database.execSQL("CREATE TABLE IF NOT EXISTS `item_stickers` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id_item` INTEGER NOT NULL, " +
                    "`id_sticker` INTEGER, " +
                    "`width` REAL NOT NULL, " +
                    "`height` REAL NOT NULL, " +
                    "`angle` REAL NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`origin_center_point_x` REAL NOT NULL, " +
                    "`origin_center_point_y` REAL NOT NULL, " +
                    "`origin_center_point_x_percent` REAL NOT NULL, " +
                    "`origin_center_point_y_percent` REAL NOT NULL, " +
                    "FOREIGN KEY(`id_item`) REFERENCES `creation_item_entity`(`id`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )");
            // A composite index over id, id_item and id_sticker sits next to the two single-column
            // indices below; all three names have to match Room's expected schema.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_item_stickers_id_id_item_id_sticker` " +
                    "ON `item_stickers` (`id`, `id_item`, `id_sticker`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_item_stickers_id_item` " +
                    "ON `item_stickers` (`id_item`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_item_stickers_id_sticker` " +
                    "ON `item_stickers` (`id_sticker`)");

            // One price per option, identified by server_name.
            database.execSQL("CREATE TABLE IF NOT EXISTS `option_price_v2` " +
                    "(`id` INTEGER, " +
                    "`server_name` TEXT NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creation_options_v2_id_parent` " +
                    "ON `option_price_v2` (`id_parent`)");

            // Commits all table and index creations of this step together.
            database.setTransactionSuccessful();
            database.endTransaction();
            database.execSQL(propagateSQLiteVariable + "ON");

            Timber.d("End migration 12-13");
        }
    };

    /**
     * Makes creations_v2.product_type NOT NULL. SQLite's ALTER TABLE cannot change a column's
     * constraints, so the table is rebuilt through `temp` as in 2→3, and its rows are kept.
     */
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            Timber.d("Start migration 13-14");

            final String propagateSQLiteVariable = "PRAGMA foreign_keys = ";

            // Enforcement matters here. With it on, dropping creations_v2 would delete its rows
            // first, and the ON DELETE CASCADE keys would remove every creation_item_entity and
            // creation_options_v2 row, and through the items every item_asset and item_stickers
            // row.
            database.execSQL(propagateSQLiteVariable + "OFF");
            database.beginTransaction();

            // Rebuild creations_v2 with a non-null product_type
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp` (" +
                    "`id_creation` TEXT NOT NULL, " +
                    "`product_type` INTEGER NOT NULL, " +
                    "`is_loaded_crop_message` INTEGER NOT NULL, " +
                    "`local_order_status` INTEGER NOT NULL, " +
                    "`creation_timestamp` INTEGER NOT NULL, " +
                    "`app_code_version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id_creation`))");

            // Copies all rows across. A row whose product_type is NULL, such as ('a1', NULL, 0, 0,
            // 0, 0), breaks the new NOT NULL rule, so the INSERT throws and the step stops before
            // setTransactionSuccessful.
            database.execSQL("INSERT INTO `temp` " +
                    "(" +
                    "id_creation, product_type, is_loaded_crop_message, local_order_status, creation_timestamp, app_code_version" +
                    ") " +
                    "SELECT " +
                    "id_creation, product_type, is_loaded_crop_message, local_order_status, creation_timestamp, app_code_version " +
                    "FROM `creations_v2`;");

            // Dropped only after the copy has succeeded, so its rows exist in `temp` first.
            database.execSQL("DROP TABLE IF EXISTS `creations_v2`;");
            // The foreign keys in creation_item_entity and creation_options_v2 name their parent
            // table as text, so once `temp` takes the name creations_v2 they refer to the rebuilt
            // table.
            database.execSQL("ALTER TABLE `temp` RENAME TO `creations_v2`;");

            // Dropping a table also drops its indices, and the renamed `temp` had none, so the
            // index is created again under the name Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_v2_id_creation` " +
                    "ON `creations_v2` (`id_creation`)");

            // Commits the rebuild. Enforcement is switched back on only after the transaction has
            // ended.
            database.setTransactionSuccessful();
            database.endTransaction();
            database.execSQL(propagateSQLiteVariable + "ON");

            Timber.d("End migration 13-14");
        }
    };
}
