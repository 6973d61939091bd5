/*
 * Holds a spacer row that carries no item data.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2ItemSpaceBinding

class SpaceHolderKotlin(private val binding: V2ItemSpaceBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter calls this with no item, and the method sets nothing.
     */
    public fun bind() {

    }
}
