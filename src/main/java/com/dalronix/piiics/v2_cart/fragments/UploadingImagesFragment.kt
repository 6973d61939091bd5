/*
 * Lists each creation's upload progress from the shared cart view model in a vertical recycler.
 * The first time every entry reports completed, it asks the view model to move to the summary for
 * the product type read from the arguments. isSummaryRequested is a field of the fragment, not of
 * its view, so a view recreated from the back stack does not send the request again. An empty
 * progress list also counts as all completed, because all on an empty list is true, so it triggers
 * the summary too.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.databinding.V2FragmentCreationsListBinding
import com.dalronix.piiics.v2_cart.adapters.UploadingImagesAdapter
import com.dalronix.piiics.v2_cart.models.CartNavigation
import com.dalronix.piiics.v2_cart.utils.completed
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows the upload progress of each creation; once every one is uploaded the summary follows.
 */
class UploadingImagesFragment : Fragment() {

    companion object {
        const val EXTRA_PARAM_PRODUCT_TYPE: String = "EXTRA_PARAM_PRODUCT_TYPE"
    }

    private var binding: V2FragmentCreationsListBinding? = null
    private val viewModel: CartActivityViewModel by sharedViewModel()
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * new recycler in onViewCreated.
     */
    private val adapter = UploadingImagesAdapter()
    private var productType: Int = 0
    private var isSummaryRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productType = arguments?.getInt(EXTRA_PARAM_PRODUCT_TYPE, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentCreationsListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter

        subscribe(viewModel.uploadProgressLiveData) { progress ->
            adapter.setData(progress)
            // The same list is posted again on every percent, so the summary is asked for once.
            if (!isSummaryRequested && progress.all { it.completed() }) {
                isSummaryRequested = true
                viewModel.navigationNextScreen(CartNavigation.SummaryScreen(productType))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
