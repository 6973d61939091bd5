/*
 * Supplies the two pages of the delivery ranges sheet, a price-range list for prints and one for
 * albums, along with matching tab titles from string resources. The page position indexes both
 * lists, so the lists must keep the same length and order.
 */
package com.dalronix.piiics.v2_fragments.delivery_ranges_info

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.v2_kotlin.Product
import com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping.PriceRangesListFragmentKotlin

class ViewPagerAdapter internal constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 0) {

    /**
     * Both fragments are created once with the adapter and getItem returns them as they are. Their
     * own titles are hidden because the tabs show them.
     */
    private val mFragmentList = listOf(
        PriceRangesListFragmentKotlin.newInstance(Product.PRINT, showTitle = false),
        PriceRangesListFragmentKotlin.newInstance(Product.ALBUM, showTitle = false)
    )

    private val mTabTitles = listOf(R.string.HOME_INFO_PRINTING_PRINTS, R.string.HOME_INFO_PRINTING_BOOKS)

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getCount(): Int = mFragmentList.size

    override fun getPageTitle(position: Int): CharSequence {
        // Resolves the string through the application instance rather than through a context
        // passed in.
        return PiiicsApplication.instance.getString(mTabTitles[position])
    }
}
