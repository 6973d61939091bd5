/*
 * Lists shipping options in a RecyclerView and keeps one of them selected. Each row holder gets a
 * callback that takes a shipping id, clears every selected flag, sets the flag on the matching
 * item and then redraws all rows. The backing list is the public constructor argument, and setData
 * replaces its contents.
 */
package com.dalronix.piiics.v2_cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2FragmentSelectCarrierItemBinding
import com.dalronix.piiics.v2_cart.adapter_view_holders.CarrierItemHolder
import com.dalronix.piiics.v2_cart.models.ShippingItem

class CarriersAdapter(val list: MutableList<ShippingItem> = mutableListOf()) :
    RecyclerView.Adapter<CarrierItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrierItemHolder {
        val binding = V2FragmentSelectCarrierItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CarrierItemHolder(binding) {
            // If no item has the given id, every item ends up unselected; with duplicate ids, find
            // marks only the first match.
            list.filter { it.selected }.forEach { it.selected = false }
            list.find { id -> id.shippingId == it }?.selected = true
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: CarrierItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(data: List<ShippingItem>) {
        list.clear()
        addMoreData(data)
    }

    private fun addMoreData(data: List<ShippingItem>) {
        list.addAll(data)
        notifyDataSetChanged()
    }

}
