/*
 * Drives the login screen's network actions: social login, email registration, email login and
 * password reset. Each one first checks hasNetwork, composes its UserProvider request with the
 * RxUtils IO-to-main transformer, and registers the subscription with addBackGroundDisposable.
 * Results reach the screen through single-fire live events or the base class's message dialog and
 * progress live data. On success, the login and registration paths tag the Batch user with the
 * returned id, start Batch notifications for it and send an Amplitude login event. Without a
 * network, no request is made and a no-connection dialog is posted.
 */
package com.dalronix.piiics.v2_login_kotlin

import com.batch.android.Batch
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.providers.AmplitudeProvider.AmplitudeEvent
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.utils.RxUtils
import timber.log.Timber

class LoginKotlinViewModel(
    private val userProvider: UserProvider,
    val batch: IBatchNotifications
) : BaseViewModel() {

    private val invalidTimeStamp = "0001-01-01T00:00:00"
    /**
     * Posted true after a social login, and false after a registration or after an email login
     * whose user is not opted in; the Boolean alone separates the social-login case from the
     * others.
     */
    val onNeedCompletedRegistrationLiveData = SingleLiveEvent<Boolean>()
    /**
     * Fires only for an email login whose user has optin == true.
     */
    val onUserLoggined = SingleLiveEvent<Boolean>()
    /**
     * Fires true once a reset request succeeds; the response itself is never read.
     */
    val onSendActionResetPassword = SingleLiveEvent<Boolean>()
    /**
     * Saves the two Google tokens separately through UserProvider, with no network call or
     * live-data update.
     */
    fun saveGoogleAccountTokens(accountIdToken: String, serverAuthToken: String) {
        userProvider.saveGoogleAccountIdToken(accountIdToken)
        userProvider.saveGoogleServerAuthToken(serverAuthToken)
    }
    /**
     * Login with social network
     */
    fun loginWithSocialNetwork(socialNetwork: String, token: String, name: String, email: String) {

        if (hasNetwork()) {
            val disposable = userProvider.loginSocial(socialNetwork, token, name, email)
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({ entity ->
                    Batch.User.editor()
                        .setIdentifier("" + entity.id)
                        .save()
                    // Batch gets the same id text as the identifier set above, so both refer to
                    // the same user; for example, id 42 gives "42" in each.
                    batch.initBatchNotifications("${entity.id}")
                    // The flag passed with LoginUser is true on all three success paths, including
                    // registration.
                    sendEventToAmplitude(
                        AmplitudeEvent.LoginUser(
                            entity.id.toString(),
                            true
                        )
                    )

                    // Social login always posts true here, regardless of the returned user's
                    // fields; email login checks optin instead.
                    onNeedCompletedRegistrationLiveData.postValue(true)
                    hideProgress()
                }, { error ->
                    Timber.e(error)
                // On failure only the progress indicator is hidden; unlike registration and email
                // login, no dialog is shown.
                hideProgress()
                })
            addBackGroundDisposable(disposable, false)
        } else {
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    messageId = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
    }
    /**
     * Register user
     */
    fun registerUser(name: String, email: String, password: String, receiveEmails: Boolean) {
        if (hasNetwork()) {
            val disposable =
                userProvider.registration(name, email, password, receiveEmails)
                    .compose(RxUtils.ioToMainTransformerSingle())
                    .subscribe({ entity  ->
                        entity.let { user ->
                            // Batch and Amplitude are set up for the new user, as after a login.
                            val onUserRegistered = {
                                Batch.User.editor()
                                    .setIdentifier("" + user.id)
                                    .save()
                                batch.initBatchNotifications("${user.id}")

                                sendEventToAmplitude(
                                    AmplitudeEvent.LoginUser(
                                        user.id.toString(),
                                        true
                                    )
                                )
                            }
                            onUserRegistered()
                        }
                        // After a successful registration this always fires with `false`.
                        onNeedCompletedRegistrationLiveData.postValue(false)
                        hideProgress()

                    }, { error ->
                    Timber.e(error)
                    hideProgress()
                    // Every registration error, whatever its cause, is shown as the
                    // email-already-in-use message after progress is hidden.
                    showMessageDialogLiveData
                        .postValue(MessageDialogDataWrapper(messageId = R.string.THIS_EMAIL_IS_USE))
                })

            // This call uses the default for addBackGroundDisposable's second parameter, while the
            // other three requests pass false.
            addBackGroundDisposable(disposable)
        } else {
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    messageId = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
    }
    /**
     * Login with email
     */
    fun loginUserWithEmail(email: String, password: String) {
        if (hasNetwork()) {
            val disposable =
                userProvider.loginEmail(email, password)
                    .compose(RxUtils.ioToMainTransformerSingle())
                    .subscribe({ entity ->
                        if (entity != null) {
                            // Reached only for a non-null user; with a null one, the success
                            // callback posts nothing.
                            Batch.User.editor()
                                .setIdentifier("" + entity.id)
                                .save()
                            batch.initBatchNotifications("${entity.id}")

                            sendEventToAmplitude(
                                AmplitudeEvent.LoginUser(
                                    entity.id.toString(),
                                    true
                                )
                            )

                            // A null `optin` counts as not opted in. Opted-in users go straight to
                            // logged-in; others go to completing registration.
                            if (entity.optin == true) {
                                onUserLoggined.postValue(true)
                            } else {
                                onNeedCompletedRegistrationLiveData.postValue(false)
                            }
                        }
                    }, { error ->
                        Timber.e(error)
                        // Any login error, whether from the network or elsewhere, is reported as a
                        // password mismatch after the progress live data is set to false.
                        showProgressLiveData.postValue(false)
                        showMessageDialogLiveData.postValue(
                            MessageDialogDataWrapper(
                                messageId = R.string.LOGIN_ALERT_PASSWORD_MISMATCH
                            )
                        )
                    })
            addBackGroundDisposable(disposable, false)
        } else {
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    messageId = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
    }
    /**
     * Send action reset password
     */
    fun sendActionToResetPassword(email: String) {
        if (hasNetwork()) {
            val disposable =
                userProvider.resetPassword(email)
                    .compose(RxUtils.ioToMainTransformerSingle())
                    .subscribe({ response ->
                        onSendActionResetPassword.postValue(true )
                        hideProgress()
                    }, { error ->
                        showMessageDialogLiveData.postValue(
                            MessageDialogDataWrapper(
                                messageId = R.string.LOGIN_ALERT_PASSWORD_MISMATCH
                            )
                        )
                        // A failed reset reuses the password-mismatch message and, unlike the
                        // other error paths, logs nothing through Timber.
                        hideProgress()
                    })
            addBackGroundDisposable(disposable, false)
        } else {
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    messageId = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
    }
}
