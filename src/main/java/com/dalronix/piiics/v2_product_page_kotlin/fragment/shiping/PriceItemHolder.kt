/*
 * Fills one price-range row with the range name and the price followed by the currency symbol from
 * Utils. The last row drops its divider, and it shows an extra space below only when the caller's
 * flag allows.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.data.remote.model.PriceRange
import com.dalronix.piiics.databinding.V2ItemPriceRangeBinding
import com.dalronix.piiics.utils.Utils

class PriceItemHolder(private val binding: V2ItemPriceRangeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var data: PriceRange? = null

    fun bind(data: PriceRange, isLastItem: Boolean, showBottomAdditionalSpace: Boolean = true) {
        this.data = data
        with(binding) {
            tvRange.text = data.name
            // The price and the symbol are joined with no space between them.
            tvPrice.text = "${data.price}${Utils.getSymbol()}"
            // Both conditions are needed: a last row with the flag false keeps the space GONE.
            space.visibility = if (isLastItem && showBottomAdditionalSpace) View.VISIBLE else View.GONE
            vDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        }
    }
}
