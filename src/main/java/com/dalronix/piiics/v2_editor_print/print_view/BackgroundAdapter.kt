/*
 * RecyclerView adapter that shows each BackgroundData in list through a BackgroundHolder, passing
 * the same listener to every holder on bind.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.databinding.V2ItemPrintBackgroundBinding
import java.util.ArrayList

class BackgroundAdapter(
    var list: ArrayList<BackgroundData>,
    var listener: ((BackgroundData) -> Unit)?
) : RecyclerView.Adapter<BackgroundHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BackgroundHolder = LayoutInflater.from(
        parent.context
    ).run {
        BackgroundHolder(
            V2ItemPrintBackgroundBinding.inflate(this, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    /**
     * Reads straight from the public list by position, so whoever changes that list must also call
     * the matching notify method.
     */
    override fun onBindViewHolder(holder: BackgroundHolder, position: Int) {
        list[position].apply {
            holder.bind(this, listener)
        }
    }
}
