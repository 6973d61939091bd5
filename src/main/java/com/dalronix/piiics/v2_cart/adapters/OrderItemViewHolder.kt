/*
 * Binds one order line of the summary screen from an OrderItem. It loads the product image, then
 * sets the title and price, then sets a description whose format depends on the item type. Image,
 * title and price are set on every bind, so a recycled holder never keeps the previous row's
 * values for these.
 */
package com.dalronix.piiics.v2_cart.adapters

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dalronix.piiics.GlideApp
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentSummaryOrderItemBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.models.OrderItem
import com.dalronix.piiics.v2_cart.utils.isBox
import com.dalronix.piiics.v2_cart.utils.getStringResourceId
import com.dalronix.piiics.v2_cart.utils.getTitleResource
import com.dalronix.piiics.v2_cart.utils.getQuantityString
import com.dalronix.piiics.v2_cart.utils.getDescriptionResource
import com.dalronix.piiics.v2_kotlin.Utils.toStringWithSymbol

class OrderItemViewHolder(val binding: V2FragmentSummaryOrderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderItem) {
        // Boxes show the bundled box preview drawable instead of thumbnailSource. The image is
        // center-cropped first and then given 8 dp rounded corners, converted to pixels by
        // Utils.dpToPx. Both disk and memory caches are bypassed, so the source is loaded again on
        // every bind.
        GlideApp.with(binding.ivIconProduct)
            .load(
                if (item.isBox()) R.drawable.v2_box_preview
                else item.thumbnailSource
            )
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(Utils.dpToPx(8))
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivIconProduct)

        binding.tvTitle.text = item.getTitleResource().getStringResourceId()
        binding.tvPrice.text = item.price.toStringWithSymbol()
        // PRINT and BOX call getQuantityString with the same count passed twice: countProducts for
        // prints and countCopies for boxes. ALBUM passes countProducts to getStringResourceId. Any
        // other type leaves tvDescription unchanged.
        when (item.type) {
            "PRINT" -> binding.tvDescription.text = item.getDescriptionResource()
                .getQuantityString(item.countProducts, item.countProducts)
            "ALBUM" -> binding.tvDescription.text = item.getDescriptionResource()
                .getStringResourceId(item.countProducts)
            "BOX" -> binding.tvDescription.text = item.getDescriptionResource()
                .getQuantityString(item.countCopies, item.countCopies)
        }
    }

}
