/*
 * Shows a mutable list of StickerData in a RecyclerView, inflating one
 * V2ItemPrintBackgroundBinding row per item and passing each row its item plus the shared,
 * possibly null, listener.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2ItemPrintBackgroundBinding

import java.util.ArrayList

internal class StickerAdapter(
     var list: ArrayList<StickerData>,
     var listener: ((StickerData) -> Unit)?,
) : RecyclerView.Adapter<StickerHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val binding = V2ItemPrintBackgroundBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is read from list each time, so after list is replaced or changed a notify
        // call is needed for rows to refresh.
        return list.size
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val item = list[position]
        holder.bind(item, listener)
    }
}
