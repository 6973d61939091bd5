/*
 * Opens the app's Room database on a file that is deleted before and after each test, writes rows
 * through the DAOs and reads them back, often through relation beans that gather child rows. One
 * test closes its handle and reopens the same file through DataBaseSource to check an update made
 * there. The last test rebuilds creations_v2 in raw SQLite, marks the file as version 13 and
 * reopens it. Room then has to run MIGRATION_13_14 on the existing row.
 */
package com.dalronix.piiics.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.dalronix.piiics.data.db.entity.AddressEntity;
import com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity;
import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundCategoryEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.CreationEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.ItemAssetEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerCategoryEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Opens the app's database as DataBaseSource does (file "Piiics.db", all migrations, the committed
 * AppDatabase_Impl at version 14) and writes and reads rows through the DAOs. A plain Application
 * keeps the app's own start-up out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class AppDatabaseTest {

    /**
     * Must match the file DataBaseSource opens, since the sticker test writes through `database`
     * and then reads the same rows through a DataBaseSource.
     */
    private static final String DB_NAME = "Piiics.db";

    private Context context;
    /**
     * Replaced by the sticker test and the migration test, so tearDown closes whichever handle is
     * current.
     */
    private AppDatabase database;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Deleting first guarantees that no file left by an earlier test changes which migrations
        // run or which rows exist.
        context.deleteDatabase(DB_NAME);
        database = open();
    }

    @After
    public void tearDown() {
        // Null only when the migration test cleared it and then failed before reopening.
        if (database != null) {
            database.close();
        }
        context.deleteDatabase(DB_NAME);
    }

    /**
     * Registers every step from 1 to 14, so a file at any older version can be brought to 14.
     * allowMainThreadQueries is needed because the tests call DAOs directly on the test thread,
     * where Room would otherwise throw.
     */
    private AppDatabase open() {
        return Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                .addMigrations(
                        Migrations.MIGRATION_1_2,
                        Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5,
                        Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8,
                        Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10, Migrations.MIGRATION_10_11,
                        Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13, Migrations.MIGRATION_13_14)
                .allowMainThreadQueries()
                .build();
    }

    @Test
    public void userAndAddressesRoundTrip() {
        UserEntity user = new UserEntity();
        user.setId(7);
        user.setEmail("someone@example.com");
        user.setSponsorCode("CODE7");
        user.setHasCard(true);
        database.getUserDao().insert(user);

        // The has-card flag reads back as a Boolean, so it is compared with Boolean.TRUE rather
        // than a primitive.
        UserEntity read = database.getUserDao().getCurrentUser().blockingGet();
        assertEquals(7, read.getId());
        assertEquals("someone@example.com", read.getEmail());
        assertEquals("CODE7", read.getSponsorCode());
        assertEquals(Boolean.TRUE, read.getHasCard());

        // Built with the constructor names the server mapping uses; read back by property names.
        AddressEntity delivery = new AddressEntity("Ann", "Lee", "1 Main St", "0102", "Flat 2",
                "75001", "Paris", "FR", true, false, true);
        delivery.setId(1);
        delivery.setUserId(7);
        // The second insert reuses id 1. A single row holding Lyon shows that it replaced the
        // first row instead of adding a second one or failing.
        database.getAddressDao().insert(delivery);
        delivery.setCity("Lyon");
        database.getAddressDao().insert(delivery);

        List<AddressEntity> current = database.getAddressDao().getCurrentDeliveryAddress().blockingGet();
        assertEquals(1, current.size());
        AddressEntity address = current.get(0);
        assertEquals("Lyon", address.getCity());
        assertEquals("Flat 2", address.getAdditionalAddress());
        assertEquals("FR", address.getCountryCode());
        // The constructor's last three flags are read back as delivery true, billing false and
        // active true, which is why the billing query comes back empty.
        assertTrue(address.isDelivery());
        assertFalse(address.isBilling());
        assertTrue(address.isActive());
        assertTrue(database.getAddressDao().getCurrentBillingAddress().blockingGet().isEmpty());

        // getDeliveryAddress returns a plain list, so no blockingGet is needed after deleteAll.
        database.getAddressDao().deleteAll();
        assertTrue(database.getAddressDao().getDeliveryAddress().isEmpty());
    }

    @Test
    public void creationWithItemAssetAndStickerV2() {
        CreationBeanKotlin creation = new CreationBeanKotlin();
        creation.setIdCreation("creation-1");
        creation.setProductType(ProductTypeEnum.PHOTOS);
        creation.setLocalOrderStatus(LocalOrderStatus.DRAFT);
        database.getV2CreationDaoKotlin().insert(creation);

        CreationItemEntityKotlin item = new CreationItemEntityKotlin();
        item.setIdParent("creation-1");
        item.setFinalPhotoPath("/final/1.jpg");
        // The item's row id returned here is the key that links the asset and the sticker to the
        // item.
        long idItem = database.getV2CreationItemDaoKotlin().insert(item);

        ItemAssetEntityKotlin asset = new ItemAssetEntityKotlin();
        asset.setIdItem(idItem);
        asset.setSourceIdentifier("local:42");
        asset.setOriginalWidth(4000);
        database.getV2ItemAssetDaoKotlin().insert(asset);

        ItemStickerEntityKotlin sticker = new ItemStickerEntityKotlin();
        sticker.setIdItem(idItem);
        sticker.setIdSticker(5L);
        sticker.setAngle(30f);
        sticker.setOriginCenterPointXPercent(0.25f);
        database.getV2ItemStickerDaoKotlin().insert(sticker);

        // getByIdSingle assembles the whole tree: the creation, its items, and each item's assets
        // (as photoItems) and stickers.
        CreationBeanKotlin read = database.getV2CreationDaoKotlin().getByIdSingle("creation-1").blockingGet();
        assertEquals(ProductTypeEnum.PHOTOS, read.getProductType());
        assertEquals(1, read.getItems().size());
        CreationItemBeanKotlin readItem = read.getItems().get(0);
        assertEquals("/final/1.jpg", readItem.getFinalPhotoPath());
        assertEquals(1, readItem.getPhotoItems().size());
        assertEquals("local:42", readItem.getPhotoItems().get(0).getSourceIdentifier());
        assertEquals(4000, readItem.getPhotoItems().get(0).getOriginalWidth());
        assertEquals(1, readItem.getStickers().size());
        assertEquals(Long.valueOf(5L), readItem.getStickers().get(0).getIdSticker());
        assertEquals(0.25f, readItem.getStickers().get(0).getOriginCenterPointXPercent(), 0f);

        // getDrafts filters by a list of statuses; passing DRAFT alone finds the one creation.
        List<CreationBeanKotlin> drafts = database.getV2CreationDaoKotlin()
                .getDrafts(Collections.singletonList(LocalOrderStatus.DRAFT)).blockingGet();
        assertEquals(1, drafts.size());

        // Returns how many sticker rows were removed for the item: the single one inserted above.
        assertEquals(1, database.getV2ItemStickerDaoKotlin().deleteByItemId(idItem));
    }

    @Test
    public void creationOptionWithAnExistingIdIsIgnored() {
        CreationBeanKotlin creation = new CreationBeanKotlin();
        creation.setIdCreation("creation-1");
        creation.setProductType(ProductTypeEnum.PHOTOS);
        creation.setLocalOrderStatus(LocalOrderStatus.DRAFT);
        database.getV2CreationDaoKotlin().insert(creation);
        CreationOptionEntityKotlin design = new CreationOptionEntityKotlin();
        design.setIdCreation("creation-1");
        design.setOptionName("design_option");
        // The returned row id is stored on `design`, so each copy carries an id that already
        // exists in the table.
        design.setId(database.getV2CreationOptionDaoKotlin().insert(design));
        CreationOptionEntityKotlin canvas = new CreationOptionEntityKotlin();
        canvas.setIdCreation("creation-1");
        canvas.setOptionName("canvas_option");

        // a copy keeps the id: the insert leaves the stored row and says so with -1; in a list the others still go in
        assertEquals(-1L, database.getV2CreationOptionDaoKotlin().insert(design.copy()));
        database.getV2CreationOptionDaoKotlin().insert(Arrays.asList(design.copy(), canvas));
        // Two rows: the original design and canvas. Neither copy of design added a row.
        assertEquals(2, database.getV2CreationOptionDaoKotlin().getByParentId("creation-1").size());
    }

    @Test
    public void photoViewSaveKeepsTheStickersItUpdates() {
        StickerEntity heart = new StickerEntity();
        heart.setId(5);
        database.getStickersDao().insert(heart);
        CreationPhotoBean photo = new CreationPhotoBean("creation-1", CreationOptionsEnum.PHOTOS_STANDARD, CreationOptionsEnum.PHOTOS_FREE_DESIGN);
        // A null id lets the database assign one, and that id is then stored back on the bean.
        photo.setIdCreationPhoto(null);
        photo.setIdCreationPhoto(database.getCreationPhotosDao().insert(photo));
        CreationPhotoStickerEntity sticker = new CreationPhotoStickerEntity();
        sticker.setIdCreationPhoto(photo.getIdCreationPhoto());
        sticker.setIdSticker(5);
        // The sticker keeps its assigned id, so the later save can find its row.
        sticker.setId(database.getCreationPhotoStickersDao().insert(sticker));
        // The test's handle is closed before DataBaseSource opens the same file, and `database`
        // takes the source's handle so tearDown closes that one.
        database.close();
        DataBaseSource source = new DataBaseSource(context);
        database = source.getDatabase();

        // the photo view saves the sticker it turned
        sticker.setAngle(45f);
        // A raw query on the table checks that the save changed the existing row in place: one
        // row, now at 45.
        assertTrue(source.updateCreationPhotoBeanFromPhotoView(photo, Collections.singletonList(sticker), Collections.emptyList()));
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT angle FROM creations_photo_stickers")) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(45f, cursor.getFloat(0), 0f);
        }
    }

    @Test
    public void pricesStickersAndBackgrounds() {
        OptionPriceEntityKotlin design = new OptionPriceEntityKotlin(1L, "design_option", 2.5f);
        OptionPriceEntityKotlin canvas = new OptionPriceEntityKotlin(2L, "canvas_option", 9f);
        database.getV2OptionPriceDaoKotlin().insert(Arrays.asList(design, canvas));
        assertEquals(2, database.getV2OptionPriceDaoKotlin().getAll().size());
        assertEquals(2.5f, database.getV2OptionPriceDaoKotlin().getByName("design_option").getPrice(), 0f);
        assertEquals("canvas_option", database.getV2OptionPriceDaoKotlin().getById(2L).getServerName());
        // An unknown id makes this plain getter return null.
        assertNull(database.getV2OptionPriceDaoKotlin().getById(3L));
        try {
            // The Single version fails with Room's EmptyResultSetException when no row matches,
            // and blockingGet rethrows it as is.
            database.getV2OptionPriceDaoKotlin().getByNameSingle("missing").blockingGet();
            fail("an unknown name must fail the Single");
        } catch (EmptyResultSetException expected) {
            // expected
        }

        BasePriceReferenceEntity print = new BasePriceReferenceEntity();
        print.setId(3);
        print.setName("print");
        print.setCurrentPrice(0.3);
        database.getBasePriceReferencesDao().insert(print);
        assertEquals(0.3, database.getBasePriceReferencesDao().getByName("print").getCurrentPrice(), 0.0);

        StickerCategoryEntityKotlin category = new StickerCategoryEntityKotlin();
        category.setIdServer(10L);
        category.setName("Party");
        category.setFolderName("party");
        StickerEntityKotlin star = new StickerEntityKotlin();
        star.setIdServer(100L);
        star.setIdCategory(10L);
        star.setName("star.png");
        star.setFolderName("party");
        // The category is stored before its sticker; the file path is then set on the sticker
        // matched by folder and name.
        database.getV2StickerDaoKotlin().insertCategories(Collections.singletonList(category));
        database.getV2StickerDaoKotlin().insertStickers(Collections.singletonList(star));
        database.getV2StickerDaoKotlin().updateStickerFilePath("party", "star.png", "/stickers/party/star.png");

        List<StickerCategoryBeanKotlin> categories = database.getV2StickerDaoKotlin().getAllSingle().blockingGet();
        assertEquals(1, categories.size());
        assertEquals(1, categories.get(0).getStickers().size());
        assertEquals("/stickers/party/star.png", categories.get(0).getStickers().get(0).getStickerFilePath());
        assertEquals("Party", database.getV2StickerDaoKotlin().findByIdSingle(10L).blockingGet().getName());
        assertEquals(1, database.getV2StickerDaoKotlin().getByIdCategory(10L).blockingGet().size());

        BackgroundCategoryEntityKotlin backgroundCategory = new BackgroundCategoryEntityKotlin();
        backgroundCategory.setId(20L);
        backgroundCategory.setName("Wood");
        BackgroundEntityKotlin oak = new BackgroundEntityKotlin();
        oak.setId(200L);
        oak.setIdCategory(20L);
        oak.setName("oak");
        database.getV2BackgroundDaoKotlin().insertCategory(backgroundCategory);
        database.getV2BackgroundDaoKotlin().insertBackgrounds(Collections.singletonList(oak));
        // The background's file path is set by name, then read back by id.
        database.getV2BackgroundDaoKotlin().updateBackgroundFilePath("oak", "/backgrounds/oak.jpg");

        List<BackgroundCategoryBeanKotlin> backgrounds = database.getV2BackgroundDaoKotlin().getAllCategoriesSingle().blockingGet();
        assertEquals(1, backgrounds.size());
        assertEquals(1, backgrounds.get(0).getList().size());
        assertEquals("/backgrounds/oak.jpg", database.getV2BackgroundDaoKotlin().getBackgroundById(200L).getBackgroundFilePath());
        // Only 200 exists, so asking for 200 and 201 returns one background.
        assertEquals(1, database.getV2BackgroundDaoKotlin().getBackgroundsByIds(Arrays.asList(200L, 201L)).size());
    }

    @Test
    public void migratesVersion13FileTo14() {
        // Turn the version-14 file into a version-13 one: creations_v2 with a nullable
        // product_type, as MIGRATION_12_13 left it. Room creates the file on first use.
        database.getOpenHelper().getWritableDatabase();
        database.close();
        // Cleared so tearDown does not close the handle again if the test fails before reopening.
        database = null;
        File file = context.getDatabasePath(DB_NAME);
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The table is replaced by its version-13 form, where product_type allows nulls, while
        // keeping the index Room expects.
        raw.execSQL("DROP TABLE `creations_v2`");
        raw.execSQL("CREATE TABLE IF NOT EXISTS `creations_v2` (`id_creation` TEXT NOT NULL, `product_type` INTEGER, "
                + "`is_loaded_crop_message` INTEGER NOT NULL, `local_order_status` INTEGER NOT NULL, "
                + "`creation_timestamp` INTEGER NOT NULL, `app_code_version` INTEGER NOT NULL, PRIMARY KEY(`id_creation`))");
        raw.execSQL("CREATE INDEX IF NOT EXISTS `index_creations_v2_id_creation` ON `creations_v2` (`id_creation`)");
        // This row must come back with the enum values asserted below, which shows the migration
        // copies existing rows.
        raw.execSQL("INSERT INTO `creations_v2` VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"old-creation", 3, 0, 2, 1000L, 440});
        // With the file at version 13, the next open runs only MIGRATION_13_14.
        raw.setVersion(13);
        raw.close();

        database = open();
        CreationBeanKotlin migrated = database.getV2CreationDaoKotlin().getById("old-creation");
        assertEquals(ProductTypeEnum.BOX, migrated.getProductType());
        assertEquals(LocalOrderStatus.READY_TO_ORDER, migrated.getLocalOrderStatus());
        assertEquals(14, database.getOpenHelper().getReadableDatabase().getVersion());

        boolean productTypeNotNull = false;
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("PRAGMA table_info(`creations_v2`)")) {
            while (cursor.moveToNext()) {
                if ("product_type".equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    productTypeNotNull = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1;
                }
            }
        }
        assertTrue(productTypeNotNull);
    }
}
