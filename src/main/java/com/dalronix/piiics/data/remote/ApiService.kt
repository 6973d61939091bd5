/*
 * Declares the Retrofit endpoints the app calls on its backend: accounts and profiles, app version
 * and price settings, option catalogs, delivery prices, order pricing and creation, payment
 * intents, and postal code and phone checks. Order, pricing and intent calls come in pairs: "Sale"
 * or "shipping" paths for prints and albums, and "Sendcloud" paths for boxes. Authenticated
 * methods take the whole Authorization header value as a string, so callers pass it already
 * formatted. Most methods return RxJava Single or Completable, which send nothing until
 * subscribed. getProfile returns a Call, which must be executed or enqueued.
 */
package com.dalronix.piiics.data.remote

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
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths here are resolved against the base URL of the Retrofit instance that creates this
 * interface, so none of them start with a slash.
 */
interface ApiService {

    /**
     * This is the same endpoint as getUserProfileSingle, but it returns a plain Call, which the
     * caller must execute or enqueue itself.
     */
    @GET("user/profile/{userid}")
    fun getProfile(
        @Path("userid") id : Int,
        @Header("Authorization") authorization : String) : Call<UserRemote>


    // Account
    @FormUrlEncoded
    @POST("user/login")
    fun accountLogin(
        @Field("email") email : String,
        @Field("password") password : String,
        @Field("Android") android : Boolean,
        @Field("lang") mylang : String,
        @Field("version") versionApp : String) : Single<Response<UserResponse>>


    /**
     * The result is the bare body type, not Response, so a non-2xx status reaches subscribers as
     * an error. accountLogin and accountregister instead emit a Response for any status, and the
     * caller must check isSuccessful.
     */
    @FormUrlEncoded
    @POST("user/loginsocial")
    fun accountLoginSocial(
        @Field("socialnetwork") socialnetwork : String,
        @Field("socialtoken") socialtoken : String,
        @Field("username") username : String,
        @Field("email") email : String,
        @Field("udid") udid : String,
        @Field("Android") android : Boolean,
        @Field("lang") mylang : String,
        @Field("version") versionApp : String) : Single<UserResponse>

    /**
     * Boolean fields are sent as their toString form, so optin=true goes out as "true" in the form
     * body.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun accountregister( //Register as Normal
        @Field("username") username : String,
        @Field("email") email : String,
        @Field("password") password : String,
        @Field("udid") udid : String,
        @Field("Android") android : Boolean,
        @Field("lang") mylang : String,
        @Field("optin") optin : Boolean,
        @Field("version") versionApp : String) : Single<Response<UserResponse>>

    /**
     * Completable ignores any response body; it completes on a 2xx status and errors otherwise.
     */
    @FormUrlEncoded
    @POST("user/updateemail")
    fun addEmailToUserProfileForCompleteRegistration(@Field("id") id: Int,
                                                     @Field("email") email: String,
                                                     @Header("Authorization") authorization: String): Completable

    /**
     * This GET changes server state. The only data sent are the id in the path and the header; no
     * optin value is passed.
     */
    @GET("user/defineoptin/{id}")
    fun changeUserOptin(@Header("Authorization") authorization: String,
                           @Path("id") id: Int
    ): Completable


    /**
     * This is the only account call that sends no Authorization header.
     */
    @FormUrlEncoded
    @POST("user/AskForPassword")
    fun resetPassword(@Field("email") email: String): Single<Response<UserResponse>>


    /**
     * Only the user id is posted; success or failure arrives through the Completable.
     */
    @FormUrlEncoded
    @POST("user/addgdpr")
    fun sendGDPRCall(@Header("Authorization") authorization: String,
                     @Field("userid") userid: Int): Completable

    @Multipart
    @POST("user/userInfos")
    fun updateUserInfoRemote(@Header("Authorization") authorization: String,
                             @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>): Single<UserRemote>


    //App versions
    @GET("config/version/{os}")
    fun getMinimalSupportAppVersion(@Path("os") os: String): Single<MinimalSupportAppVersionRemote>

    /**
     * This has the same os path parameter as the previous endpoint but parses into the V2 model.
     */
    @GET("config/getversions/{os}")
    fun getMinimalSupportAppVersionV2(@Path("os") os: String): Single<MinimalSupportAppVersionRemoteV2>

    //SIZES AND PRICES
    @GET("config/settingV3/{currency}")
    fun getOptionsPrice(@Path("currency") currency: String): Single<OptionsPriceRemote>


    //Options : Background
    @GET("background/GetCategories")
    fun getBackgrounds(): Single<List<BackgroundCategories>>

    //Options : Stickers
    @GET("sticker/categoryV2/0/{currency}")
    fun getStickers(@Path("currency") currency: String): Single<ArrayList<StickerCategories>>

    //DELIVERY
    @GET("shipping/GetMinimalShippingPrices")
    fun getDefaultDeliveryPriceForPrintAndAlbums(@Query("country") country: String,
                                                 @Query("currency") currency: String): Single<DeliveryRanges>

    /**
     * Box delivery prices are queried by country only; unlike the print and album call, no
     * currency is sent.
     */
    @GET("Sendcloud/GetMinimalShippingPrices")
    fun getDefaultDeliveryPriceForBox(@Query("country") country: String): Single<DeliveryRanges>

    //Command
    @Headers("Accept: application/json")
    @POST("Sale/AddV2")
    fun saleAdd(@Header("Authorization") Authorization: String,
                @Body saleModel: SaleAddModel
    ): Single<SaleAddResponse>

    /**
     * CalculationPriceModel is serialized as the JSON body by the configured converter; Accept
     * asks for a JSON reply.
     */
    @Headers("Accept: application/json")
    @POST("Sale/CalculatePrice")
    fun calculatePrice(@Header("Authorization") Authorization: String,
                       @Body model: CalculationPriceModel
    ): Single<PriceResponse>

    /**
     * The reply is returned as a raw ResponseBody without parsing, so the caller decides how to
     * read it.
     */
    @Headers("Accept: application/json")
    @POST("Sale/CheckCreation")
    fun checkCreation(@Header("Authorization") Authorization: String,
                      @Body model: CheckCreationModel
    ): Single<ResponseBody>

    /**
     * This is the box counterpart of calculatePrice and shares its PriceResponse result type.
     */
    @Headers("Accept: application/json")
    @POST("Sendcloud/CalculatePrice")
    fun calculatePriceBoxes(@Header("Authorization") Authorization: String,
                            @Body model: CalculationPriceBoxesModel
    ): Single<PriceResponse>

    /**
     * This is the box counterpart of saleAdd, with its own request and response models.
     */
    @Headers("Accept: application/json")
    @POST("Sendcloud/AddOrder")
    fun addOrderBoxes(@Header("Authorization") Authorization: String,
                      @Body model: SaleAddBoxModel
    ): Single<SaleAddBoxModelResponse>

    /**
     * The user id goes into the path here, while getUserBoxOrders sends it as a query parameter.
     */
    @GET("sale/usersale/{id}")
    fun getUserOrders(@Path("id") id: Int,
                      @Header("Authorization") authorization: String): Single<ArrayList<UserOrder>>

    /**
     * Box orders come back as a List, while sale orders come back as an ArrayList.
     */
    @GET("Sendcloud/GetOrders")
    fun getUserBoxOrders(@Query("userId") id: Int,
                         @Header("Authorization") authorization: String): Single<List<UserOrderBox>>

    /**
     * The order identifier is posted under the form field "identifier"; the raw body is returned
     * unparsed.
     */
    @FormUrlEncoded
    @POST("sale/focsale")
    fun focSale(@Header("Authorization") Authorization: String,
                @Field("identifier") cmdId: String): Single<ResponseBody>

    /**
     * The converter must turn the response body into a Boolean, so the server has to reply with a
     * bare boolean value.
     */
    @FormUrlEncoded
    @POST("sale/HasCompletedOrders")
    fun hasCompletedOrders(@Header("Authorization") authorization: String,
                           @Field("userId") userId: Int): Single<Boolean>

    /**
     * The caller supplies apiVersion; the key comes back as a raw body for the caller to read.
     */
    @FormUrlEncoded
    @POST("sale/ephemeralkey")
    fun createEphemeralKey(@Header("Authorization") Authorization: String,
                           @Field("apiVersion") apiVersion: String,
                           @Field("userid") userid: Int): Single<ResponseBody>


    //Payment

    @FormUrlEncoded
    @POST("Sale/AddIntent")
    fun addPaymentIntent(@Header("Authorization") Authorization: String,
                         @Field("userId") userId: Int,
                         @Field("saleIdentifier") saleIdentifier: String): Single<AddPaymentIntentResponse>

    /**
     * The value is posted under the form field "saleIdentifier". The box variant uses
     * "identifier", so the two must not be swapped.
     */
    @FormUrlEncoded
    @POST("Sale/UpdateIntent")
    fun updatePaymentIntent(@Header("Authorization") Authorization: String,
                            @Field("saleIdentifier") paymentIntentId: String): Single<AddPaymentIntentResponse>

    /**
     * This takes the same parameters as addPaymentIntent but posts to the Sendcloud path.
     */
    @FormUrlEncoded
    @POST("Sendcloud/AddIntent")
    fun addPaymentIntentBoxes(@Header("Authorization") Authorization: String,
                              @Field("userId") userId: Int,
                              @Field("saleIdentifier") saleIdentifier: String): Single<AddPaymentIntentResponse>

    /**
     * The value is posted under the form field "identifier", not "saleIdentifier".
     */
    @FormUrlEncoded
    @POST("Sendcloud/UpdateIntent")
    fun updatePaymentIntentBoxes(@Header("Authorization") Authorization: String,
                                 @Field("identifier") paymentIntentId: String): Single<AddPaymentIntentResponse>


    //Checks
    @FormUrlEncoded
    @POST("User/ValidatePostalCode")
    fun validatePostalCode(@Header("Authorization") Authorization: String,
                           @Field("PostalCode") postalCode: String,
                           @Field("CountryCode") countryCode: String): Single<ValidatePostalCodeResponse>

    /**
     * Field names are capitalized as the server expects; like validatePostalCode, the country code
     * goes last.
     */
    @FormUrlEncoded
    @POST("User/ValidateMobileNumber")
    fun validateMobileNumber(@Header("Authorization") Authorization: String,
                             @Field("MobileNumber") mobileNumber: String,
                             @Field("CountryCode") countryCode: String): Single<ValidateMobileNumberResponse>

    /**
     * This needs no Authorization header; products are filtered by the country query parameter.
     */
    @GET("Sendcloud/GetProducts")
    fun getSendcloudProducts(@Query("country") countryCode: String): Single<SendcloudGetProductsResponse>

    /**
     * This hits the same endpoint as getProfile but returns a Single, so the request runs when
     * subscribed.
     */
    @GET("user/profile/{userid}")
    fun getUserProfileSingle(
        @Path("userid") id : Int,
        @Header("Authorization") authorization : String) : Single<UserRemote>

}
