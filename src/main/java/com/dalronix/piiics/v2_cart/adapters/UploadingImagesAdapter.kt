/*
 * Shows one row per UploadProgress entry, with each row drawn by UploadingImagesItemHolder. The
 * backing list is the constructor argument, exposed as data. setData swaps its contents for the
 * given list and then refreshes every row at once.
 */
package com.dalronix.piiics.v2_cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.ItemFragmentUploadingImagesV2Binding
import com.dalronix.piiics.v2_cart.adapter_view_holders.UploadingImagesItemHolder
import com.dalronix.piiics.v2_cart.models.UploadProgress

class UploadingImagesAdapter(val data: MutableList<UploadProgress> = mutableListOf()) :
    RecyclerView.Adapter<UploadingImagesItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadingImagesItemHolder {
        return UploadingImagesItemHolder(ItemFragmentUploadingImagesV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: UploadingImagesItemHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * this.data names the field because the parameter shadows it. addMoreData runs after the
     * clear, so the list holds exactly the new entries afterward.
     */
    fun setData(data: List<UploadProgress>) {
        this.data.clear()
        addMoreData(data)
    }

    private fun addMoreData(data: List<UploadProgress>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
