/*
 * Bottom sheet with four rows: customize, duplicate, apply to all and delete. The host creates it
 * with newInstance, registers callbacks through the setters, then shows it. Each row click runs
 * its callback, if one was set, and then dismisses the sheet. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.show_actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2DialogShowActionMenuHolderBinding

class ShowActionMenuHolderFragmentKotlin : BottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists. Every access uses ?., so calls after onDestroyView do
     * nothing.
     */
    private var binding: V2DialogShowActionMenuHolderBinding? = null
    private var mIdCreationItem: Long = 0
    /**
     * Callbacks are held only in these fields and never written to a Bundle or to arguments, so
     * they must be set on each instance before its rows are clicked.
     */
    private var actionOnCustomize: (() -> Unit)? = null
    private var actionOnDuplicate: (() -> Unit)? = null
    private var actionOnApplyToAll: (() -> Unit)? = null
    private var actionOnDelete: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2DialogShowActionMenuHolderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null callback still dismisses the sheet, so a row with no action just closes it.
        binding?.llCustomize?.setOnClickListener {
            actionOnCustomize?.invoke()
            dismiss()
        }
        binding?.llDuplicate?.setOnClickListener {
            actionOnDuplicate?.invoke()
            dismiss()
        }
        binding?.llApplyToAll?.setOnClickListener {
            actionOnApplyToAll?.invoke()
            dismiss()
        }
        binding?.llDelete?.setOnClickListener {
            actionOnDelete?.invoke()
            dismiss()
        }
    }

    fun setCustomizeClickAction(action: (() -> Unit)?) {
        actionOnCustomize = action
    }

    fun setDuplicateClickAction(action: (() -> Unit)?) {
        actionOnDuplicate = action
    }

    fun setApplyToAllClickAction(action: (() -> Unit)?) {
        actionOnApplyToAll = action
    }

    fun setDeleteClickAction(action: (() -> Unit)?) {
        actionOnDelete = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = ShowActionMenuHolderFragmentKotlin::class.java.simpleName

        fun newInstance(): ShowActionMenuHolderFragmentKotlin {
            return ShowActionMenuHolderFragmentKotlin()
        }
    }
}
