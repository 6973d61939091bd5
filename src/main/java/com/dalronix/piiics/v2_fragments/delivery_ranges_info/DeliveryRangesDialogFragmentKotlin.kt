/*
 * Shows delivery price ranges in a bottom sheet with two tabs, prints and albums, whose pages come
 * from ViewPagerAdapter. Each onResume asks DeliveryRangeVM to read the ranges from preferences.
 * When the live event fires, the fragment keeps the result and rebuilds the tab pager. The view
 * binding exists only between onCreateView and onDestroyView, so each use of it first checks that
 * it is non-null.
 */
package com.dalronix.piiics.v2_fragments.delivery_ranges_info

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.data.remote.model.DeliveryRanges
import com.dalronix.piiics.databinding.V2DialogDeliveryRangesBinding
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeliveryRangesDialogFragmentKotlin : BaseBottomSheetFragmentKotlin<DeliveryRangeVM>() {

    private var binding: V2DialogDeliveryRangesBinding? = null

    private var data: DeliveryRanges? = null

    override fun onResume() {
        super.onResume()
        // Because the ranges are reloaded on every resume, initBottomViewPager runs again and
        // attaches a fresh adapter each time the sheet comes back to the foreground.
        mViewModel.loadPriceRanges()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = V2DialogDeliveryRangesBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the null checks in initBottomViewPager and in the tab listener
        // return early once the view is gone.
        binding = null
    }

    override fun subscribeOnLiveData() {
        subscribe(mViewModel.onLoadPricePrice) {
            data = it
            initBottomViewPager()
        }
    }

    private fun initBottomViewPager() {

        // Does nothing when the view has already been destroyed.
        if (binding == null) return

        // Linking the tabs to the pager before the adapter is set means the tabs are filled in
        // when the adapter is attached, using getPageTitle for their titles.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPagerBottom)
        // childFragmentManager ties the page fragments to this sheet instead of the activity.
        val mPagerAdapter = ViewPagerAdapter(childFragmentManager)
        binding!!.viewPagerBottom.adapter = mPagerAdapter
        // There are only two pages and one is kept off screen, so both list fragments stay alive.
        binding!!.viewPagerBottom.offscreenPageLimit = 1

        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                if (binding == null) return

                if (tab != null) {
                    // This walks TabLayout's own view tree: child 0 is the strip holding one
                    // LinearLayout per tab, indexed by tab position.
                    val vg = binding!!.tabLayout.getChildAt(0) as ViewGroup
                    val tabsContainer = vg.getChildAt(tab.position) as LinearLayout
                    // The tab's title is its second child
                    val tabTitle = tabsContainer.getChildAt(1) as TextView
                    // A null typeface with NORMAL resets the title to the default, non-bold font.
                    tabTitle.setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                if (binding == null) return

                if (tab != null) {
                    val vg = binding!!.tabLayout.getChildAt(0) as ViewGroup
                    val tabsContainer = vg.getChildAt(tab.position) as LinearLayout
                    // The tab's title is its second child
                    val tabTitle = tabsContainer.getChildAt(1) as TextView
                    // Keeps the title's current font family and only adds bold.
                    tabTitle.setTypeface(tabTitle.typeface, Typeface.BOLD)
                }
            }
        })

        binding!!.tabLayout.getTabAt(0)!!.select()
        mPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Resolved through Koin on each access, which returns the view model scoped to this fragment,
     * so repeated reads get the same instance.
     */
    override val mViewModel: DeliveryRangeVM get() = getViewModel()

    companion object {

        @JvmStatic
        val TAG: String = DeliveryRangesDialogFragmentKotlin::class.java.simpleName
        @JvmStatic
        fun newInstance(): DeliveryRangesDialogFragmentKotlin {

            // The arguments bundle is empty, so nothing is passed in.
            val args = Bundle()
            val fragment = DeliveryRangesDialogFragmentKotlin()
            fragment.arguments = args
            return fragment
        }
    }
}
