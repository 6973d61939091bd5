/*
 * Drives the last step of user registration. It loads the stored user profile and completes the
 * registration either through the social flow or through the email flow. Results go to the screen
 * as one-time events: the profile through onLoadUserProfileLiveData, and success through
 * onFinishUserRegistrationLiveData, which always carries true. Failures are reported through the
 * base class's toast and dialog LiveData. Both registration paths check for a network connection
 * before calling the provider, and each subscription is handed to the base class with
 * addBackGroundDisposable.
 */
package com.dalronix.piiics.v2_complite_registration_kotlin

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.utils.RxUtils

import timber.log.Timber

/**
 * CompleteRegistrationVM view model
 */
class CompleteRegistrationVM(private val userProvider: UserProvider) : BaseViewModel() {

    /**
     * On load user profile client observer
     */
    var onLoadUserProfileLiveData = SingleLiveEvent<UserEntity>()

    /**
     * On finish user registration client observer
     */
    var onFinishUserRegistrationLiveData = SingleLiveEvent<Boolean>()


    /**
     * Get user profile
     */
    fun loadUserProfile() {
        // The profile is fetched through the provider as a Single, and the result is delivered on
        // the main thread.
        val disposable = userProvider.getSimpleUserInfo()
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe({
                // Both branches call hideProgress, so the indicator is cleared whatever the
                // result.
                hideProgress()
                onLoadUserProfileLiveData.postValue(it)
            }, {
                hideProgress()
                // A failed profile load shows a toast asking the user to sign in again, and no
                // profile event is sent.
                showToastMessageLiveData.postValue(R.string.PLEASE_REENTER_IN_APP)
                Timber.e(it)
            })
        addBackGroundDisposable(disposable, false)
    }


    /**
     * Finish User Registration with social
     *
     * @param email
     * @param optin newsletter opt-in flag
     * @param userName real user name
     */
    fun finishRegistrationSocial(
        email: String, optin: Boolean, userName: String) {
        // When offline, the request is never made and only the no-internet dialog is posted.
        if (hasNetwork()) {
            val disposable = (userProvider.finishUserRegistrationWithSocial(email, optin, userName)
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe({
                    hideProgress()
                    onFinishUserRegistrationLiveData.postValue(true)
                }, {
                    hideProgress()
                    // Every failure of the social completion is shown as the email-in-use message,
                    // whatever its actual cause.
                    showMessageDialogLiveData.postValue(
                        MessageDialogDataWrapper(
                            message = R.string.THIS_EMAIL_IS_USE
                        )
                    )
                    Timber.e(it)
                }))
            // This passes true, while loadUserProfile passes false for its subscription.
            addBackGroundDisposable(disposable, true)
        } else {
            showMessageDialogLiveData.postValue(
                MessageDialogDataWrapper(
                    message = R.string.NO_INTERNET_CONNECTION
                )
            )
        }
    }


    /**
     * Finish User Registration With Email
     *
     * @param changeOptin whether the registration has to be sent to the server
     */
    fun finishRegistrationEmail(changeOptin: Boolean) {
        // When changeOptin is false, the server is not called and success is reported at once.
        if (changeOptin) {
            if (hasNetwork()) {
                val disposable = (userProvider.finishUserRegistrationWithEmail()
                    .compose(RxUtils.ioToMainTransformerCompletable())
                    .subscribe({
                        hideProgress()
                        onFinishUserRegistrationLiveData.postValue(true)
                    }, {
                        hideProgress()
                        // A failed email completion shows a generic try-again message.
                        showMessageDialogLiveData.postValue(
                            MessageDialogDataWrapper(
                                message = R.string.ERROR_MSG_TRY_AGAIN_LATER
                            )
                        )
                        Timber.e(it)
                    }))
                addBackGroundDisposable(disposable, true)
            } else {
                showMessageDialogLiveData.postValue(
                    MessageDialogDataWrapper(
                        message = R.string.NO_INTERNET_CONNECTION
                    )
                )
            }
        } else {
            // This branch hides the progress indicator and posts success directly, with no network
            // check.
            hideProgress()
            onFinishUserRegistrationLiveData.postValue(true)
        }
    }
}
