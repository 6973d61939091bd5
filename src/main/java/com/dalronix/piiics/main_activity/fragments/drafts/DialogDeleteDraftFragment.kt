/*
 * A bottom-sheet confirmation for deleting a draft. The caller registers a callback with
 * onDoneClick, which returns the same fragment. The delete button runs that callback and then
 * dismisses the sheet, while cancel only dismisses it.
 */
package com.dalronix.piiics.main_activity.fragments.drafts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2DialogDeleteDraftFragmentBinding

class DialogDeleteDraftFragment : BottomSheetDialogFragment() {
    private var okClickFunction: (() -> Unit)? = null
    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the fragment does not
     * hold on to a destroyed view.
     */
    private var binding: V2DialogDeleteDraftFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootBinding =
            V2DialogDeleteDraftFragmentBinding.inflate(
                inflater,
                container,
                false
            )

        binding = rootBinding


        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no callback was registered, delete just dismisses like cancel.
        binding?.actionDelete?.setOnClickListener {
            okClickFunction?.invoke()
            dismiss()
        }
        binding?.actionCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns this so registration can be chained onto construction before showing.
     */
    fun onDoneClick(func: () -> Unit): DialogDeleteDraftFragment {
        okClickFunction = func
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
