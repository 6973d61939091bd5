/*
 * Validates the user-info form when Save is tapped and, if every field passes, builds a UserBean
 * from the inputs and hands it to the view model. Billing fields are checked only while
 * cbIdentical is unchecked; delivery fields are always checked, all through the fragment's
 * checkEdt, checkCountryField and isOnlyLetters helpers. A passing form yields a bean whose
 * delivery address comes from the delivery inputs and whose billing address is either the same
 * object or built from the billing inputs, each with a country code looked up by name. A failing
 * form instead posts a ScrollBelowPanelRunnable on nsvTop after 50 ms.
 */
package com.dalronix.piiics.v2_fragments.user_info

import android.view.View

import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.model.UserBean

import timber.log.Timber

/**
 * The click listener for Save data
 */
@Suppress("SENSELESS_COMPARISON")
internal class SaveUserInfoClickListener(private val userInfoFragment: UserInfoFragment) : View.OnClickListener {
    /**
     * When binding is null the run block is skipped and the click does nothing.
     */
    override fun onClick(view: View?) {
        userInfoFragment.binding?.run {
            // Every check below runs without short-circuiting, so each field gets its own check
            // call; isInputDataValid only ever goes from true to false, and firstControlToFocus
            // ends up holding the view set by the last failing check in this order.
            var isInputDataValid = true
            var firstControlToFocus: View? = null
            // While cbIdentical is checked all billing checks are skipped, because the billing
            // address is later taken from the delivery address instead.
            if (!cbIdentical.isChecked) {
                if (!userInfoFragment.checkEdt(
                        billingEtPhoneNumber,
                        billingTvErrorPhoneNumber
                    )
                ) {
                    Timber.d("Problem: tvBillingPhone")
                    firstControlToFocus = billingTvErrorCity
                    isInputDataValid = false
                }
            }

            if (!cbIdentical.isChecked) {
                if (!userInfoFragment.checkEdt(
                        billingEtCity,
                        billingTvErrorCity
                    )
                ) {
                    Timber.d("Problem: tvBillingCity")
                    firstControlToFocus = billingTvErrorCity
                    isInputDataValid = false
                }
            }

            if (!cbIdentical.isChecked) {
                // Postal code is the only checkEdt call here that passes an explicit error message
                // resource; the others rely on checkEdt's default.
                if (!userInfoFragment.checkEdt(
                        billingEtPostalCode,
                        billingTvErrorPostalCode,
                        R.string.V2_ERROR_VALIDATION_MESSAGE_EMPTY_FIELD
                    )
                ) {
                    Timber.d("Problem: tvBillingZipCode")
                    firstControlToFocus = billingTvErrorPostalCode
                    isInputDataValid = false
                }
            }

            if (!cbIdentical.isChecked) {
                // Country is picked through a custom button, so it is checked via the button and
                // the text view showing the chosen name rather than an edit text.
                if (!userInfoFragment.checkCountryField(
                        customButtonBillingCountry,
                        tvBillingCountry, billingTvErrorCountry
                    )
                ) {
                    Timber.d("Problem: customButtonBillingCountry")
                    firstControlToFocus = customButtonBillingCountry
                    isInputDataValid = false
                }
            }

            if (!cbIdentical.isChecked) {
                if (!userInfoFragment.checkEdt(
                        billingEtAddress,
                        billingTvErrorAddress
                    )
                ) {
                    Timber.d("Problem: tvBillingLastName")
                    firstControlToFocus = billingTvErrorAddress
                    isInputDataValid = false
                }
            }

            if (!cbIdentical.isChecked) {
                // Name fields go through isOnlyLetters with their trimmed text, not through
                // checkEdt.
                if (!userInfoFragment.isOnlyLetters(
                        billingEtLastName.text.toString().trim(),
                        billingEtLastName,
                        billingTvErrorLastName
                    )
                ) {
                    Timber.d("Problem: tvBillingLastName")
                    firstControlToFocus = billingTvErrorAddress
                    isInputDataValid = false
                }
            }

            if (!cbIdentical.isChecked) {
                if (!userInfoFragment.isOnlyLetters(
                        billingEtFirstName.text.toString().trim(),
                        billingEtFirstName,
                        billingTvErrorFirstName
                    )
                ) {
                    Timber.d("Problem: tvBillingFirstName")
                    firstControlToFocus = billingTvErrorAddress
                    isInputDataValid = false
                }
            }

            // Delivery checks run whatever the checkbox state, and since they come after the
            // billing checks, a failing delivery field overwrites any billing value in
            // firstControlToFocus.
            if (!userInfoFragment.checkEdt(
                    etPhoneNumber,
                    tvErrorPhoneNumber
                )
            ) {
                firstControlToFocus = tvErrorPostalCode
                isInputDataValid = false
            }

            if (!userInfoFragment.checkEdt(
                    etPostalCode,
                    tvErrorPostalCode
                )
            ) {
                firstControlToFocus = tvErrorPostalCode
                isInputDataValid = false
            }

            if (!userInfoFragment.checkEdt(
                    etCity,
                    tvErrorCity
                )
            ) {
                firstControlToFocus = billingTvErrorAddress
                isInputDataValid = false
            }

            if (!userInfoFragment.checkCountryField(
                    customButtonDeliveryCountry,
                    tvDeliveryCountry,
                    tvErrorCountry
                )
            ) {
                Timber.d("Problem: customButtonDeliveryCountry")
                firstControlToFocus = customButtonDeliveryCountry
                isInputDataValid = false
            }

            if (!userInfoFragment.checkEdt(
                    etAddress,
                    tvErrorAddress
                )
            ) {
                firstControlToFocus = billingTvErrorAddress
                isInputDataValid = false
            }

            if (!userInfoFragment.isOnlyLetters(
                    etLastName.text.toString().trim(),
                    etLastName,
                    tvErrorLastName
                )
            ) {
                firstControlToFocus = billingTvErrorAddress
                isInputDataValid = false
            }

            if (!userInfoFragment.isOnlyLetters(
                    etFirstName.text.toString().trim(),
                    etFirstName,
                    tvErrorFirstName
                )
            ) {
                firstControlToFocus = billingTvErrorAddress
                isInputDataValid = false
            }

            if (isInputDataValid) {
                // The !! throws if the fragment has no mUserBean at this point.
                userInfoFragment.mUserBean!!.let {
                    // Only id and email are copied from the existing bean; every other field of
                    // the new bean starts from UserBean's defaults apart from the two addresses
                    // set below.
                    val userBean = UserBean().apply {
                        id = it.id
                        email = it.email
                    }
                    // Every text value is trimmed, matching the trimmed text the name checks
                    // validated.
                    userBean.deliveryAddress = AddressEntity().apply {
                        firstName = etFirstName.text.toString().trim()
                        lastName = etLastName.text.toString().trim()
                        phone = etPhoneNumber.text.toString().trim()
                        address = etAddress.text.toString().trim()
                        additionalAddress = etAddressAdditional.text.toString().trim()
                        postalCode = etPostalCode.text.toString().trim()
                        city = etCity.text.toString().trim()
                        countryName = tvDeliveryCountry.text.toString().trim()
                    }

                    // A fresh billing entity is created first, then either replaced by the
                    // delivery instance or filled from the billing inputs.
                    userBean.billingAddress = AddressEntity()
                    if (cbIdentical.isChecked) {
                        // Both properties now refer to the same AddressEntity, so the country code
                        // written for delivery below is also the billing one, and the second
                        // lookup writes to that same object again.
                        userBean.billingAddress = userBean.deliveryAddress
                    } else {
                        userBean.billingAddress?.apply {
                            firstName = billingEtFirstName.text.toString().trim()
                            lastName = billingEtLastName.text.toString().trim()
                            phone = billingEtPhoneNumber.text.toString().trim()
                            address = billingEtAddress.text.toString().trim()
                            additionalAddress = billingEtAddressAdditional.text.toString().trim()
                            postalCode = billingEtPostalCode.text.toString().trim()
                            city = billingEtCity.text.toString().trim()
                            countryName = tvBillingCountry.text.toString().trim()
                        }
                    }

                    userBean.deliveryAddress?.let {
                        // The code is resolved from the country name as displayed in
                        // tvDeliveryCountry; the !! throws if countryName is null.
                        it.countryCode = userInfoFragment.mViewModel.getCountryCodeByCountryName(it.countryName!!)
                    }

                    userBean.billingAddress?.let {
                        it.countryCode = userInfoFragment.mViewModel.getCountryCodeByCountryName(it.countryName!!)
                    }

                    // Validation and saving continue in the view model, which also gets
                    // mLaunchType; this listener does nothing further with the bean.
                    userInfoFragment.mViewModel.validatePhoneAndPostalCode(userBean, userInfoFragment.mLaunchType)
                }
            } else {
                // Every failing check above assigns a binding view here, so this branch runs
                // whenever validation failed.
                if (firstControlToFocus != null) {
                    // The scroll runs 50 ms later on nsvTop and gets the binding, this listener
                    // and the clicked view; the !! throws if onClick was called with a null view.
                    nsvTop.postDelayed(ScrollBelowPanelRunnable(this, this@SaveUserInfoClickListener, view!!), 50)
                }
            }
        }
    }
}
