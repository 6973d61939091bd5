/*
 * Backs the user-info screen: it loads the stored user, fills in country names for the delivery
 * and billing addresses, and publishes results through LiveData fields that the fragment observes.
 * Saving runs in two stages. First, validatePhoneAndPostalCode checks both addresses remotely in
 * parallel. Only if all four checks pass does it hand the user straight back or call
 * saveUserAddressesRemote, which pushes the user to the server and reloads it locally. Rx work
 * runs on an IO thread and returns to the main thread, and each subscription is registered through
 * addBackGroundDisposable. showProgressInParentLiveData is set true before validation and set
 * false again on the success, rejection and error paths.
 */
package com.dalronix.piiics.v2_fragments.user_info

import androidx.lifecycle.MutableLiveData

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.country.Country
import com.dalronix.piiics.data.country.ICountryRepository
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.model.ValidationSummary
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment.ADDRESS_TYPE
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment.LAUNCH_MODE

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import timber.log.Timber

class UserInfoFragmentVM(private val pref: IPrefDataSource,
                         private val remoteRepo: IRemoteDataSourceKt,
                         private val countryRepo: ICountryRepository,
                         private val userProvider: UserProvider
                         ):BaseViewModel(){
    //region LiveData
    val userBeanLiveData = MutableLiveData<UserBean>()
    /**
     * Each address has its own country stream, so changeCountry can update one address without
     * touching the other.
     */
    val deliveryCountryLiveData = SingleLiveEvent<Country>()
    val billingCountryLiveData = SingleLiveEvent<Country>()
    val validationSummaryInfo = SingleLiveEvent<ValidationSummaryInfo>()
    val showProgressInParentLiveData = SingleLiveEvent<Boolean>()
    val outputUserInfo = SingleLiveEvent<UserBean>()

    //endregion

    fun validatePhoneAndPostalCode(user: UserBean, launchMode: LAUNCH_MODE = LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS){
        // Without a network no request starts and the progress flag is left unchanged; only a
        // no-internet dialog is shown.
        if(hasNetwork()){
            showProgressInParentLiveData.value = true
            // Every address field is force-unwrapped, so a user missing either address, or its
            // country code, phone or postal code, throws here before any request is made.
            val validatePhNPsDelivery: Single<ValidationSummary> = userProvider.checkPhoneAndPostalCode(
                    user.deliveryAddress!!.countryCode!!,
                    user.deliveryAddress!!.phone!!,
                    user.deliveryAddress!!.postalCode!!)

            val validatePhNPsBilling: Single<ValidationSummary> = userProvider.checkPhoneAndPostalCode(
                    user.billingAddress!!.countryCode!!,
                    user.billingAddress!!.phone!!,
                    user.billingAddress!!.postalCode!!)

            // zip emits once both checks succeed; if either one errors, the error handler below
            // runs and no summary is published.
            val validatePhoneAndPstCodeZipped: Single<Pair<ValidationSummary, ValidationSummary>> = Single.zip(
                    validatePhNPsDelivery,
                    validatePhNPsBilling,
                    BiFunction { res1, res2 -> return@BiFunction Pair(res1, res2) })

            val disposable = validatePhoneAndPstCodeZipped.compose(RxUtils.ioToMainTransformerSingle())
                    .subscribe(
                            {
                                // The summary is published whether or not it is valid, so the
                                // screen receives the per-field results; the local below shadows
                                // this field's name.
                                validationSummaryInfo.value = ValidationSummaryInfo(it.first, it.second)
                                val validationSummaryInfo = it
                                // Goes on only if the postal code and mobile number are valid for
                                // both addresses; for example, a valid delivery address with an
                                // invalid billing phone falls to the else branch and just hides
                                // progress.
                                if(validationSummaryInfo.first.validatePostalCodeResponse!!.isValid &&
                                        validationSummaryInfo.first.validateMobileNumberResponse!!.isValid &&
                                        validationSummaryInfo.second.validatePostalCodeResponse!!.isValid &&
                                        validationSummaryInfo.second.validateMobileNumberResponse!!.isValid) {
                                    // CUSTOM_SHIPPING_ADDRESS returns the edited user without
                                    // saving it; other modes persist it remotely first, and
                                    // progress stays shown until that save finishes.
                                    when(launchMode){
                                        LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS -> {
                                            outputUserInfo.value = user
                                            showProgressInParentLiveData.value = false
                                        }
                                        else -> saveUserAddressesRemote(user, launchMode)
                                    }
                                } else {
                                    showProgressInParentLiveData.value = false
                                }
                            },
                            {
                                Timber.e(it)
                                showProgressInParentLiveData.value = false
                            }
                    )
            addBackGroundDisposable(disposable)
        } else {
            showMessageDialogLiveData.value = BaseViewModel.MessageDialogDataWrapper(errorMessageResId = R.string.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Sends the user to the server, stores the returned user locally, then reloads the full user
     * and emits that reloaded copy rather than the input object.
     */
    private fun saveUserAddressesRemote(user: UserBean, launchMode: LAUNCH_MODE = LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS){
        if(hasNetwork()) {
            val disposable = userProvider.updateUserInfoRemote(user)
                    .map { userProvider.saveUserFromRemoteToLocal(it) }
                    .map { userProvider.getFullUserInfo() }
                    .compose(RxUtils.ioToMainTransformerSingle())
                    .subscribe({
                        Timber.d("data remote saved")
                        showProgressInParentLiveData.value = false
                        outputUserInfo.value = it
                        // Both analytics events fire only after the remote save and the local
                        // reload have succeeded.
                        PiiicsApplication.mFirebaseAnalytics.logEvent("my_address_completed", null)
                        sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartUserInfoSavedRemotely())
                    }, {
                        Timber.e(it)
                        showProgressInParentLiveData.value = false
                    })
            addBackGroundDisposable(disposable)
        } else {
            showMessageDialogLiveData.value = BaseViewModel.MessageDialogDataWrapper(errorMessageResId = R.string.NO_INTERNET_CONNECTION)
        }
    }


    /**
     * Maps a country name to its code through the country repository.
     */
    fun getCountryCodeByCountryName(countryName: String):String{
        val country = countryRepo.getCountryByName(countryName)
        return country.code
    }

    fun loadUserProfile(){
        // The full user is read inside the Single so the read runs on the IO thread; nothing is
        // emitted if the subscriber has already been disposed.
        val disposable = Single.create<UserBean> {
            val user = userProvider.getFullUserInfo()
            if( !it.isDisposed){
                it.onSuccess(user)
            } else {
                Timber.d("Disposed")
            }
        }.compose(RxUtils.ioToMainTransformerSingle())
                .subscribe({
                    prepareCountries(it)
                }, {
                   Timber.d("Some error")
                    hideProgress()
                })

        addBackGroundDisposable(disposable!!, true)
    }

    /**
     * Both addresses and their country codes must be present, since the !! throws on null even
     * when the address itself is null; then the user is published and progress is hidden.
     */
    fun prepareCountries(userBean: UserBean){
        userBean.deliveryAddress?.countryName = countryRepo.getCountryByCode(userBean.deliveryAddress?.countryCode!!).name
        userBean.billingAddress?.countryName = countryRepo.getCountryByCode(userBean.billingAddress?.countryCode!!).name
        userBeanLiveData.value = userBean
        hideProgress()
    }

    /**
     * Resolves the code to a Country and emits it only on the stream that matches the address
     * type.
     */
    fun changeCountry(addressType: ADDRESS_TYPE, countryCode:String){
        when(addressType){
            ADDRESS_TYPE.DELIVERY -> deliveryCountryLiveData.value = countryRepo.getCountryByCode(countryCode)
            ADDRESS_TYPE.BILLING -> billingCountryLiveData.value = countryRepo.getCountryByCode(countryCode)
        }
    }
}
