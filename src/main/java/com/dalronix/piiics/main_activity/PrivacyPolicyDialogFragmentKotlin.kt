/*
 * Shows a bottom sheet in which the user must tick both a privacy policy checkbox and a terms of
 * service checkbox before the confirm button does anything. In each checkbox label, the link text
 * is tied to an action that opens the matching page in WebViewActivity. The host gives a callback
 * through setActionOnAcceptPrivacy. When the confirm button is pressed with both boxes ticked,
 * that callback runs and the sheet closes.
 */
package com.dalronix.piiics.main_activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.R
import com.dalronix.piiics.base.Func
import com.dalronix.piiics.databinding.V2DialogPrivacyPolicyBinding
import com.dalronix.piiics.help_activity.web_view_activity.WebViewActivity
import com.dalronix.piiics.utils.TextViewUtils
import java.util.Locale

class PrivacyPolicyDialogFragmentKotlin : BottomSheetDialogFragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView, which is why every use
     * goes through a safe call.
     */
    private var binding: V2DialogPrivacyPolicyBinding? = null
    /**
     * If no action was set, a confirmed tap still dismisses the sheet without running anything.
     */
    private var actionOnAcceptPrivacy: (() -> (Unit))? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionsToMapPrivacy = mutableMapOf<String, Func>()
        // The map key is the link string lowercased in the default locale, paired with the action
        // TextViewUtils attaches to that part of the label.
        actionsToMapPrivacy[getString(R.string.ONBOARDING_GDPR_PRIVACY_LINK).lowercase(Locale.getDefault())] = object : Func {
            override fun call() {
                // The click is ignored if the fragment is no longer attached to a context.
                context?.let {
                    WebViewActivity.start(
                        context,
                        R.string.ONBOARDING_GDPR_PRIVACY_LINK,
                        R.string.PRIVACY_POLICY_FAQ_URL
                    )
                }
            }
        }
        val actionsToMapTerms = mutableMapOf<String, Func>()
        actionsToMapTerms[getString(R.string.ONBOARDING_GDPR_TERMS_LINK).lowercase(Locale.getDefault())] = object : Func {
            override fun call() {
                context?.let {
                    WebViewActivity.start(context, R.string.ONBOARDING_GDPR_TERMS_LINK, R.string.CGU_FAQ_URL)
                }
            }
        }

        TextViewUtils.makePartTextViewClickable(
            binding?.cbPrivacyPolicy,
            actionsToMapPrivacy,
            R.style.SmallerBold
        )
        TextViewUtils.makePartTextViewClickable(
            binding?.cbTermsOfService,
            actionsToMapTerms,
            R.style.SmallerBold
        )
        // Without LinkMovementMethod, clickable spans in a TextView do not receive touch events,
        // so the link parts would not open anything.
        binding?.cbPrivacyPolicy?.movementMethod = LinkMovementMethod.getInstance()
        binding?.cbTermsOfService?.movementMethod = LinkMovementMethod.getInstance()

        binding?.dialogBtnYes?.setOnClickListener {
            binding?.let {
                // If either box is unticked, the tap does nothing and the sheet stays open.
                if (it.cbTermsOfService.isChecked && it.cbPrivacyPolicy.isChecked) {
                    actionOnAcceptPrivacy?.invoke()
                    this.dismiss()
                }
            }
        }
    }

    fun setActionOnAcceptPrivacy(action: () -> Unit) {
        actionOnAcceptPrivacy = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone at this point, so the binding is cleared to stop it holding
        // destroyed views.
        binding = null
    }

    /////
    // Companion
    /////
    companion object {

        val TAG = PrivacyPolicyDialogFragmentKotlin::class.java.simpleName

        @JvmStatic
        fun newInstance() = PrivacyPolicyDialogFragmentKotlin()
    }
}
