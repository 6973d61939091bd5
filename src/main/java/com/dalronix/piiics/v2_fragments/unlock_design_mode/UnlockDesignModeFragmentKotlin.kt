package com.dalronix.piiics.v2_fragments.unlock_design_mode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.databinding.V2DialogUnlockDesignModeBinding
import com.dalronix.piiics.databinding.V2DialogUnlockDesignModeMaterialBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_kotlin.Utils.subscribe

import org.koin.androidx.viewmodel.ext.android.getViewModel

import timber.log.Timber

/**
 * Bottom sheet asking the user to unlock the design mode, shown with the classic or the material layout.
 * The parent activity is notified through [IOUnlockDesignMode] when the unlock is confirmed.
 */
class UnlockDesignModeFragmentKotlin : BaseBottomSheetFragmentKotlin<UnlockDesignVM>() {
    // region Variables
    // ViewModel
    override val mViewModel: UnlockDesignVM
        get() = getViewModel()

    // Binding and vars
    private var binding: V2DialogUnlockDesignModeBinding? = null
    private var bindingMaterial: V2DialogUnlockDesignModeMaterialBinding? = null
    private var actionOnUnlockDesignMode: (() -> Unit)? = null
    private val materialTheme: Boolean
        get() = arguments?.getBoolean(EXTRA_PARAM_MATERIAL_THEME) ?: false

    private var mListener: IOUnlockDesignMode? = null
    // endregion

    // region Instance
    /**
     * Interface for connection fragment with activity for triggered unlock action
     */
    interface IOUnlockDesignMode {
        fun onPressedUnLockDesignMode()
    }

    companion object {
        val TAG: String = UnlockDesignModeFragmentKotlin::class.java.simpleName

        private const val EXTRA_PARAM_MATERIAL_THEME = "EXTRA_PARAM_MATERIAL_THEME"

        /**
         *  Getting new instance for fragment
         * @param materialTheme use the material layout or not
         */
        fun newInstance(materialTheme: Boolean): UnlockDesignModeFragmentKotlin {
            // The flag travels in the arguments, so a fragment recreated by the system keeps it.
            val fragment = UnlockDesignModeFragmentKotlin()
            fragment.arguments = bundleOf(EXTRA_PARAM_MATERIAL_THEME to materialTheme)
            return fragment
        }

        fun newInstance(): UnlockDesignModeFragmentKotlin {
            return newInstance(false)
        }
    }
    // endregion

    // region Life cycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without this interface on the host, confirming still runs the stored action and
        // dismisses, but the activity is never told.
        if (context is IOUnlockDesignMode) {
            mListener = context
        } else {
            Timber.e("Context not implement IOUnlockDesignMode")
        }
    }

    /**
     * Ask for getting price from DB
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts in onCreate rather than onCreateView, so a view rebuilt over the same
        // fragment instance does not query again.
        mViewModel.loadPriceRanges()
    }

    /**
     * Subscribe for LiveData from viewModel
     */
    override fun subscribeOnLiveData() {
        subscribe(mViewModel.onLoadPriceForUnlock) {
            if (materialTheme) {
                // The price can arrive before the view exists or after it is destroyed; the
                // null-safe binding then skips the update and the button keeps its layout text.
                bindingMaterial?.dialogBtnYes?.text = getString(R.string.SHARED_EDITOR_PRINTS_GLOBAL_DESIGN_UNLOCK_CTA_UNLOCK_PRICE,
                        it,
                        Utils.getSymbol())
            } else {
                binding?.dialogBtnYes?.text = getString(R.string.SHARED_EDITOR_PRINTS_GLOBAL_DESIGN_UNLOCK_CTA_UNLOCK_PRICE,
                        it,
                        Utils.getSymbol())
            }
        }
    }
    // endregion

    // region Click Listener
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (materialTheme) {
            bindingMaterial = V2DialogUnlockDesignModeMaterialBinding.inflate(inflater, container, false)
            bindingMaterial?.run {
                dialogBtnYes.setOnClickListener {
                    // The stored action runs before the activity listener, and both run before the
                    // sheet is dismissed.
                    actionOnUnlockDesignMode?.invoke()
                    mListener?.onPressedUnLockDesignMode()
                    dismiss()
                }
                dialogBtnNo.setOnClickListener {
                    dismiss()
                }
            }
            return bindingMaterial?.root
        } else {
            binding = V2DialogUnlockDesignModeBinding.inflate(inflater, container, false)
            binding?.run {
                dialogBtnYes.setOnClickListener {
                    actionOnUnlockDesignMode?.invoke()
                    mListener?.onPressedUnLockDesignMode()
                    dismiss()
                }
                dialogBtnNo.setOnClickListener {
                    dismiss()
                }
            }
            return binding?.root
        }
    }
    // endregion

    /**
     * Action run when the user confirms the unlock
     */
    fun setActionOnUnlock(action: () -> Unit) {
        // The action lives only in this instance and is lost if the fragment is recreated; set it
        // again after that.
        actionOnUnlockDesignMode = action
    }

    /**
     * Binding destroying when view destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Only one of the two bindings is ever set, depending on the flag; both are cleared so no
        // destroyed view stays referenced.
        binding = null
        bindingMaterial = null
    }
}
