/*
 * Shows a bottom sheet where the user picks between a square and a landscape photo format.
 * onViewCreated prepares both format cards. Tapping a card stores its type in selectedItemType and
 * moves the selector highlight to that card. The confirm button passes the stored type to the
 * callback registered through setApplyLayoutAction and then dismisses the sheet, while cancel only
 * dismisses.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.choose_format

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.databinding.V2DialogChooseFormatLayoutBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show

class ChooseFormatFragmentKotlin : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so code
     * running outside that window has no effect.
     */
    private var binding: V2DialogChooseFormatLayoutBinding? = null

    /**
     * Starts as PHOTO_SQUARE, so confirming without tapping either card reports the square format.
     */
    private var selectedItemType: CreationItemType = CreationItemType.PHOTO_SQUARE

    /**
     * Remains null until setApplyLayoutAction is called; in that case the confirm button only
     * dismisses.
     */
    private var actionOnConfirm: ((CreationItemType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2DialogChooseFormatLayoutBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both cards hide their lock icon and show their root, so either format can be chosen.
        binding?.inclSquare?.ivLock?.gone()
        binding?.inclSquare?.flRoot?.show()
        binding?.inclSquare?.flLayout?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icon_v2_format_square
        )

        binding?.inclLandscape?.ivLock?.gone()
        binding?.inclLandscape?.flRoot?.show()
        binding?.inclLandscape?.flLayout?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icon_v2_format_landscape
        )

        binding?.btnYes?.setOnClickListener {
            actionOnConfirm?.invoke(selectedItemType)
            dismiss()
        }

        binding?.btnCancel?.setOnClickListener {
            dismiss()
        }

        // Each card click hides the other card's selector, so at most one card is highlighted at a
        // time.
        binding?.inclSquare?.flRoot?.setOnClickListener {
            selectedItemType = CreationItemType.PHOTO_SQUARE
            binding?.inclLandscape?.flLayoutSelector?.gone()
            binding?.inclSquare?.flLayoutSelector?.show()
        }

        binding?.inclLandscape?.flRoot?.setOnClickListener {
            // The landscape card maps to PHOTO_MULTI_FORMAT.
            selectedItemType = CreationItemType.PHOTO_MULTI_FORMAT
            binding?.inclLandscape?.flLayoutSelector?.show()
            binding?.inclSquare?.flLayoutSelector?.gone()
        }

    }

    /**
     * Kept only in a plain field, so it is lost if the system recreates the fragment.
     */
    fun setApplyLayoutAction(action: (CreationItemType) -> Unit) {
        actionOnConfirm = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped here.
        binding = null
    }

    companion object {
        val TAG = ChooseFormatFragmentKotlin::class.java.simpleName

        fun newInstance(): ChooseFormatFragmentKotlin {
            return ChooseFormatFragmentKotlin()
        }
    }
}
