/*
 * Shows a list of PriceRange rows in a RecyclerView, with one inflated row binding per holder.
 * Each bind passes the holder its item, whether that item is last, and the
 * showBottomAdditionalSpace flag. The holder decides from these whether to show the divider and
 * the extra space.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.data.remote.model.PriceRange
import com.dalronix.piiics.databinding.V2ItemPriceRangeBinding

class PriceAdapter(
    var list: List<PriceRange>,
    var showBottomAdditionalSpace: Boolean = true
) : RecyclerView.Adapter<PriceItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceItemHolder {
        return PriceItemHolder(
            V2ItemPriceRangeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PriceItemHolder, position: Int) {
        // With three items, only position 2 counts as last; an empty list binds nothing.
        holder.bind(list[position], position == list.size - 1, showBottomAdditionalSpace)
    }
}
