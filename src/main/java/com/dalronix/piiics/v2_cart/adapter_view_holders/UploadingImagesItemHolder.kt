/*
 * Shows upload progress for one product in a RecyclerView row. bind sets the bar and the
 * percentage text from UploadProgress and chooses the title and preview image by product. It then
 * switches the row between the in-progress look and the finished look according to completed().
 */
package com.dalronix.piiics.v2_cart.adapter_view_holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.ItemFragmentUploadingImagesV2Binding
import com.dalronix.piiics.v2_cart.models.UploadProgress
import com.dalronix.piiics.v2_cart.utils.completed

class UploadingImagesItemHolder(
    private val binding: ItemFragmentUploadingImagesV2Binding,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: UploadProgress) = with(itemView) {
        binding.progressBar.progress = data.percentage
        // Only PRINT and ALBUM set a title and image; any other product keeps what the row already
        // showed.
        when(data.product) {
            "PRINT" ->  {
                binding.tvTitle.text = this.context.getString(R.string.V2_CART_CARD_PRINT_SUBITEM_TITLE)
                binding.imageView.setImageResource(R.drawable.v2_prints_preview)
            }
            "ALBUM" -> {
                binding.tvTitle.text = this.context.getString(R.string.V2_CART_CARD_ALBUM_SUBITEM_TITLE)
                binding.imageView.setImageResource(R.drawable.v2_album_preview)
            }
        }
        // The percentage is shown as a number followed by a percent sign, for example 42 gives
        // 42%.
        binding.tvProgressPercentage.text = "${data.percentage}%"
        // Both branches set the visibility of the percentage and the check mark as well as the bar
        // drawable, so a recycled row never keeps the look of an earlier upload.
        if (data.completed()) {
            binding.tvProgressPercentage.visibility = View.GONE
            binding.ivProgressDone.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(this.context, R.drawable.v2_progress_bar_drawable_finish)
            binding.progressBar.progressDrawable = drawable
        } else {
            binding.tvProgressPercentage.visibility = View.VISIBLE
            binding.ivProgressDone.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(this.context, R.drawable.v2_progress_bar_drawable)
            binding.progressBar.progressDrawable = drawable
        }
    }
}
