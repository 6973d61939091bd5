/*
 * Drives the settings screen: it loads the signed-in user, pushes an opt-in change to the server
 * and performs logout. Each operation is an Rx chain switched back to the main thread by an
 * RxUtils transformer, and its result is posted to a SingleLiveEvent that the screen observes.
 * changeUserOptinRemote and signOut read the user id from mUserEntityLiveData, so loadUserProfile
 * must have delivered a user before either is called. signOut first drops the Facebook session,
 * then wipes the local database and most preferences, and only then ends the Stripe customer
 * session and clears notifications.
 */
package com.dalronix.piiics.v2_settings

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.utils.getString
import com.stripe.android.CustomerSession
import io.reactivex.Single
import timber.log.Timber

class SettingsVM(private val prefDataSource: IPrefDataSource,
                 private val remote: IRemoteDataSourceKt,
                 private val userProvider: UserProvider,
                 private val local: IDataBaseSource,
                 private val batch: IBatchNotifications) : BaseViewModel() {

    /**
     * Only loadUserProfile fills this, and its value supplies the user id that the opt-in change
     * and logout both depend on.
     */
    val mUserEntityLiveData = SingleLiveEvent<UserEntity>()
    /**
     * Carries a translated one-line result for the opt-in change, set on both success and failure.
     */
    val mShowTopMessageLiveData = SingleLiveEvent<String>()
    val mLogout = SingleLiveEvent<Boolean>()

    fun loadUserProfile() {
        val disposable = userProvider.getSimpleUserInfo()
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({
                    Timber.d("onLoad data: $it")
                    mUserEntityLiveData.value = it
                    hideProgress()
                }, {
                    Timber.d("Data empty")
                    Timber.e(it)
                    hideProgress()
                })
        addBackGroundDisposable(disposable, true)
    }

    fun changeUserOptinRemote() {
        // The !! throws if no user has been loaded into mUserEntityLiveData yet.
        val disposable = remote.changeUserOptin(userid = mUserEntityLiveData.value!!.id,
                token = prefDataSource.userApiToken)
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe({
                    mShowTopMessageLiveData.value = getString(R.string.YOUR_INFORMATION_WAS_CHANGED)
                    hideProgress()
                }, {
                    Timber.e(it)
                    mShowTopMessageLiveData.value = getString(R.string.ERROR_MSG_TRY_AGAIN_LATER)
                    hideProgress()
                })
        addBackGroundDisposable(disposable, true)
    }

    fun signOut() {
        // The wipe sits inside flatMap so it starts only after the Facebook disconnect has
        // emitted, and it runs on the background scheduler chosen by the transformer below.
        val disposable = disconnectFromFacebook().flatMap {
            local.deleteByUserId(mUserEntityLiveData.value!!.id)
            local.insertEmptyUserInformation()
            local.removeAllAddresses()
            // These four preferences are read before the wipe and written back after it, so they
            // survive logout.
            val firstTimeTutorialRead = prefDataSource.isFirstTimeTutorialRead
            val loadedGDPR = prefDataSource.isLoadedGDPR
            val defaultDeliveryRanges = prefDataSource.defaultDeliveryRanges
            val defaultDeliveryRangesBox = prefDataSource.defaultDeliveryRangesBox
            prefDataSource.removeAllDataFromPref()
            prefDataSource.isFirstTimeTutorialRead = firstTimeTutorialRead
            prefDataSource.isLoadedGDPR = loadedGDPR
            prefDataSource.defaultDeliveryRanges = defaultDeliveryRanges
            prefDataSource.defaultDeliveryRangesBox = defaultDeliveryRangesBox
            Single.just(true)
        }.compose(RxUtils.ioToMainTransformerSingle()).subscribe({
            Timber.d("Log out done")
            // These steps run on the main thread and only after the local wipe succeeded; if the
            // chain fails, logout is not signalled and only the progress indicator is hidden.
            CustomerSession.endCustomerSession()
            batch.clearNotificationListOnLogout()
            sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.LogoutUser())
            mLogout.value = true
        }, {
            Timber.e(it)
            hideProgress()
        })
        addBackGroundDisposable(disposable, true)
    }

    /**
     * Emits true whether or not a Facebook session exists. With a session, it revokes the app's
     * permissions through a Graph DELETE on /me/permissions/ and then logs out locally. The
     * callback fires on both success and error of that request, so a failed revoke still logs out
     * and emits true.
     */
    fun disconnectFromFacebook(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            if (AccessToken.getCurrentAccessToken() == null) {
                emitter.onSuccess(true)
                if (!emitter.isDisposed) {
                    emitter.onSuccess(true)
                }
                return@create
            }

            GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    GraphRequest.Callback {
                        // Log out from Facebook
                        LoginManager.getInstance().logOut()
                        // Avoids emitting to a subscriber that was disposed while the request was
                        // in flight.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(true)
                        }
                    }).executeAsync()
        }
    }
}
