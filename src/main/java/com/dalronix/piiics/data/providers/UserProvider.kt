/*
 * Coordinates user account data between the remote API, the local database and preferences. Login
 * and registration calls share one post-processing step: it stores the returned API token, sends a
 * GDPR call when needed, saves the remote user and both addresses locally, and then emits the user
 * read back from the local store. The registration-finishing flows start from the full local user,
 * call remote endpoints with the stored token, and save the returned profile locally. The token
 * must already be in preferences, normally from a login or registration, before any token-using
 * call runs.
 */
package com.dalronix.piiics.data.providers

import android.provider.Settings

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.country.ICountryRepository
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.model.UserRemote
import com.dalronix.piiics.data.remote.model.UserResponse
import com.dalronix.piiics.data.remote.model.ValidateMobileNumberResponse
import com.dalronix.piiics.data.remote.model.ValidatePostalCodeResponse
import com.dalronix.piiics.data.remote.model.ValidationSummary
import com.dalronix.piiics.data.remote.model.getBillingAddressEntity
import com.dalronix.piiics.data.remote.model.getDeliveryAddressEntity
import com.dalronix.piiics.data.remote.model.getUserEntity

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class UserProvider(
    private val pref: IPrefDataSource,
    private val local: IDataBaseSource,
    private val remote: IRemoteDataSourceKt,
    private val country: ICountryRepository
) {

    /**
     * When a returned user's gdprTerms or gdprPrivacy equals this exact string, login or
     * registration triggers sendGDPRCall.
     */
    private val invalidTimeStamp = "0001-01-01T00:00:00"

    /**
     * Sends the device ANDROID_ID, a fixed true flag and the LANG string resource along with the
     * social credentials; the response goes through the shared revalidation step.
     */
    fun loginSocial(
        socialNetwork: String,
        token: String,
        userFirstName: String,
        userEmail: String
    ): Single<UserEntity> = remote
        .accountLoginSocial(
            socialNetwork, token, userFirstName, userEmail,
            Settings.Secure.getString(
                PiiicsApplication.getInstance().applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            true, PiiicsApplication.instance.resources.getString(R.string.LANG)
        ).compose(::revalidateLocalUserInfoOnLoginOrRegistration)

    /**
     * Same post-processing as social login, so a successful e-mail login also rewrites the local
     * user and addresses.
     */
    fun loginEmail(userEmail: String, userPassword: String): Single<UserEntity> =
        remote
            .accountLogin(userEmail, userPassword)
            .compose(::revalidateLocalUserInfoOnLoginOrRegistration)

    /**
     * Sends the same device id, flag and language values as social login, plus the e-mail opt-in
     * choice.
     */
    fun registration(name: String, email: String, password: String, receiveEmails: Boolean)
            : Single<UserEntity> = remote
        .registerUser(name, email, password,
            Settings.Secure.getString(
                PiiicsApplication.getInstance().applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            true, PiiicsApplication.instance.resources.getString(R.string.LANG),
            receiveEmails)
        .compose(::revalidateLocalUserInfoOnLoginOrRegistration)

    /**
     * Returns the raw response; nothing is written locally or to preferences.
     */
    fun resetPassword(userEmail: String): Single<UserResponse> =
        remote.resetPassword(userEmail)

    fun getSimpleUserInfo() = local.getUserInformationLocal()

    /** Full user information, including the first billing and delivery addresses. */
    fun getFullUserInfo(): UserBean {
        val user = local.getUserBean()
        // firstOrNull keeps only the first stored address and leaves the field null when none is
        // stored.
        user.billingAddress = local.getBillingAddressNew().firstOrNull()
        user.deliveryAddress = local.getDeliveryAddressNew().firstOrNull()
        return user
    }

    /** Full user information, emitted as a [Single]. */
    fun getFullUserInfoSingle() = Single.create<UserBean> {
        val fullInfo = getFullUserInfo()
        // Skipping onSuccess after disposal avoids emitting to a subscriber that has already gone
        // away.
        if (!it.isDisposed) it.onSuccess(fullInfo)
    }

    /** Finishes user registration for an account created with e-mail. */
    fun finishUserRegistrationWithEmail(): Completable {
        // Deferring the read into Single.create means the local user is loaded at subscription
        // time, not when this method is called.
        return Single.create<UserBean> {
            val fullUserInfo = getFullUserInfo()
            if (!it.isDisposed) it.onSuccess(fullUserInfo)
        }
            .flatMap { user -> remote.changeUserOptin(user.id, pref.getUserApiToken())
                .toSingleDefault(user) }
            .flatMap { user -> remote.getUserProfileRemote(user.id, pref.getUserApiToken()) }
            .flatMapCompletable {
                // Saving runs synchronously inside the lambda, so an exception thrown while
                // inserting reaches the Completable as an error.
                saveUserFromRemoteToLocal(it)
                return@flatMapCompletable Completable.complete()
            }
    }

    /** Finishes user registration with social media */
    fun finishUserRegistrationWithSocial(
        userEmail: String, changeOptin: Boolean, userFirstName: String
    ): Completable {
        // Reads the local user lazily, as in the e-mail flow, so its id is current when the remote
        // calls are made.
        return Single.create<UserBean> {
            val fullUserInfo = getFullUserInfo()
            if (!it.isDisposed) it.onSuccess(fullUserInfo)
        }
            .flatMap { user -> remote.addEmailToUserProfileForCompleteRegistration(
                user.id, userEmail, pref.getUserApiToken())
                    .toSingleDefault(user) }
            .flatMap { user -> if (changeOptin)
                // The opt-in change is sent only when requested, then the same user is passed on
                // to the profile update.
                remote.changeUserOptin(user.id, pref.getUserApiToken()).toSingleDefault(user)
            else
                Single.just(user)
            }
            .flatMap(::updateUserInfoRemote)
            .flatMapCompletable {
                // The profile returned by updateUserInfoRemote, not the local bean, is what gets
                // saved.
                saveUserFromRemoteToLocal(it)
                return@flatMapCompletable Completable.complete()
            }
    }

    /**
     * The token is read from preferences on each call, so it reflects the latest login.
     */
    fun updateUserInfoRemote(user: UserBean): Single<UserRemote> =
        remote.updateUserInfoRemote(pref.getUserApiToken(), user)

    fun saveGoogleAccountIdToken(googleAccountIdToken: String) {
        pref.setGoogleIdToken(googleAccountIdToken)
    }

    fun saveGoogleServerAuthToken(googleServerAuthToken: String) {
        pref.setGoogleServerAuthToken(googleServerAuthToken)
    }

    /**
     * The token is saved first because the GDPR call reads it back from preferences.
     * setLoadedGDPR(true) runs whether or not the GDPR call was made. The final value comes from
     * the local database, not from the response.
     */
    private fun revalidateLocalUserInfoOnLoginOrRegistration(call: Single<UserResponse>)
            : Single<UserEntity> =
        call
            .map { pref.setUserApiToken(it.access_token); return@map it }
            .flatMap {
                // Example: if gdprTerms is "0001-01-01T00:00:00" and gdprPrivacy holds a real
                // date, one match is enough and the GDPR call is sent.
                if (it.user?.gdprTerms == invalidTimeStamp  ||
                    it.user?.gdprPrivacy == invalidTimeStamp)
                    // toSingleDefault passes the original response on once the call completes, so
                    // the later steps still see the user.
                    return@flatMap remote.sendGDPRCall(pref.getUserApiToken(), it.user.id)
                        .toSingleDefault(it)
                else
                    return@flatMap Single.just(it)
            }
            .map { pref.setLoadedGDPR(true); return@map it }
            .map { saveUserFromRemoteToLocal(it.user) }
            .flatMap { local.getUserInformationLocal() }

    /**
     * Writes the user, then the delivery and billing addresses, each linked to the user by
     * user.id, and returns the same remote object for chaining.
     */
    fun saveUserFromRemoteToLocal(user: UserRemote): UserRemote {
        val userEntity: UserEntity = user.getUserEntity()
        local.insertUserInformation(userEntity)
        val deliveryAddressEntity: AddressEntity = user.getDeliveryAddressEntity()
        deliveryAddressEntity.userId = user.id
        local.insertDeliveryAddress(deliveryAddressEntity)
        val billingAddressEntity: AddressEntity = user.getBillingAddressEntity()
        billingAddressEntity.userId = user.id
        local.insertBillingAddress(billingAddressEntity)

        // Stored in milliseconds since the epoch, taken only after all three inserts return.
        pref.setLastTimeGetUserProfileFromServer(System.currentTimeMillis())
        return user
    }

    /**
     * Emits true in both branches; with no current Facebook token it succeeds at once, with no
     * network call.
     */
    fun disconnectFromFacebook(): Single<Boolean> = Single.create<Boolean> { emitter ->
        if (AccessToken.getCurrentAccessToken() == null) {
            if (!emitter.isDisposed)
                emitter.onSuccess(true)
        } else { // User is logged in, so proceed with disconnecting his FB account from Piiics
            // A DELETE on /me/permissions/ revokes the app's permissions; the callback logs out
            // locally and emits true without checking the response.
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                GraphRequest.Callback {
                    LoginManager.getInstance().logOut()
                    if (!emitter.isDisposed)
                        emitter.onSuccess(true)
                }
            ).executeAsync()
        }
    }

    /**
     * zipWith runs both validations and combines them into one ValidationSummary; if either Single
     * fails, the combined Single fails.
     */
    fun checkPhoneAndPostalCode(countryCode: String, mobileNumber: String, postalCode: String) =
        validatePostalCode(countryCode, postalCode)
            .zipWith(validateMobileNumber(countryCode, mobileNumber),
                BiFunction<ValidatePostalCodeResponse, ValidateMobileNumberResponse,
                        ValidationSummary> { code, number ->
                    ValidationSummary(code, number)
                })

    private fun validateMobileNumber(countryCode: String, mobileNumber: String):
            Single<ValidateMobileNumberResponse> =
        if (mobileNumber.isBlank()) {
            // A blank number counts as valid without a network call; the postal code has no such
            // shortcut and is always validated remotely.
            Single.just(ValidateMobileNumberResponse(true, null))
        } else {
            remote.validatePhoneNumber(pref.getUserApiToken(), countryCode, mobileNumber)
        }

    private fun validatePostalCode(countryCode: String, postalCode: String):
            Single<ValidatePostalCodeResponse> =
        remote.validatePostalCode(pref.getUserApiToken(), countryCode, postalCode)
}
