/*
 * The product type is read from the arguments once, in onCreate. On confirm, the view model is
 * told to show progress, and the trimmed relay point number is then passed with that type to the
 * activity-shared cart view model. The views are looked up by id each time the view is created.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Asks for the Mondial Relay point the parcel goes to; its number is handed to the view model,
 * which then places the order with it.
 */
class MondialRelayFragment : Fragment() {

    companion object {
        /**
         * Argument key for the product type; when the argument is absent the type stays 0.
         */
        const val EXTRA_PARAM_PRODUCT_TYPE: String = "EXTRA_PARAM_PRODUCT_TYPE"
    }

    /**
     * sharedViewModel returns the instance scoped to the host activity, so the other cart screens
     * see the same state.
     */
    private val viewModel: CartActivityViewModel by sharedViewModel()
    private var productType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productType = arguments?.getInt(EXTRA_PARAM_PRODUCT_TYPE, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.v2_fragment_mondial_relay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etDeliveryPointId = view.findViewById<EditText>(R.id.et_delivery_point_id)
        view.findViewById<Button>(R.id.btn_confirm_delivery_point)?.setOnClickListener {
            val deliveryPointId = etDeliveryPointId?.text.toString().trim()
            // Blank or whitespace-only input trims to empty, so the tap is ignored with no
            // message.
            if (deliveryPointId.isEmpty()) return@setOnClickListener
            viewModel.showProgress()
            viewModel.setDeliveryPointId(productType, deliveryPointId)
        }
    }
}
