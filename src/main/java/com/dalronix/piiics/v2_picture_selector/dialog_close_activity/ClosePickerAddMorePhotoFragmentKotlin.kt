/*
 * Bottom sheet asking whether to drop the temporary photo. Yes notifies the host through
 * IOConfirmExitWithoutSaveFragmentListener and then closes the sheet; Cancel only closes it. The
 * host is bound in onAttach, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dalronix.piiics.v2_picture_selector.dialog_close_activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2DialogClosePickerAddMorePhotoBinding

class ClosePickerAddMorePhotoFragmentKotlin : BottomSheetDialogFragment() {

    private var listener: IOConfirmExitWithoutSaveFragmentListener? = null
    private var binding: V2DialogClosePickerAddMorePhotoBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context here is the host activity, so the activity itself, not a parent fragment,
        // must implement the listener; otherwise attaching throws.
        if (context is IOConfirmExitWithoutSaveFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("Must implement IOConfirmExitWithoutSaveFragmentListener in ClosePickerAddMorePhotoFragmentKotlin")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return V2DialogClosePickerAddMorePhotoBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.btnYes.setOnClickListener {
                // The host is notified before the sheet is dismissed.
                listener?.onClickRemoveTempPhotoFromCreation()
                this.dismiss()
            }
        }
        binding?.let { b ->
            b.btnCancel.setOnClickListener {
                this.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    companion object {
        @JvmStatic
        val TAG: String = ClosePickerAddMorePhotoFragmentKotlin::class.java.simpleName

        @JvmStatic
        fun newInstance(): ClosePickerAddMorePhotoFragmentKotlin {
            return ClosePickerAddMorePhotoFragmentKotlin().apply { }
        }
    }
}
