/*
 * Shows the product page for one Product: a header and price label, an auto-advancing image
 * carousel with a page indicator, and bottom tabs backed by child fragments. The product comes
 * from the arguments bundle in onCreate and picks the title, images, tabs and analytics event
 * names in the later lifecycle steps. onResume starts a 3-second timer chain that advances the
 * carousel, and onPause stops it. Back and next clicks go to the hosting activity through
 * IOProductPage.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.root_container

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalronix.piiics.Adapters.ProductFragmentPagerAdapter
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2FragmentPrintProductKotlinBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Product
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageVM
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContainerFragment : Fragment() {

    companion object {

        const val EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT"

        /**
         * Product is stored with putSerializable, so onCreate reads it back by the same key and
         * casts it.
         */
        fun newInstance(product: Product): ContainerFragment {
            val bundle = Bundle().apply {
                putSerializable(EXTRA_PARAM_PRODUCT, product)
            }
            return ContainerFragment().apply { arguments = bundle }
        }

    }

    /**
     * Koin's sharedViewModel scopes the ProductPageVM to the host activity, so other fragments of
     * the same activity get the same instance.
     */
    private val viewModel: ProductPageVM by sharedViewModel()

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V2FragmentPrintProductKotlinBinding

    /**
     * Set in onAttach; the click handlers use safe calls, so a missing callback makes them do
     * nothing.
     */
    private var mCallBack: IOProductPage? = null

    /**
     * Stays PRINT when the fragment has no arguments bundle, and then no open event is logged.
     */
    private var mProduct: Product = Product.PRINT

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IOProductPage, or attaching fails with a
        // RuntimeException.
        if (context is IOProductPage)
            mCallBack = context
        else
            throw RuntimeException("Must implement IOProductPage in ContainerFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle that lacks the product makes the cast to Product fail, because the cast is
        // non-null.
        arguments?.let { bundle ->
            mProduct = bundle.getSerializable(EXTRA_PARAM_PRODUCT) as Product
            // The when is exhaustive over Product, so each product value maps to exactly one open
            // event name.
            PiiicsApplication.mFirebaseAnalytics.logEvent(
                when (mProduct) {
                    Product.PRINT -> "prints_open"
                    Product.ALBUM -> "books_open"
                    Product.BOX -> "box_open"
                }, null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = V2FragmentPrintProductKotlinBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvProduct.text = getString(
            when (mProduct) {
                Product.PRINT -> R.string.DETAILS_PRINTS_TITLE
                Product.ALBUM -> R.string.DETAILS_BOOKS_TITLE
                Product.BOX -> R.string.DETAILS_BOXES_TITLE
            }
        )
        binding.tvMateCoverPagePrice.text = getString(
            when (mProduct) {
                Product.PRINT -> R.string.DETAILS_PRINTS_MARKETING_LABEL
                Product.ALBUM -> R.string.DETAILS_PRINTS_MARKETING_LABEL
                Product.BOX -> R.string.DETAILS_BOXES_PRICE
            }
        )
        // show comes from the cart utils extension; it is called after the text is set.
        binding.tvMateCoverPagePrice.show()

        // The carousel is built before onResume, which starts auto-advancing it.
        initTopViewPager()
        initBottomViewPager()

        binding.toolbar.toolbar.run {
            // The back ImageView is looked up inside the included toolbar layout; the !! throws if
            // that layout has no iv_back.
            findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
                mCallBack?.onBackPressInDialog()
            }
        }

        binding.btnNext.setOnClickListener {
            mCallBack?.onClickNext()
        }

    }

    override fun onResume() {
        super.onResume()
        startAnimationViewPager()
    }

    override fun onPause() {
        // Clearing the listener before cancel keeps the end callback from running on cancel and
        // restarting the timer chain.
        binding.viewPager.animate().setListener(null).cancel()
        super.onPause()
    }

    private fun startAnimationViewPager() {
        // No property is animated, so the animator only waits out the 3000 ms start delay and then
        // ends, acting as a timer.
        binding.viewPager
            .animate()
            .setStartDelay(3000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Smooth-scrolls one page forward; the page change listener then wraps an edge
                    // page back into range.
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                    // This re-arms the timer, so after onResume the carousel advances every 3
                    // seconds until the fragment pauses.
                    startAnimationViewPager()
                }
            }).start()
    }

    private fun initTopViewPager() {

        val list = when (mProduct) {
            Product.PRINT -> intArrayOf(
                R.drawable.print_product_1,
                R.drawable.print_product_2,
                R.drawable.print_product_3
            )
            Product.ALBUM -> intArrayOf(
                R.drawable.book_product_1,
                R.drawable.book_product_2,
                R.drawable.book_product_3
            )
            else -> intArrayOf(
                R.drawable.box_product_1,
                R.drawable.box_product_2,
                R.drawable.box_product_3
            )
        }

        val adapter = ProductFragmentPagerAdapter(list)
        binding.viewPager.adapter = adapter
        // Keeps two pages on each side of the current one alive, so a jump of several pages does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Wraps the carousel around when one of its edge pages is reached
            override fun onPageSelected(position: Int) {
                // Page 0 jumps to count - 2, and page 4 jumps to page 1, so the carousel loops
                // when it reaches either edge.
                if (position == 0) {
                    binding.viewPager.adapter?.let {
                        binding.viewPager.setCurrentItem(it.count - 2, true)
                    }
                } else if (position == 4) {
                    binding.viewPager.setCurrentItem(1, true)
                }
            }
        })
        // The indicator starts at item 1, the page the wrap logic uses as its first content page.
        binding.indicator.setViewPager(binding.viewPager, 1)
        binding.indicator.radius = Utils.convertDpToPx(4).toFloat()
        // An ARGB value with alpha 0x29, which gives translucent white for the unselected dots and
        // their outline.
        binding.indicator.pageColor = 0x29ffffff
        // -0x1 is 0xFFFFFFFF, which is opaque white for the selected dot.
        binding.indicator.fillColor = -0x1
        binding.indicator.strokeColor = 0x29ffffff
        binding.indicator.strokeWidth = Utils.convertDpToPx(1).toFloat()

    }

    private fun initBottomViewPager() {

        // The TabLayout is linked before the adapter is set; the notifyDataSetChanged call at the
        // end makes the tabs reflect that adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPagerBottom)

        val cf = childFragmentManager
        // The child fragment manager ties the tab pages to this fragment's lifecycle rather than
        // the activity's.
        val fragmentPagerAdapter = BottomViewPagerAdapter(cf, mProduct)

        binding.viewPagerBottom.adapter = fragmentPagerAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This relies on TabLayout's view tree: child 0 is the tab strip, and each tab
                // view is a LinearLayout whose child at index 1 is the label.
                val tabsViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                val linearLayout = tabsViewGroup.getChildAt(tab!!.position) as LinearLayout
                val textView = linearLayout.getChildAt(1) as TextView
                textView.setTypeface(textView.typeface, Typeface.BOLD)
                // Tab index 1 is treated as the shipping tab for analytics.
                if (tab.position == 1) {
                    PiiicsApplication.mFirebaseAnalytics.logEvent(
                        when (mProduct) {
                            Product.PRINT -> "prints_shipping"
                            Product.ALBUM -> "books_shipping"
                            Product.BOX -> "box_shipping"
                        }, null
                    )
                    // The Firebase event for this product is logged above; Amplitude has shipping
                    // events for prints and books only, so a box sends none there.
                    if (mProduct == Product.PRINT) {
                        viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.ProductPageClickShippingPrint())
                    } else if (mProduct == Product.ALBUM) {
                        viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.ProductPageClickShippingAlbum())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabsViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                val linearLayout = tabsViewGroup.getChildAt(tab!!.position) as LinearLayout
                val textView = linearLayout.getChildAt(1) as TextView
                // A null typeface with NORMAL resets the label to the default font rather than
                // keeping the bold family.
                textView.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The first tab is selected explicitly after the listener is registered.
        binding.tabLayout.getTabAt(0)!!.select()
        fragmentPagerAdapter.notifyDataSetChanged()

    }

}
