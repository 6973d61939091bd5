/*
 * Implements IRemoteDataSourceKt by forwarding each call to the injected ApiService and returning
 * its RxJava Single or Completable without subscribing or choosing schedulers. Most methods turn a
 * raw token into a "Bearer <token>" value and pass their other arguments through. Some reorder
 * those arguments to fit the service signature. Register, password reset and email login inspect
 * the HTTP status of the wrapped response and turn every non-200 code into an
 * IllegalArgumentException with a localized message, so subscribers get it through onError.
 * updateUserInfoRemote flattens a UserBean's addresses into a map of form fields.
 */
package com.dalronix.piiics.data.remote

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.models.UserOrder
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse
import com.dalronix.piiics.data.remote.model.BackgroundCategories
import com.dalronix.piiics.data.remote.model.DeliveryRanges
import com.dalronix.piiics.data.remote.model.MinimalSupportAppVersionRemote
import com.dalronix.piiics.data.remote.model.MinimalSupportAppVersionRemoteV2
import com.dalronix.piiics.data.remote.model.OptionsPriceRemote
import com.dalronix.piiics.data.remote.model.SendcloudGetProductsResponse
import com.dalronix.piiics.data.remote.model.StickerCategories
import com.dalronix.piiics.data.remote.model.UserOrderBox
import com.dalronix.piiics.data.remote.model.UserRemote
import com.dalronix.piiics.data.remote.model.UserResponse
import com.dalronix.piiics.data.remote.model.ValidateMobileNumberResponse
import com.dalronix.piiics.data.remote.model.ValidatePostalCodeResponse
import com.dalronix.piiics.v2_cart.models.CalculationPriceBoxesModel
import com.dalronix.piiics.v2_cart.models.CalculationPriceModel
import com.dalronix.piiics.v2_cart.models.CheckCreationModel
import com.dalronix.piiics.v2_cart.models.PriceResponse
import com.dalronix.piiics.v2_cart.models.SaleAddBoxModel
import com.dalronix.piiics.v2_cart.models.SaleAddBoxModelResponse
import com.dalronix.piiics.v2_cart.models.SaleAddModel
import com.dalronix.piiics.v2_cart.models.SaleAddResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Holds no state besides the service, so every call goes to the network and nothing is cached
 * here.
 */
class RemoteDataSourceKt(private val service: ApiService) : IRemoteDataSourceKt {

    /**
     * Passes the arguments through in order and appends the fixed string "4.4.2". registerUser and
     * accountLogin send the same string.
     */
    override fun accountLoginSocial(socialNetwork: String,
                                    socialToken: String,
                                    username: String,
                                    email: String,
                                    udid: String,
                                    optin: Boolean,
                                    lang: String): Single<UserResponse> =
            service.accountLoginSocial(socialNetwork,
                    socialToken,
                    username,
                    email,
                    udid,
                    optin,
                    lang,
                    "4.4.2")

    override fun registerUser(username: String,
                              email: String,
                              password: String,
                              udid: String,
                              optin: Boolean,
                              lang: String,
                              receiveEmails: Boolean
    ): Single<UserResponse> {

        // Only an exact 200 yields the body. A 400 means the email is already registered, and
        // every other code, including another 2xx such as 201, falls into the generic error
        // branch.
        return service.accountregister(username, email, password, udid, optin, lang, receiveEmails, "4.4.2")
                .map { responseBody ->
                    when {
                        responseBody.code() == 200 -> responseBody.body()
                        // The message is read from the application singleton's resources when the
                        // response arrives, so it follows the current locale. The exception is
                        // thrown inside map, which makes the Single emit it as an error rather
                        // than throwing to the caller.
                        responseBody.code() == 400 -> throw IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.THIS_EMAIL_IS_USE))
                        else -> throw IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.ERROR_MSG_TRY_AGAIN_LATER))
                    }
                }
    }

    override fun resetPassword(email: String): Single<UserResponse> {
        // Same status mapping as registerUser, except the specific case is 404, which means no
        // account uses this email.
        return service.resetPassword(email)
                .map { responseBody ->
                    when {
                        responseBody.code() == 200 -> responseBody.body()
                        responseBody.code() == 404 -> throw IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.THIS_EMAIL_NOT_USE))
                        else -> throw IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.ERROR_MSG_TRY_AGAIN_LATER))
                    }
                }
    }

    override fun accountLogin(email: String, password: String): Single<UserResponse> {
        // The opt-in flag is always sent as true, and the language code comes from the LANG string
        // resource rather than from a parameter.
        return service.accountLogin(email, password, true, PiiicsApplication.getInstance().resources.getString(R.string.LANG), "4.4.2")
                .map { responseBody ->
                    when {
                        responseBody.code() == 200 -> responseBody.body()
                        // A 400 here is reported as invalid credentials. Any other non-200 code
                        // gets the generic retry-later message.
                        responseBody.code() == 400 -> throw IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.INVALID_CREDENTIALS))
                        else -> throw IllegalArgumentException(PiiicsApplication.getInstance().getString(R.string.ERROR_MSG_TRY_AGAIN_LATER))
                    }
                }
    }

    /**
     * The "Bearer " prefix is added here, so callers pass the bare token. The same holds for every
     * method below that takes a token or authHeader.
     */
    override fun changeUserOptin(userId: Int, authHeader: String): Completable =
            service.changeUserOptin("Bearer $authHeader", userId)

    override fun getUserProfileRemote(userId: Int, token: String): Single<UserRemote> =
            service.getUserProfileSingle(userId, "Bearer $token")

    override fun addEmailToUserProfileForCompleteRegistration(userId: Int, email: String, authHeader: String): Completable =
            service.addEmailToUserProfileForCompleteRegistration(userId, email, "Bearer $authHeader")

    /**
     * The id is always sent. Each address group is added only when that address is non-null. Every
     * field in a present address is forced with !!, so a null field throws NullPointerException
     * right away, before any Single exists, instead of reaching onError.
     */
    override fun updateUserInfoRemote(token: String, user: UserBean): Single<UserRemote> {
        val params = HashMap<String, RequestBody>()
        // toRequestBody with no media type encodes the string as UTF-8. For example, id 42 is sent
        // as the text "42".
        params["id"] = user.id.toString().toRequestBody()
        user.deliveryAddress?.let { deliveryAddress ->
            params["firstname"] = deliveryAddress.firstName!!.toRequestBody()
            params["lastname"] = deliveryAddress.lastName!!.toRequestBody()
            params["phone"] = deliveryAddress.phone!!.toRequestBody()
            params["address"] = deliveryAddress.address!!.toRequestBody()
            params["additional"] = deliveryAddress.additionalAddress!!.toRequestBody()
            params["postalcode"] = deliveryAddress.postalCode!!.toRequestBody()
            params["city"] = deliveryAddress.city!!.toRequestBody()
            params["country"] = deliveryAddress.countryCode!!.toRequestBody()
        }
        // Billing keys are the delivery keys with a "billing_" prefix. If only one address is set,
        // the other group's eight keys are simply absent from the map.
        user.billingAddress?.let { billing ->
            params["billing_firstname"] = billing.firstName!!.toRequestBody()
            params["billing_lastname"] = billing.lastName!!.toRequestBody()
            params["billing_phone"] = billing.phone!!.toRequestBody()
            params["billing_address"] = billing.address!!.toRequestBody()
            params["billing_additional"] = billing.additionalAddress!!.toRequestBody()
            params["billing_postalcode"] = billing.postalCode!!.toRequestBody()
            params["billing_city"] = billing.city!!.toRequestBody()
            params["billing_country"] = billing.countryCode!!.toRequestBody()
        }
        // The map holds 1, 9 or 17 entries, depending on which addresses exist.
        return service.updateUserInfoRemote("Bearer $token", params)
    }

    override fun sendGDPRCall(token: String, userId: Int): Completable =
            service.sendGDPRCall("Bearer $token", userId)

    /**
     * The platform name is hard-coded, so these two calls only ever ask for the Android minimum.
     * The V2 call below differs only in its response type and endpoint.
     */
    override fun getMinimalAndroidVersion(): Single<MinimalSupportAppVersionRemote> =
            service.getMinimalSupportAppVersion("Android")

    override fun getMinimalAndroidVersionV2(): Single<MinimalSupportAppVersionRemoteV2> =
            service.getMinimalSupportAppVersionV2("Android")

    /**
     * Prices are fetched for the given currency code. No conversion happens here.
     */
    override fun getOptionsPrice(currency: String): Single<OptionsPriceRemote> =
            service.getOptionsPrice(currency)

    override fun getBackgroundsRemote(): Single<List<BackgroundCategories>> =
            service.getBackgrounds()

    override fun getStickersRemote(currency: String): Single<ArrayList<StickerCategories>> =
            service.getStickers(currency)

    override fun getDefaultDeliveryPriceForPrintAndAlbums(
            country: String,
            currency: String
    ): Single<DeliveryRanges> =
            service.getDefaultDeliveryPriceForPrintAndAlbums(country, currency)

    /**
     * The interface takes countryCode before postalCode, but the service expects postalCode first,
     * so the order is swapped here. Keep the swap if either signature changes.
     */
    override fun validatePostalCode(
            token: String,
            countryCode: String,
            postalCode: String
    ): Single<ValidatePostalCodeResponse> =
            service.validatePostalCode("Bearer $token", postalCode, countryCode)

    /**
     * Same swap as validatePostalCode: the mobile number goes before the country code.
     */
    override fun validatePhoneNumber(
            token: String,
            countryCode: String,
            mobileNumber: String
    ): Single<ValidateMobileNumberResponse> =
            service.validateMobileNumber("Bearer $token", mobileNumber, countryCode)

    /**
     * Returns the raw ResponseBody unparsed, leaving the caller to read its content. The
     * apiVersion is forwarded as given.
     */
    override fun createEphemeralKey(
            token: String,
            apiVersion: String,
            userId: Int
    ): Single<ResponseBody> =
            service.createEphemeralKey("Bearer $token", apiVersion, userId)

    /**
     * Prints/albums and boxes use separate price endpoints but share the PriceResponse type.
     */
    override fun getCalculationPrice(
            token: String,
            model: CalculationPriceModel
    ): Single<PriceResponse> =
            service.calculatePrice("Bearer $token", model)


    override fun getCalculationPriceBoxes(
            token: String,
            model: CalculationPriceBoxesModel
    ): Single<PriceResponse> =
            service.calculatePriceBoxes("Bearer $token", model)

    /**
     * Submits a box order and returns the service's typed response. addPaymentIntentBoxes takes a
     * sale identifier as its input.
     */
    override fun addOrderBoxes(
            token: String,
            model: SaleAddBoxModel
    ): Single<SaleAddBoxModelResponse> =
            service.addOrderBoxes("Bearer $token", model)

    /**
     * Like createEphemeralKey, the result stays a raw ResponseBody.
     */
    override fun checkCreation(token: String, model: CheckCreationModel): Single<ResponseBody> =
            service.checkCreation("Bearer $token", model)

    /**
     * The box variants below take identical arguments but hit separate service endpoints, so
     * callers must choose the pair that matches the order type.
     */
    override fun addPaymentIntent(
            token: String,
            userId: Int,
            saleIdentifier: String
    ): Single<AddPaymentIntentResponse> =
            service.addPaymentIntent("Bearer $token", userId, saleIdentifier)

    /**
     * Identifies the intent to update by commandId alone, with no user id.
     */
    override fun updatePaymentIntent(
            token: String,
            commandId: String
    ): Single<AddPaymentIntentResponse> =
            service.updatePaymentIntent("Bearer $token", commandId)

    override fun addPaymentIntentBoxes(
            token: String,
            userId: Int,
            saleIdentifier: String
    ): Single<AddPaymentIntentResponse> =
            service.addPaymentIntentBoxes("Bearer $token", userId, saleIdentifier)

    override fun updatePaymentIntentBoxes(
            token: String,
            commandId: String
    ): Single<AddPaymentIntentResponse> =
            service.updatePaymentIntentBoxes("Bearer $token", commandId)

    override fun saleAdd(token: String, saleModel: SaleAddModel): Single<SaleAddResponse> =
            service.saleAdd("Bearer $token", saleModel)

    /**
     * Returns the raw ResponseBody, as checkCreation does.
     */
    override fun focSale(token: String, saleIdentifier: String): Single<ResponseBody> =
            service.focSale("Bearer $token", saleIdentifier)

    override fun hasCompletedOrders(token: String, userId: Int): Single<Boolean> =
            service.hasCompletedOrders("Bearer $token", userId)

    /**
     * The service takes userId before the header here, unlike hasCompletedOrders above, so the
     * arguments are reordered.
     */
    override fun getUserOrders(token: String, userId: Int): Single<ArrayList<UserOrder>> =
            service.getUserOrders(userId, "Bearer $token")

    /**
     * Needs no token: only the country code is sent.
     */
    override fun getSendcloudProducts(countryCode: String): Single<SendcloudGetProductsResponse> =
            service.getSendcloudProducts(countryCode)

    /**
     * Same argument reordering as getUserOrders, but the result is a read-only List rather than an
     * ArrayList.
     */
    override fun getUserBoxOrders(token: String, userId: Int): Single<List<UserOrderBox>> =
            service.getUserBoxOrders(userId, "Bearer $token")

    /**
     * Unlike the print and album delivery call, this one sends no currency, only the country.
     */
    override fun getDefaultDeliveryPriceForBox(country: String): Single<DeliveryRanges> =
            service.getDefaultDeliveryPriceForBox(country)

}
