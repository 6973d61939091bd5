/*
 * Binds one color swatch row. It sets the background, makes a tap report the swatch's color, and
 * shows or hides the selection overlay and edge spacers from the flags that ColorAdapter passes
 * in.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.databinding.V2ItemTextColorBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show

class ColorVH (
    private val binding: V2ItemTextColorBinding
    ):RecyclerView.ViewHolder(binding.root){
        fun bind(
            data: ColorDataItem,
            isFirstPosition: Boolean = false,
            isLastPosition: Boolean = false,
            onClick: ((Int) -> Unit)? //int is color
        ){
            with(binding){
                flRoot.background = data.background
                // The lambda captures this bind's data, so a recycled holder reports its latest
                // item's color; with a null onClick, taps do nothing.
                flRoot.setOnClickListener{
                    onClick?.invoke(data.color)
                }
                if(data.isSelected){
                    flSelectContainer.show()
                }else flSelectContainer.gone()
                // Only the first row gets a left spacer and only the last row gets a right spacer.
                if(isFirstPosition)sLeft.show() else sLeft.gone()
                if(isLastPosition)sRight.show() else sRight.gone()
            }
        }
}
