/*
 * Reacts to a saved UserBean according to the fragment's launch mode. In MY_INFO mode it only
 * flags onSavedUserInfoRemote as true. Otherwise it pushes the bean, its addresses and an
 * all-valid validation summary into the cart view model. It then either requests data for the
 * product type, with a ChooseDestinationCallback that pops the back stack later, or sends
 * Amplitude events and pops the back stack itself.
 */
package com.dalronix.piiics.v2_fragments.user_info

import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.data.remote.model.ValidateMobileNumberResponse
import com.dalronix.piiics.data.remote.model.ValidatePostalCodeResponse
import com.dalronix.piiics.data.remote.model.ValidationSummary

internal class UserBeanObserver(val userInfoFragment: UserInfoFragment) : (UserBean) -> Unit {

    override fun invoke(userBean: UserBean) {
        if (userInfoFragment.mLaunchType == UserInfoFragment.LAUNCH_MODE.MY_INFO) {
            userInfoFragment.mViewModelMyInfo.onSavedUserInfoRemote.value = true
        } else {
            // userLiveData uses postValue, which dispatches later on the main thread, while the
            // other live data below are set at once with value.
            userInfoFragment.mViewModelCart.userLiveData.postValue(userBean)
            userInfoFragment.mViewModelCart.deliveryAddressLiveData.value =
                userBean.deliveryAddress

            userInfoFragment.mViewModelCart.billingAddressLiveData.value = userBean.billingAddress

            // Both summaries mark postal code and mobile number as valid with a null second
            // argument.
            userInfoFragment.mViewModelCart.validationPhoneAndPostalCodeLiveData.value =
                ValidationSummaryInfo(
                    ValidationSummary(
                        ValidatePostalCodeResponse(true, null),
                        ValidateMobileNumberResponse(true, null)
                    ),
                    ValidationSummary(
                        ValidatePostalCodeResponse(true, null),
                        ValidateMobileNumberResponse(true, null)
                    )
                )

            if (userInfoFragment.mLaunchType == UserInfoFragment.LAUNCH_MODE.EMPTY_INFO) {

                // A null productType skips getData, and then nothing in this branch pops the back
                // stack.
                userInfoFragment.productType?.let {
                    userInfoFragment.mViewModelCart.getData(it, ChooseDestinationCallback(it, this))
                }
            } else {

                userInfoFragment.mViewModel.sendEventToAmplitude(
                    AmplitudeProvider.AmplitudeEvent.CartUserInfoEditDeliveryAddressSaved()
                )

                // Both !! throw if the delivery address or its code is null; contentEquals
                // compares the text with the code recorded at first load.
                if (!userInfoFragment.mFirstLoadCountryCodeDelivery.contentEquals(userBean.deliveryAddress!!.countryCode!!)) {
                    userInfoFragment.mViewModel.sendEventToAmplitude(
                        AmplitudeProvider.AmplitudeEvent.CartUserInfoChangeCountryCode()
                    )
                }

                userInfoFragment.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
