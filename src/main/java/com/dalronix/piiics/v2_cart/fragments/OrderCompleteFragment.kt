/*
 * Runs the order-confirmation screen after checkout: it logs analytics, reveals a generated
 * discount code and copies it, and asks the Play in-app review API for a review prompt. The view
 * binding exists only between onCreateView and onDestroyView, so every view access goes through
 * the nullable binding. The shared view model supplies the code through LiveData and receives
 * navigation and status calls. Back press goes to the main activity instead of the previous cart
 * step.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2FragmentOrderCompleteBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.v2_cart.models.CartNavigation
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class OrderCompleteFragment : Fragment() {

    private var binding: V2FragmentOrderCompleteBinding? = null
    var reviewInfo: ReviewInfo? = null


    private val viewModel: CartActivityViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and registered enabled, so it replaces
        // default back navigation while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            // Resets the payment status on the shared view model before the main activity is
            // started.
            viewModel.setStatusPayForProduct()
            Main2Activity.start(context, 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentOrderCompleteBinding.inflate(inflater, container, false)
        // Set on every view creation, including when the view is recreated.
        viewModel.isUserWasAppearedOnConfirmationScreen = true
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, listeners and observers that fire late hit the safe calls and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnLiveData()
        PiiicsApplication.mFirebaseAnalytics.logEvent("order_confirmed", null)
        viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartSuccessScreenOpen())
        binding?.btnShowDiscount?.setOnClickListener {
            PiiicsApplication.mFirebaseAnalytics.logEvent("success_referral", null)
            viewModel.navigationNextScreen(CartNavigation.ReferralScreen)
        }

        // Shared by the description box and the code box, so tapping either copies the same text.
        val copyCode :()->Unit = {
            binding?.tvPromoCodeBox?.let { it ->
                val text = it.text
                val context = context
                 val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
                    Toast.makeText(context, "Discount code: $text copied to clipboard", Toast.LENGTH_LONG).show()
            }


        }

        binding?.tvDescriptionBox?.setOnClickListener {
            copyCode()
        }


        binding?.tvPromoCodeBox?.setOnClickListener {
            copyCode()
        }



        // Show review dialog
        val context = context
        // The review request is asynchronous, and its listener can run after the fragment has left
        // the screen.
        if(context != null){
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.result
                    // Launch the review flow
                    reviewInfo?.let {
                        // If the fragment is no longer attached when the request completes, no
                        // review flow is launched.
                        activity?.let { activity ->
                            val flow = manager.launchReviewFlow(activity, it)
                            // Success only means the flow finished; the Play review API does not
                            // report whether the user actually left a review.
                            flow.addOnSuccessListener { _ ->
                                Timber.e("Thanks for the feedback!")
                            }
                            flow.addOnFailureListener { task ->
                                Timber.e(task.localizedMessage)
                            }
                            flow.addOnCompleteListener {
                                Timber.e("Completed!")
                            }

                        }
                    }
                } else {
                    // There was some problem, log the error.
                    Timber.e("Problem in receiving object")
                    // Cleared on failure so that a failed request leaves no ReviewInfo behind.
                    reviewInfo = null
                }
            }
        }

    }

    fun subscribeOnLiveData() {
        subscribe(viewModel.purchaseGeneratedCodeLiveData) {
            // A null or empty code leaves both boxes as the layout defines them. Any non-empty
            // value shows them and puts the code in the promo box.
            if (!it.isNullOrEmpty()) {
                binding?.tvDescriptionBox?.show()
                binding?.tvPromoCodeBox?.show()
                binding?.tvPromoCodeBox?.setText(it)
            }
        }
    }
}
