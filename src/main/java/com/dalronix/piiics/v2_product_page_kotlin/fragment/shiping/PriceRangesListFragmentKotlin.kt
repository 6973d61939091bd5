/*
 * Shows shipping details and a price-range list for one product type. newInstance stores the
 * product and a show-titles flag in the arguments, and onCreate reads them back. onCreateView
 * fills fixed shipping texts for that product. onViewCreated attaches the adapter and registers a
 * callback on the view model. onResume asks the view model for price ranges, and each result
 * rewrites the second body text with delivery days and replaces the adapter's list.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentPriceRangeListBinding
import com.dalronix.piiics.v2_kotlin.Product
import com.dalronix.piiics.v2_kotlin.Product.ALBUM
import com.dalronix.piiics.v2_kotlin.Product.BOX
import com.dalronix.piiics.v2_kotlin.Product.PRINT
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PriceRangesListFragmentKotlin : Fragment() {

    /**
     * Nullable and only reached through safe calls, so view updates after it is cleared do
     * nothing.
     */
    private var binding: V2FragmentPriceRangeListBinding? = null

    private val mViewModel: PriceRangeListVM by viewModel()

    /**
     * Created once with an empty list; each load replaces its contents rather than the adapter
     * itself.
     */
    private var adapter = PriceAdapter(emptyList())

    /**
     * Defaults apply only when the fragment has no arguments.
     */
    private var mProduct: Product = PRINT
    private var mShowTitles: Boolean = true

    companion object {
        val TAG = PriceRangesListFragmentKotlin::class.java
        private const val EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT"
        private const val EXTRA_PARAM_SHOW_TITLES = "EXTRA_PARAM_SHOW_TITLES"
        fun newInstance(product: Product, showTitle: Boolean = true): PriceRangesListFragmentKotlin {
            val args = Bundle()
            args.putSerializable(EXTRA_PARAM_PRODUCT, product)
            // Stored as a serializable Boolean and read back in onCreate with getBoolean.
            args.putSerializable(EXTRA_PARAM_SHOW_TITLES, showTitle)
            val fragment = PriceRangesListFragmentKotlin()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mProduct = it.getSerializable(EXTRA_PARAM_PRODUCT) as Product
            mShowTitles = it.getBoolean(EXTRA_PARAM_SHOW_TITLES)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentPriceRangeListBinding.inflate(inflater)
        // The else branch handles every product other than PRINT and ALBUM.
        when (mProduct) {
            PRINT -> {
                binding?.tvShippingTitle1?.text = getString(R.string.DETAILS_PRINTS_SHIPPING_TITLE_1)
                binding?.tvShippingBody1?.text = getString(R.string.DETAILS_PRINTS_SHIPPING_BODY_1)
                binding?.tvShippingTitle2?.text = getString(R.string.DETAILS_PRINTS_SHIPPING_TITLE_2)
                binding?.tvShippingBody2?.text = getString(R.string.DETAILS_PRINTS_SHIPPING_BODY_2)
            }
            ALBUM -> {
                binding?.tvShippingTitle1?.text = getString(R.string.DETAILS_BOOKS_SHIPPING_TITLE_1)
                binding?.tvShippingBody1?.text = getString(R.string.DETAILS_BOOKS_SHIPPING_BODY_1)
                binding?.tvShippingTitle2?.text = getString(R.string.DETAILS_BOOKS_SHIPPING_TITLE_2)
                binding?.tvShippingBody2?.text = getString(R.string.DETAILS_BOOKS_SHIPPING_BODY_2)
            }
            else -> {
                binding?.tvShippingTitle1?.text = getString(R.string.DETAILS_BOXES_SHIPPING_TITLE_1)
                binding?.tvShippingBody1?.text = getString(R.string.DETAILS_BOXES_SHIPPING_BODY_1)
                binding?.tvShippingTitle2?.text = getString(R.string.DETAILS_BOXES_SHIPPING_TITLE_2)
                binding?.tvShippingBody2?.text = getString(R.string.DETAILS_BOXES_SHIPPING_BODY_2)
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When titles are off, the whole title container is removed from layout, not just made
        // invisible.
        binding?.llTitkes?.visibility = if(mShowTitles) View.VISIBLE else View.GONE
        binding?.rvList?.adapter = this.adapter

        /** Subscribe to ViewModel actions */
        subscribe(mViewModel.onLoadPricePrice) {
            Timber.d("List: $it")
            // This is a value with no else, so the compiler requires these three branches to cover
            // every Product.
            binding?.tvShippingBody2?.text = when (mProduct) {
                // The minimum and maximum days fill the string's placeholders; for example, 3 and
                // 7 replace the static text set in onCreateView.
                PRINT -> getString(R.string.DETAILS_PRINTS_SHIPPING_BODY_2, it.minDeliveryDays, it.maxDeliveryDays)
                ALBUM -> getString(R.string.DETAILS_BOOKS_SHIPPING_BODY_2, it.minDeliveryDays, it.maxDeliveryDays)
                BOX -> getString(R.string.DETAILS_BOXES_SHIPPING_BODY_2, it.minDeliveryDays, it.maxDeliveryDays)
            }

            // Extra space at the bottom of the list appears only while titles are shown.
            adapter.showBottomAdditionalSpace = mShowTitles
            // The inner it is a range, not the result; ranges with order 2 then 1 are listed as 1
            // then 2.
            adapter.list = it.ranges.sortedBy { it.order }
            // Since the whole list is replaced, the entire adapter is refreshed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment reloads the ranges.
        mViewModel.getPriceRanges(mProduct)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here in onDestroy rather than in onDestroyView.
        binding = null
    }
}
