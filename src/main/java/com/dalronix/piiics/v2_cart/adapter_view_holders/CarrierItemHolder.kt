/*
 * Shows one shipping option in a RecyclerView row and reports taps on it. bind stores the
 * ShippingItem and fills the row's name, icon, tracking label, best-option badge, price, delivery
 * range and frame from it. The click listener is set once in init and reads that stored item, so a
 * tap reaches action only after bind has run, and only when the shown option is not already
 * selected.
 */
package com.dalronix.piiics.v2_cart.adapter_view_holders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentSelectCarrierItemBinding
import com.dalronix.piiics.v2_cart.models.ShippingItem
import com.dalronix.piiics.v2_kotlin.Utils.toStringWithSymbol

class CarrierItemHolder(
    private val binding: V2FragmentSelectCarrierItemBinding,
    private val action: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Item from the last bind; it stays null until bind runs, so earlier taps are ignored.
     */
    private var carrier: ShippingItem? = null

    init {
        itemView.setOnClickListener {
            // Comparing with false keeps both a null item and an already selected option from
            // firing action, so tapping the current choice again sends nothing.
            if (carrier?.selected == false) {
                action?.invoke(carrier!!.shippingId)
            }
        }
    }

    /**
     * with makes the row's context the receiver, which the ContextCompat.getDrawable calls below
     * use as this.
     */
    fun bind(carrier: ShippingItem) = with(itemView.context) {
        this@CarrierItemHolder.carrier = carrier

        // Only these four type strings set the name and icon; any other type keeps whatever text
        // and icon the row already showed.
        when (carrier?.type) {
            "express" -> {
                binding.tvName.text =
                    itemView.context.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE4)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_v2_delivery_express))
            }
            "standard"    -> {
                binding.tvName.text =
                    itemView.context.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE2)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_v2_delivery_standard))
            }
            "economic"    -> {
                binding.tvName.text =
                    itemView.context.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE1)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_v2_delivery_economic))
            }
            "relay point" -> {
                binding.tvName.text =
                    itemView.context.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE3)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_v2_delivery_point_relais))
            }
        }

        // A null hasTracking and a false one both show the not-tracked label.
        binding.tvTrackedStatus.text = if (carrier?.hasTracking != null && carrier.hasTracking == true) itemView.context.getString(
                R.string.SHARED_SUMMARY_CARRIER_SELECTION_TITLE_OPTION_TRACK
        ) else itemView.context.getString(R.string.SHARED_SUMMARY_CARRIER_SELECTION_TITLE_OPTION_NOT_TRACK)
        binding.tvBestCarrier.isVisible = carrier?.bestOption == true
        binding.tvPrice.text = carrier?.price?.toStringWithSymbol()
        // deliveryMin and deliveryMax are passed in that order as format arguments to the period
        // string.
        binding.tvDeliveryRange.text = itemView.context.getString(
                R.string.SHARED_SUMMARY_CARRIER_SELECTION_PERIOD,
                carrier?.deliveryMin,
                carrier?.deliveryMax)
        // Both branches set a frame on every bind, so a recycled row never keeps the border of an
        // earlier selection.
        binding.llContainer.background = ContextCompat.getDrawable(
                this,
                if (carrier?.selected == true) R.drawable.v2_carrier_frame_selected else R.drawable.v2_carrier_frame_unselected)
    }
}
