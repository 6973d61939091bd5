/*
 * Supplies two pages for a product's bottom pager: a description page and a shipping price-range
 * page. Both fragments are built once, when the adapter is constructed. getItem and getPageTitle
 * index into two parallel lists, so each title sits at the same position as its fragment.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.root_container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.v2_kotlin.Product
import com.dalronix.piiics.v2_product_page_kotlin.fragment.description.DescriptionFragment
import com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping.PriceRangesListFragmentKotlin

class BottomViewPagerAdapter(fm: FragmentManager, product: Product) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Built eagerly, so getItem returns the same instance on every call.
     */
    private val mFragmentList: List<Fragment> = listOf(
        DescriptionFragment.newInstance(product),
        PriceRangesListFragmentKotlin.newInstance(product)
    )

    /**
     * Order must match mFragmentList; position 1 pairs the shipping title with the price-range
     * fragment.
     */
    private val mTabTitles: List<Int> = listOf(
        R.string.DETAILS_PRINTS_TAB_DESCRIPTION,
        R.string.DETAILS_PRINTS_TAB_SHIPPING
    )

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Resolved through the application instance at call time, so it follows the current
        // locale.
        return PiiicsApplication.instance.getString(this.mTabTitles[position])
    }
}
