/*
 * Feeds FontDataItem entries to a RecyclerView, creating one FontVH per row. Each bind passes the
 * row's position flags and the shared listener, which receives the tapped font's name.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.databinding.V2ItemFontBinding

class FontAdapter (
    var list:ArrayList<FontDataItem>,
    var listener: ((String) -> Unit)?):RecyclerView.Adapter<FontVH>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontVH {
        val binding = V2ItemFontBinding
            .inflate(LayoutInflater.from(parent.context))
        return FontVH(binding)
    }

    /**
     * With three fonts, row 0 gets only the left spacer, row 2 only the right, and row 1 neither.
     */
    override fun onBindViewHolder(holder: FontVH, position: Int) {
        val view = list[position]
        holder.bind(view,
            isFirstPosition = (position == 0),
            isLastPosition = (position == list.size - 1),
            onClick = listener
            )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
