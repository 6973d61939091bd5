/*
 * Shows a bottom sheet that asks the user to upgrade the app, with its wording chosen by the
 * UPGRADE_TYPE passed in through newInstance's arguments. The caller registers callbacks with
 * setActionPositive and setActionNegative. Each button runs its callback, if one is set, and then
 * dismisses the sheet. The view binding lives from onCreateView to onDestroyView and is nulled
 * there, so the fragment holds no view after its view is destroyed.
 */
package com.dalronix.piiics.v2_splash_kotlin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2DialogForceUpgrateBinding
import com.dalronix.piiics.v2_cart.utils.show

open class UpgradeAppDialogFragmentKotlin : BottomSheetDialogFragment() {

    companion object {
        val TAG = UpgradeAppDialogFragmentKotlin::class.java.simpleName
        /**
         * Bundle key under which the UPGRADE_TYPE is stored as a Serializable enum.
         */
        val EXTRA_PARAM_RESOURCE_TYPE = "EXTRA_PARAM_RESOURCE_TYPE"

        @JvmStatic
        fun newInstance(upgradeType: UPGRADE_TYPE = UPGRADE_TYPE.REQUIRED): UpgradeAppDialogFragmentKotlin {
            val upgradeAppDialogFragmentKotlin = UpgradeAppDialogFragmentKotlin()
            val args = bundleOf(
                    EXTRA_PARAM_RESOURCE_TYPE to upgradeType
            )
            upgradeAppDialogFragmentKotlin.arguments = args
            return upgradeAppDialogFragmentKotlin
        }
    }

    // View Ref
    private var binding: V2DialogForceUpgrateBinding? = null

    //Actions with their logic
    protected var actionPositive: (() -> Unit)? = null
        private set
    protected var actionNegative: (() -> Unit)? = null
        private set

    enum class UPGRADE_TYPE constructor(val type: Int) {
        OPTIONAL(1),
        REQUIRED(2)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = V2DialogForceUpgrateBinding.inflate(inflater, container, false)
        // REQUIRED is the fallback when the fragment has no arguments, as when it is created
        // without newInstance.
        var type: UPGRADE_TYPE = UPGRADE_TYPE.REQUIRED
        arguments?.let {
            type = it.getSerializable(EXTRA_PARAM_RESOURCE_TYPE) as UPGRADE_TYPE
        }

        when (type) {
            UPGRADE_TYPE.REQUIRED -> {
                binding?.tvTitle?.text = getString(R.string.V2_FORCE_UPGRADE_TITLE)
                binding?.tvMessage?.text = getString(R.string.V2_FORCE_UPGRADE_MSG)
            }
            UPGRADE_TYPE.OPTIONAL -> {
                binding?.tvTitle?.text = getString(R.string.V2_OPTIONAL_UPGRADE_TITLE)
                binding?.tvMessage?.text = getString(R.string.V2_OPTIONAL_UPGRADE_MSG)
            }
        }

        binding?.tvTitle?.show()
        binding?.tvMessage?.show()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs before dismiss, so it still sees the fragment attached.
        binding?.dialogBtnYes?.setOnClickListener {
            this.actionPositive?.invoke()
            dismiss()
        }

        binding?.dialogBtnNo?.setOnClickListener {
            this.actionNegative?.invoke()
            dismiss()
        }
    }

    /**
     * Stores the lambda in a property whose setter is private, so subclasses can read it but only
     * these methods replace it. A button tapped before this is called just dismisses.
     */
    fun setActionPositive(action: () -> Unit) {
        this.actionPositive = action
    }

    fun setActionNegative(action: () -> Unit) {
        this.actionNegative = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive while the fragment
        // instance outlives it.
        this.binding = null
    }
}
