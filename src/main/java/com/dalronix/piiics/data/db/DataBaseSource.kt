/*
 * Implements IDataBaseSource on top of one Room AppDatabase, turning each call into one or more
 * DAO calls and wrapping multi-table writes in runInTransaction so parent and child rows are saved
 * or rolled back together. Two sets of tables are used side by side: legacy entities (users,
 * addresses, creations, creation photos, assets, sticker links, backgrounds, price references) and
 * v2 Kotlin entities (creations with options, items, item assets and item stickers), and a few
 * legacy reads adapt v2 rows. Nested inserts store the parent first, take the Long key its insert
 * returns and stamp it into each child before the children are inserted. Results come back as
 * plain values, RxJava Single or Flowable, or Completable, depending on the DAO method, and
 * getInstance caches one instance in the companion.
 */
package com.dalronix.piiics.data.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.batch.android.Batch
import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.entity.AppSettingsEntity
import com.dalronix.piiics.data.db.entity.AssetEntity
import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity
import com.dalronix.piiics.data.db.entity.BackgroundEntity
import com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity
import com.dalronix.piiics.data.db.entity.CreationOptionsEntity
import com.dalronix.piiics.data.db.entity.CreationPhotoEntity
import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity
import com.dalronix.piiics.data.db.entity.StickerCategoryEntity
import com.dalronix.piiics.data.db.entity.StickerEntity
import com.dalronix.piiics.data.db.entity.UploadFilesEntity
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import com.dalronix.piiics.data.db.model.AssetBean
import com.dalronix.piiics.data.db.model.BackgroundBean
import com.dalronix.piiics.data.db.model.CreationBean
import com.dalronix.piiics.data.db.model.CreationNonEmpty
import com.dalronix.piiics.data.db.model.CreationPhotoBean
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationItemEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.ItemAssetEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.ArrayList
import java.util.concurrent.Callable

import timber.log.Timber

/**
 * Every method reads or writes through the database property built in init. getInstance in the
 * companion caches one instance, so repeated calls through it share a single Room database.
 */
class DataBaseSource(context: Context) : IDataBaseSource {

    /**
     * Assigned once in init, so it is always set by the time any method runs; lateinit only lets
     * the property be declared without an initializer.
     */
    lateinit var database: AppDatabase

    init {
        // Overrides onCreate only to log. Room calls it when the database file is first created,
        // not when an existing file is opened or migrated.
        val callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Timber.d("Room, after creation. Begin insertion under transaction")
            }
        }

        // Room opens lazily, so the file is created or migrated on the first DAO access rather
        // than here. The migrations form a chain from version 1 to 14, so an install at any of
        // those versions upgrades step by step; an upgrade with no path through this chain fails
        // when the database is opened. allowMainThreadQueries stops Room from rejecting the
        // synchronous DAO calls in this class when they run on the main thread.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "Piiics.db")
                .addMigrations(
                        Migrations.MIGRATION_1_2,
                        Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5,
                        Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8,
                        Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10, Migrations.MIGRATION_10_11,
                        Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13, Migrations.MIGRATION_13_14)
                .allowMainThreadQueries()
                .addCallback(callback)
                .build()
    }

    override fun getUserBean(): UserBean {
        return database.userDao.getUserBean()
    }

    override fun getDeliveryAddressNew(): List<AddressEntity> {
        return database.addressDao.deliveryAddress
    }

    override fun getBillingAddressNew(): List<AddressEntity> {
        return database.addressDao.billingAddress
    }

    override fun insertBasePriceReferences(list: List<BasePriceReferenceEntity>) {
        database.basePriceReferencesDao.insert(list)
    }

    /**
     * Adapts a v2 option price row to the legacy BasePriceReferenceEntity shape. When no row has
     * that name, or the row's id is null, the result is a freshly constructed entity with its
     * default fields, never null. For a row with id 7 and price 2.5, the result has id 7, the
     * row's serverName as name, and 2.5 for both currentPrice and refPrice.
     */
    override fun getPriceReferenceByName(name: String): BasePriceReferenceEntity {
        val fakeEntity = BasePriceReferenceEntity()

        val item = database.v2OptionPriceDaoKotlin.getByName(name)
        if (item != null) {
            item.id?.let {
                fakeEntity.id = it.toInt()
                fakeEntity.name = item.serverName
                fakeEntity.currentPrice = item.price.toDouble()
                fakeEntity.refPrice = item.price.toDouble()
            }
        }

        return fakeEntity
    }

    /**
     * Same mapping as getPriceReferenceByName, but a null id makes the !! throw inside flatMap,
     * and RxJava delivers that to the subscriber as an error instead of a default entity. Whatever
     * the DAO's Single emits when no row matches is passed through unchanged.
     */
    override fun getPriceReferenceByNameSingle(name: String): Single<BasePriceReferenceEntity> {
        return database.v2OptionPriceDaoKotlin.getByNameSingle(name).flatMap { item ->
            val fakeEntity = BasePriceReferenceEntity()
            fakeEntity.id = item.id!!.toInt()
            fakeEntity.name = item.serverName
            fakeEntity.currentPrice = item.price.toDouble()
            fakeEntity.refPrice = item.price.toDouble()
            Single.just(fakeEntity)
        }
    }

    override fun insertBackgroundReferences(list: List<BackgroundEntity>) {
        database.backgroundReferenceDao.insert(list)
    }

    override fun insertBackgroundReferences(item: BackgroundEntity?) {
        database.backgroundReferenceDao.insert(item)
    }

    override fun updateBackgroundFilePath(fileName: String, filePath: String) {
        database.backgroundReferenceDao.updateBackgroundFilePath(fileName, filePath)
    }

    override fun getBackgroundEntityByName(name: String): BackgroundEntityKotlin {
        return database.v2BackgroundDaoKotlin.getByName(name)
    }

    override fun insertStickersList(list: List<StickerEntity>) {
        database.stickersDao.insert(list)
    }

    override fun insertSticker(item: StickerEntity) {
        database.stickersDao.insert(item)
    }

    override fun updateSticker(item: StickerEntity) {
        database.stickersDao.update(item)
    }

    override fun updateStickerFilePath(categoryFileName: String, fileName: String, filePath: String) {
        database.stickersDao.updateStickerFilePath(categoryFileName, fileName, filePath)
    }

    override fun inertStickerCategoryEntity(list: List<StickerCategoryEntity>) {
        database.stickerCategoryDao.insert(list)
    }

    override fun inertStickerCategoryEntity(entity: StickerCategoryEntity) {
        database.stickerCategoryDao.insert(entity)
    }

    override fun getStickerEntityById(id: Int): StickerEntity {
        return database.stickersDao.getById(id)
    }

    override fun getBackgroundEntityById(id: Int): BackgroundEntity {
        return database.backgroundReferenceDao.getById(id.toLong())
    }

    override fun getAllBackgroundEntity(): List<BackgroundEntity> {
        return database.backgroundReferenceDao.all
    }

    /**
     * Stores the user and then calls deleteByUserId(0), the id that emptyProfile gives the
     * placeholder row. A nonzero id is first set as the Batch user identifier, so the placeholder
     * id 0 is never sent there. If user.id is itself 0, the delete that follows targets the same
     * id as the row just inserted.
     */
    override fun insertUserInformation(user: UserEntity) {
        if (user.id != 0) {
            Batch.User.editor().setIdentifier(user.id.toString() + "").save()
        }

        database.userDao.insert(user)
        database.userDao.deleteByUserId(0)
    }

    /**
     * Stores the emptyProfile placeholder, which insertUserInformation later deletes by its id 0.
     */
    override fun insertEmptyUserInformation() {
        database.userDao.insert(emptyProfile)
    }

    override fun updateUserInformation(user: UserEntity) {
        database.userDao.updateUser(user)
    }

    override fun getUserInformationLocal(): Single<UserEntity> {
        return database.userDao.getCurrentUser()
    }

    override fun getUserInformationLocalFlowable(): Flowable<UserEntity> {
        return database.userDao.getCurrentUserFlowable()
    }

    override fun deleteByUserId(userId: Int) {
        database.userDao.deleteByUserId(userId)
    }

    /**
     * Forces id 1 and sets the active and delivery flags, so every delivery address is written
     * under the same primary key; the DAO's insert decides what happens to a row already stored
     * under it. The passed object is changed in place.
     */
    override fun insertDeliveryAddress(address: AddressEntity) {
        address.id = 1
        address.isActive = true
        address.isDelivery = true
        database.addressDao.insert(address)
    }

    /**
     * Same as insertDeliveryAddress but with id 2 and the billing flag, which keeps billing and
     * delivery rows on distinct keys. isDelivery is left as the caller set it.
     */
    override fun insertBillingAddress(address: AddressEntity) {
        address.id = 2
        address.isActive = true
        address.isBilling = true
        database.addressDao.insert(address)
    }

    override fun updateUserCredit(credit: Double, userId: Int): Single<UserEntity> {
        return database.userDao.updateCreditAndReturnEntity(credit, userId)
    }

    override fun getDeliveryAddress(): Single<List<AddressEntity>> {
        return database.addressDao.currentDeliveryAddress
    }

    override fun getBillingAddress(): Single<List<AddressEntity>> {
        return database.addressDao.currentBillingAddress
    }

    override fun removeAllAddresses() {
        database.addressDao.deleteAll()
    }

    override fun getAllUploadFiles(): Single<List<UploadFilesEntity>> {
        return database.uploadFilesDao().all
    }

    override fun getAllUploadFilesForOrder(orderId: String): Flowable<List<UploadFilesEntity>> {
        return database.uploadFilesDao().getAll(orderId)
    }

    override fun insertUploadFile(item: UploadFilesEntity) {
        database.uploadFilesDao().insert(item)
    }

    override fun updateUploadFile(item: UploadFilesEntity) {
        database.uploadFilesDao().update(item)
    }

    /**
     * Each updateUploadFile variant and updateUploadFilePath pass identifier and commandId along
     * with the values to write; they differ only in which flags and path they send to the DAO.
     */
    override fun updateUploadFile(uploaded: Boolean, processed: Boolean, identifier: String, commandId: String) {
        database.uploadFilesDao().updateUploadFileStatus(uploaded, processed, identifier, commandId)
    }

    override fun updateUploadFile(uploaded: Boolean, processed: Boolean, localFilePath: String, identifier: String, commandId: String) {
        database.uploadFilesDao().updateUploadFile(uploaded, processed, localFilePath, identifier, commandId)
    }

    override fun updateUploadFilePath(localFilePath: String, identifier: String, commandId: String) {
        database.uploadFilesDao().updateUploadFilePath(localFilePath, identifier, commandId)
    }

    override fun removeUploadFilesFromTable(orderId: String) {
        database.uploadFilesDao().removeFilesByOrderId(orderId)
    }

    /**
     * The two bulk inserts differ only in the DAO method they call: insertWithIgnore here, insert
     * in the variant below.
     */
    override fun insertUploadFilesIgnoreConflicts(list: List<UploadFilesEntity>) {
        database.uploadFilesDao().insertWithIgnore(list)
    }

    override fun insertUploadFilesReplaceConflicts(list: List<UploadFilesEntity>) {
        database.uploadFilesDao().insert(list)
    }

    override fun checkIfUploadFileExists(commandId: String, photoID: String): Boolean {
        return database.uploadFilesDao().checkIfUploadFileExists(commandId, photoID)
    }

    /**
     * The getter builds a new UserEntity on every access, so no caller can alter a shared
     * placeholder. Its id of 0 is the value insertUserInformation deletes once a real user is
     * stored.
     */
    private val emptyProfile: UserEntity
        get() {
            val user = UserEntity()
            user.id = 0
            user.bookAvailable = 1
            user.bookBonus = 0
            user.printAvailable = 50
            user.bookBonus = 0
            return user
        }

    override fun updateAppSettings(settingsCode: String, value: String) {
        database.appSettingsDao().insert(AppSettingsEntity(settingsCode, "", value))
    }

    override fun getLastPrintDraft(): Single<CreationBean> {
        return database.creationBeanDao.lastPrintDraft
    }

    override fun getCreationsReadyToOrder(): Single<List<CreationBean>> {
        // Filters by the numeric code of READY_TO_ORDER, the same code setCreationAsReadyForOrder
        // writes.
        return database.creationBeanDao.getCreationsReadyToOrder(LocalOrderStatus.READY_TO_ORDER.code)
    }

    override fun insertCreation(creation: CreationBean): String {

        return database.runInTransaction(Callable<String> {
            database.creationBeanDao.insert(creation)
            "-1"
        })

    }

    override fun getCreationBeanFlowable(idCreation: String): Flowable<CreationBean> {
        return database.creationBeanDao.getByIdFlowable(idCreation)
    }

    override fun getCreationBeanSingle(idCreation: String): Single<CreationBean> {
        return database.creationBeanDao.getByIdSingle(idCreation)
    }

    /**
     * Flattens every photo's assets into one list and collects the photos themselves, then updates
     * assets, photos and the creation in a single transaction, so a failure in any of the three
     * updates rolls back the others and is rethrown.
     */
    override fun updateCreationBean(creation: CreationBean) {
        database.runInTransaction {
            val assets: MutableList<AssetEntity> = ArrayList()
            val creationPhotos: MutableList<CreationPhotoEntity> = ArrayList()

            for (cp in creation.creationPhotos) {
                assets.addAll(cp.assets)
                creationPhotos.add(cp)
            }

            database.assetDao.update(assets)
            database.creationPhotosDao.update(creationPhotos)
            database.creationBeanDao.update(creation)
        }
    }



    /** DATABASE V2 */

    override fun getAllBackgroundEntitySingleV2(): Single<List<BackgroundEntityKotlin>> {
        return database.v2BackgroundDaoKotlin.getAllSingle()
    }

    /**
     * Computed on each access, so every read returns a new Single from the DAO.
     */
    override val allBackgroundCategoriesV2: Single<List<BackgroundCategoryBeanKotlin>>
        get() = database.v2BackgroundDaoKotlin.getAllCategoriesSingle()

    override fun getStickersByCategoryIdSingle(idStickerCategory: Long): Single<List<StickerEntityKotlin>> {
        return database.v2StickerDaoKotlin.getByIdCategory(idStickerCategory)
    }

    override fun getBackgroundBeanById(id: Int): BackgroundBean {
        return database.backgroundReferenceDao.getBeanById(id.toLong())
    }

    /**
     * Wraps the single bean in a one-element list and delegates to the list overload, so it shares
     * that method's transaction and returns true whenever no exception is thrown.
     */
    override fun updateCreationPhoto(item: CreationPhotoBean): Boolean {
        return updateCreationPhoto(object : ArrayList<CreationPhotoBean>() {
            init {
                add(item)
            }
        })
    }

    /**
     * Replaces the photo's stickers wholesale: the delete by photo id runs before item.stickers is
     * reinserted, so stickers dropped from the bean disappear and the rest are rewritten. The bean
     * is then marked PHOTO_STATE_PREPARED with the current time before its row is updated. A null
     * idCreationPhoto throws at the !!, the transaction rolls back and the exception reaches the
     * caller.
     */
    override fun updateCreationPhotoFULL(item: CreationPhotoBean): Boolean {
        return database.runInTransaction(Callable<Boolean> {

            database.creationPhotoStickersDao.deleteByCreationPhotoId(item.idCreationPhoto!!)

            insertCreationPhotoSticker(item.stickers as MutableList<CreationPhotoStickerEntity>)

            item.state = CreationPhotoBean.PHOTO_STATE_PREPARED
            item.lastUpdate = System.currentTimeMillis()
            database.creationPhotosDao.update(item)

            true
        })
    }

    /**
     * Photos are updated before assets, both inside one transaction. The result is always true;
     * any failure is rethrown rather than returned as false.
     */
    override fun updateCreationPhoto(items: List<CreationPhotoBean>): Boolean {
        return database.runInTransaction(Callable<Boolean> {

            val assets: MutableList<AssetEntity> = ArrayList()
            val creationPhotos: MutableList<CreationPhotoEntity> = ArrayList()

            for (cp in items) {
                assets.addAll(cp.assets)
                creationPhotos.add(cp)
            }

            database.creationPhotosDao.update(creationPhotos)
            database.assetDao.update(assets)

            true
        })
    }

    override fun updateAsset(item: AssetEntity) {
        database.assetDao.update(item)
    }

    override fun updateAsset(items: List<AssetEntity>) {
        database.assetDao.update(items)
    }

    override fun insertAsset(assetEntityList: List<AssetEntity>) {
        database.assetDao.insert(assetEntityList)
    }

    override fun insertAsset(item: AssetEntity) {
        database.assetDao.insert(item)
    }

    override val allStickersCategoriesV2: Single<List<StickerCategoryBeanKotlin>>
        get() = database.v2StickerDaoKotlin.getAllSingle()

    override fun getAllStickers(): List<StickerEntity> {
        return database.stickersDao.all
    }

    override fun getCreationsWithPositionGreaterThen(idCreation: String, position: Int): List<CreationPhotoEntity> {
        return database.creationPhotosDao.getCreationsWithPositionGreaterThen(idCreation, position)
    }

    /**
     * Each photo is inserted on its own to get the Long key its insert returns, and that key is
     * written into the photo's assets and sticker links before they are collected. The children
     * are inserted only after every photo, all in one transaction. Each sticker link takes
     * idSticker from the id of the first entry in its stickers list, which must be a
     * StickerEntity; an empty list or another type throws and rolls back every photo inserted so
     * far.
     */
    override fun insertCreationPhoto(items: List<CreationPhotoBean>): Boolean {
        return database.runInTransaction(Callable<Boolean> {

            val assets: MutableList<AssetBean> = ArrayList()
            val stickers: MutableList<CreationPhotoStickerBean> = ArrayList()

            for (cp in items) {
                val createdForeignKey: Long = database.creationPhotosDao.insert(cp)
                for (asset in cp.assets) {
                    asset.idCreationPhoto = createdForeignKey
                    assets.add(asset)
                }
                for (sticker in cp.stickers) {
                    sticker.idCreationPhoto = createdForeignKey
                    sticker.idSticker = (sticker.stickers[0] as StickerEntity).id.toLong()
                    stickers.add(sticker)
                }
            }

            insertAsset(assets)
            insertCreationPhotoSticker(stickers)

            true
        })
    }

    override fun getCreationPhotoEntityByIdFlowable(id: Long): Flowable<CreationPhotoBean> {
        return database.creationPhotosDao.getByIdFlowable(id)
    }

    override fun getCreationPhotoEntityById(id: Long): CreationPhotoBean {
        return database.creationPhotosDao.getById(id)
    }

    override fun getMaxPhotoPositionInCreation(idCreation: String): Int {
        return database.creationPhotosDao.getMaxPhotoPositionInCreation(idCreation)
    }

    override fun addAdditionalPhotosToOpenCreation(idCreation: String): Completable {
        return database.creationBeanDao.addAdditionalPhotosToOpenCreation(idCreation)
    }

    override fun deleteAdditionalPhotosFromOpenCreation(idCreation: String?): Completable {
        return database.creationBeanDao.deleteAdditionalPhotosFromOpenCreation(idCreation)
    }

    override fun deleteAllPhotosFromCreation(idCreation: String): Completable {
        return database.creationPhotosDao.deleteAllPhotosFromCreation(idCreation)
    }

    override fun removeCreationPhoto(item: CreationPhotoEntity) {
        database.creationPhotosDao.delete(item)
    }

    override fun removeCreationPhoto(creationPhotoId: Long) {
        database.creationPhotosDao.delete(creationPhotoId)
    }

    override fun getAllCreationOptionsEntitySingle(): Single<List<CreationOptionsEntity>> {
        return database.creationOptionsDao.all
    }

    override fun insertCreationOptionEntity(item: CreationOptionsEntity) {
        database.creationOptionsDao.insert(item)
    }

    override fun insertCreationOptionEntity(list: List<CreationOptionsEntity>) {
        database.creationOptionsDao.insert(list)
    }

    /**
     * The current time is sent with the text, typeface name and color in one DAO update, so the
     * returned Completable performs a single write when subscribed.
     */
    override fun saveText(mIdCreationPhoto: Long,
                          text: String, mSelectedTypeFaceName: String,
                          mSelectedColor: String): Completable {

        return database.creationPhotosDao.updateText(mIdCreationPhoto, text, mSelectedTypeFaceName, mSelectedColor, System.currentTimeMillis())
    }

    override fun insertOrUpdateStickersForCreationPhotoWithCreation(
            insertList: List<CreationPhotoStickerEntity>,
            entity: CreationPhotoBean): Boolean {
        // The exception is caught outside the transaction body, so a failure rolls back every
        // statement that ran before it, and the caller only sees false.
        return try {
            database.runInTransaction(Callable<Boolean> {

                database.creationPhotoStickersDao.deleteByCreationPhotoId(entity.idCreationPhoto!!)

                // With an empty insertList the insert is skipped, so the call then only clears the
                // photo's stickers and updates the photo row.
                if (insertList.isNotEmpty()) {
                    insertCreationPhotoSticker(insertList)
                }

                database.creationPhotosDao.update(entity)
                true
            })
        } catch (ex: Exception) {
            Timber.e(ex)
            false
        }
    }

    override fun insertCreationPhotoSticker(sticker: CreationPhotoStickerEntity) {
        Timber.d("Not implemented yet")
    }

    override fun updateCreationPhotoSticker(sticker: CreationPhotoStickerEntity) {
        Timber.d("Not implemented yet")
    }

    override fun insertCreationPhotoSticker(items: List<CreationPhotoStickerEntity>) {
        database.creationPhotoStickersDao.insert(items)
    }

    override fun updateCreationPhotoSticker(items: List<CreationPhotoStickerEntity>) {
        database.creationPhotoStickersDao.update(items)
    }

    override fun saveLoadedCropInfoMessage(idCreation: String) {
        database.creationBeanDao.saveLoadedCropInfoMessage(idCreation)
    }

    override fun updateCreationPhotoBeanFromPhotoView(
            bean: CreationPhotoBean,
            updateList: List<CreationPhotoStickerEntity>,
            insertList: List<CreationPhotoStickerEntity>): Boolean {

        // There is no try here, so unlike insertOrUpdateStickersForCreationPhotoWithCreation a
        // failure rolls the transaction back and is rethrown to the caller instead of producing
        // false.
        return database.runInTransaction(Callable<Boolean> {

            /** Update bean with photo settings changed */
            database.creationPhotosDao.update(bean)

            // Every sticker of the photo is deleted after the photo row is updated. insertList
            // and updateList then supply the stickers that remain; the updated ones are written
            // back with their ids, as no row is left for an update to match.
            database.creationPhotoStickersDao.deleteByCreationPhotoId(bean.idCreationPhoto!!)

            if (insertList.isNotEmpty()) {
                insertCreationPhotoSticker(insertList)
            }

            if (updateList.isNotEmpty()) {
                insertCreationPhotoSticker(updateList)
            }

            return@Callable true
        })
    }

    /**
     * Each of the three status setters passes the numeric code of its LocalOrderStatus to the v2
     * creation DAO, the same call changeCreationStatus makes for any status.
     */
    override fun setCreationAsPaid(idCreation: String): Completable {
        return database.v2CreationDaoKotlin.changeCreationStatus(idCreation, LocalOrderStatus.PAID.code)
    }

    override fun setCreationAsDraft(idCreation: String): Completable {
        return database.v2CreationDaoKotlin.changeCreationStatus(idCreation, LocalOrderStatus.DRAFT.code)
    }

    override fun setCreationAsReadyForOrder(idCreation: String): Completable {
        return database.v2CreationDaoKotlin.changeCreationStatus(idCreation, LocalOrderStatus.READY_TO_ORDER.code)
    }

    override fun getCreationEntitiesNonEmptyPhotos(): Single<List<CreationNonEmpty>> {
        return database.creationBeanDao.creationEntitiesNonEmptyPhotos
    }

    /**
     * Copies a stored creation under creationIDNew as a fresh draft: the creation is loaded, given
     * the new id, DRAFT status and the current time, and inserted. Each photo is then reset (id 0,
     * PHOTO_STATE_PREPARED, not uploaded, new lastUpdate) and inserted, and its assets and sticker
     * links have their ids cleared and point at the new photo's key. No update or delete is issued
     * against the source creation's rows.
     */
    override fun reorderCreationPrint(creationID: String, creationIDNew: String): String {
        try {
            return database.runInTransaction(Callable<String> {
                // A creation id with no stored row makes the !! throw, which the catch below turns
                // into an empty-string result.
                val creationBeanReorder: CreationBean = database.creationBeanDao.getById(creationID)!!
                creationBeanReorder.idCreation = creationIDNew
                creationBeanReorder.localStatus = LocalOrderStatus.DRAFT
                creationBeanReorder.creationTimestamp = System.currentTimeMillis()
                database.creationBeanDao.insert(creationBeanReorder)
                val assets: MutableList<AssetEntity> = ArrayList()
                val stickers: MutableList<CreationPhotoStickerBean> = ArrayList()
                for (cp in creationBeanReorder.creationPhotos) {
                    cp.lastUpdate = System.currentTimeMillis()
                    cp.idCreation = creationIDNew
                    cp.idCreationPhoto = 0
                    cp.state = CreationPhotoBean.PHOTO_STATE_PREPARED
                    cp.isUploadedToAWS = false
                    // Paths are rewritten by replacing every occurrence of the old id: with
                    // creationID "a1" and creationIDNew "b2", "/photos/a1/p3.jpg" becomes
                    // "/photos/b2/p3.jpg". A null croppedPhotoPath stays null, while a null
                    // finalPhotoPath throws at the !! and aborts the copy.
                    if (cp.croppedPhotoPath != null) {
                        cp.croppedPhotoPath = cp.croppedPhotoPath!!.replace(creationID, creationIDNew)
                    }
                    cp.finalPhotoPath = cp.finalPhotoPath!!.replace(creationID, creationIDNew)
                    val createdForeignKey: Long = database.creationPhotosDao.insert(cp)
                    for (asset in cp.assets) {
                        asset.id = null
                        asset.idCreationPhoto = createdForeignKey
                        assets.add(asset)
                    }
                    for (sticker in cp.stickers) {
                        sticker.id = null
                        sticker.idCreationPhoto = createdForeignKey
                        // The catalog sticker id comes from the first element of stickers, as in
                        // insertCreationPhoto.
                        sticker.idSticker = (sticker.stickers[0] as StickerEntity).id.toLong()
                        stickers.add(sticker)
                    }
                }
                insertAsset(assets)
                insertCreationPhotoSticker(stickers)
                // On success the new creation id is returned. On any exception the catch logs it
                // and the method returns "". Because the exception is caught outside the callable,
                // the transaction is rolled back, so no rows inserted before the failure stay in
                // the database.
                return@Callable creationIDNew
            })
        } catch (e: Exception) {
            Timber.e(e)
        }
        return ""
    }

    /**
     * Deletes through the v2 creation DAO by id, while removeAllCreation below uses the legacy
     * creation DAO.
     */
    override fun removeCreationById(creationID: String) {
        database.v2CreationDaoKotlin.delete(creationID)
    }

    override fun removeAllCreation() {
        database.creationBeanDao.deleteAllCreation()
    }

    /**
     * Stores every category, then collects only the backgrounds that are new or whose
     * lastUpdatedDateTime differs from the stored copy, inserts those and returns them. With a
     * category of three backgrounds where one is unknown, one has a changed timestamp and one
     * matches, two are inserted and returned. Nothing here runs in a transaction, so the
     * categories stay stored if a later step throws, for example on a null backgrounds list or a
     * null timestamp at the !! checks.
     */
    override fun insertBackgroundCategories(list: List<BackgroundCategoryEntity>): List<BackgroundEntity> {
        database.backgroundsDao.insertCategories(list)

        val backgrounds: MutableList<BackgroundEntity?> = ArrayList()
        for (category in list) {
            for (background in category.backgrounds!!) {
                // Each background is tied to its enclosing category before the lookup, so both new
                // and changed rows are stored with that category id.
                background.categoryId = category.id
                val backgroundById = database.backgroundsDao.getBackgroundById(background.id)

                if (backgroundById == null) {
                    backgrounds.add(background) // This is a new background, add it
                } else if (!backgroundById.lastUpdatedDateTime!!.contentEquals(background.lastUpdatedDateTime!!)) {
                    backgrounds.add(background) // This Background has been updated, save update
                }
            }
        }

        // Add all
        database.backgroundsDao.insertBackgrounds(backgrounds)

        return backgrounds as List<BackgroundEntity>
    }

    override fun getBackgrounds(categoryId: Long): Single<List<BackgroundEntityKotlin>> {
        return database.v2BackgroundDaoKotlin.getBackgrounds(categoryId)
    }

    /**
     * The current time is passed along with the fixed arguments the DAO query takes, and the
     * Single emits the Int that the DAO returns.
     */
    override fun preparePhotoForAutomaticReprocess(creationID: String): Single<Int> {
        return database.creationPhotosDao.preparePhotoForAutomaticReprocess(creationID, 3, 0, System.currentTimeMillis(), 3)
    }

    override fun insertOptionPricesV2(list: List<OptionPriceEntityKotlin>) {
        database.v2OptionPriceDaoKotlin.insert(list)
    }

    override fun getAllOptionPricesV2(): List<OptionPriceEntityKotlin> {
        return database.v2OptionPriceDaoKotlin.getAll()
    }

    override fun getOptionPriceByServerNameV2(name: String): OptionPriceEntityKotlin {
        return database.v2OptionPriceDaoKotlin.getByName(name)
    }

    /**
     * V2 counterpart of insertBackgroundCategories with the same new-or-changed filter and
     * likewise no transaction; category.id and background.id must be non-null or the !! throws.
     * Each category's id and background count are logged before its backgrounds are checked.
     */
    override fun insertBackgroundCategoriesV2(list: List<BackgroundCategoryBeanKotlin>): List<BackgroundEntityKotlin> {
        database.v2BackgroundDaoKotlin.insertCategories(list)

        val backgrounds: MutableList<BackgroundEntityKotlin> = ArrayList()
        for (category in list) {
            Timber.e("Category id: %d, backgrounds: %d", category.id, category.list.size)
            for (background in category.list) {
                background.idCategory = category.id!!
                val backgroundById = database.v2BackgroundDaoKotlin.getBackgroundById(background.id!!)

                if (backgroundById == null) {
                    backgrounds.add(background) // This is a new background, add it
                } else if (!backgroundById.lastUpdatedDateTime!!.contentEquals(background.lastUpdatedDateTime)) {
                    backgrounds.add(background) // This Background has been updated, save update
                }
            }
        }

        // Add all
        database.v2BackgroundDaoKotlin.insertBackgrounds(backgrounds)

        return backgrounds
    }

    override fun insertBackgroundsV2(list: List<BackgroundEntityKotlin>) {
        database.v2BackgroundDaoKotlin.insertBackgrounds(list)
    }

    override fun updateBackgroundFilePathV2(fileName: String, filePath: String) {
        database.v2BackgroundDaoKotlin.updateBackgroundFilePath(fileName, filePath)
    }

    override fun insertStickerCategoryV2(list: List<StickerCategoryBeanKotlin>) {
        database.v2StickerDaoKotlin.insertCategories(list)
    }

    override fun insertStickersListV2(list: List<StickerEntityKotlin>) {
        database.v2StickerDaoKotlin.insertStickers(list)
    }

    override fun updateStickerFilePathV2(categoryFolderName: String, fileName: String, filePath: String) {
        database.v2StickerDaoKotlin.updateStickerFilePath(categoryFolderName, fileName, filePath)
    }

    // /////////
    //// /
    /// CREATION V2

    override fun insertNewCreationV2(creation: CreationBeanKotlin) {

        // The creation is inserted first, then every option gets the creation's idCreation and the
        // options are inserted, all in one transaction so a failure leaves neither behind. The
        // option objects in creation.options are changed in place.
        database.runInTransaction {
            Timber.d("Insert creation")

            database.v2CreationDaoKotlin.insert(creation)

            for (creationOption in creation.options) {
                creationOption.idCreation = creation.idCreation
            }

            insertCreationOptionsV2(creation.options)
        }
    }

    override fun getCreationBeanKotlinV2(idCreation: String): CreationBeanKotlin {
        return database.v2CreationDaoKotlin.getById(idCreation)
    }

    override fun getCreationBeanKotlinSingleV2(idCreation: String): Single<CreationBeanKotlin> {
        return database.v2CreationDaoKotlin.getByIdSingle(idCreation)
    }

    override fun getCreationBeanKotlinFlowableV2(idCreation: String): Flowable<CreationBeanKotlin> {
        return database.v2CreationDaoKotlin.getByIdFlowable(idCreation)
    }

    override fun getLastPrintDraftV2(): Single<CreationBeanKotlin> {
        return database.v2CreationDaoKotlin.getLastPrintDraft()
    }

    /**
     * Writes back the whole creation tree after an apply-to-all edit: the creation, then all its
     * items, then every item's photo assets and every item's stickers, each flattened into one
     * list. Only update calls are made here, and one transaction covers all four writes.
     */
    override fun updateCreationItemBeanV2_AfterApplyToAll(item: CreationBeanKotlin) {

        database.runInTransaction {

            database.v2CreationDaoKotlin.update(item)

            val items: MutableList<CreationItemBeanKotlin> = ArrayList()
            items.addAll(item.items)
            database.v2CreationItemDaoKotlin.update(items)

            val photoItems: MutableList<ItemAssetBeanKotlin> = ArrayList()
            for (i in item.items) {
                photoItems.addAll(i.photoItems)
            }
            database.v2ItemAssetDaoKotlin.update(photoItems)

            val stickers: MutableList<ItemStickerBeanKotlin> = ArrayList()
            for (i in item.items) {
                stickers.addAll(i.stickers)
            }
            database.v2ItemStickerDaoKotlin.update(stickers)
        }
    }

    /**
     * Both cart queries pass READY_TO_ORDER and differ only in the ProductTypeEnum filter, PHOTOS
     * here and BOX in the next method.
     */
    override fun getGetPrintsCreationsReadyToOrderV2(): Single<List<CreationBeanKotlin>> {
        return database.v2CreationDaoKotlin.getCreationsReadyToOrder(LocalOrderStatus.READY_TO_ORDER, ProductTypeEnum.PHOTOS)
    }

    override fun getGetBoxesCreationsReadyToOrderV2(): Single<List<CreationBeanKotlin>> {
        return database.v2CreationDaoKotlin.getCreationsReadyToOrder(LocalOrderStatus.READY_TO_ORDER, ProductTypeEnum.BOX)
    }

    override fun getGetCreationsDraftsV2(): Single<List<CreationBeanKotlin>> {
        // getDrafts takes a list of statuses; only DRAFT is passed.
        return database.v2CreationDaoKotlin.getDrafts(listOf(LocalOrderStatus.DRAFT))
    }

    override fun insertCreationOptionsV2(options: List<CreationOptionEntityKotlin>) {
        database.v2CreationOptionDaoKotlin.insert(options)
    }

    override fun getCreationOptions(idCreation: String): List<CreationOptionEntityKotlin> {
        return database.v2CreationOptionDaoKotlin.getByParentId(idCreation)
    }

    /**
     * Inserts the item first to get the Long key its insert returns, stamps that key into each
     * photo asset and sticker, and inserts both lists in the same transaction. Each sticker's
     * idSticker is taken from idServer of the first entry in its sticker list, so an empty list or
     * a null idServer throws, rolls back the item insert and propagates; otherwise the result is
     * true.
     */
    override fun insertNewCreationItemV2(item: CreationItemBeanKotlin): Boolean {
        return database.runInTransaction(Callable<Boolean> {

            val assets: MutableList<ItemAssetBeanKotlin> = ArrayList()
            val stickers: MutableList<ItemStickerBeanKotlin> = ArrayList()

            val createdForeignKey: Long = database.v2CreationItemDaoKotlin.insert(item)

            for(photoAsset in item.photoItems){
                photoAsset.idItem = createdForeignKey
                assets.add(photoAsset)
            }

            for(sticker in item.stickers){
                sticker.idItem = createdForeignKey
                sticker.idSticker = sticker.sticker[0].idServer!!
                stickers.add(sticker)
            }

            insertItemAssetV2(assets)

            insertItemStickerV2(stickers)

            true
        })
    }

    override fun updateCreationItemEntityV2(item: CreationItemEntityKotlin) {
        database.v2CreationItemDaoKotlin.update(item)
    }

    /**
     * Updates the item row and then each of its photo assets one at a time in one transaction; the
     * item's stickers are not written, so sticker changes in the bean are not saved by this call.
     */
    override fun updateCreationItemBeanV2_AfterProcessing(item: CreationItemBeanKotlin): Boolean {
        return database.runInTransaction(Callable<Boolean> {

            database.v2CreationItemDaoKotlin.update(item)

            for(photoAsset in item.photoItems){
                database.v2ItemAssetDaoKotlin.update(photoAsset)
            }

            true
        })
    }

    /**
     * Inserts duplicated items and updates existing ones in one transaction. For newItems, the
     * item id and every sticker id are cleared before insert, and the Long key returned for each
     * inserted item is written into its assets and stickers, which are inserted together once all
     * new items are in. updateItems are then updated along with their assets and stickers. The
     * beans in both lists are mutated in place.
     */
    override fun updateAndInsertCreationItemBeans_AfterDuplicate(newItems: List<CreationItemBeanKotlin>, updateItems: List<CreationItemBeanKotlin>) {

        database.runInTransaction {

            val assets: MutableList<ItemAssetBeanKotlin> = ArrayList()
            val stickers: MutableList<ItemStickerBeanKotlin> = ArrayList()

            for(creationItem in newItems){
                // Clearing the id keeps the copy from being written with the source item's key.
                creationItem.id = null
                val createdForeignKey: Long = database.v2CreationItemDaoKotlin.insert(creationItem)

                for(photoAsset in creationItem.photoItems){
                    photoAsset.idItem = createdForeignKey
                    assets.add(photoAsset)
                }

                for(sticker in creationItem.stickers){
                    sticker.id = null
                    sticker.idItem = createdForeignKey
                    sticker.idSticker = sticker.idSticker
                    stickers.add(sticker)
                }
            }

            database.v2ItemAssetDaoKotlin.insert(assets)
            database.v2ItemStickerDaoKotlin.insert(stickers)


            val assetsUpdate: MutableList<ItemAssetBeanKotlin> = ArrayList()
            val stickersUpdate: MutableList<ItemStickerBeanKotlin> = ArrayList()

            for(creationItem in updateItems) {
                database.v2CreationItemDaoKotlin.update(creationItem)

                for (photoAsset in creationItem.photoItems) {
                    assetsUpdate.add(photoAsset)
                }

                for (sticker in creationItem.stickers) {
                    sticker.idSticker = sticker.idSticker
                    stickersUpdate.add(sticker)
                }
            }

            database.v2ItemAssetDaoKotlin.update(assetsUpdate)
            database.v2ItemStickerDaoKotlin.update(stickersUpdate)
        }
    }

    /**
     * Only photoItems[0] is written, so an item with no photo assets throws and rolls back, and
     * any further assets are not saved here. The asset is updated before the item, both in one
     * transaction.
     */
    override fun updateCreationItemBeanV2_AfterCrop(item: CreationItemBeanKotlin) {

        database.runInTransaction {

            database.v2ItemAssetDaoKotlin.update(item.photoItems[0])

            database.v2CreationItemDaoKotlin.update(item)
        }
    }

    override fun updateCreationItemBeanV2_FromPrintView(item: CreationItemBeanKotlin) {

        database.runInTransaction {

            // As in updateCreationItemBeanV2_AfterCrop, only the first photo asset is written, so
            // an empty photoItems list throws and rolls back the whole transaction.
            database.v2ItemAssetDaoKotlin.update(item.photoItems[0])

            database.v2CreationItemDaoKotlin.update(item)

            // The item's stickers are deleted and then reinserted from the bean, so the stored
            // stickers end up exactly matching item.stickers.
            database.v2ItemStickerDaoKotlin.deleteByItemId(item.id)

            database.v2ItemStickerDaoKotlin.insert(item.stickers)
        }
    }

    override fun getCreationItemBeanKotlinV2(idItem: Long): CreationItemBeanKotlin {
        return database.v2CreationItemDaoKotlin.getById(idItem)
    }

    override fun getCreationItemBeanKotlinFlowableV2(idItem: Long): Flowable<CreationItemBeanKotlin> {
        return database.v2CreationItemDaoKotlin.getByIdFlowable(idItem)
    }

    /**
     * Reads the item and the options of its parent creation inside one transaction, so both reads
     * come from the same database state. parentOption is filled only on the returned object, and a
     * null idParent throws at the !!.
     */
    override fun getCreationItemBeanKotlinWithParentOptionsV2(idItem: Long): CreationItemBeanKotlin {
        return database.runInTransaction(Callable<CreationItemBeanKotlin> {

            val item = database.v2CreationItemDaoKotlin.getById(idItem)
            item.parentOption = database.v2CreationOptionDaoKotlin.getByParentId(item.idParent!!)

            item
        })
    }

    override fun removeCreationItemV2(item: CreationItemEntityKotlin) {
        database.v2CreationItemDaoKotlin.delete(item)
    }

    override fun getMaxPhotoPositionInCreationV2(idCreation: String): Int {
        return database.v2CreationItemDaoKotlin.getMaxPhotoPositionInCreation(idCreation)
    }

    override fun addAdditionalPhotosToOpenCreationV2(idCreation: String): Completable {
        return database.v2CreationItemDaoKotlin.addAdditionalPhotosToOpenCreation(idCreation)
    }

    override fun deleteTemporaryPhotosFromOpenCreationV2(idCreation: String): Completable {
        return database.v2CreationItemDaoKotlin.deleteTemporaryPhotosFromOpenCreation(idCreation)
    }

    /**
     * Issues the same status change as setCreationAsReadyForOrder, and moveCreationToDrafts below
     * likewise matches setCreationAsDraft.
     */
    override fun prepareCreationToCart(idCreation: String): Completable {
        return database.v2CreationDaoKotlin.changeCreationStatus(idCreation, LocalOrderStatus.READY_TO_ORDER.code)
    }

    override fun moveCreationToDrafts(idCreation: String): Completable {
        return database.v2CreationDaoKotlin.changeCreationStatus(idCreation, LocalOrderStatus.DRAFT.code)
    }

    override fun changeCreationStatus(idCreation: String, status: LocalOrderStatus): Completable {
        return database.v2CreationDaoKotlin.changeCreationStatus(idCreation, status.code)
    }

    override fun preparePhotoForAutomaticReprocessV2(creationID: String): Single<Int> {
        return database.v2CreationItemDaoKotlin.preparePhotoForAutomaticReprocess(creationID, 3, 0, System.currentTimeMillis(), 3)
    }

    override fun insertItemAssetV2(enitites: List<ItemAssetEntityKotlin>) {
        database.v2ItemAssetDaoKotlin.insert(enitites)
    }

    override fun insertItemStickerV2(enitites: List<ItemStickerEntityKotlin>) {
        database.v2ItemStickerDaoKotlin.insert(enitites)
    }

    override fun insertOrUpdateStickersForCreationPhotoWithCreationV2(
            insertList: List<ItemStickerEntityKotlin>,
            entity: CreationItemBeanKotlin): Boolean {
        // Same pattern as the v1 sticker method. A caught exception rolls back earlier
        // statements and turns the result into false.
        return try {
            database.runInTransaction(Callable<Boolean> {

                database.v2ItemStickerDaoKotlin.deleteByItemId(entity.id)

                if (insertList.isNotEmpty()) {
                    insertItemStickerV2(insertList)
                }

                // lastUpdate is set to the current time before the item row is updated, so the
                // stored row records when its stickers were replaced.
                entity.lastUpdate = System.currentTimeMillis()

                database.v2CreationItemDaoKotlin.update(entity)
                true
            })
        } catch (ex: Exception) {
            Timber.e(ex)
            false
        }
    }

    companion object {

        /**
         * Equals the target version of the last migration in the chain built in init,
         * MIGRATION_13_14.
         */
        const val DATA_BASE_VERSION = 14

        /**
         * Holds the cached instance; it stays null until getInstance is first called, and since it
         * is a public var it can also be replaced from outside.
         */
        var INSTANCE: DataBaseSource? = null

        /**
         * Builds the instance on the first call with the given context and returns the cached one
         * afterwards, ignoring the context passed on later calls.
         */
        @JvmStatic
        fun getInstance(context: Context): DataBaseSource {

            if (INSTANCE == null) {
                INSTANCE = DataBaseSource(context)
            }

            return INSTANCE!!
        }
    }
}
