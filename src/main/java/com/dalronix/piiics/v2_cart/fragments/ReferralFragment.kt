/*
 * Fills its texts from resources, then shows the sponsor code each time the shared view model's
 * user value changes. Both buttons read the code from that live data's current value and do
 * nothing while no user or code is loaded, so taps before the first value arrives are dropped.
 * Copying puts the code on the clipboard and shows a toast; inviting opens the system share
 * chooser with a prefilled subject and text. Each action that finds a code logs the same analytics
 * event through the view model.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2FragmentReferralBinding
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown after an order: the user's referral code, to copy or to share with friends.
 */
class ReferralFragment : Fragment() {

    private var binding: V2FragmentReferralBinding? = null
    private val viewModel: CartActivityViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentReferralBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.setText(R.string.SPONSOR_SHARE_TITLE)
        binding?.tvDescription?.setText(R.string.HOW_ITS_WORK_SPONSOR_CODE)

        subscribe(viewModel.userLiveData) { user ->
            binding?.tvDiscountCode?.text = user.sponsorCode
        }

        binding?.btnCopyCode?.setOnClickListener {
            val code = viewModel.userLiveData.value?.sponsorCode ?: return@setOnClickListener
            // If the fragment is detached or the service is not a ClipboardManager, nothing is
            // copied, yet the toast and analytics lines still execute.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // The label is the clip's description for the system, not the text that gets pasted.
            clipboard?.setPrimaryClip(ClipData.newPlainText("piiics_sponsor_code", code))
            Toast.makeText(context, R.string.SPONSOR_CODE_COPIED, Toast.LENGTH_SHORT).show()
            viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.ReferralSharePromo())
        }

        binding?.btnInviteFriends?.setOnClickListener {
            val code = viewModel.userLiveData.value?.sponsorCode ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SPONSOR_SHARE_TITLE))
            // SPONSOR_SHARE_TEXT is a format string that takes the code as its argument.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SPONSOR_SHARE_TEXT, code))
            // The chooser makes the system offer the app picker rather than a remembered default
            // app.
            startActivity(Intent.createChooser(intent, getString(R.string.SPONSOR_SHARE_SELECT_APP)))
            viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.ReferralSharePromo())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
