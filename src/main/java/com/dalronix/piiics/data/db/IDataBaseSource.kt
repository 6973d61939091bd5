/*
 * Declares the local database operations for users, addresses, creations with their photos or
 * items, stickers, backgrounds, prices, options, app settings and upload records. Two generations
 * of models sit side by side. One is the older entities and beans from the db packages. The other
 * is the Kotlin entities and beans from db_v2, whose methods mostly carry a V2 suffix, and several
 * of the older methods are marked deprecated. Results come back either directly on the calling
 * thread or as RxJava Single, Completable or Flowable values. Creations are addressed by String
 * ids, items and photos by Long ids, and single stickers, backgrounds and users by Int ids.
 */
package com.dalronix.piiics.data.db

import com.dalronix.piiics.data.db.entity.AddressEntity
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
import com.dalronix.piiics.data.db.model.BackgroundBean
import com.dalronix.piiics.data.db.model.CreationBean
import com.dalronix.piiics.data.db.model.CreationNonEmpty
import com.dalronix.piiics.data.db.model.CreationPhotoBean
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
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

/**
 * Every implementation must also satisfy IDataSource, so this type adds the local storage
 * operations on top of that contract.
 */
interface IDataBaseSource : IDataSource {

    /**
     * The item must exist; there is no row to map for an unknown id.
     */
    fun getCreationItemBeanKotlinV2(idItem: Long): CreationItemBeanKotlin
    fun getCreationItemBeanKotlinWithParentOptionsV2(idItem: Long): CreationItemBeanKotlin
    fun getCreationPhotoEntityByIdFlowable(id: Long): Flowable<CreationPhotoBean>
    /**
     * Synchronous form of the lookup above: the bean is produced on the calling thread before the
     * method returns. The Flowable form hands results to subscribers instead and can emit more
     * than once.
     */
    fun getCreationPhotoEntityById(id: Long): CreationPhotoBean
    fun getUserBean(): UserBean
    /**
     * A Completable carries no value, so callers learn only whether the status change finished or
     * failed.
     */
    fun changeCreationStatus(idCreation: String, status: LocalOrderStatus): Completable
    fun updateCreationItemBeanV2_AfterProcessing(item: CreationItemBeanKotlin): Boolean
    fun updateCreationPhoto(items: List<CreationPhotoBean>): Boolean
    /**
     * A Flowable of the item bean, emitted again when the item changes.
     */
    fun getCreationItemBeanKotlinFlowableV2(idItem: Long): Flowable<CreationItemBeanKotlin>
    /**
     * The old-model and v2 variants share one signature and each emits a single Int; the caller
     * picks the one that matches the model it works with.
     */
    fun preparePhotoForAutomaticReprocess(creationID: String): Single<Int>
    fun preparePhotoForAutomaticReprocessV2(creationID: String): Single<Int>
    fun getPriceReferenceByNameSingle(name: String): Single<BasePriceReferenceEntity>
    /**
     * The option price must be stored locally; there is no row to map for an unknown name.
     */
    fun getOptionPriceByServerNameV2(name: String): OptionPriceEntityKotlin
    fun setCreationAsDraft(idCreation: String): Completable
    fun deleteAllPhotosFromCreation(idCreation: String): Completable

    fun deleteByUserId(userId: Int)

    fun updateCreationItemEntityV2(item: CreationItemEntityKotlin)
    fun addAdditionalPhotosToOpenCreation(idCreation: String): Completable
    fun updateCreationItemBeanV2_AfterCrop(item: CreationItemBeanKotlin)
    fun insertBackgroundsV2(list: List<BackgroundEntityKotlin>)
    fun getBackgroundEntityById(id: Int): BackgroundEntity
    fun getBackgroundEntityByName(name: String): BackgroundEntityKotlin
    /**
     * Unlike getBackgroundEntityById, this lookup is nullable, so callers must handle a missing
     * sticker.
     */
    fun getStickerEntityById(id: Int): StickerEntity?
    fun getPriceReferenceByName(name: String): BasePriceReferenceEntity
    fun getDeliveryAddressNew(): List<AddressEntity>
    fun getBillingAddressNew(): List<AddressEntity>
    fun getAllCreationOptionsEntitySingle(): Single<List<CreationOptionsEntity>>
    /**
     * Nullable like getStickerEntityById, while the entity lookup getBackgroundEntityById has no
     * null case.
     */
    fun getBackgroundBeanById(id: Int): BackgroundBean?
    fun getCreationsReadyToOrder(): Single<List<CreationBean>>
    fun removeCreationPhoto(item: CreationPhotoEntity)
    fun getGetCreationsDraftsV2(): Single<List<CreationBeanKotlin>>
    fun getLastPrintDraftV2(): Single<CreationBeanKotlin>
    /**
     * The creation must exist; there is no row to map for an unknown id.
     */
    fun getCreationBeanKotlinV2(idCreation: String): CreationBeanKotlin

    fun getLastPrintDraft(): Single<CreationBean>

    /**
     * Both forms compute the position synchronously from the creation's String id; pick the one
     * that matches the creation's model.
     */
    fun getMaxPhotoPositionInCreationV2(idCreation: String): Int
    fun getMaxPhotoPositionInCreation(idCreation: String): Int
    fun insertItemAssetV2(entities: List<ItemAssetEntityKotlin>)
    fun getGetPrintsCreationsReadyToOrderV2(): Single<List<CreationBeanKotlin>>
    fun getCreationBeanSingle(idCreation: String): Single<CreationBean>
    fun getAllOptionPricesV2(): List<OptionPriceEntityKotlin>
    /**
     * Takes the sticker rows together with the owning item bean and reports the outcome as a
     * Boolean; its old-model twin is insertOrUpdateStickersForCreationPhotoWithCreation.
     */
    fun insertOrUpdateStickersForCreationPhotoWithCreationV2(insertList: List<ItemStickerEntityKotlin>, entity: CreationItemBeanKotlin): Boolean
    fun getCreationEntitiesNonEmptyPhotos(): Single<List<CreationNonEmpty>>
    fun getGetBoxesCreationsReadyToOrderV2(): Single<List<CreationBeanKotlin>>
    fun moveCreationToDrafts(idCreation: String): Completable
    fun insertItemStickerV2(entities: List<ItemStickerEntityKotlin>)
    fun getCreationBeanKotlinSingleV2(idCreation: String): Single<CreationBeanKotlin>
    fun getCreationBeanKotlinFlowableV2(idCreation: String): Flowable<CreationBeanKotlin>
    /**
     * Returns photo entities, not creations, selected by a creation id and a position bound.
     */
    fun getCreationsWithPositionGreaterThen(idCreation: String, position: Int): List<CreationPhotoEntity>

    /**
     * Deprecated with an empty message, so the compiler warning names no replacement;
     * updateBackgroundFilePathV2 below takes the same parameters.
     */
    @Deprecated("")
    fun updateBackgroundFilePath(fileName: String, filePath: String)

    fun updateBackgroundFilePathV2(fileName: String, filePath: String)

    fun getCreationBeanFlowable(idCreation: String): Flowable<CreationBean>

    fun updateCreationBean(creation: CreationBean)

    fun updateUserInformation(user: UserEntity)

    fun getCreationOptions(idCreation: String): List<CreationOptionEntityKotlin>
    fun insertSticker(item: StickerEntity)
    fun updateSticker(item: StickerEntity)
    fun insertStickersList(list: List<StickerEntity>)
    /**
     * Nullable list: callers have to handle null as well as an empty list, and
     * getAllBackgroundEntity follows the same rule.
     */
    fun getAllStickers(): List<StickerEntity>?
    fun insertStickerCategoryV2(list: List<StickerCategoryBeanKotlin>)
    /**
     * The v2 sticker categories with their stickers.
     */
    val allStickersCategoriesV2: Single<List<StickerCategoryBeanKotlin>>

    /**
     * Overloaded for a single entity and for a list, the same single-or-list pairing that several
     * other methods here use.
     */
    fun inertStickerCategoryEntity(entity: StickerCategoryEntity)

    fun inertStickerCategoryEntity(list: List<StickerCategoryEntity>)

    fun insertStickersListV2(list: List<StickerEntityKotlin>)
    /**
     * The v2 stickers of one category.
     */
    fun getStickersByCategoryIdSingle(idStickerCategory: Long): Single<List<StickerEntityKotlin>>
    fun getBackgrounds(categoryId: Long): Single<List<BackgroundEntityKotlin>>
    fun insertOptionPricesV2(list: List<OptionPriceEntityKotlin>)
    fun getAllBackgroundEntity(): List<BackgroundEntity>?
    fun getAllBackgroundEntitySingleV2(): Single<List<BackgroundEntityKotlin>>
    /**
     * The v2 background categories with their backgrounds.
     */
    val allBackgroundCategoriesV2: Single<List<BackgroundCategoryBeanKotlin>>
    /**
     * Old-model counterpart of insertBackgroundCategoriesV2, which also hands back a list of
     * background entities, here of the old type.
     */
    fun insertBackgroundCategories(list: List<BackgroundCategoryEntity>): List<BackgroundEntity>
    /**
     * Takes the v2 categories with their backgrounds and returns the v2 background entities that
     * are new or changed.
     */
    fun insertBackgroundCategoriesV2(list: List<BackgroundCategoryBeanKotlin>): List<BackgroundEntityKotlin>

    /**
     * Of the two deprecated overloads, only the single-item form accepts null.
     */
    @Deprecated("")
    fun insertBackgroundReferences(item: BackgroundEntity?)

    @Deprecated("")
    fun insertBackgroundReferences(list: List<BackgroundEntity>)
    fun insertCreationPhotoSticker(sticker: CreationPhotoStickerEntity)
    fun insertCreationPhotoSticker(items: List<CreationPhotoStickerEntity>)
    fun updateCreationPhotoSticker(sticker: CreationPhotoStickerEntity)
    fun updateCreationPhotoSticker(items: List<CreationPhotoStickerEntity>)
    fun addAdditionalPhotosToOpenCreationV2(idCreation: String): Completable
    fun deleteTemporaryPhotosFromOpenCreationV2(idCreation: String): Completable
    fun updateAsset(items: List<AssetEntity>)
    fun updateAsset(item: AssetEntity)
    fun insertAsset(assetEntityList: List<AssetEntity>)
    fun insertAsset(item: AssetEntity)
    fun saveLoadedCropInfoMessage(idCreation: String)
    fun updateCreationItemBeanV2_FromPrintView(item: CreationItemBeanKotlin)
    fun insertCreationOptionsV2(options: List<CreationOptionEntityKotlin>)

    @Deprecated("")
    fun insertBasePriceReferences(list: List<BasePriceReferenceEntity>)

    fun updateCreationPhotoFULL(item: CreationPhotoBean): Boolean
    fun insertOrUpdateStickersForCreationPhotoWithCreation(insertList: List<CreationPhotoStickerEntity>, entity: CreationPhotoBean): Boolean

    @Deprecated("")
    fun updateStickerFilePath(categoryFileName: String, fileName: String, filePath: String)

    /**
     * Unlike the deprecated form, the first argument is a category folder name rather than a
     * category file name.
     */
    fun updateStickerFilePathV2(categoryFolderName: String, ileName: String, filePath: String)

    fun getUserInformationLocal(): Single<UserEntity>

    /**
     * An update that returns the resulting UserEntity in a Single rather than a Completable.
     */
    @Deprecated("")
    fun updateUserCredit(credit: Double, userId: Int): Single<UserEntity>

    /**
     * One of several status transitions by creation id, alongside setCreationAsDraft,
     * setCreationAsPaid and prepareCreationToCart, each returning a Completable.
     */
    fun setCreationAsReadyForOrder(idCreation: String): Completable

    @Deprecated("")
    fun getUserInformationLocalFlowable(): Flowable<UserEntity>

    fun insertNewCreationItemV2(item: CreationItemBeanKotlin): Boolean
    fun insertEmptyUserInformation()
    fun updateAppSettings(settingsCode: String, value: String)
    fun insertUserInformation(user: UserEntity)

    fun insertDeliveryAddress(address: AddressEntity)

    fun insertBillingAddress(address: AddressEntity)

    fun getDeliveryAddress(): Single<List<AddressEntity>>

    fun getBillingAddress(): Single<List<AddressEntity>>

    fun removeAllAddresses()

    fun insertCreationPhoto(items: List<CreationPhotoBean>): Boolean
    fun insertCreationOptionEntity(item: CreationOptionsEntity)

    fun insertCreationOptionEntity(list: List<CreationOptionsEntity>)
    fun updateCreationPhoto(item: CreationPhotoBean): Boolean
    /**
     * The stickers arrive already split into rows to update and rows to insert, so the caller
     * decides which ones are new.
     */
    fun updateCreationPhotoBeanFromPhotoView(bean: CreationPhotoBean, updateList: List<CreationPhotoStickerEntity>, insertList: List<CreationPhotoStickerEntity>): Boolean
    fun insertNewCreationV2(creation: CreationBeanKotlin)
    fun getAllUploadFiles(): Single<List<UploadFilesEntity>>
    fun insertUploadFile(item: UploadFilesEntity)
    /**
     * The ignore and replace variants take the same list type; the method name states which
     * conflict handling the caller wants.
     */
    fun insertUploadFilesIgnoreConflicts(list: List<UploadFilesEntity>)
    fun removeUploadFilesFromTable(orderId: String)
    fun checkIfUploadFileExists(commandId: String, photoID: String): Boolean
    fun getAllUploadFilesForOrder(orderId: String): Flowable<List<UploadFilesEntity>>
    fun updateUploadFile(item: UploadFilesEntity)
    /**
     * This overload and the next take the uploaded and processed flags, and only this one also
     * takes a local file path. updateUploadFilePath takes the path alone, and each of these
     * methods takes the identifier and commandId pair.
     */
    fun updateUploadFile(uploaded: Boolean, processed: Boolean, localFilePath: String, identifier: String, commandId: String)
    fun updateUploadFile(uploaded: Boolean, processed: Boolean, identifier: String, commandId: String)
    fun updateUploadFilePath(localFilePath: String, identifier: String, commandId: String)
    fun insertUploadFilesReplaceConflicts(list: List<UploadFilesEntity>)
    fun removeCreationPhoto(creationPhotoId: Long)
    fun setCreationAsPaid(idCreation: String): Completable
    fun prepareCreationToCart(idCreation: String): Completable
    fun removeCreationById(creationID: String)
    /**
     * Takes the old and new creation ids and returns a String, the type used here for creation
     * ids.
     */
    fun reorderCreationPrint(creationID: String, creationIDNew: String): String
    /**
     * This is the only creation-id parameter in the interface that is nullable.
     */
    fun deleteAdditionalPhotosFromOpenCreation(idCreation: String?): Completable
    fun updateCreationItemBeanV2_AfterApplyToAll(item: CreationBeanKotlin)
    /**
     * New and existing item beans come as separate lists, so the caller must sort them before
     * calling.
     */
    fun updateAndInsertCreationItemBeans_AfterDuplicate(newItems: List<CreationItemBeanKotlin>, updateItems: List<CreationItemBeanKotlin>)
    fun removeCreationItemV2(item: CreationItemEntityKotlin)
    fun saveText(mIdCreationPhoto: Long, text: String, mSelectedTypeFaceName: String, mSelectedColor: String): Completable
    fun removeAllCreation()
    /**
     * Returns a String, the same type this interface uses for creation ids.
     */
    fun insertCreation(creation: CreationBean): String
}
