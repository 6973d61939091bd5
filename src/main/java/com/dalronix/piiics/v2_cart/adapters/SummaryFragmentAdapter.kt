/*
 * Supplies OrderItemViewHolder rows for the order summary from its own data list, which setData
 * replaces in full before redrawing every row.
 */
package com.dalronix.piiics.v2_cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2FragmentSummaryOrderItemBinding
import com.dalronix.piiics.v2_cart.models.OrderItem

class SummaryFragmentAdapter : RecyclerView.Adapter<OrderItemViewHolder>() {

    val data: MutableList<OrderItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val binding = V2FragmentSummaryOrderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The parameter shadows the field, so this.data is needed to reach the backing list. Clearing
     * before adding makes the call a full replacement, and an empty input empties the list.
     */
    fun setData(data: List<OrderItem>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
