/*
 * Binds one StickerData to a list item. It loads the sticker image with rounded corners, shows the
 * lock badge and selection frame, and forwards taps to the listener that the adapter passes in.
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

internal class StickerHolder(private val binding: V2ItemPrintBackgroundBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(incomeData: StickerData, listener: ((StickerData) -> Unit)?) {
        // Holders are reused, so any background left from an earlier bind is cleared first.
        binding.ivBackground.background = null
        binding.ivBackground.setOnClickListener {
            val sticker = incomeData.sticker!!
            // Stickers with no file path are not passed on, so the host never receives a sticker
            // it has no image for.
            if (sticker.stickerFilePath.isNotEmpty()) {
                listener?.invoke(incomeData)
            } else {
                Timber.d("Can't put sticker ${sticker.idServer} - path is empty")
            }
        }
        GlideApp.with(binding.ivBackground)
            // Set image
            .load(incomeData.sticker!!.stickerFilePath)
            // Give radius
            .transform(RoundedCorners(Utils.convertDpToPx(20)))
            // Set error placeholder
            .error(R.drawable.trait_augmenter_blanc)
            // Put the image into the view
            .into(binding.ivBackground)

        // Lock image
        if (incomeData.lock) {
            // A locked sticker without a file shows no lock badge, in line with its tap being
            // ignored.
            if (incomeData.sticker!!.stickerFilePath.isNotEmpty()) {
                binding.ivLock.show()
            } else {
                binding.ivLock.gone()
            }
        } else {
            binding.ivLock.gone()
        }

        // Show selection panel
        if (incomeData.isSelected) {
            // Both branches set visibility because a recycled view may still show the previous
            // item's state.
            binding.vSelector.show()
        } else {
            binding.vSelector.gone()
        }
    }
}
