/*
 * Sets the empty-cart title and message on the inflated layout and passes its button's tap to the
 * hosting activity. The binding exists only between onCreateView and onDestroyView, which is why
 * every access is null-safe.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentEmptyCartBinding
import com.dalronix.piiics.v2_cart.activity.IOCartActivity

/**
 * Shown when nothing is ready to order; its button sends the user back to start a creation.
 */
class EmptyCartFragment : Fragment() {

    private var binding: V2FragmentEmptyCartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentEmptyCartBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.setText(R.string.V2_CART_EMPTY_TITLE)
        binding?.tvMessage?.setText(R.string.V2_CART_EMPTY_MESSAGE)
        // Because of the safe cast, the tap does nothing when the host is any activity other than
        // IOCartActivity.
        binding?.btnStartCreating?.setOnClickListener {
            (activity as? IOCartActivity)?.goToStartCreating()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the views after they are destroyed.
        binding = null
    }
}
