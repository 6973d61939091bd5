/*
 * Acts as the app-wide data facade behind IRepositoryDataSource, routing each call to the local
 * database source, preferences, remote API, support-ticket source, local file store, country
 * lookup, Batch inbox, analytics providers or one of the photo creation modules. One instance is
 * built by the argument-taking getInstance and shared afterwards; some collaborators come from
 * that caller and others are resolved through Koin. Remote calls tied to the account first read
 * the stored user for its id and take the API token from preferences. A few methods compute here
 * instead of delegating: print price totals, the tallest photo format, sticker rows for saving,
 * and merged creation lists.
 */
package com.dalronix.piiics.data.repository;

import android.graphics.Bitmap;

import androidx.core.util.Preconditions;
import androidx.lifecycle.LiveData;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.batch.android.Batch;
import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.data.batch.IBatchNotifications;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.data.country.ICountryRepository;
import com.dalronix.piiics.data.db.IDataBaseSource;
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
import com.dalronix.piiics.data.db.model.CreationPhotoStickerBean;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.ItemStickerEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.data.photo_book_creator.IPhotoBookCreator;
import com.dalronix.piiics.data.photo_creator.IOPhotoCreationModule;
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2;
import com.dalronix.piiics.data.preferences.IPrefDataSource;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.data.providers.BatchProvider;
import com.dalronix.piiics.data.remote.ApiService;
import com.dalronix.piiics.data.remote.IRemoteDataSource;
import com.dalronix.piiics.data.remote.RemoteDataSource;
import com.dalronix.piiics.data.remote.freshdesk.IRemoteFreshdeskDataSource;
import com.dalronix.piiics.data.remote.freshdesk.data.Ticket;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketResponse;
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse;
import com.dalronix.piiics.data.remote.model.MinimalSupportAppVersionRemote;
import com.dalronix.piiics.data.remote.model.DeliveryRanges;
import com.dalronix.piiics.data.remote.model.FormatAndBookBasePriceReference;
import com.dalronix.piiics.data.remote.model.RemoteModelsKt;
import com.dalronix.piiics.data.remote.model.UserOrderBox;
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles;
import com.dalronix.piiics.editor_print_v2.CalculationModel;
import com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper;
import com.dalronix.piiics.editor_print_v2.recycler_view.PriceModel;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.StickerCategory;
import com.dalronix.piiics.utils.Utils;
import com.xiaopo.flying.sticker.Sticker;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.parallel.ParallelFlowable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class Repository implements IRepositoryDataSource {

    /**
     * Set once by the first argument-taking getInstance call and never cleared; until then the
     * no-argument getInstance returns null.
     */
    private static Repository INSTANCE;
    /**
     * Built in the constructor around the ApiService resolved from Koin, not passed in, so every
     * remote call in this class shares that one client.
     */
    private final IRemoteDataSource remoteDataSource;
    private final IBatchNotifications batchNotifications;
    private final IRemoteFreshdeskDataSource remoteFreshdeskDataSource;
    private final IPrefDataSource prefDataSource;
    private final IWorkWithLocalFiles workWithLocalFiles;
    private final ICountryRepository countryRepository;
    private final IPhotoBookCreator photoBookCreator;
    private final IOPhotoCreationModule photoCreationModule;
    private final IOPhotoCreationModuleV2 photoCreationModuleV2;
    /**
     * Resolved from Koin like batchNotifications, batchProvider and amplitudeProvider; the
     * remaining collaborators arrive as constructor arguments.
     */
    private final IDataBaseSource localDataSource;
    private final BatchProvider batchProvider;
    private final AmplitudeProvider amplitudeProvider;
    private final String invalidTimeStamp = "0001-01-01T00:00:00";
    private Disposable photoGeneratorDisposable;

    /**
     * Resolves the Koin-provided services as it runs, so Koin must already be started before the
     * first getInstance call or construction fails. Each passed-in collaborator goes through
     * Preconditions.checkNotNull, which throws NullPointerException on null, so a missing
     * dependency stops construction at once instead of surfacing later inside some call.
     */
    private Repository(IRemoteFreshdeskDataSource remoteFreshdeskDataSource, IPrefDataSource prefDataSource,
                       IWorkWithLocalFiles workWithLocalFiles, ICountryRepository countryRepository,
                       IPhotoBookCreator photoBookCreator, IOPhotoCreationModule photoCreationModule,
                       IOPhotoCreationModuleV2 photoCreationModuleV2) {

        // Import client api
        ApiService api = KoinJavaComponent.<ApiService>inject(ApiService.class).getValue();
        remoteDataSource = new RemoteDataSource(api);

        // Import Batch Notifications service
        batchNotifications = KoinJavaComponent.<IBatchNotifications>inject(IBatchNotifications.class).getValue();

        // The checks run in this order, so construction stops at the first null argument in the
        // list.
        this.remoteFreshdeskDataSource = Preconditions.checkNotNull(remoteFreshdeskDataSource);
        this.prefDataSource = Preconditions.checkNotNull(prefDataSource);
        this.workWithLocalFiles = Preconditions.checkNotNull(workWithLocalFiles);
        this.countryRepository = Preconditions.checkNotNull(countryRepository);
        this.photoBookCreator = Preconditions.checkNotNull(photoBookCreator);
        this.photoCreationModule = Preconditions.checkNotNull(photoCreationModule);
        this.photoCreationModuleV2 = Preconditions.checkNotNull(photoCreationModuleV2);

        localDataSource = KoinJavaComponent.<IDataBaseSource>get(IDataBaseSource.class);
        batchProvider = KoinJavaComponent.get(BatchProvider.class);
        amplitudeProvider = KoinJavaComponent.get(AmplitudeProvider.class);

    }

    /**
     * Only the first call's arguments matter: once INSTANCE exists, later arguments are not looked
     * at and the existing instance is returned, even if they differ.
     */
    public static Repository getInstance(IRemoteFreshdeskDataSource remoteFreshdeskDataSource,
                                         IPrefDataSource prefDataSource,
                                         IWorkWithLocalFiles workWithLocalFiles,
                                         ICountryRepository countryRepository,
                                         IPhotoBookCreator photoBookCreator,
                                         IOPhotoCreationModule photoCreationModule,
                                         IOPhotoCreationModuleV2 photoCreationModuleV2) {
        if (INSTANCE == null) {
            INSTANCE = new Repository(remoteFreshdeskDataSource, prefDataSource,
                workWithLocalFiles, countryRepository, photoBookCreator, photoCreationModule, photoCreationModuleV2);
        }
        return INSTANCE;
    }

    /**
     * Returns whatever the argument-taking overload stored, or null if it has not run yet, so that
     * setup has to happen before any caller uses this overload.
     */
    public static Repository getInstance() {
        return INSTANCE;
    }

    /**
     * The platform string is fixed here, so callers pass nothing and always get the Android
     * minimum from the server.
     */
    @Override public Single<MinimalSupportAppVersionRemote> getMinimalAndroidVersion() {
        return remoteDataSource.getMinimalAndroidVersion("Android");
    }

    /**
     * Each tracking method sends one Adjust event built from a fixed token string; the three of
     * them differ only in the token and, for purchases, the attached revenue.
     */
    @Override public void sendDataToAdjustNewAccountCreation() {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_ACCOUNT_CREATION");
        Adjust.trackEvent(adjustEvent);
    }

    @Override public void sendDataToAdjustAddToCart() {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_ADD_TO_CART");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Sets totalPrice as the event revenue before tracking it.
     */
    @Override public void sendDataToAdjustPurchase(double totalPrice, String currencyName) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_PURCHASE");
        adjustEvent.setRevenue(totalPrice, Utils.getCurrency());
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Most account-bound calls below start from this Single to get the user id before they reach
     * the server.
     */
    @Override public Single<UserEntity> getUserInfoLocal() {
        return localDataSource.getUserInformationLocal();
    }

    @Deprecated @Override public Flowable<UserEntity> getUserInformationLocalFlowable() {
        return localDataSource.getUserInformationLocalFlowable();
    }

    @Override public void deleteByUserId(int userId) {
        localDataSource.deleteByUserId(userId);
    }

    @Override public boolean isFirstTimeTutorialRead() {
        return prefDataSource.isFirstTimeTutorialRead();
    }

    @Override public void setFirstTimeTutorialRead(boolean isFirtsTime) {
        prefDataSource.setFirstTimeTutorialRead(isFirtsTime);
    }

    @Override public Single<FormatAndBookBasePriceReference> getFormatAndBookReferencesRemote(String currency) {
        return remoteDataSource.getFormatAndBookReferences(currency);
    }

    @Override public Single<List<BackgroundCategoryEntity>> getBackgroundsRemote() {
        return remoteDataSource.getBackgroundsRemote();
    }

    /**
     * Callback form of the creation list: file-based creations arrive from workWithLocalFiles, the
     * database creations are appended inside onDataLoaded, and the callback fires once with both.
     * The database read blocks whichever thread delivers onDataLoaded, and the list handed in must
     * accept additions.
     */
    @Override public void getCreations(final IDataSource.LoadDataCallback<CreationNonEmpty> callback) {

        workWithLocalFiles.getAllCreations(new IDataSource.LoadDataCallback<CreationNonEmpty>() {

            // Appends the database creations to the file list it was given and passes on the
            // merged list, so the callback data holds both file and database creations.
            @Override public void onDataLoaded(List<CreationNonEmpty> data) {
                List<CreationNonEmpty> creationsDB = new ArrayList<>();
                // If the database query fails, blockingGet rethrows the error here and
                // callback.onDataLoaded is not reached.
                List<CreationNonEmpty> result = Repository.this
                    .getCreationEntitiesNonEmptyPhotos().blockingGet();
                creationsDB.addAll(result);
                // Adds to the list received from the file source, so the callback gets that same
                // list object with the database entries at its end.
                data.addAll(creationsDB);
                callback.onDataLoaded(data);
            }

            @Override public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * Returns only the file-based creations; unlike getCreations and getAlbumCreationsIdRx it adds
     * nothing from the database.
     */
    @Override public Single<List<CreationNonEmpty>> getCreationsRX() {
        return workWithLocalFiles.getAllCreationsRx();
    }

    /**
     * Starts from the ids of the file-based album creations and appends the id of every creation
     * from getCreationEntitiesNonEmptyPhotos, keeping file ids first. Example: files give [a, b]
     * and the database gives creations c and d, so the result is [a, b, c, d]. The database read
     * blocks inside map, on whatever scheduler the caller subscribes on.
     */
    @Override public Single<List<String>> getAlbumCreationsIdRx() {

        return workWithLocalFiles.getAlbumCreationsIdRx()
            .map(data -> {
                List<CreationNonEmpty> result = getCreationEntitiesNonEmptyPhotos().blockingGet();
                for (CreationNonEmpty creation : result) {
                    data.add(creation.getIdCreation());
                }
                return data;
            });
    }

    @Override public void deleteCreation(String idCreation,
                                         IDataSource.LoadSingleDataCallback<Boolean> callback) {
        workWithLocalFiles.deleteCreation(idCreation, callback);
    }

    @Override public void deleteFileByPrefixRecursive(File dir, String prefix) {
        workWithLocalFiles.deleteFileByPrefixRecursive(dir, prefix);
    }

    /**
     * Chains the stored user into the remote call: the user id comes from the local row and the
     * API token from preferences, both read only when the chain runs after subscription.
     */
    @Override public Single<ArrayList<UserOrder>> getUserOrders() {
        return localDataSource.getUserInformationLocal()
            .flatMap(userEntity -> remoteDataSource.getUserOrders(userEntity.getId(), prefDataSource.getUserApiToken()));
    }

    /**
     * The file store produces the Command for the reordered album; nothing is written to the
     * database here.
     */
    @Override public Single<com.dalronix.piiics.model.Command> reorderCreationAlbum(String idCreation,
                                                                                    String commandType) {
        return workWithLocalFiles.reorderCreation(idCreation, commandType);
    }

    /**
     * Runs the same file-store reorder as reorderCreationAlbum, then passes the creation id and
     * the new Command's id to the database, whose returned string becomes the result. The database
     * step runs only after the reorder succeeds; a failed reorder ends the Single with that error.
     */
    @Override public Single<String> reorderCreationPrint(String idCreation, String commandType) {
        return workWithLocalFiles.reorderCreation(idCreation, commandType)
            .map(command -> localDataSource.reorderCreationPrint(idCreation, command.getCommandID()));
    }

    @Override public void removeOldCreations() {
        workWithLocalFiles.removeOldCreations();
    }

    @Override public Single<ArrayList<TicketField>> getAllTicketFields(String apiToken) {
        return remoteFreshdeskDataSource.getAllTicketFields(apiToken);
    }

    @Override public void insertPriceFormatReferences(List<BasePriceReferenceEntity> priceFormatReferences) {
        localDataSource.insertBasePriceReferences(priceFormatReferences);
    }

    /**
     * Synchronous lookup; calculatePriceModels reads its two per-print prices through this method
     * on the calling thread.
     */
    @Override public BasePriceReferenceEntity getBasePriceReferenceByName(String referenceName) {
        return localDataSource.getPriceReferenceByName(referenceName);
    }

    @Override public Single<BasePriceReferenceEntity> getBasePriceReferenceByNameSingle(String referenceName) {
        return localDataSource.getPriceReferenceByNameSingle(referenceName);
    }

    @Override
    public Single<ArrayList<BackgroundEntity>> getBackgroundReferencesRemote(String currency) {
        return remoteDataSource.getBackgroundReferencesRemote(currency);
    }

    @Override
    public Single<ArrayList<StickerCategory>> getStickerCategoryReferencesRemote(String currency) {
        return remoteDataSource.getStickerCategoryReferences(currency);
    }

    @Override public Single<ArrayList<StickerCategory>> getStickerCategoryV3ReferencesRemote(String currency) {
        return remoteDataSource.getStickerCategoryV3References(currency);
    }

    @Override public StickerEntity getStickerEntityById(int idSticker) {
        return localDataSource.getStickerEntityById(idSticker);
    }

    @Override
    public void insertBackgroundReferencesEntity(List<BackgroundEntity> backgroundReferencesEntities) {
        localDataSource.insertBackgroundReferences(backgroundReferencesEntities);
    }

    @Override public void insertStickersList(List<StickerEntity> stickerList) {
        localDataSource.insertStickersList(stickerList);
    }

    @Override public void insertSticker(StickerEntity stickerEntity) {
        localDataSource.insertSticker(stickerEntity);
    }

    @Override public void updateSticker(StickerEntity stickerEntity) {
        localDataSource.updateSticker(stickerEntity);
    }

    @Override public void updateStickerFilePath(String categoryApiFileName,
                                                String fileApiName,
                                                String localFilePath) {
        localDataSource.updateStickerFilePath(categoryApiFileName, fileApiName, localFilePath);
    }

    @Override
    public void insertStickerCategoryEntity(List<StickerCategoryEntity> stickerCategoryEntities) {
        localDataSource.inertStickerCategoryEntity(stickerCategoryEntities);
    }

    @Override
    public void insertBackgroundReferencesEntity(BackgroundEntity backgroundReferencesEntity) {
        localDataSource.insertBackgroundReferences(backgroundReferencesEntity);
    }

    @Override public void updateBackgroundFilePath(String apiFileName, String localFilePath) {
        localDataSource.updateBackgroundFilePath(apiFileName, localFilePath);
    }

    @Override public BackgroundEntityKotlin getBackgroundEntityByNameLocal(String backgroundAPiName) {
        return localDataSource.getBackgroundEntityByName(backgroundAPiName);
    }

    @Override public BackgroundEntity getBackgroundEntityByIdLocal(int idBackground) {
        return localDataSource.getBackgroundEntityById(idBackground);
    }

    @Override public List<BackgroundEntity> getAllBackgroundReferencesLocal() {
        return localDataSource.getAllBackgroundEntity();
    }

    /**
     * Refreshes the stored profile from the server and then answers from the database, so callers
     * receive the local row, not the remote object. The steps run in order: fetch with the stored
     * user id and token, save the converted user, save the delivery and then the billing address,
     * record the fetch time, and read the local user again. Any failure along the chain, network
     * or database, falls back to a plain local read, so the caller still gets the stored user when
     * the request fails.
     */
    @Override public Single<UserEntity> getUserProfileRemote() {

        return localDataSource.getUserInformationLocal()
            .flatMap(userEntity ->
                remoteDataSource.getUserProfileRemote(userEntity.getId(), prefDataSource.getUserApiToken()))
            .map(userRemote -> {
                UserEntity result = RemoteModelsKt.getUserEntity(userRemote);
                // Saving the user before the addresses means the address rows below are written
                // for a user row that already exists locally.
                localDataSource.insertUserInformation(result);

                AddressEntity addressEntity =
                    RemoteModelsKt.getDeliveryAddressEntity(userRemote);
                // Linked to the id of the user just saved, so the delivery row belongs to that
                // user row.
                addressEntity.setUserId(result.getId());

                // Insert address to table
                localDataSource.insertDeliveryAddress(addressEntity);

                // The billing address is converted separately into a new object and linked the
                // same way, so the two inserts do not share one entity.
                addressEntity = RemoteModelsKt.getBillingAddressEntity(userRemote);
                addressEntity.setUserId(result.getId());

                // Insert address to table
                localDataSource.insertBillingAddress(addressEntity);
                // Stamped only after the user and both address inserts have run, in milliseconds
                // since the epoch; getLastTimeGetUserProfileFromServer reads this value back.
                prefDataSource
                    .setLastTimeGetUserProfileFromServer(System.currentTimeMillis());
                // The remote object only triggers the next step, which discards it and reads the
                // local user again.
                return userRemote;
            })
            .flatMap(userRemote -> localDataSource.getUserInformationLocal())
            .onErrorResumeNext(localDataSource.getUserInformationLocal());
    }

    @Override public void insertEmptyUserInformation() {
        localDataSource.insertEmptyUserInformation();
    }

    /**
     * Reads only the stored user; if that read fails the error is logged and the same local read
     * is tried once more, and that second outcome is final.
     */
    @Override public Single<UserEntity> getUserCredit(UserEntity user) {
        return localDataSource.getUserInformationLocal()
            .doOnError(Timber::e)
            .onErrorResumeNext(localDataSource.getUserInformationLocal());
    }

    /**
     * Sends all delivery and billing fields with the token from preferences; the server's response
     * body is dropped and success turns into a plain completion, while a failed request still ends
     * in an error. Nothing is saved locally here, so the stored profile changes only on the next
     * getUserProfileRemote.
     */
    @Override public Completable updateUserInfoRemote(String userId,
                                                      String firstName, String lastName,
                                                      String telephone, String address1,
                                                      String address2, String postalCode,
                                                      String city, String countryCode,
                                                      String billingFirstName,
                                                      String billingLastName,
                                                      String billingAddress1,
                                                      String billingAddress2,
                                                      String billingPostalCode,
                                                      String billingCity,
                                                      String billingCountryCode) {

        return remoteDataSource.updateUserInfoRemote(prefDataSource.getUserApiToken(), userId,
            firstName, lastName, telephone, address1,
            address2, postalCode, city, countryCode,
            billingFirstName, billingLastName, billingAddress1,
            billingAddress2, billingPostalCode, billingCity,
            billingCountryCode)
            .flatMapCompletable(remoteResponse -> Completable.complete());
    }

    /**
     * On success returns a one-element list: only the first stored row is kept, with its country
     * name filled in from the country repository by its country code. At least one billing row
     * must exist, since get(0) on an empty list throws inside flatMap and the Single ends with
     * that error.
     */
    @Override public Single<List<AddressEntity>> getBillingAddress() {
        return localDataSource.getBillingAddress()
            .flatMap(addressEntities -> {
                List<AddressEntity> result = new ArrayList<>();
                addressEntities.get(0).setCountryName(getCountryByCode(addressEntities.get(0).getCountryCode()).getName());
                result.add(addressEntities.get(0));
                return Single.just(result);
            });
    }

    /**
     * Same shape as getBillingAddress for delivery rows: first row only, country name filled in,
     * and an empty result ends in an error.
     */
    @Override public Single<List<AddressEntity>> getDeliveryAddress() {
        return localDataSource.getDeliveryAddress()
            .flatMap(addressEntity -> {
                List<AddressEntity> result = new ArrayList<>();
                addressEntity.get(0).setCountryName(getCountryByCode(addressEntity.get(0).getCountryCode()).getName());
                result.add(addressEntity.get(0));
                return Single.just(result);
            });
    }

    @Override public void insertDeliveryAddress(AddressEntity deliveryAddress) {
        localDataSource.insertDeliveryAddress(deliveryAddress);
    }

    @Override public void insertBillingAddress(AddressEntity billingAddress) {
        localDataSource.insertBillingAddress(billingAddress);
    }

    @Override public String getUsedGoogleAccountName() {
        return prefDataSource.getUsedGoogleAccountName();
    }

    @Override public void setUsedGoogleAccountName(String email) {
        prefDataSource.setUsedGoogleAccountName(email);
    }

    @Override public String getGoogleIdToken() {
        return prefDataSource.getGoogleIdToken();
    }

    @Override public void setGoogleIdToken(String idToken) {
        prefDataSource.setGoogleIdToken(idToken);
    }

    /**
     * Lookups go straight to the country repository; getBillingAddress and getDeliveryAddress use
     * this by-code form to fill in display names.
     */
    @Override public Country getCountryByCode(String countryCode) {
        return countryRepository.getCountryByCode(countryCode);
    }

    @Override public Country getCountryByName(String countryName) {
        return countryRepository.getCountryByName(countryName);
    }

    @Override public List<Country> getAllCountries() {
        return countryRepository.getAllCountries();
    }

    @Override public Single<TicketResponse> sendTicketToSupport(String apiToken, Ticket ticket) {
        return remoteFreshdeskDataSource.sendTicket(apiToken, ticket);
    }

    @Override public boolean isLoadedGDPR() {
        return prefDataSource.isLoadedGDPR();
    }

    @Override public void setLoadedGDPR(boolean isLoaded) {
        prefDataSource.setLoadedGDPR(isLoaded);
    }

    @Override public boolean isFirstTimeGruntStoragePermissions() {
        return prefDataSource.isFirstTimeGruntStoragePermissions();
    }

    @Override public void saveUserFirsTimeRequestStoragePermissions(boolean isFirstTime) {
        prefDataSource.saveUserFirsTimeRequestStoragePermissions(isFirstTime);
    }

    @Override public String getInstagramAccessToken() {
        return prefDataSource.getInstagramAccessToken();
    }

    @Override public void setInstagramAccessToken(String accessToken) {
        prefDataSource.setInstagramAccessToken(accessToken);
    }

    @Override public String getDropboxToken() {
        return prefDataSource.getDropboxToken();
    }

    @Override public void setDropboxToken(String token) {
        prefDataSource.setDropboxToken(token);
    }

    /**
     * This is the same preference token that every account-bound remote call in this class
     * attaches.
     */
    @Override public String getUserAPIToken() {
        return prefDataSource.getUserApiToken();
    }

    @Override public void removeAllAddresses() {
        localDataSource.removeAllAddresses();
    }

    @Override public void removeAllDataFromPref() {
        prefDataSource.removeAllDataFromPref();
    }

    @Override public Long getExpiredTime() {
        return prefDataSource.getExpiredTime();
    }

    @Override public void setExpiredTime(Long expiredTime) {
        prefDataSource.setExpiredTime(expiredTime);
    }

    @Override public String getGoogleAccessToken() {
        return prefDataSource.getGoogleAccessToken();
    }

    @Override public void setGoogleAccessToken(String googleAccessToken) {
        prefDataSource.setGoogleAccessToken(googleAccessToken);
    }

    @Override public String getGoogleServerAuthToken() {
        return prefDataSource.getGoogleServerAuthToken();
    }

    @Override public void setGoogleServerAuthToken(String serverAuthToken) {
        prefDataSource.setGoogleServerAuthToken(serverAuthToken);
    }

    @Override public String getGoogleRefreshToken() {
        return prefDataSource.getGoogleRefreshToken();
    }

    @Override public void setGoogleRefreshToken(String refreshToken) {
        prefDataSource.setGoogleRefreshToken(refreshToken);
    }

    /**
     * Holds the millisecond time that getUserProfileRemote writes after a successful refresh.
     */
    @Override public long getLastTimeGetUserProfileFromServer() {
        return prefDataSource.getLatsTimeUserProfileFromServer();
    }

    @Override public void setLastTimeGetUserProfileFromServer(long time) {
        prefDataSource.setLastTimeGetUserProfileFromServer(time);
    }

    /**
     * An id of zero skips the Batch identifier; any other id is sent as its decimal string, so id
     * 42 becomes "42". The local row is written in both cases.
     */
    @Override public void insertUserInformationLocal(UserEntity newUser) {

        if (newUser.getId() != 0) {
            Batch.User.editor().setIdentifier("" + newUser.getId()).save();
        }
        localDataSource.insertUserInformation(newUser);
    }

    @Override public Single<List<UploadFilesEntity>> getAllUploadFiles() {
        return localDataSource.getAllUploadFiles();
    }

    @Override public Flowable<List<UploadFilesEntity>> getAllUploadFilesForOrder(String commandID) {
        return localDataSource.getAllUploadFilesForOrder(commandID);
    }

    @Override public void insertUploadFile(UploadFilesEntity file) {
        localDataSource.insertUploadFile(file);
    }

    @Override public void updateUploadFile(UploadFilesEntity file) {
        localDataSource.updateUploadFile(file);
    }

    @Override
    public void updateUploadFile(boolean uploaded, boolean scaled, String idPhoto, String idCommand) {
        localDataSource.updateUploadFile(uploaded, scaled, idPhoto, idCommand);
    }

    @Override public void updateUploadFile(boolean uploaded, boolean scaled, String localFilePath,
                                           final String idPhoto, final String commandID) {
        localDataSource.updateUploadFile(uploaded, scaled, localFilePath, idPhoto, commandID);
    }

    @Override public void updateUploadFilePath(String pathPhoto, String idPhoto,
                                               String commandID) {
        localDataSource.updateUploadFilePath(pathPhoto, idPhoto, commandID);
    }

    @Override public void removeUploadFilesFromTable(String commandId) {
        localDataSource.removeUploadFilesFromTable(commandId);
    }

    /**
     * Looks up the stored user id first, then attaches the email to that account remotely;
     * completes when the server call completes.
     */
    @Override
    public Completable addEmailToUserProfileForCompleteRegistrationRemote(String email) {
        return localDataSource.getUserInformationLocal()
            .flatMapCompletable(userEntity ->
                remoteDataSource.addEmailToUserProfileForCompleteRegistration(userEntity.getId(), email,
                    prefDataSource.getUserApiToken()));
    }

    /**
     * Same pattern as the email call: stored user id plus preference token, finishing when the
     * remote change finishes.
     */
    @Override public Completable changeUserOptin() {
        return localDataSource.getUserInformationLocal()
            .flatMapCompletable(
                userEntity -> remoteDataSource.changeUserOptin(userEntity.getId(),
                    prefDataSource.getUserApiToken()));
    }

    @Override public void insertUploadFilesIgnoreConflicts(List<UploadFilesEntity> files) {
        localDataSource.insertUploadFilesIgnoreConflicts(files);
    }

    @Override public void insertUploadFilesReplaceConflicts(List<UploadFilesEntity> files) {
        localDataSource.insertUploadFilesReplaceConflicts(files);
    }

    @Override public boolean checkIfUploadFileExists(String commandID, String clientPhotoID) {
        return localDataSource.checkIfUploadFileExists(commandID, clientPhotoID);
    }

    @Override public void updateAppSettings(String name, String value) {
        localDataSource.updateAppSettings(name, value);
    }

    /**
     * The notification methods from here to clearNotificationListOnLogout only forward to the
     * injected Batch notification service, which holds the inbox list and unread count.
     */
    @Override public LiveData<Integer> getAllUnreadNotificationsLiveData() {
        return batchNotifications.getCountUnreadNotificationsLiveData();
    }

    @Override public LiveData<List<BatchInboxNotificationContent>> subscribeToBatchNotificationsList() {
        return batchNotifications.subscribeToBatchNotificationsList();
    }

    @Override public void getNextPageBatchNotifications() {
        batchNotifications.getNextPageBatchNotifications();
    }

    @Override public void setBatchNotificationAsRead(BatchInboxNotificationContent notificationContent) {
        batchNotifications.setBatchNotificationAsRead(notificationContent);
    }

    @Override public void initBatchNotifications(String user_id) {
        batchNotifications.initBatchNotifications(user_id);
    }

    @Override public void setBatchNotificationAsDeleted(BatchInboxNotificationContent notificationContent) {
        batchNotifications.setBatchNotificationAsDeleted(notificationContent);
    }

    @Override public void clearNotificationListOnLogout() {
        batchNotifications.clearNotificationListOnLogout();
    }

    /**
     * Combines the stored user id, the API token and the caller's apiVersion into one remote
     * request; the response body is returned raw for the caller to parse.
     */
    @Override public Single<ResponseBody> createEphemeralKey(String apiVersion) {
        return localDataSource.getUserInformationLocal()
            .flatMap(userEntity -> remoteDataSource.createEphemeralKey(prefDataSource.getUserApiToken(),
                apiVersion, userEntity.getId()));
    }

    /**
     * Needs no user lookup, unlike most account calls: only the token and the order id are sent.
     */
    @Override public Single<AddPaymentIntentResponse> updatePaymentIntent(String commandId) {
        return remoteDataSource.updatePaymentIntent(prefDataSource.getUserApiToken(), commandId);
    }

    @Override public Single<CreationBeanKotlin> getLastPrintDraft() {
        return localDataSource.getLastPrintDraftV2();
    }

    @Override public Single<List<CreationBeanKotlin>> getDrafts() {
        return localDataSource.getGetCreationsDraftsV2();
    }

    @Override public Flowable<CreationBean> getCreationBeanFlowable(String idCreation) {
        return localDataSource.getCreationBeanFlowable(idCreation);
    }

    @Override public Single<CreationBean> getCreationBeanSingle(String idCreation) {
        return localDataSource.getCreationBeanSingle(idCreation);
    }

    // Insert creation to database
    @Override public String insertCreation(CreationBean creation) {
        return localDataSource.insertCreation(creation);
    }

    /**
     * Writes the creation row first and then every photo in creation.creationPhotos through the
     * list update, both synchronously on the calling thread.
     */
    @Override public void updateCreation(CreationBean creation) {
        localDataSource.updateCreationBean(creation);
        updateCreationPhotoBeans(creation.creationPhotos);
    }

    /**
     * Computes the breakdown eagerly and wraps it in Single.just, so the blocking user read and
     * the price lookups run on the caller's thread when this method is called, not on
     * subscription. Free-design photos draw from the user's free print allowance (available plus
     * bonus) in list order, and prints beyond it are charged at the free-design price; paid-design
     * photos are always charged at the design price. The general model counts every print but
     * carries only the paid total, since free prints add no cost.
     */
    @Override public Single<CalculationModel> calculatePriceModels(CreationBean creation) {

        CalculationModel calculationModel = new CalculationModel();
        // Blocks to read the stored user; the two price lookups below are synchronous as well.
        UserEntity userEntity = getUserInfoLocal().blockingGet();
        // One allowance shared by the whole loop and used up photo by photo, so photos earlier in
        // the list get free prints first.
        int freePhotAPrints = userEntity.getPrintAvailable() + userEntity.getPrintBonus();
        double pricePrintPhoto = getBasePriceReferenceByName(
            CreationOptionsEnum.PHOTOS_FREE_DESIGN.getServerName()).getCurrentPrice();
        double pricePhotoDesign = getBasePriceReferenceByName(
            CreationOptionsEnum.PHOTOS_PAID_DESIGN.getServerName()).getCurrentPrice();

        // The unit prices are narrowed to float on the model, while the totals below are summed
        // with the double values.
        calculationModel.setUpgradePhotoPrice((float) pricePhotoDesign);
        calculationModel.setOverFreePhotoPrice((float) pricePrintPhoto);

        PriceModel freeModel = new PriceModel("Free");
        PriceModel paidModel = new PriceModel("Paid");
        PriceModel generalModel = new PriceModel();

        // Reflects the state of the last photo in the creation
        boolean isAllProcessed = false;

        for (CreationPhotoBean photo : creation.creationPhotos) {
            // Prints for one photo are copies times assets. Example: 3 copies of a photo with 2
            // assets give 6 prints.
            int countPhotos = photo.getCopies() * photo.getAssets().size();

            // State 2: processed, state 3: processing error
            if (photo.getState() == 2) {
                // Processing time is added only for processed photos, so timeProcessedPhotos
                // covers exactly the countProcessed photos.
                calculationModel.countProcessed += 1;
                calculationModel.timeProcessedPhotos += photo.getProcessingTime();
                isAllProcessed = true;
            } else if (photo.getState() == 3) {
                calculationModel.countError += 1;
                isAllProcessed = false;
            } else {
                calculationModel.countPending += 1;
                isAllProcessed = false;
            }

            // Example with an allowance of 5: a free-design photo of 2 prints takes 2 free,
            // leaving 3; the next one of 4 prints takes the remaining 3 free and puts 1 on the
            // paid model at pricePrintPhoto, leaving 0, so any later free-design photo is fully
            // paid.
            if (photo.getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN) {

                // With no allowance left, or none from the start, every print of this photo is
                // paid at the free-design per-print price.
                if (freePhotAPrints == 0) {
                    paidModel.setCount(paidModel.getCount() + countPhotos);
                    paidModel.setPrice(paidModel.getPrice() + countPhotos * pricePrintPhoto);
                } else {
                    if (freePhotAPrints >= countPhotos) {
                        freeModel.setCount(freeModel.getCount() + countPhotos);
                        freePhotAPrints = freePhotAPrints - countPhotos;
                    } else {
                        freeModel.setCount(freeModel.getCount() + freePhotAPrints);
                        paidModel.setCount(paidModel.getCount() + (countPhotos - freePhotAPrints));
                        paidModel.setPrice(paidModel.getPrice() + (countPhotos - freePhotAPrints) * pricePrintPhoto);
                        freePhotAPrints = 0;
                    }
                }

            } else {
                // Paid-design photos never use the allowance. Example: 4 prints at a design price
                // of 2.5 add 4 to the paid count and 10.0 to the paid price.
                paidModel.setCount(paidModel.getCount() + countPhotos);
                paidModel.setPrice(paidModel.getPrice() + countPhotos * pricePhotoDesign);
            }
        }
        // Example: 4 free and 3 paid prints costing 6.0 give a general count of 7 and a general
        // price of 6.0.
        generalModel.setCount(paidModel.getCount() + freeModel.getCount());
        generalModel.setPrice(paidModel.getPrice());

        calculationModel.setCreation(creation);
        calculationModel.setGeneralPrice(generalModel);

        ArrayList<PriceModel> priceModels = new ArrayList<>();

        // Models with a zero count are left out, so the list holds free only, paid only, both, or
        // nothing.
        insertNotEmptyPriceModels(priceModels, freeModel, paidModel);

        // The unit prices and general model are set in every case; only the breakdown list is
        // withheld when the last photo was not processed, and an empty creation also ends here
        // with an empty list because the flag stays false.
        if (isAllProcessed) {
            calculationModel.setPriceModels(priceModels);
        } else {
            Timber.d("Creation not processed final yet");
            calculationModel.setPriceModels(new ArrayList<>());
        }

        return Single.just(calculationModel);
    }

    /**
     * Keeps argument order, so free comes before paid when both have prints; only the count
     * decides, not the price.
     */
    private void insertNotEmptyPriceModels(List<PriceModel> priceModels, PriceModel... priceModel) {
        for (PriceModel model : priceModel) {
            if (model.getCount() != 0) {
                priceModels.add(model);
            }
        }
    }

    @Override public Single<List<BackgroundEntityKotlin>> getAllBackgroundEntitySingle() {
        return localDataSource.getAllBackgroundEntitySingleV2();
    }

    @Override public Single<List<BackgroundCategoryBeanKotlin>> getBackgroundCategories() {
        return localDataSource.getAllBackgroundCategoriesV2();
    }

    @Override public Single<List<StickerEntityKotlin>> getStickersByCategoryIdSingle(long idCategory) {
        return localDataSource.getStickersByCategoryIdSingle(idCategory);
    }

    @Override public BackgroundBean getBackgroundBeanByIdLocal(int idBackground) {
        return localDataSource.getBackgroundBeanById(idBackground);
    }

    @Override public void updateCreationPhotoBean(CreationPhotoBean creationPhotoEntity) {
        localDataSource.updateCreationPhoto(creationPhotoEntity);
    }

    @Override public void updateCreationPhotoBeanFULL(CreationPhotoBean creationPhotoEntity) {
        localDataSource.updateCreationPhotoFULL(creationPhotoEntity);
    }

    @Override public boolean updateCreationPhotoBeans(List<CreationPhotoBean> creationPhotoEntities) {
        return localDataSource.updateCreationPhoto(creationPhotoEntities);
    }

    /**
     * Updates the changed photos first and inserts the copies only if that update reported
     * success; the && skips the insert otherwise, and the result is false if either step fails.
     */
    @Override public boolean actionDuplicateCreationPhoto(List<CreationPhotoBean> copiedCreationPhotos,
                                                          List<CreationPhotoBean> changedCreationPhotos) {
        return updateCreationPhotoBeans(changedCreationPhotos) && insertCreationPhoto(copiedCreationPhotos);
    }

    @Override public void updateAsset(AssetEntity asset) {
        localDataSource.updateAsset(asset);
    }

    @Override public Single<List<StickerCategoryBeanKotlin>> getAllStickerCategories() {
        return localDataSource.getAllStickersCategoriesV2();
    }

    @Override public List<StickerEntity> getAllStickers() {
        return localDataSource.getAllStickers();
    }

    @Override public Flowable<CreationPhotoBean> getCreationPhotoEntityByIdFlowable(Long idCreationPhoto) {
        return localDataSource.getCreationPhotoEntityByIdFlowable(idCreationPhoto);
    }

    /**
     * The database source gives null when the creation has no photos; that becomes 0 so callers
     * always get a plain int.
     */
    @Override public int getMaxPhotoPositionInCreation(String idCreation) {
        Integer maxPosition = localDataSource.getMaxPhotoPositionInCreation(idCreation);
        return maxPosition == null ? 0 : maxPosition;
    }

    /**
     * Wraps the single photo in a one-element list, an anonymous ArrayList subclass filled in its
     * initializer block, and uses the same database insert as the list overload.
     */
    @Override public boolean insertCreationPhoto(final CreationPhotoBean creationPhotoEntity) {
        List<CreationPhotoBean> creationPhotoEntities = new ArrayList<CreationPhotoBean>() {
            {
                add(creationPhotoEntity);
            }
        };
        return localDataSource.insertCreationPhoto(creationPhotoEntities);
    }

    @Override public boolean insertCreationPhoto(List<CreationPhotoBean> creationPhotoEntities) {
        return localDataSource.insertCreationPhoto(creationPhotoEntities);
    }

    @Override public Completable addAdditionalPhotosToOpenCreation(String idCreationPhoto) {
        return localDataSource.addAdditionalPhotosToOpenCreation(idCreationPhoto);
    }

    @Override public Completable deleteAdditionalPhotosFromCreation(String idCreationPhoto) {
        return localDataSource.deleteTemporaryPhotosFromOpenCreationV2(idCreationPhoto);
    }

    @Override public Completable deleteAllPhotosFromCreation(String idCreationPhoto) {
        return localDataSource.deleteTemporaryPhotosFromOpenCreationV2(idCreationPhoto);
    }

    @Override public void removeCreationPhoto(CreationPhotoEntity creationPhotoEntity) {
        localDataSource.removeCreationPhoto(creationPhotoEntity);
    }

    /**
     * Reads the photo row first because both file paths live on it, deletes the cropped and final
     * image files, and only then removes the row; removing the row first would lose the paths. The
     * id must match a stored photo, since its paths are read directly from the lookup.
     */
    @Override public void removeCreationPhoto(long creationPhotoID) {
        final CreationPhotoBean creationPhotoBean = getCreationPhotoEntityById(creationPhotoID);

        // Delete cropped photo file
        workWithLocalFiles.deleteFile(creationPhotoBean.getCroppedPhotoPath());
        // Delete final photo file
        workWithLocalFiles.deleteFile(creationPhotoBean.getFinalPhotoPath());
        localDataSource.removeCreationPhoto(creationPhotoID);
    }

    /**
     * Picks the tallest format present among the creation's photos, ranking panoramic over
     * standard over square, and writes it to every DataWrapper in the data list and to the model,
     * which is returned. Photo types other than these three count as square. Example: square and
     * standard photos give standard, one panoramic among them gives panoramic, and an empty
     * creation gives square.
     */
    @Override public CalculationModel calculateMaxHeightHorizontal(CalculationModel calculationModel) {

        boolean[] typePresent = { false, false, false };
        CreationOptionsEnum maxHeightPhoto = CreationOptionsEnum.PHOTOS_SQUARE;

        for (CreationPhotoBean photo : calculationModel.getCreation().creationPhotos) {
            if (photo.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
                typePresent[0] = true;
            } else if (photo.getPhotoType() == CreationOptionsEnum.PHOTOS_STANDARD) {
                typePresent[1] = true;
            } else if (photo.getPhotoType() == CreationOptionsEnum.PHOTOS_PANORAMIC) {
                typePresent[2] = true;
            } else {
                typePresent[0] = true;
            }
        }

        if (typePresent[2]) {
            maxHeightPhoto = CreationOptionsEnum.PHOTOS_PANORAMIC;
        } else if (typePresent[1]) {
            maxHeightPhoto = CreationOptionsEnum.PHOTOS_STANDARD;
        } else {
            maxHeightPhoto = CreationOptionsEnum.PHOTOS_SQUARE;
        }

        for (DataWrapper dataWrapper : calculationModel.getDataList()) {
            dataWrapper.setMaxCreationPhotoHeight(maxHeightPhoto);
        }
        calculationModel.setMaxPhotoHeight(maxHeightPhoto);

        return calculationModel;
    }

    @Override public CreationPhotoBean getCreationPhotoEntityById(Long idCreationPhoto) {
        return localDataSource.getCreationPhotoEntityById(idCreationPhoto);
    }

    @Override public Completable saveText(Long idCreationPhoto, String message, String textFaceType,
                                          String textColor) {
        return localDataSource.saveText(idCreationPhoto, message, textFaceType, textColor);
    }

    @Override public boolean insertOrUpdateStickersForCreationPhotoWithCreation(
        List<? extends CreationPhotoStickerEntity> creationPhotoStickerEntities,
        CreationPhotoBean creationPhotoBean) {
        return localDataSource
            .insertOrUpdateStickersForCreationPhotoWithCreation(creationPhotoStickerEntities,
                creationPhotoBean);
    }

    /**
     * Turns the editor's stickers into rows to save, in list order, with each index set to the
     * sticker's position in stickerList. A sticker whose source is already a
     * CreationPhotoStickerBean has that same object updated in place with its current angle, size
     * and centre and added to the result; any other sticker gets a new bean tied to this photo's
     * id and the sticker's database id.
     */
    @Override public List<CreationPhotoStickerEntity> prepareStickersForSave(CreationPhotoBean creationPhotoBean, List<Sticker> stickerList) {
        List<CreationPhotoStickerEntity> result = new ArrayList<>();

        CreationPhotoStickerBean creationPhotoStickerBean;

        // Indexes are renumbered from the current list each time. Example: three stickers get 0, 1
        // and 2, whatever indexes they had before.
        for (int i = 0; i < stickerList.size(); i++) {
            Sticker sticker = stickerList.get(i);

            if (sticker.getSource() instanceof CreationPhotoStickerBean) {
                // Existing bean: it keeps its own ids and link, and only its index and geometry
                // change.
                CreationPhotoStickerBean tempSticker = ((CreationPhotoStickerBean) sticker.getSource());
                tempSticker.setIndex(i);
                tempSticker.setIdSticker(tempSticker.getIdSticker());
                tempSticker.setAngle(sticker.getCurrentAngle());
                tempSticker.setWidth(sticker.getWidthBySource());
                tempSticker.setHeight(sticker.getHeightBySource());
                tempSticker.setOriginCenterPointX(sticker.getCenterPointXBySource());
                tempSticker.setOriginCenterPointY(sticker.getCenterPointYBySource());
                tempSticker.setOriginCenterPointXPercent(sticker.getCenterPointXBySourcePercent());
                tempSticker.setOriginCenterPointYPercent(sticker.getCenterPointYBySourcePercent());

                result.add(tempSticker);
            } else {
                // New sticker: a fresh bean carries the link to the creation photo and the sticker
                // id, which the branch above leaves as they were.
                creationPhotoStickerBean = new CreationPhotoStickerBean();
                creationPhotoStickerBean.setIdCreationPhoto(creationPhotoBean.getIdCreationPhoto());
                creationPhotoStickerBean.setIdSticker(sticker.getIdStickerDB());
                creationPhotoStickerBean.setIndex(i);
                creationPhotoStickerBean.setAngle(sticker.getCurrentAngle());
                creationPhotoStickerBean.setWidth(sticker.getWidthBySource());
                creationPhotoStickerBean.setHeight(sticker.getHeightBySource());
                creationPhotoStickerBean.setOriginCenterPointX(sticker.getCenterPointXBySource());
                creationPhotoStickerBean.setOriginCenterPointY(sticker.getCenterPointYBySource());
                creationPhotoStickerBean.setOriginCenterPointXPercent(sticker.getCenterPointXBySourcePercent());
                creationPhotoStickerBean.setOriginCenterPointYPercent(sticker.getCenterPointYBySourcePercent());

                result.add(creationPhotoStickerBean);
            }
        }

        return result;
    }

    @Override public void saveLoadedCropInfoMessage(String idCreation) {
        localDataSource.saveLoadedCropInfoMessage(idCreation);
    }

    @Override public boolean updateCreationPhotoBeanFromPhotoView(CreationPhotoBean creationPhoto,
                                                                  List<CreationPhotoStickerEntity> creationPhotoStickerEntities,
                                                                  List<CreationPhotoStickerEntity> creationPhotoStickerEntitiesInserted) {
        return localDataSource.updateCreationPhotoBeanFromPhotoView(creationPhoto,
            creationPhotoStickerEntities, creationPhotoStickerEntitiesInserted);
    }

    @Override public void copyFile(File src, File dst) throws IOException {
        workWithLocalFiles.copyFile(src, dst);
    }

    @Override public void copyFileUsingChannel(File source, File dest) throws IOException {
        workWithLocalFiles.copyFileUsingChannel(source, dest);
    }

    @Override public Completable setCreationAsPaid(String idCreation) {
        return localDataSource.setCreationAsPaid(idCreation);
    }

    @Override public Completable setCreationAsDraft(String idCreation) {
        return localDataSource.setCreationAsDraft(idCreation);
    }

    @Override public Completable setCreationAsReadyForOrder(String idCreation) {
        return localDataSource.setCreationAsReadyForOrder(idCreation);
    }

    /**
     * Copies the database result into a new list, logging whether it is empty and then each model;
     * an empty result gives an empty list, not an error. getCreations and getAlbumCreationsIdRx
     * both block on this Single.
     */
    @Override public Single<List<CreationNonEmpty>> getCreationEntitiesNonEmptyPhotos() {
        return localDataSource.getCreationEntitiesNonEmptyPhotos()
            .map(creationModels -> {
                List<CreationNonEmpty> result = new ArrayList<>();
                if (creationModels.isEmpty()) {
                    Timber.d("Result is empty");
                } else {
                    Timber.d("Result not empty");
                    for (CreationNonEmpty creationModel : creationModels) {
                        Timber.d("model: %s", creationModel.toString());
                        result.add(creationModel);
                    }
                }
                return result;
            });
    }

    @Override public void removeCreationById(String idCreation) {
        localDataSource.removeCreationById(idCreation);
    }

    @Override public void removeAllCreation() {
        localDataSource.removeAllCreation();
    }

    @Override public void deleteFileRecursive(File file) {
        workWithLocalFiles.deleteRecursive(file);
    }

    /**
     * Each of these getter and setter pairs reads or writes one boolean flag kept in preferences.
     */
    @Override public boolean isRemovedResourcesForVersion_3_0_1() {
        return prefDataSource.isRemovedResourcesForVersion_3_0_1();
    }

    @Override public void setRemovedResourcesForVersion_3_0_1(boolean isRemoved) {
        prefDataSource.setRemovedResourcesForVersion_3_0_1(isRemoved);
    }

    @Override public boolean isRemovedResourcesForVersion_3_0_3() {
        return prefDataSource.isRemovedResourcesForVersion_3_0_3();
    }

    @Override public void setRemovedResourcesForVersion_3_0_3(boolean isRemoved) {
        prefDataSource.setRemovedResourcesForVersion_3_0_3(isRemoved);
    }

    @Override public boolean isRemovedResourcesForVersion_4_1_0() {
        return prefDataSource.isRemovedResourcesForVersion_4_1_0();
    }

    @Override public void setRemovedResourcesForVersion_4_1_0(boolean isRemoved) {
        prefDataSource.setRemovedResourcesForVersion_4_1_0(isRemoved);
    }

    @Override public boolean isRemovedResourcesForVersion_4_2_0() {
        return prefDataSource.isRemovedResourcesForVersion_4_2_0();
    }

    @Override public void setRemovedResourcesForVersion_4_2_0(boolean isRemoved) {
        prefDataSource.setRemovedResourcesForVersion_4_2_0(isRemoved);
    }

    /**
     * Read from preferences; no server request is made here.
     */
    @Override public DeliveryRanges getDefaultDeliveryRanges() {
        return prefDataSource.getDefaultDeliveryRanges();
    }

    /**
     * The Google id token and the Dropbox token are read from preferences at call time and passed
     * in that order to the photo book creator; the photo creation modules below take the same two
     * tokens in reverse order, Dropbox first.
     */
    @Override public ParallelFlowable<EditorPic> startPhotoBookProcessing(List<EditorPic> editorPics) {
        return photoBookCreator.startPhotoBookProcessing(editorPics, getGoogleIdToken(), getDropboxToken());
    }

    @Override public Single<EditorPic> startPhotoProcessing(EditorPic editorPic) {
        return photoBookCreator.startPhotoProcessing(editorPic, getGoogleIdToken(), getDropboxToken());
    }

    /**
     * Two overloads: one applies page changes alone, the other also hands over a bitmap; neither
     * reads preferences or the database here.
     */
    @Override public Single<EditorPic> applyChangesForPage(EditorPic editorPic) {
        return photoBookCreator.applyChanges(editorPic);
    }

    @Override public Single<EditorPic> applyChangesForPage(EditorPic editorPic, Bitmap bitmap) {
        return photoBookCreator.applyChanges(editorPic, bitmap);
    }

    /**
     * Unlike startProcessPhotoCreationV2, nothing runs until subscription; only the first emission
     * of the creation stream is used, and a stream that completes with nothing ends in an error
     * from firstOrError.
     */
    @Override public Flowable<CreationPhotoBean> startProcessPhotoCreation(String idCreation) {
        // Reads the current creation when subscribed, so after any draft update chained before it.
        // Each emitted photo is saved locally as it arrives.
        return getCreationBeanFlowable(idCreation).firstOrError()
            .flatMapPublisher(creation -> photoCreationModule
                .startProcessPhotoCreation(creation, getDropboxToken(), getGoogleIdToken()))
            .doOnNext(this::updateCreationPhotoBean);
    }

    /**
     * Does all its work when subscribed: reads the photo, waits for the module's reprocessing,
     * saves the result, then reads the photo again so the emitted bean is the stored version
     * rather than the module's object. All three database steps and the wait block the subscribing
     * thread, and an exception in any step reaches the subscriber as an error through
     * Single.create.
     */
    @Override public Single<CreationPhotoBean> reProcessPhoto(long idCreationPhoto) {

        return Single.create(emitter -> {
            final CreationPhotoBean photo = getCreationPhotoEntityById(idCreationPhoto);

            Single<CreationPhotoBean> updatedPhotoSingle = photoCreationModule.reProcessPhoto(photo,
                getDropboxToken(), getGoogleIdToken());

            // Waits here for the module; an error from it is rethrown by blockingGet and ends this
            // Single.
            CreationPhotoBean updatedPhoto = updatedPhotoSingle.blockingGet();
            updateCreationPhotoBean(updatedPhoto);

            CreationPhotoBean processedPhoto = getCreationPhotoEntityById(idCreationPhoto);

            // A subscriber that disposed during the blocking work gets nothing, though the save
            // above has already happened.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(processedPhoto);
            }
        });
    }

    /**
     * Delegates to the database source, whose Integer result is passed through unchanged.
     */
    @Override public Single<Integer> reProcessPhotoCAllByUser(String creationId) {
        return localDataSource.preparePhotoForAutomaticReprocess(creationId);
    }

    /**
     * Only the photo's id is taken from the argument: the current row is re-read and that copy
     * goes to the module. The changed photo is returned but not saved here, unlike in
     * setTextOnPhoto and upgradePrintToDesign.
     */
    @Override public Single<CreationPhotoBean> setPhotoFormat(CreationPhotoBean creationPhoto,
                                                              CreationOptionsEnum newFormat) {
        // firstOrError takes one current emission from the photo stream as a Single; a stream that
        // completes without any emits an error.
        return localDataSource.getCreationPhotoEntityByIdFlowable(creationPhoto.getIdCreationPhoto()).firstOrError()
            .flatMap(photoBean -> photoCreationModule.changePhotoFormat(photoBean, newFormat));
    }

    /**
     * Same re-read then delegate shape as setPhotoFormat, with no save afterwards.
     */
    @Override public Single<CreationPhotoBean> setPhotoLayout(CreationPhotoBean creationPhoto,
                                                              LayoutTypeEnum layoutType) {
        return localDataSource.getCreationPhotoEntityByIdFlowable(creationPhoto.getIdCreationPhoto()).firstOrError()
            .flatMap(photoBean -> photoCreationModule.setPhotoLayout(photoBean, layoutType));
    }

    /**
     * Reads the stored photo, has the module put the text onto it, then saves the resulting bean
     * before emitting it, so subscribers receive a photo that is already persisted.
     */
    @Override public Single<CreationPhotoBean> setTextOnPhoto(long idCreationPhoto, String message,
                                                              String textFaceType,
                                                              int color) {
        return localDataSource.getCreationPhotoEntityByIdFlowable(idCreationPhoto).firstOrError()
            .flatMap(photoBean -> photoCreationModule.putTextOnPhoto(photoBean, message, textFaceType, color))
            .map(photoBean -> {
                updateCreationPhotoBean(photoBean);
                return photoBean;
            });
    }

    @Override public Single<Bitmap> loadCropImageFilterActivity(String cropPhotoPath,
                                                                 FilterTypeEnum filterType) {
        return photoCreationModule.loadCropBitmapFilterActivity(cropPhotoPath, filterType);
    }

    @Override public Single<Bitmap> loadScaledBackgroundBitmapWithText(final CreationPhotoBean photoForProcessing) {
        return photoCreationModule.loadScaledBackgroundBitmapWithText(photoForProcessing);
    }

    @Override
    public Single<Bitmap> loadPhotoForCropView(CreationPhotoBean photoForProcessing) {
        return photoCreationModule.loadPhotoForCropView(photoForProcessing);
    }

    @Override
    public List<BackgroundEntity> insertBackgroundCategories(List<BackgroundCategoryEntity> backgroundCategoryEntity) {
        return localDataSource.insertBackgroundCategories(backgroundCategoryEntity);
    }

    @Override public Single<List<BackgroundEntityKotlin>> getBackgrounds(long idCategory) {
        return localDataSource.getBackgrounds(idCategory);
    }

    /**
     * Same read, transform and save order as setTextOnPhoto, with the module performing the
     * upgrade.
     */
    @Override public Single<CreationPhotoBean> upgradePrintToDesign(long idCreationPhoto) {
        return localDataSource.getCreationPhotoEntityByIdFlowable(idCreationPhoto).firstOrError()
            .flatMap(photoCreationModule::upgradePrintToDesign)
            .map(photoBean -> {
                updateCreationPhotoBean(photoBean);
                return photoBean;
            });
    }

    @Override public Single<CreationBeanKotlin> getCreationBeanSingleV2(String idCreation) {
        return localDataSource.getCreationBeanKotlinSingleV2(idCreation);
    }

    @Override public Completable addAdditionalPhotosToOpenCreationV2(String idCreation) {
        return localDataSource.addAdditionalPhotosToOpenCreationV2(idCreation);
    }

    @Override public Flowable<CreationBeanKotlin> getCreationBeanFlowableV2(String idCreation) {
        return localDataSource.getCreationBeanKotlinFlowableV2(idCreation);
    }

    @Override public boolean insertNewCreationItemV2(CreationItemBeanKotlin creationItemBean) {
        return localDataSource.insertNewCreationItemV2(creationItemBean);
    }

    @Override public int getMaxPhotoPositionInCreationV2(String idCreation) {
        return localDataSource.getMaxPhotoPositionInCreationV2(idCreation);
    }

    @Override public void removeCreationItemV2(CreationItemBeanKotlin creationItemBean) {
        localDataSource.removeCreationItemV2(creationItemBean);
    }

    @Override public OptionPriceEntityKotlin getOptionPriceByNameV2(String optionName) {
        return localDataSource.getOptionPriceByServerNameV2(optionName);
    }

    /**
     * Blocks the calling thread at once to read the creation, before any subscription, so a call
     * from the main thread waits on the database; the module then processes that snapshot and
     * every emitted item is saved as it arrives.
     */
    @Override public Flowable<CreationItemBeanKotlin> startProcessPhotoCreationV2(String idCreation) {
        return photoCreationModuleV2
            .startProcessPhotoCreationV2(getCreationBeanFlowableV2(idCreation).firstOrError().blockingGet(),
                getDropboxToken(), getGoogleIdToken())
            .doOnNext(this::updateCreationItemBeanV2);
    }

    /**
     * Target of the per-item save in startProcessPhotoCreationV2.
     */
    @Override public void updateCreationItemBeanV2(CreationItemBeanKotlin creationItem) {
        localDataSource.updateCreationItemEntityV2(creationItem);
    }

    @Override public boolean insertOrUpdateStickersForCreationPhotoWithCreationV2(List<? extends ItemStickerEntityKotlin> creationPhotoStickerEntities,
                                                                                  CreationItemBeanKotlin creationPhotoBean) {
        return localDataSource
            .insertOrUpdateStickersForCreationPhotoWithCreationV2(creationPhotoStickerEntities,
                creationPhotoBean);
    }

    /**
     * Same rules as prepareStickersForSave for the item model: list position becomes the index,
     * existing ItemStickerBeanKotlin sources are updated in place and reused, and other stickers
     * get a fresh bean tied to the item's id and the sticker's database id.
     */
    @Override
    public List<ItemStickerEntityKotlin> prepareStickersForSaveV2(CreationItemBeanKotlin creationPhotoBean, List<Sticker> stickerList) {
        List<ItemStickerEntityKotlin> result = new ArrayList<>();

        ItemStickerBeanKotlin creationPhotoStickerBean;

        for (int i = 0; i < stickerList.size(); i++) {
            Sticker sticker = stickerList.get(i);

            if (sticker.getSource() instanceof ItemStickerBeanKotlin) {
                ItemStickerBeanKotlin tempSticker = ((ItemStickerBeanKotlin) sticker.getSource());
                tempSticker.setIndex(i);
                tempSticker.setIdSticker(tempSticker.getIdSticker());
                tempSticker.setAngle(sticker.getCurrentAngle());
                tempSticker.setWidth(sticker.getWidthBySource());
                tempSticker.setHeight(sticker.getHeightBySource());
                tempSticker.setOriginCenterPointX(sticker.getCenterPointXBySource());
                tempSticker.setOriginCenterPointY(sticker.getCenterPointYBySource());
                tempSticker.setOriginCenterPointXPercent(sticker.getCenterPointXBySourcePercent());
                tempSticker.setOriginCenterPointYPercent(sticker.getCenterPointYBySourcePercent());

                result.add(tempSticker);

            } else {
                creationPhotoStickerBean = new ItemStickerBeanKotlin();
                creationPhotoStickerBean.setIdItem(creationPhotoBean.getId());
                creationPhotoStickerBean.setIdSticker(sticker.getIdStickerDB());
                creationPhotoStickerBean.setIndex(i);
                creationPhotoStickerBean.setAngle(sticker.getCurrentAngle());
                creationPhotoStickerBean.setWidth(sticker.getWidthBySource());
                creationPhotoStickerBean.setHeight(sticker.getHeightBySource());
                creationPhotoStickerBean.setOriginCenterPointX(sticker.getCenterPointXBySource());
                creationPhotoStickerBean.setOriginCenterPointY(sticker.getCenterPointYBySource());
                creationPhotoStickerBean.setOriginCenterPointXPercent(sticker.getCenterPointXBySourcePercent());
                creationPhotoStickerBean.setOriginCenterPointYPercent(sticker.getCenterPointYBySourcePercent());

                result.add(creationPhotoStickerBean);
            }
        }

        return result;
    }

    /**
     * Reads the design-mode option price by its server name from the database on the calling
     * thread and returns its stored price.
     */
    @Override public float getDesignModePriceV2() {
        final OptionPriceEntityKotlin entity = localDataSource.getOptionPriceByServerNameV2(CreationOptionsEnumV2.CREATION_DESIGN_MODE.getServerName());
        return entity.getPrice();
    }

    /**
     * Albums ready to order come from the file store, while print and box creations come from the
     * database source.
     */
    @Override public Single<List<Command>> getAlbumsRxReadyToOrder() {
        return workWithLocalFiles.getAlbumsRxReadyToOrder();
    }

    @Override public Single<List<CreationBeanKotlin>> getGetPrintsCreationsReadyToOrderV2() {
        return localDataSource.getGetPrintsCreationsReadyToOrderV2();
    }

    @Override public Single<List<CreationBeanKotlin>> getGetBoxCreationsReadyToOrderV2() {
        return localDataSource.getGetBoxesCreationsReadyToOrderV2();
    }

    /**
     * Only asks the Batch provider to send its creation count event; nothing is computed here.
     */
    @Override public void updateUserBatchAttributes() {
        batchProvider.sendEventCreationsCount();
    }

    @Override public void sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent event) {
        amplitudeProvider.logEvent(event);
    }

    /**
     * Same pattern as getUserOrders, for box orders: stored user id plus the preference token,
     * read when the chain runs.
     */
    @Override public Single<List<UserOrderBox>> getUserBoxOrders() {
        return localDataSource.getUserInformationLocal()
            .flatMap(userEntity -> remoteDataSource.getUserBoxOrders(userEntity.getId(), prefDataSource.getUserApiToken()));
    }
}
