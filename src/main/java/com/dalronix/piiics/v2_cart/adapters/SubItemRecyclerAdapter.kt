/*
 * Shows the sub-items of a cart product and keeps their prices in step with a PriceResponse. The
 * list passed in is the backing storage. setData and both update methods change it in place and
 * then call notifyDataSetChanged. Every ItemHolder created gets the optional listener.
 */
package com.dalronix.piiics.v2_cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2FragmentCartProductItemSubitemBinding
import com.dalronix.piiics.v2_cart.adapter_view_holders.IOItemHolder
import com.dalronix.piiics.v2_cart.adapter_view_holders.ItemHolder
import com.dalronix.piiics.v2_cart.models.OrderItem
import com.dalronix.piiics.v2_cart.models.PriceResponse

class SubItemRecyclerAdapter(
    val list: ArrayList<OrderItem>,
    val listener: IOItemHolder? = null,
) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = V2FragmentCartProductItemSubitemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(data: List<OrderItem>) {
        list.clear()
        addMoreData(data)
    }

    private fun addMoreData(data: List<OrderItem>) {
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Each item's price becomes the sum of the prices of all filled items whose creationId equals
     * its commandId. For example, matches priced 3 and 4 give 7, and an item with no match gets
     * zero.
     */
    fun updateList(response: PriceResponse) {
        list.forEach { item ->
            item.price = response.filledItems.filter { it.creationId == item.commandId }
                .sumOf { it.price }
        }
        notifyDataSetChanged()
    }

    /**
     * Pairs items with filledItems by position, so the response must have at least as many entries
     * as the list, in the same order.
     */
    fun updateBoxList(response: PriceResponse) {
        list.forEachIndexed { i, item ->
            item.price = response.filledItems[i].price
        }
        notifyDataSetChanged()
    }

    /**
     * If any item is PRINT, this sums countCopies times countProducts over all items, not only
     * prints. A PRINT with 2 copies of 10 and another item with 1 copy of 3 give 23. With no PRINT
     * item the result is 0.
     */
    fun getQuantityForOrder(): Int {
        return if (list.any { it.type == "PRINT" }) list.sumOf {
            it.countCopies * it.countProducts
        }
        else 0
    }
}
