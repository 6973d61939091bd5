/*
 * Binds one background tile in the list. It loads the image with Glide, using rounded corners and
 * a fallback drawable on error. It shows the lock and selection overlays from the model and
 * forwards taps to the adapter's listener.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dalronix.piiics.GlideApp
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2ItemPrintBackgroundBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import timber.log.Timber

class BackgroundHolder(private val binding: V2ItemPrintBackgroundBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(incomeData: BackgroundData, listener: ((data: BackgroundData) -> Unit)?) {
        // A tap on a tile with a blank file path is only logged and never forwarded, so that tile
        // cannot become selected or applied.
        binding.ivBackground.setOnClickListener {
            if (incomeData.background!!.backgroundFilePath.isNotBlank()) {
                listener?.invoke(incomeData)
            } else {
                Timber.d("Can't put background ${incomeData.background!!.id} - path is empty")
            }
        }

        // The corner radius is 20 dp converted to pixels.
        GlideApp.with(binding.ivBackground)
                .load(incomeData.background!!.backgroundFilePath)
                .transform(RoundedCorners(Utils.convertDpToPx(20)))
                .error(R.drawable.trait_augmenter_blanc)
                .into(binding.ivBackground)

        // The lock icon appears only on locked tiles that have a non-empty path.
        if (incomeData.lock == true && incomeData.background!!.backgroundFilePath.length > 0) {
            binding.ivLock.show()
        } else {
            binding.ivLock.gone()
        }

        // Both branches set visibility because holders are reused for other items.
        if (incomeData.isSelected == true) {
            binding.vSelector.show()
        } else {
            binding.vSelector.gone()
        }
    }


}
