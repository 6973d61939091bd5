/*
 * A bottom sheet that asks for an email address. When the address passes Utils.isValidEmail, it is
 * handed to the login view model as a password-reset request and the sheet closes. When it fails,
 * the sheet stays open and shows an inline error. The click listener set in onViewCreated reads
 * the view binding, which exists only between onCreateView and onDestroyView.
 */
package com.dalronix.piiics.v2_login_kotlin.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.databinding.V2DialogLostPasswordBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_login_kotlin.LoginKotlinViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ForgotPasswordDialogFragmentKotlin : BaseBottomSheetFragmentKotlin<LoginKotlinViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: V2DialogLostPasswordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogLostPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.dialogBtnYes?.setOnClickListener {
            // The address is trimmed for validation, and the value sent below is trimmed and
            // lowercased.
            if (Utils.isValidEmail(binding!!.etUserEmail.text.toString().trim())) {
                mViewModel.sendActionToResetPassword(binding?.etUserEmail?.text.toString().trim().lowercase())
                // Clears any error left over from an earlier invalid attempt.
                binding?.tvEmailError?.visibility = View.GONE
                dismiss()
            } else {
                // An invalid address leaves the sheet open so the user can correct it.
                binding?.tvEmailError?.also { error ->
                    error.text = getString(R.string.V2_NON_VALID_EMAIL)
                    error.visibility = View.VISIBLE
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * getSharedViewModel resolves the view model through Koin, scoped to the hosting activity. The
     * reset request therefore reaches the same instance the activity's other screens hold.
     */
    override val mViewModel: LoginKotlinViewModel
        get() = getSharedViewModel()

    companion object {
        val TAG: String = ForgotPasswordDialogFragmentKotlin::class.java.name

        @JvmStatic
        fun newInstance(): ForgotPasswordDialogFragmentKotlin = ForgotPasswordDialogFragmentKotlin().apply { arguments = Bundle() }
    }

    /**
     * Left empty because this dialog observes no LiveData.
     */
    override fun subscribeOnLiveData() {}

}
