/*
 * Holds the header row and forwards its layout and format taps to a HeaderListener.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2ItemPhotoHeaderEditorBinding

class HeaderHolderKotlin(private val binding: V2ItemPhotoHeaderEditorBinding, val listener: HeaderListener?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Click handlers are attached once in the constructor and never reattached on rebind, which
     * works because the header has no per-item data.
     */
    init {
        binding.llLayout.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.onClickLayout()
            }
        })
        binding.llFormat.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.onClickFormat()
            }
        })
    }
}
