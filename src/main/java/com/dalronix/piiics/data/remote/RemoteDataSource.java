/*
 * Implements the remote contract by delegating each call to an ApiService and adapting the
 * arguments on the way. Bare tokens get a "Bearer " prefix, and a fixed literal is appended to the
 * registration, email-login and social-login calls. The profile update turns sixteen strings into
 * a map of text/plain request parts. For registration, password reset and email login it checks
 * the HTTP status and turns every non-200 reply into an IllegalArgumentException whose message
 * comes from the app's string resources. Most other calls return the service's Single or
 * Completable directly. getInstance hands out one shared object, which keeps the first ApiService
 * it was given.
 */
package com.dalronix.piiics.data.remote;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@Deprecated
public class RemoteDataSource implements IRemoteDataSource {

    /**
     * Created lazily by getInstance and never cleared. Once set, later getInstance calls return it
     * no matter which service they pass.
     */
    private static RemoteDataSource INSTANCE;
    /**
     * All network work goes through this service. The class keeps no other per-instance state.
     */
    private final ApiService service;

    /**
     * The constructor is public, so code can also build separate instances that bypass the shared
     * one.
     */
    public RemoteDataSource(ApiService service) {
        this.service = service;
    }

    /**
     * Example: getInstance(a) followed by getInstance(b) returns the same object both times, built
     * around a, and b is ignored.
     */
    public static RemoteDataSource getInstance(ApiService service) {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource(service);
        }
        return INSTANCE;
    }

    @Override
    public Single<UserResponse> registerUser(String username, String email, String password, String udid, Boolean Android, String lang, Boolean receiveEmails) {
        // The last argument is a fixed literal, the same on every registration. lang and the
        // Android flag come from the caller.
        return service.accountregister(username, email, password, udid, Android, lang, receiveEmails, "4.4.2")
                .map(response -> {
                    // Only exactly 200 counts as success, so a 201 or 204 falls to the generic
                    // error branch. Throwing inside map makes the Single end with onError carrying
                    // that exception.
                    if (response.code() == 200) {
                        return response.body();
                    } else if (response.code() == 400) {
                        throw new IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.THIS_EMAIL_IS_USE));
                    } else {
                        throw new IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.ERROR_MSG_TRY_AGAIN_LATER));
                    }
                });
    }

    @Override
    public Completable addEmailToUserProfileForCompleteRegistration(int id, String email, String Auth) {
        // The bare token becomes a Bearer credential here, so callers must pass it without a
        // scheme.
        return service.addEmailToUserProfileForCompleteRegistration(id, email, "Bearer " + Auth);
    }

    @Override
    public Single<ArrayList<StickerCategory>> getStickerCategoryReferences(String version) {
        return null;
    }

    @Override
    public Single<ArrayList<StickerCategory>> getStickerCategoryV3References(String version) {
        return null;
    }

    @Override
    public Single<FormatAndBookBasePriceReference> getFormatAndBookReferences(String version) {
        return null;
    }

    @Override
    public Single<ArrayList<BackgroundEntity>> getBackgroundReferencesRemote(String backgroundReference) {
        return null;
    }

    @Override
    public Single<MinimalSupportAppVersionRemote> getMinimalAndroidVersion(String version) {
        return null;
    }

    @Override
    public Single<UserResponse> resetPassword(String email) {
        // This uses the same shape as registration, except that 404 rather than 400 selects the
        // specific THIS_EMAIL_NOT_USE message. A 400 here gets the generic message.
        return service.resetPassword(email).map(response -> {
            if (response.code() == 200) {
                return response.body();
            } else if (response.code() == 404) {
                throw new IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.THIS_EMAIL_NOT_USE));
            } else {
                throw new IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.ERROR_MSG_TRY_AGAIN_LATER));
            }
        });
    }

    @Override
    public Single<UserResponse> accountLogin(String email, String password) {
        // The platform flag is fixed to true and the language is read from the LANG string
        // resource, rather than taken from the caller as registerUser and accountLoginSocial do.
        return service.accountLogin(email, password, true, PiiicsApplication.instance.getResources().getString(R.string.LANG), "4.4.2")
                .map(response -> {
                    if (response.code() == 200) {
                        return response.body();
                    } else if (response.code() == 400) {
                        throw new IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.INVALID_CREDENTIALS));
                    } else {
                        throw new IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.ERROR_MSG_TRY_AGAIN_LATER));
                    }
                });
    }

    @Override
    public Single<UserResponse> accountLoginSocial(String socialNetwork, String socialToken, String username, String email, String udid, Boolean Android, String lang) {
        // There is no status check, so any reply the service turns into a UserResponse or an error
        // reaches the subscriber unchanged.
        return service.accountLoginSocial(socialNetwork, socialToken, username, email, udid, Android, lang, "4.4.2");
    }

    @Override
    public Single<ArrayList<UserOrder>> getUserOrders(int userId, String userToken) {
        return service.getUserOrders(userId, "Bearer " + userToken);
    }

    @Override
    public Single<UserRemote> getUserProfileRemote(int id, String token) {
        return service.getUserProfileSingle(id, "Bearer " + token);
    }

    @Override
    public Single<UserRemote> updateUserInfoRemote(String Auth, String userId, String deliveryAddressFirstName, String deliveryAddressLastName, String phoneNumber, String deliveryAddress, String deliveryAdditionalAddress, String deliveryZipCode, String deliveryCity, String deliveryCountryCode, String billingAddressFirstName, String billingAddressLastName, String billingAddress, String billingAdditionalAddress, String billingZipCode, String billingCity, String billingCountryCode) {
        // Each field becomes its own text/plain part. userId is sent as text too, since it arrives
        // as a String.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody firstname = RequestBody.create(MediaType.parse("text/plain"), deliveryAddressFirstName);
        RequestBody lastname = RequestBody.create(MediaType.parse("text/plain"), deliveryAddressLastName);
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), phoneNumber);
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), deliveryAddress);
        RequestBody addressAdditional = RequestBody.create(MediaType.parse("text/plain"), deliveryAdditionalAddress);
        RequestBody postalCode = RequestBody.create(MediaType.parse("text/plain"), deliveryZipCode);
        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), deliveryCity);
        RequestBody country = RequestBody.create(MediaType.parse("text/plain"), deliveryCountryCode);
        RequestBody billingFirstname = RequestBody.create(MediaType.parse("text/plain"), billingAddressFirstName);
        RequestBody billingLastname = RequestBody.create(MediaType.parse("text/plain"), billingAddressLastName);
        RequestBody billingAddressRequestBody = RequestBody.create(MediaType.parse("text/plain"), billingAddress);
        RequestBody billingAddressAdditional = RequestBody.create(MediaType.parse("text/plain"), billingAdditionalAddress);
        RequestBody billingPostalCode = RequestBody.create(MediaType.parse("text/plain"), billingZipCode);
        RequestBody billingCityRequestBody = RequestBody.create(MediaType.parse("text/plain"), billingCity);
        RequestBody billingCountry = RequestBody.create(MediaType.parse("text/plain"), billingCountryCode);

        // Keys are the form field names the service receives. Delivery fields use bare names and
        // billing fields a billing_ prefix. For example, deliveryCity goes under "city" and
        // billingCity under "billing_city".
        Map<String, RequestBody> map = new HashMap<>();

        map.put("id", id);
        map.put("firstname", firstname);
        map.put("lastname", lastname);
        map.put("phone", phone);
        map.put("address", address);
        map.put("additional", addressAdditional);
        map.put("postalcode", postalCode);
        map.put("city", city);
        map.put("country", country);
        map.put("billing_firstname", billingFirstname);
        map.put("billing_lastname", billingLastname);
        map.put("billing_address", billingAddressRequestBody);
        map.put("billing_additional", billingAddressAdditional);
        map.put("billing_postalcode", billingPostalCode);
        map.put("billing_city", billingCityRequestBody);
        map.put("billing_country", billingCountry);

        // The map and the Bearer-prefixed token are handed over together, and the updated profile
        // comes back as a UserRemote.
        return service.updateUserInfoRemote("Bearer " + Auth, map);
    }

    @Override
    public Completable sendGDPRCall(String Auth, int userId) {
        return service.sendGDPRCall("Bearer " + Auth, userId);
    }

    @Override
    public Completable changeUserOptin(int userId, String Auth) {
        // The order flips here: this method receives userId first, but the service call takes the
        // token first.
        return service.changeUserOptin("Bearer " + Auth, userId);
    }

    @Override
    public Single<ResponseBody> createEphemeralKey(String Auth, String version, int userId) {
        // version and userId are passed through unchanged, and the reply stays an unparsed
        // ResponseBody.
        return service.createEphemeralKey("Bearer " + Auth, version, userId);
    }

    @Override
    public Single<AddPaymentIntentResponse> updatePaymentIntent(String Auth, String commandIdentification) {
        return service.updatePaymentIntent("Bearer " + Auth, commandIdentification);
    }

    @Override
    public Single<PriceResponse> getCalculationPrice(String token, CalculationPriceModel model) {
        // token is forwarded without the Bearer prefix that the other authenticated calls add, so
        // it reaches the service exactly as given.
        return service.calculatePrice(token, model);
    }

    @Override
    public Single<ResponseBody> checkCreation(String token, CheckCreationModel model) {
        // As with getCalculationPrice, no prefix is added to token here.
        return service.checkCreation(token, model);
    }

    @Override
    public Single<AddPaymentIntentResponse> addPaymentIntent(String Auth, int userId, String commandIdentification) {
        return service.addPaymentIntent("Bearer " + Auth, userId, commandIdentification);
    }

    @Override
    public Single<SaleAddResponse> saleAdd(String token, SaleAddModel saleAdd) {
        // Unlike the two cart calls above, this one prepends "Bearer " to token before the service
        // call.
        return service.saleAdd("Bearer " + token, saleAdd);
    }

    @Override
    public Single<List<UserOrderBox>> getUserBoxOrders(int userId, String Auth) {
        // userId goes first and the prefixed token second, matching getUserOrders.
        return service.getUserBoxOrders(userId, "Bearer " + Auth);
    }

    @Override
    public Single<List<BackgroundCategoryEntity>> getBackgroundsRemote() {
        return null;
    }
}
