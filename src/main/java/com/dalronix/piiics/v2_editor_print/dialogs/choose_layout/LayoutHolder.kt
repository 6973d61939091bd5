/*
 * Binds one layout choice to a list row. Tapping the row reports the item's layout to the
 * callback, the background shows that layout's preview icon, and a lock icon and a selection frame
 * are toggled from the item's flags.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.choose_layout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.databinding.V2ItemChooseLayoutBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show

class LayoutHolder(
    private val binding: V2ItemChooseLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        incomeData: LayoutDataItem,
        listener: (layout: LayoutV2) -> Unit,
    ) {
        binding.flRoot.setOnClickListener {
            listener.invoke(incomeData.idLayout)
        }
        // Any layout value not matched here falls back to the default print icon, so every entry
        // still renders a preview.
        binding.flLayout.background = ContextCompat.getDrawable(binding.flLayout.context, when (incomeData.idLayout) {
            LayoutV2.PHOTO_DEFAULT -> R.drawable.icon_v2_layout_print_default
            LayoutV2.PHOTO_BORDER -> R.drawable.icon_v2_layout_print_border
            LayoutV2.PHOTO_ROUND -> R.drawable.icon_v2_layout_print_circle
            LayoutV2.PHOTO_POLAROID -> R.drawable.icon_v2_layout_print_polaroid
            else -> R.drawable.icon_v2_layout_print_default
        })
        // Both branches set visibility explicitly because a recycled row keeps whatever state the
        // previous item left on it.
        if (incomeData.lock) {
            binding.ivLock.show()
        }else {
            binding.ivLock.gone()
        }
        if (incomeData.isSelected) {
            binding.flLayoutSelector.show()
        } else {
            binding.flLayoutSelector.gone()
        }
    }
}
