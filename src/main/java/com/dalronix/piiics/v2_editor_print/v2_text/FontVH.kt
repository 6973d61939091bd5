/*
 * Binds one font row. It previews the typeface on tvFont and reports fontName when the row is
 * tapped. It shows edge spacers on the first and last rows and chooses a border drawable from the
 * selected flag.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2ItemFontBinding

class FontVH (
    private val binding : V2ItemFontBinding):RecyclerView.ViewHolder(binding.root){
    fun bind(data: FontDataItem,
             isFirstPosition: Boolean = false,
             isLastPosition: Boolean = false,
            onClick: ((String) -> Unit)?
    ){
        with(binding){
            tvFont.typeface = data.typeface
            // The lambda captures this bind's data, so a recycled row reports its current font;
            // with a null onClick, taps do nothing.
            flRoot.setOnClickListener {
                onClick?.invoke(data.fontName)
            }
            if(isFirstPosition)
                sLeft.visibility = View.VISIBLE
            else
                sLeft.visibility = View.GONE
            if(isLastPosition)
                sRight.visibility = View.VISIBLE
            else
                sRight.visibility = View.GONE
            // Both branches assign a background, so a recycled row never keeps the previous item's
            // border: selected rows get the green border and all others the black rounded one.
            if(data.isSelected)
                tvFont
                    .background = ContextCompat
                    .getDrawable(
                        tvFont.context,
                        R.drawable.border_color_piiics_green_light_1dp
                    )
            else
                tvFont
                    .background = ContextCompat
                    .getDrawable(
                        tvFont.context,
                        R.drawable.border_color_black_1dp_radius_18dp
                    )
        }
    }
}
