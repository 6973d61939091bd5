package com.dalronix.piiics.v2_cart.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2PromoCodeDialogBinding

/**
 * Bottom sheet where the user types a promo code; the caller gets the text through onDoneClick.
 */
class PromoCodeDialog : BottomSheetDialogFragment() {
    /**
     * Null until onDoneClick is called; while it is null, the button only closes the sheet.
     */
    private var doneClickFunction: ((String?) -> Unit)? = null
    private var binding: V2PromoCodeDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding = V2PromoCodeDialogBinding.inflate(inflater, container, false)
        binding = rootBinding
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The typed text goes to the callback as it is, then the sheet closes.
        binding?.btnAddPromoCode?.setOnClickListener {
            // The text is null when the binding or the field is gone. An empty string is passed on
            // as well.
            doneClickFunction?.invoke(binding?.etPromoCodeInputField?.text?.toString())
            dismiss()
        }
    }

    /**
     * Returns this so it can be chained before the dialog is shown.
     */
    fun onDoneClick(func: (String?) -> Unit): PromoCodeDialog {
        doneClickFunction = func
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so the click handler's reads use ?.
        binding = null
    }
}
