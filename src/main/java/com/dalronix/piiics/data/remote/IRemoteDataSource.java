/*
 * Declares the operations for talking to the server: registration and login, profile and address
 * updates, order lists, price calculation, creation checks, payment intents and sales, plus
 * reference lookups. Every operation returns an RxJava Single or Completable, so results and
 * failures reach the caller through the stream. It extends IDataSource, so an implementation can
 * be passed wherever that type is expected. Most members carry their own @Deprecated. The seven
 * that do not are getUserOrders, updatePaymentIntent, getCalculationPrice, checkCreation,
 * addPaymentIntent, saleAdd and getUserBoxOrders.
 */
package com.dalronix.piiics.data.remote;

import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.BackgroundCategoryEntity;
import com.dalronix.piiics.data.db.entity.BackgroundEntity;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse;
import com.dalronix.piiics.data.remote.model.MinimalSupportAppVersionRemote;
import com.dalronix.piiics.data.remote.model.FormatAndBookBasePriceReference;
import com.dalronix.piiics.data.remote.model.UserOrderBox;
import com.dalronix.piiics.data.remote.model.UserRemote;
import com.dalronix.piiics.data.remote.model.UserResponse;
import com.dalronix.piiics.model.PriceReferences.StickerCategory;
import com.dalronix.piiics.v2_cart.models.CalculationPriceModel;
import com.dalronix.piiics.v2_cart.models.CheckCreationModel;
import com.dalronix.piiics.v2_cart.models.PriceResponse;
import com.dalronix.piiics.v2_cart.models.SaleAddModel;
import com.dalronix.piiics.v2_cart.models.SaleAddResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

@Deprecated
public interface IRemoteDataSource extends IDataSource {

    /**
     * In RemoteDataSource this succeeds only on HTTP 200. A 400 fails the Single with an
     * IllegalArgumentException carrying the THIS_EMAIL_IS_USE string, and any other status fails
     * with the generic try-again string.
     */
    @Deprecated
    Single<UserResponse> registerUser(String username,
                                      String email,
                                      String password,
                                      String udid,
                                      Boolean Android,
                                      String lang,
                                      Boolean receiveEmails);

    /**
     * Auth is the bare token. The implementation adds the "Bearer " prefix, as it does for the
     * other Auth, token and userToken parameters except those of getCalculationPrice and
     * checkCreation.
     */
    @Deprecated
    Completable addEmailToUserProfileForCompleteRegistration(int id,
                                                             String email,
                                                             String Auth);

    /**
     * The implementation maps 200 to the body and 404 to the THIS_EMAIL_NOT_USE string. Every
     * other status maps to the generic try-again string.
     */
    @Deprecated
    Single<UserResponse> resetPassword(String email);

    /**
     * Only credentials are taken here. The implementation supplies the platform flag as true and
     * the language from the LANG resource, and maps a 400 to INVALID_CREDENTIALS.
     */
    @Deprecated
    Single<UserResponse> accountLogin(String email, String password);

    /**
     * Unlike accountLogin, the implementation applies no status mapping, so the service's result
     * or error reaches the caller unchanged.
     */
    @Deprecated
    Single<UserResponse> accountLoginSocial(String socialNetwork,
                                            String socialToken,
                                            String username,
                                            String email,
                                            String udid,
                                            Boolean Android,
                                            String lang);

    @Deprecated
    Single<UserRemote> getUserProfileRemote(int id, String Auth);

    Single<ArrayList<UserOrder>> getUserOrders(int userId, String userToken);

    /**
     * Every address field is a String. The implementation sends each one as a text/plain part
     * keyed by a form field name.
     */
    @Deprecated
    Single<UserRemote> updateUserInfoRemote(String Auth,
                                            String userId,
                                            String deliveryAddressFirstName,
                                            String deliveryAddressLastName,
                                            String phoneNumber,
                                            String deliveryAddress,
                                            String deliveryAdditionalAddress,
                                            String deliveryZipCode,
                                            String deliveryCity,
                                            String deliveryCountryCode,
                                            String billingAddressFirstName,
                                            String billingAddressLastName,
                                            String billingAddress,
                                            String billingAdditionalAddress,
                                            String billingZipCode,
                                            String billingCity,
                                            String billingCountryCode);

    @Deprecated
    Completable sendGDPRCall(String Auth, int userId);

    /**
     * The parameter order is userId then Auth, the reverse of sendGDPRCall.
     */
    @Deprecated
    Completable changeUserOptin(int userId, String Auth);

    /**
     * The reply is returned as a raw ResponseBody, so reading and interpreting it is left to the
     * caller.
     */
    @Deprecated
    Single<ResponseBody> createEphemeralKey(String Auth, String version, int userId);

    Single<AddPaymentIntentResponse> updatePaymentIntent(String Auth, String commandIdentification);

    /**
     * The token here is forwarded without a Bearer prefix, so the caller must supply it in the
     * exact form the service expects.
     */
    Single<PriceResponse> getCalculationPrice(String token, CalculationPriceModel model);

    Single<ResponseBody> checkCreation(String token, CheckCreationModel model);

    /**
     * commandIdentification identifies the order the payment intent is attached to.
     * updatePaymentIntent takes the same value without a userId.
     */
    Single<AddPaymentIntentResponse> addPaymentIntent(String Auth,
                                                      int userId,
                                                      String commandIdentification);

    Single<SaleAddResponse> saleAdd(String token, SaleAddModel saleAdd);

    Single<List<UserOrderBox>> getUserBoxOrders(int userId, String Auth);

    @Deprecated
    Single<ArrayList<StickerCategory>> getStickerCategoryReferences(String version);

    @Deprecated
    Single<ArrayList<StickerCategory>> getStickerCategoryV3References(String version);

    @Deprecated
    Single<FormatAndBookBasePriceReference> getFormatAndBookReferences(String version);

    @Deprecated
    Single<ArrayList<BackgroundEntity>> getBackgroundReferencesRemote(String backgroundReference);

    @Deprecated
    Single<List<BackgroundCategoryEntity>> getBackgroundsRemote();

    @Deprecated
    Single<MinimalSupportAppVersionRemote> getMinimalAndroidVersion(String version);


}
