/*
 * Declares one data-access contract that spans remote calls, the local database, preferences, file
 * copying and deletion, and image processing. Asynchronous results come back as RxJava types. A
 * Single yields one value or an error, a Completable yields only completion or an error, a
 * Flowable yields a stream, and a ParallelFlowable spreads work across rails; a caller receives
 * nothing until it subscribes. Methods returning a plain value produce it on the calling thread.
 * Two generations of creation models sit side by side, the CreationBean family and the Kotlin bean
 * family, and many V2-suffixed methods use the latter.
 */
package com.dalronix.piiics.data.repository;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.AddressEntity;
import com.dalronix.piiics.data.db.entity.AssetEntity;
import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity;
import com.dalronix.piiics.data.db.entity.BackgroundEntity;
import com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity;
import com.dalronix.piiics.data.db.entity.CreationPhotoEntity;
import com.dalronix.piiics.data.db.entity.CreationPhotoStickerEntity;
import com.dalronix.piiics.data.db.entity.StickerCategoryEntity;
import com.dalronix.piiics.data.db.entity.StickerEntity;
import com.dalronix.piiics.data.db.entity.UploadFilesEntity;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.model.BackgroundBean;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationNonEmpty;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.data.remote.freshdesk.data.Ticket;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketResponse;
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse;
import com.dalronix.piiics.data.remote.model.MinimalSupportAppVersionRemote;
import com.dalronix.piiics.data.remote.model.DeliveryRanges;
import com.dalronix.piiics.data.remote.model.FormatAndBookBasePriceReference;
import com.dalronix.piiics.data.remote.model.UserOrderBox;
import com.dalronix.piiics.editor_print_v2.CalculationModel;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.StickerCategory;
import com.xiaopo.flying.sticker.Sticker;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public interface IRepositoryDataSource {

    /* region GET PP_V1 */

    /**
     * Get all backgrounds categories from server
     */
    Single<List<BackgroundCategoryEntity>> getBackgroundsRemote();

    /**
     * Get all sticker categories from server
     */
    Single<ArrayList<StickerCategory>> getStickerCategoryReferencesRemote(String orderId);

    /**
     * Get all sticker categories from server
     */
    @Deprecated
    Single<ArrayList<StickerCategory>> getStickerCategoryV3ReferencesRemote(final String orderId);

    /**
     * Marked Deprecated like the V3 sticker lookup above; both take an order id and yield their
     * list once through a Single.
     */
    @Deprecated
    Single<ArrayList<BackgroundEntity>> getBackgroundReferencesRemote(String orderId);

    /**
     * Yields the FormatAndBookBasePriceReference wrapper, whose only field maps from the "config"
     * key; that type is Deprecated although this method is not.
     */
    Single<FormatAndBookBasePriceReference> getFormatAndBookReferencesRemote(String orderId);


    /**
     * Returns void, so the caller gets no completion signal, unlike the Completable methods in
     * this interface.
     */
    void updateAsset(AssetEntity asset);



    /* endregion GET PP_V1 */



    Single<UserEntity> getUserProfileRemote(); /* get from server */

    /**
     * All sixteen parameters are String, including countryID, gender, currency and newsletter. The
     * compiler cannot tell them apart, so callers must convert values to text and keep this exact
     * order.
     */
    Completable updateUserInfoRemote(String firstName, String lastName, String phoneNumber, String birthDate, String address, String addressComplement,
                                     String cityName, String zipCode,
                                     String countryID, String countryName, String companyName, String gender, String language, String regionID, String currency, String newsletter); /* update on server */

    Completable addEmailToUserProfileForCompleteRegistrationRemote(String email);

    Completable changeUserOptin();



    Completable deleteAllPhotosFromCreation(String creationId);

    Completable addAdditionalPhotosToOpenCreation(String creationId);

    Completable deleteAdditionalPhotosFromCreation(String creationId);

    /**
     * Each of the three status setters (paid, draft, ready for order) takes only the creation id
     * and completes with no value.
     */
    Completable setCreationAsPaid(String creationId);

    Completable setCreationAsDraft(String creationId);

    Completable setCreationAsReadyForOrder(String creationId);

    /**
     * Takes a boxed Long photo id and the colour as a String, while setTextOnPhoto below takes a
     * primitive long and an int colour and hands back the photo bean.
     */
    Completable saveText(Long photoId, String userText, String userTextFont, String userTextColor);

    Single<CreationPhotoBean> setTextOnPhoto(long photoId, String userText, String userTextFont,
                                             int userTextColor);

    /**
     * setPhotoFormat and setPhotoLayout both take the current bean plus one enum value and yield a
     * CreationPhotoBean through a Single instead of returning nothing.
     */
    Single<CreationPhotoBean> setPhotoFormat(CreationPhotoBean bean, CreationOptionsEnum optionsEnum);

    Single<CreationPhotoBean> setPhotoLayout(CreationPhotoBean bean, LayoutTypeEnum layout);

    /**
     * Unlike the earlier addAdditionalPhotosToOpenCreation, which takes a creation id, this V2
     * form takes a user id.
     */
    Completable addAdditionalPhotosToOpenCreationV2(String userId);

    /**
     * Server call for order reorder
     *
     * @param orderId in ReorderOrderBody this value contain old order id
     * @param addressId in ReorderOrderBody this value contain delivery addresses id for NEW ORDER
     * @return the reordered Command, wrapped in a Single
     */
    Single<Command> reorderCreationAlbum(String orderId, String addressId);


    /**
     * Yields a plain String through a Single, while the album reorder above yields a Command.
     */
    Single<String> reorderCreationPrint(String creationId, String addressID);

    Single<AddPaymentIntentResponse> updatePaymentIntent(String PaymentIntentId);

    /**
     * Returns the raw OkHttp ResponseBody, so the caller must read and close the body itself.
     */
    Single<ResponseBody> createEphemeralKey(String stripeAPIVersion);

    Single<List<Command>> getAlbumsRxReadyToOrder();

    Single<List<String>> getAlbumCreationsIdRx();

    /**
     * Box orders come as a List of UserOrderBox, whereas getUserOrders below yields an ArrayList
     * of UserOrder.
     */
    Single<List<UserOrderBox>> getUserBoxOrders();

    Single<ArrayList<UserOrder>> getUserOrders();

    /**
     * LiveData rather than Rx: active lifecycle observers get the current unread count and later
     * changes on the main thread.
     */
    LiveData<Integer> getAllUnreadNotificationsLiveData();

    /**
     * @param type     ticket type
     * @param ticket   Send ticket data
     */
    Single<TicketResponse> sendTicketToSupport(final String type, final Ticket ticket);

    Single<ArrayList<TicketField>> getAllTicketFields(final String locale);

    /**
     * Delivery and billing addresses share the AddressEntity type; separate getters and inserters
     * keep the two kinds apart by method, not by argument.
     */
    Single<List<AddressEntity>> getDeliveryAddress();


    Single<List<AddressEntity>> getBillingAddress();

    void insertDeliveryAddress(AddressEntity address);

    void insertBillingAddress(AddressEntity address);

    void removeAllAddresses();

    Single<MinimalSupportAppVersionRemote> getMinimalAndroidVersion();

    /**
     * Returns void, so no page comes back here; the notification list itself is exposed as
     * LiveData by subscribeToBatchNotificationsList.
     */
    void getNextPageBatchNotifications();

    void setBatchNotificationAsRead(BatchInboxNotificationContent notification);

    void setBatchNotificationAsDeleted(BatchInboxNotificationContent notification);

    /**
     * Takes an int user id, whereas initBatchNotifications takes the user id as a String.
     */
    void deleteByUserId(int id);

    void clearNotificationListOnLogout();

    void removeAllDataFromPref();

    /**
     * Both key and value are Strings, so a typed setting must be turned into text by the caller.
     */
    void updateAppSettings(String key, String value);

    Single<List<CreationBeanKotlin>> getGetPrintsCreationsReadyToOrderV2();

    Single<List<CreationBeanKotlin>> getGetBoxCreationsReadyToOrderV2();

    /**
     * Callback counterpart of getCreationsRX below: results go to an IDataSource.LoadDataCallback
     * instead of a Single.
     */
    void getCreations(IDataSource.LoadDataCallback<CreationNonEmpty> callback);

    Single<List<CreationNonEmpty>> getCreationsRX();

    Single<CreationBeanKotlin> getLastPrintDraft();

    /**
     * Three ways to read one creation by id: a one-shot Single of the older bean, a V2 Single of
     * the Kotlin bean, and a Flowable that can emit more than once.
     */
    Single<CreationBean> getCreationBeanSingle(String creationId);

    Single<CreationBeanKotlin> getCreationBeanSingleV2(String creationId);

    Flowable<CreationBean> getCreationBeanFlowable(String creationId);

    String insertCreation(CreationBean creationBean);

    void updateCreation(CreationBean creationBean);

    /**
     * Overloaded for one bean or a list; both forms return a boolean on the calling thread.
     */
    boolean insertCreationPhoto(CreationPhotoBean creationPhotoBean);

    boolean insertCreationPhoto(List<CreationPhotoBean> creationPhotoBeans);

    Single<List<CreationBeanKotlin>> getDrafts();

    Single<List<CreationNonEmpty>> getCreationEntitiesNonEmptyPhotos();


    boolean insertNewCreationItemV2(CreationItemBeanKotlin creationItemsBean);

    /**
     * Takes the bearer token as an argument and yields an Integer through a Single.
     */
    Single<Integer> reProcessPhotoCAllByUser(final String bearerToken);

    Single<CreationPhotoBean> reProcessPhoto(long photoId);

    /**
     * Download the photos of a creation from the amazon server, crop them and apply stickers and
     * text if needed.
     * */
    Flowable<CreationPhotoBean> startProcessPhotoCreation(String creationId);

    /**
     * Work runs on parallel rails, so results arrive in no fixed order unless the caller merges
     * them with sequential or sorted.
     */
    ParallelFlowable<EditorPic> startPhotoBookProcessing(List<EditorPic> editorPics);

    /**
     * Get movedPhotoIds that will be added in new creation and old creation that will be not vald anymore
     * */
    boolean actionDuplicateCreationPhoto(List<CreationPhotoBean> creationPhotoEntities, List<CreationPhotoBean> creationPhotoEntitiesNew);

    /**
     * Takes the photo bean along with both the applied and the removed sticker lists, so one call
     * carries additions and removals; the boolean reports the outcome.
     */
    boolean updateCreationPhotoBeanFromPhotoView(CreationPhotoBean creationPhotoBean, List<CreationPhotoStickerEntity> appliedStickerEntities, List<CreationPhotoStickerEntity> removedStickerEntities);

    /**
     * The single-bean update returns void, while the list form below returns a boolean.
     */
    void updateCreationPhotoBean(CreationPhotoBean creationPhotoBean);

    boolean updateCreationPhotoBeans(List<CreationPhotoBean> creationPhotoBeans);


    /**
     * Insert or update creation photo sticker entities in the database
     *
     * @param creationPhotoStickerEntities sticker Entity list to save in database
     * @param creationPhotoBean            creation photo the stickers belong to
     *                                        */
    boolean insertOrUpdateStickersForCreationPhotoWithCreation(List<? extends CreationPhotoStickerEntity> creationPhotoStickerEntities, CreationPhotoBean creationPhotoBean);
    /**
     * Insert or update creation item sticker entities in the database
     *
     * @param creationPhotoStickerEntities sticker Entity list to save in database
     * @param creationItemsBean            creation item the stickers belong to
     *                                        */
    boolean insertOrUpdateStickersForCreationPhotoWithCreationV2(List<? extends ItemStickerEntityKotlin> creationPhotoStickerEntities, CreationItemBeanKotlin creationItemsBean);


    /**
     * Its result type fits the list parameter of
     * insertOrUpdateStickersForCreationPhotoWithCreation, and the V2 form below matches the V2
     * insert in the same way.
     */
    List<CreationPhotoStickerEntity> prepareStickersForSave(CreationPhotoBean creationPhotoBean, List<Sticker> stickers);

    List<ItemStickerEntityKotlin> prepareStickersForSaveV2(CreationItemBeanKotlin creationItemsBean, List<Sticker> stickers);
    /*
    * Stickers
    * */
    void insertStickersList(List<StickerEntity> stickers);

    void insertSticker(StickerEntity sticker);

    void updateSticker(StickerEntity sticker);

    /**
     * Takes the sticker id as a String, while getStickerEntityById below takes an int, so callers
     * may need to convert between them.
     */
    void updateStickerFilePath(String stickerId, String newPath, String oldPath);

    StickerEntity getStickerEntityById(int id);

    List<StickerEntity> getAllStickers();

    void insertStickerCategoryEntity(List<StickerCategoryEntity> stickerCategoryEntities);
    /*
     * Backgrounds
     * */
    void updateBackgroundFilePath(String backgroundId, String filePath);

    /**
     * Overloaded for a list of BackgroundEntity and for a single one.
     */
    void insertBackgroundReferencesEntity(List<BackgroundEntity> backgroundEntities);
    void insertBackgroundReferencesEntity(BackgroundEntity backgroundEntities);

    BackgroundEntity getBackgroundEntityByIdLocal(int id);

    /**
     * Local reads of the older BackgroundEntity are synchronous, while
     * getAllBackgroundEntitySingle yields Kotlin entities through a Single.
     */
    List<BackgroundEntity> getAllBackgroundReferencesLocal();

    Single<List<BackgroundEntityKotlin>> getAllBackgroundEntitySingle();

    /**
     * Takes categories but returns a List of BackgroundEntity, so the caller gets background
     * entities back rather than the categories passed in.
     */
    List<BackgroundEntity> insertBackgroundCategories(List<BackgroundCategoryEntity> backgroundCategoryEntities);

    /*
     * Draft creation function
     * */
    void removeCreationById(String creationId); /* RemoveDraft */

    /**
     * Remove old draft creations.
     */
    void removeOldCreations();

    /* RemoveCreation */
    void removeAllCreation();

    /**
     * ^^^^^  Draft creation function
     * */

    void removeCreationItemV2(CreationItemBeanKotlin creationItemsBean);

    /**
     * Reports the outcome as a Boolean through IDataSource.LoadSingleDataCallback, not through a
     * return value or an Rx type.
     */
    void deleteCreation(String creationId, IDataSource.LoadSingleDataCallback<Boolean> callback);

    /**
     * Overloaded to remove by entity or by a primitive long id.
     */
    void removeCreationPhoto(CreationPhotoEntity creationPhotoEntity);

    void removeCreationPhoto(long creationPhotoId);

    void deleteFileRecursive(File fileOrDirectory);

    /**
     * copyFile and copyFileUsingChannel share one signature and both declare IOException, so
     * callers must catch or rethrow it.
     */
    void copyFile(File from, File to) throws IOException;

    void copyFileUsingChannel(File from, File to) throws IOException;

    void deleteFileByPrefixRecursive(File path, String prefix);

    /**
     * Save crop indicator to display message when crop reprocessing is called for single image
     * */
    void saveLoadedCropInfoMessage(String cropInfoMessage);

    /**
     * Yields a CalculationModel through a Single, whereas calculateMaxHeightHorizontal below takes
     * a model and returns one synchronously.
     */
    Single<CalculationModel> calculatePriceModels(CreationBean creationBean);

    Single<UserEntity> getUserCredit(UserEntity userEntity);


    void updateCreationPhotoBeanFULL(CreationPhotoBean creationPhotoBean);

    void sendDataToAdjustPurchase(double revenue, String paypalToken);

    /**
     * Send flag that we start to add product to the shopping cart
     */
    void sendDataToAdjustAddToCart();

    /**
     * Send flag that we create new account
     */
    void sendDataToAdjustNewAccountCreation();


    /**
     * Send event to amplitude.
     */
    void sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent event);

    /**
     * Check if uploaded file exist on local device
     */
    boolean checkIfUploadFileExists(String url, String md5);

    /**
     * Insert upload file to db
     */
    void insertUploadFile(UploadFilesEntity uploadFilesEntity);

    /**
     * Insert upload files to db without overwriting the existing ones.
     */
    void insertUploadFilesIgnoreConflicts(List<UploadFilesEntity> uploadFilesEntities);

    /**
     * Insert upload files to db, replacing the existing ones.
     */
    void insertUploadFilesReplaceConflicts(List<UploadFilesEntity> uploadFilesEntities);

    /**
     * Update upload file path and md5.
     */
    void updateUploadFilePath(String id, String path, String md5);

    /**
     * Update upload file as finished and send
     */
    void updateUploadFile(boolean isUploaded, boolean isSent, String UUID, String md5);

    /**
     * Update upload file as finished and send - with errors
     */
    void updateUploadFile(boolean isUploaded, boolean isSent, String UUID, String md5, String errors);

    /**
     * Update/persist upload file object
     */
    void updateUploadFile(UploadFilesEntity uploadFilesEntity);


    /**
     * Get all files that are not finished
     */
    Single<List<UploadFilesEntity>> getAllUploadFiles();

    /**
     * Get all upload files of an order
     */
    Flowable<List<UploadFilesEntity>> getAllUploadFilesForOrder(String orderUID);

    /**
     * Remove upload files from the table
     */
    void removeUploadFilesFromTable(String UUID);


    /**
     * Takes a bearer token, not a creation id as startProcessPhotoCreation does, and streams
     * Kotlin creation items.
     */
    Flowable<CreationItemBeanKotlin> startProcessPhotoCreationV2(String bearerToken);



    /**
     * User My Albums related methods
     */
    Flowable<CreationBeanKotlin> getCreationBeanFlowableV2(String creationId);

    /**
     * Looks up one photo by boxed Long id synchronously; the Flowable form below can keep
     * emitting.
     */
    CreationPhotoBean getCreationPhotoEntityById(Long photoId);

    Flowable<CreationPhotoBean> getCreationPhotoEntityByIdFlowable(Long photoId);

    /**
     * Takes a primitive long photo id and yields the resulting CreationPhotoBean once.
     */
    Single<CreationPhotoBean> upgradePrintToDesign(long creationPhotoId);

    CalculationModel calculateMaxHeightHorizontal(CalculationModel modelHorizontal);

    LiveData<List<BatchInboxNotificationContent>> subscribeToBatchNotificationsList();

    /**
     * Deprecated; getUserInfoLocal below yields the same UserEntity type once through a Single
     * instead of a stream.
     */
    @Deprecated
    Flowable<UserEntity> getUserInformationLocalFlowable();

    Single<UserEntity> getUserInfoLocal();

    /**
     * Add new user from login response to local database
     * */
    void insertUserInformationLocal(final UserEntity userEntity);

    /**
     * Insert connected user empty data to local database
     * */
    void insertEmptyUserInformation();

    /**
     * Update BatchSDK user attributes.
     * */
    void updateUserBatchAttributes();
    /**
     * Returns the API token on the calling thread; the expiry pair below holds a boxed Long.
     */
    String getUserAPIToken();

    /**
     * Check app settings for latest accessToken.
     */
    Long getExpiredTime();
    void setExpiredTime(Long expiredTime);

    /**
     * The by-name lookups below read one BasePriceReferenceEntity at a time, either through a
     * Single or synchronously.
     */
    void insertPriceFormatReferences(List<BasePriceReferenceEntity> priceFormat);
    Single<BasePriceReferenceEntity> getBasePriceReferenceByNameSingle(String name);

    BasePriceReferenceEntity getBasePriceReferenceByName(String name);

    OptionPriceEntityKotlin getOptionPriceByNameV2(String option);


    /**
     * Category lists come back through Singles, while backgrounds and stickers are fetched per
     * category by a long id.
     */
    Single<List<BackgroundCategoryBeanKotlin>> getBackgroundCategories();
    Single<List<StickerCategoryBeanKotlin>> getAllStickerCategories();
    Single<List<BackgroundEntityKotlin>> getBackgrounds(long categoryId);

    /**
     * Background lookups by int id or by name, both synchronous.
     */
    BackgroundBean getBackgroundBeanByIdLocal(int backgroundEntityId);

    BackgroundEntityKotlin getBackgroundEntityByNameLocal(String name);

    Single<List<StickerEntityKotlin>> getStickersByCategoryIdSingle(long categoryId);

    void updateCreationItemBeanV2(CreationItemBeanKotlin creationItemsBean);

    /**
     * Three bitmap loaders: the first two take a photo bean, the third takes an image URL string
     * and a FilterTypeEnum, and each yields one Bitmap through a Single.
     */
    Single<Bitmap> loadPhotoForCropView(CreationPhotoBean creationPhotoBean);

    Single<Bitmap> loadScaledBackgroundBitmapWithText(CreationPhotoBean creationPhotoBean);

    Single<Bitmap> loadCropImageFilterActivity(String croppedImageUrl, FilterTypeEnum filterTypeEnum);

    void initBatchNotifications(String userId);

    void saveUserFirsTimeRequestStoragePermissions(boolean isAllowed);

    boolean isFirstTimeGruntStoragePermissions();
    /**
     * Tutorial
     * */
    boolean isFirstTimeTutorialRead();
    /**
     * A boolean getter and setter pair; the same pattern serves the GDPR flag and the
     * resource-removal flags below.
     */
    void setFirstTimeTutorialRead(boolean firstTimeTutorialRead);

    float getDesignModePriceV2();

    /**
     * Held as a long, with its setter on the next line.
     */
    long getLastTimeGetUserProfileFromServer();
    void setLastTimeGetUserProfileFromServer(long timeGetUserProfileFromServer);
    /**
     * GDPR
     * */
    boolean isLoadedGDPR();
    void setLoadedGDPR(boolean loadedGDPR);

    /**
     * Four boolean flags, one per version in the method name, each with a setter further down; the
     * setters are listed in a different order from the getters.
     */
    boolean isRemovedResourcesForVersion_3_0_1();

    boolean isRemovedResourcesForVersion_3_0_3();

    boolean isRemovedResourcesForVersion_4_2_0();

    boolean isRemovedResourcesForVersion_4_1_0();

    void setRemovedResourcesForVersion_3_0_1(boolean removedResourcesForVersion301);

    void setRemovedResourcesForVersion_3_0_3(boolean removedResourcesForVersion303);

    void setRemovedResourcesForVersion_4_2_0(boolean removedResourcesForVersion420);

    void setRemovedResourcesForVersion_4_1_0(boolean removedResourcesForVersion410);

    DeliveryRanges getDefaultDeliveryRanges();

    /**
     * Countries are returned and looked up synchronously, by name here or by code below.
     */
    List<Country> getAllCountries();

    Country getCountryByName(String countryName);

    /**
     * Returns the whole Country found by its code.
     */
    Country getCountryByCode(String countryCode);

    /**
     * Each account name or token below has a matching String getter and setter.
     */
    String getUsedGoogleAccountName();
    void setUsedGoogleAccountName(String account_name);

    String getGoogleAccessToken();

    void setGoogleAccessToken(String tokenID);

    String getGoogleServerAuthToken();

    void setGoogleServerAuthToken(String serverAuthToken);

    String getGoogleRefreshToken();

    void setGoogleRefreshToken(String refreshToken);

    String getGoogleIdToken();

    void setGoogleIdToken(String tokenID);

    String getInstagramAccessToken();

    void setInstagramAccessToken(String tokenID);

    String getDropboxToken();

    void setDropboxToken(String tokenID);

    /**
     * The V2 and older forms both take the creation id as a String and return an int.
     */
    int getMaxPhotoPositionInCreationV2(String creationId);

    int getMaxPhotoPositionInCreation(String creationId);

    /**
     * Each method from here on yields one EditorPic through a Single.
     */
    Single<EditorPic> startPhotoProcessing(final EditorPic itemsEditorPageModel);

    Single<EditorPic> applyChangesForPage(EditorPic photoPageModel);

    /**
     * This overload also accepts a Bitmap that is ready to use.
     */
    Single<EditorPic> applyChangesForPage(EditorPic photoPageModel, Bitmap finalBitmap);
}
