/*
 * Builds the cart summary screen: delivery address, user email, chosen carrier, priced order
 * lines, options, discount and total, and a pay button. All data comes from the activity-scoped
 * CartActivityViewModel, whose LiveData streams are observed in subscribeOnLiveData once the view
 * exists. For the product type passed in the arguments (0, 1 or 2), a private builder merges an
 * item-list stream and a price stream through a MediatorLiveData into TotalOrderInfo, which
 * showDataOnView pushes into the adapter and text views. The binding is nullable and cleared in
 * onDestroyView, so every view access goes through a safe call and late callbacks become no-ops.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2FragmentSummaryBinding
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.v2_cart.adapters.SummaryFragmentAdapter
import com.dalronix.piiics.v2_cart.models.CartNavigation
import com.dalronix.piiics.v2_cart.models.PriceResponse
import com.dalronix.piiics.v2_cart.models.TotalOrderInfo
import com.dalronix.piiics.v2_cart.utils.convert
import com.dalronix.piiics.v2_cart.utils.convertFromBoxes
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_kotlin.Utils.toStringWithSymbol
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class SummaryFragment() : Fragment() {

    companion object {
        const val PRODUCT_TYPE_PARAM = "PRODUCT_TYPE_PARAM"

        @JvmStatic
        fun newInstance(productType: Int): SummaryFragment {
            return SummaryFragment().apply {
                arguments = Bundle().apply {
                    putInt(PRODUCT_TYPE_PARAM, productType)
                }
            }
        }
    }

    /**
     * Defaults to 0 when no arguments are present, which selects the prints branch in
     * subscribeOnLiveData; a value other than 0, 1 or 2 subscribes to no order data at all.
     */
    private var productType = 0

    /**
     * The view model is resolved with the host activity as owner, so this fragment shares one
     * instance and its state with the activity.
     */
    private val viewModel: CartActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(owner = { ViewModelOwner.from(requireActivity()) })
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: V2FragmentSummaryBinding? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is re-attached to the
     * new RecyclerView in onViewCreated.
     */
    private val adapter = SummaryFragmentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productType = it.getInt(PRODUCT_TYPE_PARAM, 0)
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; while active it replaces the default back behaviour with popping
        // the fragment back stack.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2FragmentSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PiiicsApplication.mFirebaseAnalytics.logEvent("summary_open", null)
        viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartSummaryOpen())
        subscribeOnLiveData()

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter

        binding?.btnPay?.setOnClickListener {
            viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartSummaryClickPay())
            // Progress is shown before the remote validation starts; the result comes back through
            // validationPhoneAndPostalCodeLiveData, observed in subscribeOnLiveData, which
            // recolours the user info block.
            viewModel.showProgress()
            viewModel.validatePhoneAndPostalCodeRemoteAddSale(productType)
        }

        binding?.ivEditShippingAddress?.setOnClickListener {
            viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartUserInfoEditDeliveryAddress())
            viewModel.navigationNextScreen(CartNavigation.AddressFragment(UserInfoFragment.LAUNCH_MODE.CUSTOM_SHIPPING_ADDRESS))
        }

        binding?.ivEditShippingMethod?.setOnClickListener {
            // Navigation is requested first and this summary is then popped off the back stack, so
            // the carrier screen opened in FROM_SUMMARY mode does not return to this instance.
            viewModel.navigationNextScreen(CartNavigation.SelectCarrierScreen(productType, SelectCarrierFragment.LAUNCH_MODE.FROM_SUMMARY))
            activity?.supportFragmentManager?.popBackStack()
        }

    }

    /**
     * Each call creates new mediator objects for the order data.
     */
    fun subscribeOnLiveData() {
        subscribe(viewModel.deliveryAddressLiveData) { entity ->
            binding?.tvUserAddress?.text = entity.address + " " + entity.countryName + entity.postalCode + " " + entity.city
            binding?.tvUserName?.text = "${entity.firstName} ${entity.lastName}"
        }

        subscribe(viewModel.userLiveData) {
            Timber.e(it.toString())
            binding?.tvUserEmail?.text = it.email
        }

        subscribe(viewModel.carriersLiveData) {
            // Only the first carrier flagged selected is shown; if none is selected, the carrier
            // views keep whatever they showed before.
            it.find { it.selected }?.let {
                //update view with carrier info
                if (context == null) return@subscribe
                // The economic icon is the fallback: it is used for "economic" and for any
                // unrecognised type, and an unrecognised type also leaves tvCarrierTypeName
                // unchanged.
                var resDrawable = R.drawable.icon_v2_delivery_economic
                when (it.type) {
                    "relay point" -> {
                        binding?.tvCarrierTypeName?.text = context?.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE3)
                        resDrawable = R.drawable.icon_v2_delivery_point_relais
                    }
                    "standard" -> {
                        binding?.tvCarrierTypeName?.text = context?.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE2)
                        resDrawable = R.drawable.icon_v2_delivery_standard
                    }
                    "express" -> {
                        binding?.tvCarrierTypeName?.text = context?.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE4)
                        resDrawable = R.drawable.icon_v2_delivery_express
                    }
                    "economic" -> {
                        binding?.tvCarrierTypeName?.text = context?.getString(R.string.SUMMARY_CARRIER_SELECTION_DELIVERY_TYPE1)
                    }
                }

                binding?.tvCarrierPrice?.text = it.price.toStringWithSymbol()
                binding?.tvCarrierDeliveryRange?.text = context?.getString(R.string.SHARED_SUMMARY_CARRIER_SELECTION_PERIOD, it.deliveryMin, it.deliveryMax)
                // Inside this block `it` is the context, shadowing the carrier.
                context?.let {
                    binding?.ivCarrierIcon?.setImageDrawable(ContextCompat.getDrawable(it, resDrawable))
                }
            }
        }
        subscribe(viewModel.validationPhoneAndPostalCodeLiveData) {
            // All four responses must be non-null, or the `!!` throws; the block gets the normal
            // frame only when both delivery and billing pass both checks, otherwise the error
            // frame.
            if (it.delivery.validateMobileNumberResponse!!.isValid && it.delivery.validatePostalCodeResponse!!.isValid &&
                    it.billing.validateMobileNumberResponse!!.isValid && it.billing.validatePostalCodeResponse!!.isValid) {
                binding?.clUserInfoBlock?.setBackgroundResource(R.drawable.v2_carrier_frame_unselected)
            } else {
                binding?.clUserInfoBlock?.setBackgroundResource(R.drawable.v2_carrier_frame_error)
            }
        }

        when(productType) {
            0 -> {
                subscribe(subscribeToPrints()) {
                    showDataOnView(it)
                }
            }

            1 -> {
                subscribe(subscribeToAlbums()) {
                    showDataOnView(it)
                }
            }

            2 -> {
                subscribe(subscribeToBoxes()) {
                    showDataOnView(it)
                }
            }
        }
    }

    /**
     * Hands the item lines to the adapter, then fills the options, discount and total views from
     * the same TotalOrderInfo.
     */
    private fun showDataOnView(it: TotalOrderInfo) {
        adapter.setData(it.orderItems)
        showOptions(it.optionsPrice)
        showDiscount(it.promocodeDiscount)
        showTotalSum(it.totalPrice)
    }

    private fun showTotalSum(totalPrice: Double) {
        binding?.btnPay?.text = context?.getString(R.string.SUMMARY_CTA_PAY, totalPrice.toStringWithSymbol())
    }

    private fun showDiscount(promocodeDiscount: Double) {
        // Exact comparison: only a discount of exactly 0.0 hides the row; any other value,
        // including a negative one, is shown.
        if (promocodeDiscount == 0.0) {
            binding?.tvDiscountLabel?.gone()
            binding?.tvDiscountValue?.gone()
        } else {
            binding?.tvDiscountLabel?.show()
            binding?.tvDiscountValue?.show()
            // The minus sign is prefixed to the formatted amount, so a discount of 2.5 shows as
            // "-" followed by what toStringWithSymbol returns for 2.5.
            val strPrice = "-" + promocodeDiscount.toStringWithSymbol()
            binding?.tvDiscountValue?.text = strPrice
        }
    }

    private fun showOptions(optionsPrice: Double) {
        // Same show/hide rule as the discount row, but the amount is displayed without a sign.
        if (optionsPrice == 0.0) {
            binding?.tvOptionsLabel?.gone()
            binding?.tvOptionsValue?.gone()
        } else {
            binding?.tvOptionsLabel?.show()
            binding?.tvOptionsValue?.show()
            val strOptions = optionsPrice.toStringWithSymbol()
            binding?.tvOptionsValue?.text = strOptions
        }
    }

    /**
     * lastA and lastB are locals captured by both source callbacks, so each emission replaces one
     * side and recombines it with the latest value of the other.
     */
    private fun subscribeToAlbums(): MediatorLiveData<TotalOrderInfo> {
        val mediator: MediatorLiveData<TotalOrderInfo> = MediatorLiveData()
        var lastA: List<Command>? = null
        var lastB: PriceResponse? = null

        val combine = { a: List<Command>, b: PriceResponse ->
            // a and b are available here
            val list = a.map {
                val item = it.convert()
                // An item's price is the sum of every filled item whose creationId equals its
                // commandId: for commandId 7 and filled items (7, 3.0), (7, 1.5), (9, 2.0) it
                // becomes 4.5, and with no match it is 0.0.
                item.price = b.filledItems.filter {
                    item.commandId == it.creationId
                }.fold(0.0) { acc, filledItem ->
                    acc + filledItem.price
                }
                item
            }
            TotalOrderInfo(b, list)
        }

        fun dispatch() {
            val a = lastA
            val b = lastB
            // Nothing is emitted until both sources have delivered at least once.
            if (a == null || b == null) return

            // postValue hands the value to the main thread; several posts made before it runs
            // collapse into the latest one.
            mediator.postValue(combine(a, b))
        }

        mediator.addSource(viewModel.albumsLiveData) {
            lastA = it
            dispatch()
        }

        mediator.addSource(viewModel.albumPricesLiveData) {
            lastB = it
            dispatch()
        }
        return mediator
    }


    /**
     * Same merge as subscribeToAlbums, but the items come from the prints stream and its own price
     * stream.
     */
    private fun subscribeToPrints(): MediatorLiveData<TotalOrderInfo> {
        val mediator: MediatorLiveData<TotalOrderInfo> = MediatorLiveData()
        var lastA: List<CreationBeanKotlin>? = null
        var lastB: PriceResponse? = null

        val combine = { a: List<CreationBeanKotlin>, b: PriceResponse ->
            // a and b are available here
            val list = a.map {
                val item = it.convert()
                // Summed by matching creationId, exactly as in the albums builder.
                item.price =  b.filledItems.filter {
                    item.commandId == it.creationId
                }.fold(0.0) { acc, filledItem ->
                    acc + filledItem.price
                }
                item
            }
            TotalOrderInfo( b, list )
        }

        fun dispatch() {
            val a = lastA
            val b = lastB
            if (a == null || b == null) return

            mediator.postValue(combine(a, b))
        }

        mediator.addSource(viewModel.printsLiveData) {
            lastA = it
            dispatch()
        }

        mediator.addSource(viewModel.printPricesLiveData) {
            lastB = it
            dispatch()
        }
        return mediator
    }

    /**
     * Unlike the other two builders, prices are matched to boxes by list position rather than by
     * id.
     */
    private fun subscribeToBoxes(): MediatorLiveData<TotalOrderInfo> {
        val mediator: MediatorLiveData<TotalOrderInfo> = MediatorLiveData()
        var lastA: List<CreationBeanKotlin>? = null
        var lastB: PriceResponse? = null

        val combine = { a: List<CreationBeanKotlin>, b: PriceResponse ->
            // a and b are available here
            val list = a.map {
                it.convertFromBoxes()
            }.apply {
                // Box i takes filledItems[i].price: boxes A, B with filled prices 4.0, 6.0 give A
                // 4.0 and B 6.0; a shorter filledItems list throws IndexOutOfBoundsException, and
                // extra entries are ignored.
                forEachIndexed { index, orderItem ->
                    orderItem.price = (b.filledItems[index].price)
                }
            }
            TotalOrderInfo( b, list )
        }

        fun dispatch() {
            val a = lastA
            val b = lastB
            // As in the other builders, waits until both the box list and its prices have arrived.
            if (a == null || b == null) return

            mediator.postValue(combine(a, b))
        }

        mediator.addSource(viewModel.boxesLiveData) {
            lastA = it
            dispatch()
        }

        mediator.addSource(viewModel.boxPricesLiveData) {
            lastB = it
            dispatch()
        }
        return mediator
    }
}
