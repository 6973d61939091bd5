/*
 * Holds a photo row, giving its GlobalItemView the listener once and each bound wrapper.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

import androidx.recyclerview.widget.RecyclerView

class PhotoHolderKotlin(var view: GlobalItemView, var listener: GlobalItemView.GlobalViewItemListener?) : RecyclerView.ViewHolder(view) {
    init {
        view.listener = listener
    }
    fun bind(data: DataWrapperV2?){
        view.bindData(data)
    }

}
