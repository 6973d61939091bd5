/*
 * Feeds a list of ColorDataItem swatches to a RecyclerView, creating one ColorVH per row and
 * binding each one with the shared listener. The list is read on every bind, so changes to it
 * appear only after the adapter is notified.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.databinding.V2ItemTextColorBinding

class ColorAdapter (
    var list:ArrayList<ColorDataItem>,
    var listener: ((Int) -> Unit)? //int is color
    ):RecyclerView.Adapter<ColorVH>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorVH {
        val binding = V2ItemTextColorBinding
            .inflate(LayoutInflater.from(parent.context))
        return ColorVH(binding)
    }

    /**
     * Gives the holder first and last flags for its edge spacers; in a one-item list both are
     * true, since 0 equals size - 1.
     */
    override fun onBindViewHolder(holder: ColorVH, position: Int) {
        val view = list[position]
        holder.bind(
            data = view,
            isFirstPosition = (position == 0),
            isLastPosition = (position == list.size-1),
            onClick = listener
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
