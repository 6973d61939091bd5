package com.dalronix.piiics.data.db

import androidx.room.RoomDatabase
import com.dalronix.piiics.data.db.dao.AddressDao
import com.dalronix.piiics.data.db.dao.AppSettingsDao
import com.dalronix.piiics.data.db.dao.AssetDao
import com.dalronix.piiics.data.db.dao.BackgroundReferenceDao
import com.dalronix.piiics.data.db.dao.BackgroundsDao
import com.dalronix.piiics.data.db.dao.BasePriceReferenceDao
import com.dalronix.piiics.data.db.dao.CreationBeanDao
import com.dalronix.piiics.data.db.dao.CreationOptionsDao
import com.dalronix.piiics.data.db.dao.CreationPhotoDao
import com.dalronix.piiics.data.db.dao.CreationPhotoStickersDao
import com.dalronix.piiics.data.db.dao.StickersCategoryDao
import com.dalronix.piiics.data.db.dao.StickersDao
import com.dalronix.piiics.data.db.dao.UploadFilesDao
import com.dalronix.piiics.data.db.dao.UserDao
import com.dalronix.piiics.data.db_v2.dao.BackgroundsDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.CreationDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.CreationItemDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.CreationOptionsDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.ItemAssetDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.ItemStickerDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.OptionPriceDaoKotlin
import com.dalronix.piiics.data.db_v2.dao.StickersDaoKotlin

/**
 * A Room database that exposes the older DAOs and the v2 "Kotlin" DAOs side by side over one
 * database instance.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Get the UserDao to access database
     */
    abstract val userDao: UserDao

    /**
     * Get the AddressDao to access database
     */
    abstract val addressDao: AddressDao

    /**
     * Get the AppSettingsDao to access database
     */
    abstract fun appSettingsDao(): AppSettingsDao

    /**
     * Get the CreationPhotoDao to access database
     */
    abstract val creationPhotosDao: CreationPhotoDao

    /**
     * Get the CreationPhotoStickersDao to access database
     */
    abstract val creationPhotoStickersDao: CreationPhotoStickersDao

    /**
     * Get the CreationOptionsDao to access database
     */
    abstract val creationOptionsDao: CreationOptionsDao

    /**
     * Get the AssetDao to access database
     */
    abstract val assetDao: AssetDao

    /**
     * Get the StickersDao to access database
     */
    abstract val stickersDao: StickersDao


    /**
     * Get the StickersCategoryDao to access database
     */
    abstract val stickerCategoryDao: StickersCategoryDao

    /**
     * Get the BasePriceReferenceDao to access database
     */
    abstract val basePriceReferencesDao: BasePriceReferenceDao

    /**
     * Get the BackgroundReferenceDao to access database
     */
    abstract val backgroundReferenceDao: BackgroundReferenceDao

    /**
     * Get the BackgroundsDao to access database
     */
    @Deprecated("use v2BackgroundDaoKotlin")
    abstract val backgroundsDao: BackgroundsDao

    /**
     * Get the UploadFilesDao to access database
     */
    abstract fun uploadFilesDao(): UploadFilesDao


    /**
     * Get the CreationBeanDao to access database
     */
    @Deprecated("use v2CreationDaoKotlin")
    abstract val creationBeanDao: CreationBeanDao


            //==============================================================================================================
    //
    //  NEW VERSION 2
    //
    //==============================================================================================================


    abstract val v2CreationDaoKotlin: CreationDaoKotlin
    abstract val v2CreationItemDaoKotlin: CreationItemDaoKotlin
    /**
     * Room generates the body of each abstract DAO getter, so these are not meant to be
     * implemented by hand.
     */
    abstract val v2CreationOptionDaoKotlin: CreationOptionsDaoKotlin
    /**
     * Renaming an accessor only changes the Kotlin API and needs no schema change, because the
     * tables are defined by the entities, not by these names.
     */
    abstract val v2OptionPriceDaoKotlin: OptionPriceDaoKotlin
    /**
     * Room does not generate a separate DAO instance on every read of these properties, so callers
     * can keep the reference they get.
     */
    abstract val v2StickerDaoKotlin: StickersDaoKotlin
    /**
     * Replaces the deprecated backgroundsDao.
     */
    abstract val v2BackgroundDaoKotlin: BackgroundsDaoKotlin
    /**
     * A DAO for the stickers attached to a creation item in the v2 tables.
     */
    abstract val v2ItemStickerDaoKotlin: ItemStickerDaoKotlin
    /**
     * A DAO for the assets attached to a creation item in the v2 tables.
     */
    abstract val v2ItemAssetDaoKotlin: ItemAssetDaoKotlin

}
