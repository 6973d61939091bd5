/*
 * Shows an error text in a bottom sheet whose one button dismisses it. newInstance puts the text
 * in the fragment's arguments bundle, and onViewCreated reads it from there. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.dalronix.piiics.v2_cart.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2ErrorDialogBinding

/**
 * Bottom sheet showing an error message of the cart; its button closes it.
 */
class ErrorDialog : BottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime, which is why every use goes through a safe call.
     */
    private var binding: V2ErrorDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding = V2ErrorDialogBinding.inflate(inflater, container, false)
        binding = rootBinding
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was built with its bare constructor instead of
        // newInstance.
        binding?.tvDescription?.text = requireArguments().getString(EXTRA_PARAM_ERROR_MESSAGE)
        binding?.btnDelete?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment object may live
        // on.
        binding = null
    }

    companion object {
        private const val EXTRA_PARAM_ERROR_MESSAGE = "EXTRA_PARAM_ERROR_MESSAGE"

        @JvmStatic
        fun newInstance(errorMessage: String) =
            ErrorDialog().apply { arguments = bundleOf(EXTRA_PARAM_ERROR_MESSAGE to errorMessage) }
    }
}
