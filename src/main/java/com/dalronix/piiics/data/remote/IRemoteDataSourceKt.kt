/*
 * Defines the backend operations the rest of the app depends on, each returning an RxJava Single
 * or Completable. Most methods match an ApiService endpoint in purpose, but the signatures often
 * differ. The login and registration methods here take no app version. The version getters take no
 * OS. Profile updates take a UserBean rather than multipart parts. accountLogin and resetPassword
 * return UserResponse directly, not a Response. An implementation must supply the missing values
 * and adapt the types.
 */
package com.dalronix.piiics.data.remote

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

import okhttp3.ResponseBody

interface IRemoteDataSourceKt {

    /**
     * The token is a separate parameter here, while ApiService takes it as the Authorization
     * header value.
     */
    fun getUserProfileRemote(userID: Int,
                             user_Token: String): Single<UserRemote>

    /**
     * The UserBean must be turned into the named multipart parts that
     * ApiService.updateUserInfoRemote expects.
     */
    fun updateUserInfoRemote(user_Token: String,
                             userDataObj: UserBean): Single<UserRemote>

    //Login
    fun accountLogin(email: String, password: String): Single<UserResponse>
    /**
     * Unlike ApiService.accountregister, there is no app version parameter, and the result is
     * unwrapped from Response.
     */
    fun registerUser(username: String, email: String, password: String, udid: String, isAndroidApp: Boolean, lang: String, optin: Boolean): Single<UserResponse>
    /**
     * The result is UserResponse itself, while the ApiService call emits a Response.
     */
    fun resetPassword(email: String): Single<UserResponse>
    /**
     * Every ApiService social login field except the app version is passed in.
     */
    fun accountLoginSocial(socialnetwork: String, socialtoken: String, username: String, email: String, udid: String, android: Boolean, mylang: String): Single<UserResponse>

    fun addEmailToUserProfileForCompleteRegistration(userId: Int, email: String, tokenKey: String): Completable

    fun sendGDPRCall(token: String, userid: Int): Completable
    /**
     * The parameter order is (userid, token), the reverse of sendGDPRCall above.
     */
    fun changeUserOptin(userid: Int, token: String): Completable

    //Command
    fun saleAdd(userTokenKey: String, saleModel: SaleAddModel): Single<SaleAddResponse>
    fun addOrderBoxes(userTokenKey: String, addModel: SaleAddBoxModel): Single<SaleAddBoxModelResponse>
    /**
     * The method name differs from the ApiService call calculatePrice; the token and model are
     * both passed through.
     */
    fun getCalculationPrice(userTokenKey: String, priceModel: CalculationPriceModel): Single<PriceResponse>
    fun getCalculationPriceBoxes(userTokenKey: String, boxModel: CalculationPriceBoxesModel): Single<PriceResponse>
    fun checkCreation(userTokenKey: String, creationModel: CheckCreationModel): Single<ResponseBody>
    /**
     * There is no OS parameter, although the ApiService endpoint needs one in its path.
     */
    fun getMinimalAndroidVersion(): Single<MinimalSupportAppVersionRemote>
    fun getMinimalAndroidVersionV2(): Single<MinimalSupportAppVersionRemoteV2>
    fun getStickersRemote(currency: String): Single<ArrayList<StickerCategories>>
    fun getOptionsPrice(currency: String): Single<OptionsPriceRemote>
    fun getBackgroundsRemote(): Single<List<BackgroundCategories>>
    fun getDefaultDeliveryPriceForPrintAndAlbums(country: String, currency: String): Single<DeliveryRanges>
    fun getDefaultDeliveryPriceForBox(country: String): Single<DeliveryRanges>
    fun getSendcloudProducts(countryCode: String): Single<SendcloudGetProductsResponse>

    /**
     * The token comes first here, while ApiService.getUserOrders takes the id first.
     */
    fun getUserOrders(token: String, userId: Int): Single<ArrayList<UserOrder>>

    fun getUserBoxOrders(token: String, userId: Int): Single<List<UserOrderBox>>

    /**
     * This id corresponds to the "identifier" form field of ApiService.focSale.
     */
    fun focSale(userToken: String, sharedInstanceId: String): Single<ResponseBody>

    fun hasCompletedOrders(token: String, userid: Int): Single<Boolean>

    fun createEphemeralKey(userToken: String, version: String, userId: Int): Single<ResponseBody>

    //Payment
    fun addPaymentIntent(userTokenKey: String, saleModelId: Int, commandId: String): Single<AddPaymentIntentResponse>
    fun updatePaymentIntent(userTokenKey: String, commandId: String): Single<AddPaymentIntentResponse>
    fun addPaymentIntentBoxes(userTokenKey: String, saleModelId: Int, commandId: String): Single<AddPaymentIntentResponse>
    fun updatePaymentIntentBoxes(userTokenKey: String, commandId: String): Single<AddPaymentIntentResponse>

    /**
     * Both strings are passed country first, while ApiService.validatePostalCode takes the postal
     * code first. A swap compiles without error, so the order must be kept by hand.
     */
    fun validatePostalCode(userTokenKey: String, countryCode: String, postalCode: String): Single<ValidatePostalCodeResponse>

    /**
     * This is named validatePhoneNumber here but maps to ValidateMobileNumber. As with postal
     * codes, the country code comes before the number.
     */
    fun validatePhoneNumber(userTokenKey: String, countryCode: String, mobileNumber: String): Single<ValidateMobileNumberResponse>
}
