/*
 * Reuses the delete-draft layout with cart texts: delete runs the stored callback and then closes
 * the sheet, while cancel only closes it. The callback lives in a plain field set through the
 * chained onDeleteClick, so it must be set before the user taps. A sheet the system recreates has
 * no callback, so delete then just dismisses.
 */
package com.dalronix.piiics.v2_cart.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2DialogDeleteDraftFragmentBinding

/**
 * Bottom sheet asking to confirm that a creation leaves the cart; the caller supplies the action
 * through onDeleteClick.
 */
class DeleteProductDialog : BottomSheetDialogFragment() {
    private var deleteClickFunction: (() -> Unit)? = null
    private var binding: V2DialogDeleteDraftFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding = V2DialogDeleteDraftFragmentBinding.inflate(inflater, container, false)
        binding = rootBinding
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleTextView?.setText(R.string.V2_CART_DELETE_PRODUCT_TITLE)
        binding?.descriptionTextView?.setText(R.string.V2_CART_DELETE_PRODUCT_DESCRIPTION)

        binding?.actionDelete?.setOnClickListener {
            deleteClickFunction?.invoke()
            dismiss()
        }
        binding?.actionCancel?.setOnClickListener {
            dismiss()
        }
    }

    fun onDeleteClick(func: () -> Unit): DeleteProductDialog {
        deleteClickFunction = func
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views go while the fragment lives on; the
        // null-safe calls above tolerate this.
        binding = null
    }
}
