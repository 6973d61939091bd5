/*
 * Shows one cart creation in a RecyclerView row, with buttons to change its copy count, delete it
 * or open it for editing. bind keeps the OrderItem and fills the title, description, count, price
 * and preview. The listeners set once in init change countCopies on that same object, update the
 * count text at once and then pass the new value to IOItemHolder, so the row shows the change
 * without another bind.
 */
package com.dalronix.piiics.v2_cart.adapter_view_holders

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dalronix.piiics.GlideApp
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentCartProductItemSubitemBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.models.OrderItem
import com.dalronix.piiics.v2_cart.utils.getDescriptionResource
import com.dalronix.piiics.v2_cart.utils.getQuantityString
import com.dalronix.piiics.v2_cart.utils.getStringResourceId
import com.dalronix.piiics.v2_cart.utils.getTitleResource
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.isAlbum
import com.dalronix.piiics.v2_cart.utils.isBox
import com.dalronix.piiics.v2_cart.utils.isPrint
import com.dalronix.piiics.v2_kotlin.Utils.toStringWithSymbol

class ItemHolder(
    private val binding: V2FragmentCartProductItemSubitemBinding,
    private val listener: IOItemHolder? = null,
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Item from the last bind; the click handlers change it in place and do nothing while it is
     * null.
     */
    private var creation: OrderItem? = null

    init {
        binding.btnLess.setOnClickListener {
            creation?.let {
                // At one copy, the less button asks for deletion instead of going to zero: 2
                // becomes 1 and reports 1, and a further tap calls onDeleteButtonClick with the
                // count left at 1.
                if (it.countCopies > 1) {
                    it.countCopies--
                    binding.tvCountCopies.text = it.countCopies.toString()
                    listener?.onLessButtonClick(it.type, it.commandId, it.countCopies)
                } else {
                    listener?.onDeleteButtonClick(it.type, it.commandId)
                }
            }
        }
        binding.btnMore.setOnClickListener {
            creation?.let {
                // Upper limits depend on type: PRINT has none, ALBUM stops at 20 with a toast, and
                // BOX stops at 10 with no message. Any other type ignores the tap.
                when(it.type) {
                    "PRINT" -> {
                        it.countCopies++
                        binding.tvCountCopies.text = it.countCopies.toString()
                        listener?.onMoreButtonClick(it.type, it.commandId, it.countCopies)
                    }
                    "ALBUM" -> {
                        // At 19, a tap gives 20; at 20, nothing changes and the toast shows.
                        if(it.countCopies < 20) {
                            it.countCopies++
                            binding.tvCountCopies.text = it.countCopies.toString()
                            listener?.onMoreButtonClick(it.type, it.commandId, it.countCopies)
                        } else Toast.makeText(itemView.context,  "Over size for albums", Toast.LENGTH_SHORT).show()
                    }
                    "BOX" -> {
                        if(it.countCopies < 10 ) {
                            it.countCopies++
                            binding.tvCountCopies.text = it.countCopies.toString()
                            listener?.onMoreButtonClick(it.type, it.commandId, it.countCopies)
                        }
                    }
                }
            }
        }

        binding.ivIconProduct.setOnClickListener {
            creation?.let {
                // Tapping the preview opens editing for every type except BOX, which matches bind
                // hiding the edit icon for boxes.
                if (it.type != "BOX")
                    listener?.onEditButtonClick(it.type, it.commandId)
            }
        }
    }

    fun bind(command: OrderItem) = with(itemView) {
        creation = command
        command?.let {
            binding.tvTitle.setText(it.getTitleResource().getStringResourceId())
            if (it.isAlbum())
                // Albums pick a string resource by countProducts, while prints use a plural form
                // with countProducts as both the quantity and the format argument.
                binding.tvDescription.setText(it.getDescriptionResource().getStringResourceId(it.countProducts))
            if (it.isPrint())
                binding.tvDescription.text = it.getDescriptionResource().getQuantityString(it.countProducts, it.countProducts)
            if (it.isBox()) {
                binding.tvDescription.gone()
                binding.ivEditCreationFromCart.gone()
            }
            binding.tvCountCopies.text = it.countCopies.toString()
            binding.tvPrice.text = it.price.toStringWithSymbol()

            // Boxes load a fixed preview drawable and other types load thumbnailSource. Disk and
            // memory caching are both off, so the image is loaded anew on each bind. The image is
            // center-cropped first and then given corners rounded by 12 dp converted to pixels.
            GlideApp.with(binding.ivIconProduct)
                .load(if (it.isBox()) R.drawable.v2_box_preview else it.thumbnailSource)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(Utils.dpToPx(12))
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivIconProduct)
        }
    }
}
