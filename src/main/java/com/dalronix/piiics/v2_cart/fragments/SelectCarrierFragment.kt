/*
 * Shows a grid of carriers from the shared cart view model and, on Next, records a carrier string
 * for the product type, logs analytics and asks the view model to navigate. onCreate reads the
 * product type and launch mode from the arguments before any view exists. The binding lives only
 * between onCreateView and onDestroyView. The LiveData subscription in onViewCreated fills the
 * adapter and enables Next only for a non-empty list. Back press pops the fragment and stops photo
 * uploading.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2FragmentSelectCarrierBinding
import com.dalronix.piiics.v2_cart.adapters.CarriersAdapter
import com.dalronix.piiics.v2_cart.models.CartNavigation
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class SelectCarrierFragment : Fragment() {

    /**
     * Passed through the arguments as a Serializable and cast back in onCreate; the launch mode
     * chooses the Next destination.
     */
    enum class LAUNCH_MODE(val type: Int) {
        DEFAULT_FLOW(0),
        FROM_SUMMARY(1)
    }

    /**
     * Nulled in onDestroyView so the fragment holds no view after it is torn down; the safe calls
     * skip work when it is null.
     */
    private var binding: V2FragmentSelectCarrierBinding? = null
    private val viewModel: CartActivityViewModel by sharedViewModel()
    /**
     * Keeps 0 when no argument is given, which the Next handler maps to "PRINT".
     */
    private var productType: Int = 0
    private val adapter = CarriersAdapter()
    private var mLaunchType: LAUNCH_MODE = LAUNCH_MODE.DEFAULT_FLOW

    companion object {
        const val EXTRA_PARAM_PRODUCT_TYPE: String = "EXTRA_PARAM_PRODUCT_TYPE"
        const val EXTRA_PARAM_LAUNCH_MODE: String = "EXTRA_PARAM_LAUNCH_MODE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            if (containsKey(EXTRA_PARAM_PRODUCT_TYPE)) {
                productType = getInt(EXTRA_PARAM_PRODUCT_TYPE, 0)
            }

            if (containsKey(EXTRA_PARAM_LAUNCH_MODE)) {
                // The stored value must be a LAUNCH_MODE, or this cast throws.
                mLaunchType = getSerializable(EXTRA_PARAM_LAUNCH_MODE) as LAUNCH_MODE
            }
        }

        // Passing this ties the callback to the fragment's lifecycle, so it handles back only
        // while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            activity?.supportFragmentManager?.popBackStack()
            viewModel.stopUploadingPhotos()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = V2FragmentSelectCarrierBinding.inflate(inflater, container, false)
        PiiicsApplication.mFirebaseAnalytics.logEvent("summary_carriers_open", null)
        viewModel.sendEventToAmplitude(
            AmplitudeProvider.AmplitudeEvent.CartOpenCarriers()
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnLiveData()

        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@SelectCarrierFragment.adapter
        }

        binding?.btnNext?.setOnClickListener {
            viewModel.updateCarrier(
                when (productType) {
                    0 -> "PRINT"
                    1 -> "ALBUM"
                    2 -> "BOX"
                    else -> throw RuntimeException("Unknown product type")
                }
            )
            PiiicsApplication.mFirebaseAnalytics.logEvent("summary_carriers_selected", null)
            viewModel.sendEventToAmplitude(
                AmplitudeProvider.AmplitudeEvent.CartCarriersClickNext()
            )
            // From the summary, this screen returns to the summary (the activity pops it); in the default
            // flow it moves on to uploading.
            if (mLaunchType == LAUNCH_MODE.FROM_SUMMARY) {
                viewModel.navigationNextScreen(CartNavigation.SummaryScreen(productType))
            } else {
                viewModel.navigationNextScreen(CartNavigation.UploadingScreen(productType))
            }
        }
    }

    fun subscribeOnLiveData() {
        // Each emission replaces the adapter's data, so an empty list both clears the grid and
        // disables Next.
        subscribe(viewModel.carriersLiveData) {
            Timber.e(it.toString())
            adapter.setData(it)
            binding?.btnNext?.isEnabled = it.isNotEmpty()
        }
    }
}
