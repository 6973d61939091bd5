/*
 * Binds a list of SourceDataItemKotlin to a RecyclerView, one SourceItemHolder per row, and gives
 * every holder the same click callback.
 */
package com.dalronix.piiics.v2_fragments.pack_chooser

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2ItemSourcePackBinding

import java.util.ArrayList

/**
 * The list is held by reference, so later edits to it appear only after a notify call.
 */
class Adapter(var data: ArrayList<SourceDataItemKotlin>, var listener: ((SourceDataItemKotlin) -> Unit)?) : RecyclerView.Adapter<SourceItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceItemHolder {
        val binding = V2ItemSourcePackBinding.inflate(LayoutInflater.from(parent.context))
        return SourceItemHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SourceItemHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

}
