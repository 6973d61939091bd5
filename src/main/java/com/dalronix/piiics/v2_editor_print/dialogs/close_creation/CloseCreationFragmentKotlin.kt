/*
 * Shows a bottom sheet that asks whether to close the editor. Tapping Yes runs the callback given
 * to setClickCloseCreation and then dismisses the sheet.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.close_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2DialogCloseEditorKotlinBinding

class CloseCreationFragmentKotlin: BottomSheetDialogFragment() {

    private var binding: V2DialogCloseEditorKotlinBinding? = null

    companion object {
        val TAG: String = CloseCreationFragmentKotlin::class.java.simpleName
        fun newInstance() = CloseCreationFragmentKotlin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogCloseEditorKotlinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * This is kept only in a field, not in the arguments, so it must be set on each instance. When
     * it is null, Yes just dismisses.
     */
    private var actionCloseCreation: (() -> Unit)? = null

    fun setClickCloseCreation(action : () -> Unit) {
        actionCloseCreation = action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnYes?.setOnClickListener {
            actionCloseCreation?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment does not hold on to the view tree after the view is
        // destroyed.
        binding = null
    }

}
