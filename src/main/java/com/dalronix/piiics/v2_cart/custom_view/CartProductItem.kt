/*
 * Shows one product category of the shopping cart as a card: a list of order rows plus a price
 * summary with an optional promo code. On creation it inflates its layout into itself and reads a
 * product type from XML. That type picks the title and button texts and is passed along with every
 * card-level click. The host fills the rows through one of the showData methods and fills the
 * prices through showDataDownloadedFromServer. Row button events come back from
 * SubItemRecyclerAdapter through IOItemHolder and are forwarded to the IOCartProductItem listener
 * registered with addIOCartProductItem; until that listener is set, events are dropped.
 */
package com.dalronix.piiics.v2_cart.custom_view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.databinding.V2FragmentCartProductItemBinding
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.v2_cart.adapter_view_holders.IOItemHolder
import com.dalronix.piiics.v2_cart.adapters.SubItemRecyclerAdapter
import com.dalronix.piiics.v2_cart.models.OrderItem
import com.dalronix.piiics.v2_cart.models.PriceResponse
import com.dalronix.piiics.v2_cart.utils.convert
import com.dalronix.piiics.v2_cart.utils.convertFromBoxes
import com.dalronix.piiics.v2_cart.utils.getStringResourceId
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.toStringWithSymbol

/**
 * The JvmOverloads constructor lets the view be created from XML, which passes the attrs that
 * carry the product type.
 */
class CartProductItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IOItemHolder {

    /**
     * Passing this as parent attaches the inflated layout directly under this FrameLayout.
     */
    private val binding: V2FragmentCartProductItemBinding =
        V2FragmentCartProductItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until addIOCartProductItem is called, and every forward uses ?. on it, so clicks
     * before then do nothing.
     */
    private var listener: IOCartProductItem? = null

    /**
     * The adapter starts empty and gets this view as its IOItemHolder, so row edit, more, less and
     * delete clicks arrive in the overrides below.
     */
    private val adapter = SubItemRecyclerAdapter(ArrayList<OrderItem>(), this)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CartProductItem,
            0, 0
        ).apply {
            // Declared outside the try so the TypedArray can be recycled in finally before the
            // value is used below.
            val type: Int
            try {
                // first attribute of the CartProductItem styleable: product type
                type = getInteger(0, 0)
            } finally {
                recycle()
            }

            // Any value other than 0, 1 or 2 leaves the title and button texts as the layout
            // defines them.
            when (type) {
                0 -> {
                    binding.tvProductTitle.text = "V2_CARD_PRINTS_TITLE".getStringResourceId()
                    binding.btnAddMore.text = "V2_CARD_ADD_MORE_PRINTS".getStringResourceId()
                    binding.btnOrderProducts.text =
                        "V2_CARD_PRINTS_ORDER_MY_PRINTS".getStringResourceId()
                }
                1 -> {
                    binding.tvProductTitle.text = "V2_CARD_ALBUMS_TITLE".getStringResourceId()
                    binding.btnAddMore.text = "V2_CARD_ADD_MORE_ALBUMS".getStringResourceId()
                    binding.btnOrderProducts.text =
                        "V2_CARD_ALBUMS_ORDER_MY_ALBUMS".getStringResourceId()
                }
                2 -> {
                    binding.tvProductTitle.text = "V2_CARD_BOXES_TITLE".getStringResourceId()
                    binding.btnAddMore.text = "V2_CARD_ADD_MORE_BOXES".getStringResourceId()
                    binding.btnOrderProducts.text =
                        "V2_CARD_BOXES_ORDER_MY_BOXES".getStringResourceId()
                }
            }

            // setup views
            val spanString = SpannableString(binding.tvAddPromoCode.text)
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvAddPromoCode.text = spanString

            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = adapter


            // Each click lambda captures the type read above, so the listener can tell which card
            // raised the event.
            binding.tvAddPromoCode.setOnClickListener {
                listener?.addPromoCode(type)
            }

            binding.btnAddMore.setOnClickListener {
                listener?.addMoreProducts(type)
            }

            binding.btnOrderProducts.setOnClickListener {
                listener?.onOrderProductsClick(type)
            }

            binding.ivIconDeletePromoCode.setOnClickListener {
                listener?.onDeletePromoCodeButtonClick(type)
            }



            binding.tvProductLabel.text = "V2_CART_PRODUCT_PRICE_LABEL".getStringResourceId()
            binding.tvOptionsLabel.text = "V2_CART_OPTIONS_PRICE_LABEL".getStringResourceId()
            binding.tvShippingLabel.text = "V2_CART_PRODUCT_SHIPPING_ESTIMATE_LABEL".getStringResourceId()
            binding.tvDiscountLabel.text = "V2_CART_PRODUCT_DISCOUNT_LABEL".getStringResourceId()
            binding.tvAddPromoCode.text = "V2_CARD_PRODUCT_ADD_PROMO_CODE_LABEL".getStringResourceId()
            binding.tvTotalLabel.text = "V2_CARD_PRODUCT_TOTAL_LABEL".getStringResourceId()

            requestLayout()
        }
    }

    /**
     * Each Command becomes exactly one OrderItem, and the whole list replaces what the adapter
     * held.
     */
    fun showData(list: List<Command>) {
        val items = ArrayList<OrderItem>()
        list.forEach {
            items.add(it.convert())
        }
        adapter.setData(items)
    }

    /**
     * Same flow as showData, but the rows come from CreationBeanKotlin objects.
     */
    fun showData1(list: List<CreationBeanKotlin>) {
        val items = ArrayList<OrderItem>()
        list.forEach {
            items.add(it.convert())
        }
        adapter.setData(items)
    }

    /**
     * Like showData1, but each row is built with convertFromBoxes instead of convert.
     */
    fun showDataBoxes(list: List<CreationBeanKotlin>) {
        val items = ArrayList<OrderItem>()
        list.forEach {
            items.add(it.convertFromBoxes())
        }
        adapter.setData(items)
    }

    fun addIOCartProductItem(listener: IOCartProductItem) {
        this.listener = listener
    }

    /**
     * Only PRINT and ALBUM rows open a product; a BOX edit or any other type is ignored.
     */
    override fun onEditButtonClick(type: String, commandId: String) {
        when (type) {
            "PRINT", "ALBUM" -> {
                listener?.onOpenProduct(type, commandId)
            }
        }
    }

    override fun onMoreButtonClick(type: String, commandId: String, countCopies: Int) {
        when (type) {
            "PRINT" -> {
                // Checks the total quantity the adapter reports for the order. At 400 the event is
                // forwarded; at 401 nothing is forwarded and the change is rolled back below.
                if (adapter.getQuantityForOrder() <= 400)
                    listener?.onMoreButtonClick(type, commandId, countCopies)
                else {
                    // over the prints limit: undo the increment on the matching items
                    adapter.list.forEach { orderItem ->
                        if (orderItem.commandId == commandId) {
                            // Every item with the same commandId loses one copy.
                            orderItem.countCopies--
                        }
                    }
                    // A full refresh is used because more than one row may have changed.
                    adapter.notifyDataSetChanged()
                }
            }
            "ALBUM", "BOX" -> {
                // Albums and boxes have no quantity cap here and are always forwarded.
                listener?.onMoreButtonClick(type, commandId, countCopies)
            }
        }

    }

    /**
     * Less and delete clicks are forwarded for every type, with no checks.
     */
    override fun onLessButtonClick(type: String, commandId: String, countCopies: Int) {
        listener?.onLessButtonClick(type, commandId, countCopies)
    }

    override fun onDeleteButtonClick(type: String, commandId: String) {
        listener?.onDeleteButtonClick(type, commandId)
    }

    /**
     * The boxes flag picks which adapter update uses the response; the summary fields are then
     * filled from the same response.
     */
    fun showDataDownloadedFromServer(response: PriceResponse, boxes: Boolean = false) {
        if (boxes)
            adapter.updateBoxList(response)
        else
            adapter.updateList(response)

        binding.tvProductValue.text = response.productPrice.toStringWithSymbol()
        showOptionsPrice(response.optionsPrice)
        binding.tvShippingValue.text = response.shippingPrice.toStringWithSymbol()
        showDiscountPrice(response.promocodeDiscount)
        binding.tvTotalValue.text = response.totalPrice.toStringWithSymbol()
    }

    /**
     * Shows the promo code, its delete icon and the discount row, and relabels the add link as a
     * change link.
     */
    fun showPromoCode(promoCode: String) {
        binding.tvPromoCode.text = promoCode
        binding.tvPromoCode.show()
        binding.ivIconDeletePromoCode.show()
        binding.tvDiscountLabel.show()
        binding.tvDiscountValue.show()
        binding.tvAddPromoCode.text = context.getString(R.string.V2_CARD_PRODUCT_CHANGE_PROMO_CODE_LABEL)

    }

    /**
     * Reverses showPromoCode: it hides the code, icon and discount row and restores the add label.
     */
    fun hidePromoCode() {
        binding.tvPromoCode.gone()
        binding.ivIconDeletePromoCode.gone()
        binding.tvDiscountLabel.gone()
        binding.tvDiscountValue.gone()
        binding.tvAddPromoCode.text = context.getString(R.string.V2_CARD_PRODUCT_ADD_PROMO_CODE_LABEL)
    }

    /**
     * The exact 0.0 check hides the options row entirely. For example, 0.0 hides both views, while
     * 2.5 shows them with the formatted value.
     */
    private fun showOptionsPrice(optionsPrice: Double) {
        if (optionsPrice == 0.0) {
            binding.tvOptionsLabel.gone()
            binding.tvOptionsValue.gone()
        }
        else {
            binding.tvOptionsLabel.show()
            binding.tvOptionsValue.show()
            binding.tvOptionsValue.text = optionsPrice.toStringWithSymbol()
        }
    }

    /**
     * A zero discount is shown without a sign. Any other value gets a leading "-", so 5.0 is shown
     * as "-" followed by the formatted 5.0.
     */
    private fun showDiscountPrice(promocodeDiscount: Double) {
        if (promocodeDiscount == 0.0) {
            binding.tvDiscountValue.text = promocodeDiscount.toStringWithSymbol()
        }
        else {
            binding.tvDiscountValue.text = "-" + promocodeDiscount.toStringWithSymbol()
        }
    }
}
