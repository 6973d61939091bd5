/*
 * Shows and edits a user's delivery and billing address in one of three launch modes, which come
 * from the fragment arguments. onCreate picks the mode, then either asks UserInfoFragmentVM to
 * load the profile or prepares the country list from the user held by the shared cart view model.
 * onViewCreated wires the views, and subscribeOnLiveData feeds the view model's user, country,
 * validation and progress streams into the bound layout. Country picking goes out to
 * ChooseCountryActivity and comes back through onActivityResult into changeCountry. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through binding?.
 */
package com.dalronix.piiics.v2_fragments.user_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.choose_country_activity.ChooseCountryActivity
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.remote.model.ValidationSummary
import com.dalronix.piiics.databinding.V2FragmentUserInfoBinding
import com.dalronix.piiics.utils.ImageLoader
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityVM
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class UserInfoFragment : Fragment() {

    /**
     * Decides the header text, whether the email row is shown, where the identical-address
     * checkbox takes its state, and which host view model gets progress calls. MY_INFO loads the
     * profile itself, while the other two modes rely on the cart's user.
     */
    enum class LAUNCH_MODE(val type: Int) {
        EMPTY_INFO(1),
        MY_INFO(2),
        CUSTOM_SHIPPING_ADDRESS(3)
    }

    /**
     * Sent to ChooseCountryActivity under the key "EXTRA_PARAM_ADDRESS_TYPE" and read back from
     * the result, so one request code serves both country buttons.
     */
    enum class ADDRESS_TYPE(val type: Int) {
        DELIVERY(1),
        BILLING(2)
    }

    /**
     * The fragment's own view model, while the next two are shared with the host activity through
     * Koin. Both shared properties are lazy, so only the ones a mode actually touches get created.
     */
    internal val mViewModel: UserInfoFragmentVM by viewModel()
    internal val mViewModelCart: CartActivityViewModel by sharedViewModel()
    internal val mViewModelMyInfo: MyInfoActivityVM by sharedViewModel()


    /**
     * Used when the arguments have no launch-mode key, and in that case mHeaderText stays empty.
     */
    internal var mLaunchType: LAUNCH_MODE = LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS
    private var mHeaderText = ""

    var mUserBean: UserBean? = null

    /**
     * Holds the first non-empty delivery country code seen from userBeanLiveData. If the first
     * emission has no country code, it stays "" and the next emission fills it.
     */
    var mFirstLoadCountryCodeDelivery = ""
    /**
     * Set only when the arguments contain the key, which newInstance adds only for a non-null
     * value, so otherwise it stays null.
     */
    var productType: Int? = null


    /**
     * Set to null in onDestroyView, so any callback that runs after the view is gone finds null
     * and does nothing.
     */
    var binding: V2FragmentUserInfoBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey(EXTRA_PARAM_LAUNCH_MODE)) {
                mLaunchType =
                    it.getSerializable(EXTRA_PARAM_LAUNCH_MODE) as LAUNCH_MODE
                mHeaderText = if (mLaunchType == LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS) {
                    getString(R.string.V2_DELIVERY_ADDRESS_INFO)
                } else getString(R.string.V2_MY_INFO)
            }

            if (it.containsKey(EXTRA_PARAM_PRODUCT_TYPE)) {
                productType = it.getInt(EXTRA_PARAM_PRODUCT_TYPE)
            }
        }

        // The user's own profile is loaded in MY_INFO mode. Both address modes build countries
        // from the cart's user instead.
        when (mLaunchType) {
            LAUNCH_MODE.MY_INFO -> {
                mViewModel.loadUserProfile()
            }
            LAUNCH_MODE.EMPTY_INFO -> {
                prepareCountryListAndSetBackStack()
            }
            LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS -> {
                prepareCountryListAndSetBackStack()
            }
        }

    }

    private fun prepareCountryListAndSetBackStack() {
        if (mViewModelCart.userLiveData.value != null) {
            mViewModel.prepareCountries(mViewModelCart.userLiveData.value!!)
        } else {

            // Without a user, back press just pops this fragment
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                Timber.e("onBackPressedDispatcher triggered")
                activity?.supportFragmentManager?.popBackStack()
            }.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = V2FragmentUserInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email field is only part of the form when the user edits their own info.
        if (mLaunchType == LAUNCH_MODE.MY_INFO) {
            binding?.llUserEmail?.show()
        } else {
            binding?.llUserEmail?.gone()
        }
        subscribeOnLiveData()

        binding?.cbIdentical?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                buttonView: CompoundButton?, isChecked: Boolean
            ) {
                Timber.d("isChecked: %s", isChecked)
                if (isChecked) {

                    binding?.apply {

                        llBillingInformation.gone()
                        space.show()
                        // The scroll is posted 50 ms later so it runs after the billing block has
                        // been hidden, not in the same pass as the visibility change.
                        nsvTop.postDelayed(ScrollToTopRunnable(this), 50)

                    }


                } else {

                    binding?.apply {

                        llBillingInformation.show()
                        space.gone()

                    }

                }
            }
        })

        binding?.let { b ->
            Utils.setupUI(b.root.context, b.root)
        }


        binding?.customButtonDeliveryCountry?.setOnClickListener {
            chooseCountry(ADDRESS_TYPE.DELIVERY)
        }

        binding?.customButtonBillingCountry?.setOnClickListener {
            chooseCountry(ADDRESS_TYPE.BILLING)
        }

        binding?.let {

            it.tvHeader?.text = mHeaderText

            it.btnSave?.setOnClickListener(SaveUserInfoClickListener(this))


        }

    }

    fun subscribeOnLiveData() {


        // Each emission replaces mUserBean and rewrites every field, so any unsaved edits are
        // overwritten.
        subscribe(mViewModel.userBeanLiveData) { data ->

            if (mFirstLoadCountryCodeDelivery.isEmpty()) {

                mFirstLoadCountryCodeDelivery = data.deliveryAddress?.countryCode ?: ""
            }

            mUserBean = data
            binding?.apply {

                // In EMPTY_INFO mode the box is always checked. The other two modes take it from
                // the saved bean.
                cbIdentical.isChecked = when (mLaunchType) {
                    LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS -> {
                        mUserBean!!.isAddressesIdentical

                    }
                    LAUNCH_MODE.MY_INFO -> {

                        mUserBean!!.isAddressesIdentical
                    }
                    else -> true
                }

                // Visibility is set here as well as in the listener, because setting isChecked to
                // the value it already has does not fire the listener.
                if (cbIdentical.isChecked) {
                    llBillingInformation.visibility = View.GONE
                    space.visibility = View.VISIBLE

                } else {
                    llBillingInformation.visibility = View.VISIBLE
                    space.visibility = View.GONE
                }


                etFirstName.setText(data.deliveryAddress?.firstName)
                etLastName.setText(data.deliveryAddress?.lastName)
                // email must be non-null here. A blank email leaves the field empty and editable,
                // while a known email is shown and locked.
                if (data.email!!.isBlank()) {
                    binding?.etEmail?.setText("")
                    binding?.etEmail?.isEnabled = true
                } else {
                    binding?.etEmail?.setText(data.email)
                    binding?.etEmail?.isEnabled = false
                }
                etAddress.setText(data.deliveryAddress?.address)
                etAddressAdditional.setText(data.deliveryAddress?.additionalAddress)
                etPostalCode.setText(data.deliveryAddress?.postalCode)
                etCity.setText(data.deliveryAddress?.city)
                etPhoneNumber.setText(data.deliveryAddress?.phone)
                // The delivery country is bound only for a non-blank code, and then countryName
                // must be non-null. The billing side below falls back to "" instead.
                data.deliveryAddress?.let { add ->
                    add.countryCode?.let { code ->
                        if (code.isNotBlank()) {
                            bindCountryFields(
                                binding?.ivDeliveryCountryFlag,
                                binding?.tvDeliveryCountry,
                                add.countryCode!!,
                                add.countryName!!
                            )
                        }
                    }
                }

                billingEtFirstName.setText(data.billingAddress?.firstName)
                billingEtLastName.setText(data.billingAddress?.lastName)
                billingEtAddress.setText(data.billingAddress?.address)
                billingEtAddressAdditional.setText(data.billingAddress?.additionalAddress)
                billingEtPostalCode.setText(data.billingAddress?.postalCode)
                billingEtCity.setText(data.billingAddress?.city)
                billingEtPhoneNumber.setText(data.billingAddress?.phone)
                data.billingAddress?.let { add ->
                    add.countryCode?.let { code ->
                        if (code.isNotBlank()) {
                            bindCountryFields(
                                binding?.ivBillingCountryFlag,
                                binding?.tvBillingCountry,
                                code,
                                add.countryName ?: ""
                            )

                        }
                    }
                }

            }
        }

        // Each country emission rebinds the flag and name for its address. This is how a choice
        // made through changeCountry reaches the screen.
        subscribe(mViewModel.deliveryCountryLiveData) {
            Timber.d("Country:" + it)
            bindCountryFields(binding?.ivDeliveryCountryFlag, binding?.tvDeliveryCountry,it.code,it.name)


        }
        subscribe(mViewModel.billingCountryLiveData) {
            Timber.d("Country:" + it)
            bindCountryFields(binding?.ivBillingCountryFlag, binding?.tvBillingCountry,it.code,it.name)
        }

        // Delivery and billing results are applied to their own postal-code and phone fields
        // independently.
        subscribe(mViewModel.validationSummaryInfo) { data ->
            binding?.let {
                setIsValid(
                    data.delivery,
                    it.etPostalCode,
                    it.tvErrorPostalCode,
                    it.etPhoneNumber,
                    it.tvErrorPhoneNumber
                )
                setIsValid(
                    data.billing,
                    it.billingEtPostalCode,
                    it.billingTvErrorPostalCode,
                    it.billingEtPhoneNumber,
                    it.billingTvErrorPhoneNumber
                )
            }
        }
        // Progress is shown by the host screen's view model, which is chosen by mode: MY_INFO uses
        // the my-info host, and all other modes use the cart.
        subscribe(mViewModel.showProgressInParentLiveData) {

            if (mLaunchType == LAUNCH_MODE.MY_INFO) {
                if (it) mViewModelMyInfo.showProgress()
                else mViewModelMyInfo.hideProgress()
            } else {
                if (it) mViewModelCart.showProgress()
                else mViewModelCart.hideProgress()
            }
        }

        subscribe(mViewModel.outputUserInfo, UserBeanObserver(this))
    }

    /**
     * An error is shown only when a response exists and its isValid is explicitly false. A null
     * response or a null isValid counts as valid and clears any earlier error. For example,
     * isValid=false on the postal code alone marks that field red and resets the phone field.
     */
    private fun setIsValid(
        data: ValidationSummary,
        postalCodeView: View,
        postalCodeErrorView: TextView,
        phoneView: View,
        phoneErrorView: TextView
    ) {
        if (data.validatePostalCodeResponse?.isValid != null
            && !data.validatePostalCodeResponse!!.isValid!!
        ) {
            postalCodeView.setBackgroundResource(R.drawable.background_selector_with_gray_line_error)
            postalCodeErrorView.text = getString(R.string.INVALID_POSTAL_CODE)
            postalCodeErrorView.show()
        } else {
            postalCodeView.setBackgroundResource(R.drawable.bg_white_gray_stroke_corner_10)
            postalCodeErrorView.gone()

        }


        if (data.validateMobileNumberResponse?.isValid != null
            && !data.validateMobileNumberResponse!!.isValid!!
        ) {
            phoneView.setBackgroundResource(R.drawable.background_selector_with_gray_line_error)

            // The message is formatted with the error's param. A missing error or param passes
            // null into the format.
            phoneErrorView.text = getString(
                R.string.INVALID_MOBILE_NUMBER,
                data.validateMobileNumberResponse?.error?.param
            )

            phoneErrorView.show()
        } else {
            phoneView.setBackgroundResource(R.drawable.bg_white_gray_stroke_corner_10)
            phoneErrorView.gone()
        }


    }

    /**
     * The flag view is made visible only when it exists, and the loader is called even when
     * flagImage is null. A null name field just skips the text.
     */
    private fun bindCountryFields(
        flagImage: ImageView?,
        nameFiled: TextView?,
        countryCode: String,
        countryName: String
    ) {
        if (flagImage != null)
            flagImage.show()
        ImageLoader.loadCountryFlag(countryCode, flagImage)

        nameFiled?.text = countryName
    }


    override fun onDestroyView() {
        // Cleared before super so that nothing uses the old views after this point.
        binding = null
        super.onDestroyView()
    }

    private fun chooseCountry(type: ADDRESS_TYPE) {
        val intent = Intent(context, ChooseCountryActivity::class.java).apply {
            putExtra(
                "EXTRA_PARAM_ADDRESS_TYPE", type
            )
        }
        // The result comes back to this fragment's onActivityResult under
        // REQUEST_CODE_OPEN_CHOSE_COUNTRY.
        startActivityForResult(
            intent, UserInfoFragment.REQUEST_CODE_OPEN_CHOSE_COUNTRY
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UserInfoFragment.REQUEST_CODE_OPEN_CHOSE_COUNTRY) {

            // A cancelled pick or a missing result intent leaves both countries unchanged.
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // A result without a country code falls back to "FR".
                    val code = data.getStringExtra(
                        UserInfoFragment.EXTRA_RESULT_PARAM_COUNTRY_CODE
                    ) ?: "FR"
                    // The picker must return the address type it was given, because this cast has
                    // no null fallback.
                    val type =
                        data.getSerializableExtra("EXTRA_PARAM_ADDRESS_TYPE") as ADDRESS_TYPE
                    mViewModel.changeCountry(type, code)
                }

            }
        }
    }

    /**
     * Returns true only for a non-blank string made entirely of letters, and marks the field red
     * otherwise. For example, "Zoë" passes because Char.isLetter accepts Unicode letters, while
     * "Anne-Marie" fails at '-' and "Jean Luc" fails at the space.
     */
    fun isOnlyLetters(toValidate: String, edt: EditText, errorMessageView: View): Boolean {
        var result = false

        if (toValidate.isBlank()) {
            edt.setBackgroundResource(R.drawable.background_selector_with_gray_line_error)
            errorMessageView.visibility = View.VISIBLE
            return result
        }

        for (character in toValidate.toCharArray()) {
            if (!character.isLetter()) {
                edt.setBackgroundResource(R.drawable.background_selector_with_gray_line_error)
                errorMessageView.visibility = View.VISIBLE
                return result
            }
        }

        edt.setBackgroundResource(R.drawable.bg_white_gray_stroke_corner_10)
        errorMessageView.visibility = View.GONE
        result = true

        return result
    }

    /**
     * Returns false for blank text, turning the field red and showing the error view. A message
     * resource id replaces the error text only when one is given; otherwise the view keeps its
     * current text.
     */
    fun checkEdt(edt: EditText?, errorMessageView: TextView?, message: Int? = null): Boolean {


        val edtValue = edt?.text.toString()


        return if (edtValue.isBlank()) {
            edt?.setBackgroundResource(R.drawable.background_selector_with_gray_line_error)
            errorMessageView?.visibility = View.VISIBLE
            if (message != null) {
                errorMessageView?.setText(message)
            }
            false
        } else {
            edt?.setBackgroundResource(R.drawable.bg_white_gray_stroke_corner_10)
            errorMessageView?.visibility = View.GONE
            true
        }
    }

    /**
     * Validates by the text of the country name view, so a country counts as chosen once
     * bindCountryFields has written a non-blank name. A null textView returns false without
     * touching the other views.
     */
    fun checkCountryField(
        linearLayout: LinearLayout?,
        textView: TextView?,
        errorField: TextView?
    ): Boolean {
        if (textView != null) {
            return if (textView.text.toString().isBlank()) {
                linearLayout?.setBackgroundResource(R.drawable.background_selector_with_gray_line_error)
                errorField?.show()
                false
            } else {
                linearLayout?.setBackgroundResource(R.drawable.v2_bg_button_white_selector_with_gray_line)
                errorField?.gone()
                true
            }
        }
        return false
    }

    companion object {

        /**
         * The fully qualified class name, usable as a fragment tag.
         */
        val TAG = UserInfoFragment::class.java.name

        const val EXTRA_PARAM_LAUNCH_MODE = "EXTRA_PARAM_LAUNCH_MODE"
        const val EXTRA_PARAM_PRODUCT_TYPE = "EXTRA_PARAM_PRODUCT_TYPE"

        /**
         * The key under which ChooseCountryActivity's result carries the chosen country code.
         */
        const val EXTRA_RESULT_PARAM_COUNTRY_CODE = "EXTRA_RESULT_PARAM_COUNTRY_CODE"
        /**
         * Request code that routes the country picker's result back to onActivityResult.
         */
        const val REQUEST_CODE_OPEN_CHOSE_COUNTRY = 1003

        /**
         * Defaults to MY_INFO, whereas a fragment created without arguments falls back to
         * CUSTOM_SHIPPING_ADDRESS. The product type is only stored when it is non-null.
         */
        fun newInstance(
            launch: LAUNCH_MODE = LAUNCH_MODE.MY_INFO, productType: Int? = null
        ): UserInfoFragment {

            val bundle =
                Bundle().apply { putSerializable(EXTRA_PARAM_LAUNCH_MODE, launch) }
            if (productType != null) {
                bundle.putInt(EXTRA_PARAM_PRODUCT_TYPE, productType)
            }

            return UserInfoFragment().apply {
                arguments = bundle
            }
        }

    }
}
