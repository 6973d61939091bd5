/*
 * Feeds LayoutDataItem entries into a RecyclerView. Each holder gets a freshly inflated item
 * binding, and binding delegates to LayoutHolder.bind with the entry and the shared LayoutV2 click
 * listener.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.choose_layout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.databinding.V2ItemChooseLayoutBinding

class Adapter(
    var list: ArrayList<LayoutDataItem>,
    var listener: (LayoutV2) -> Unit
) :
    RecyclerView.Adapter<LayoutHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHolder {
        val binding =
            V2ItemChooseLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LayoutHolder(binding)
    }

    /**
     * The count is read from the public list each time, so a changed or replaced list appears only
     * after the adapter is notified.
     */
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LayoutHolder, position: Int) {
        holder.bind(list[position], listener)
    }
}
