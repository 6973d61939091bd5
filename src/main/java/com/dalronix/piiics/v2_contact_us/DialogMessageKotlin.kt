/*
 * Shows one message in a bottom sheet with a single button. newInstance stores the text and a
 * close type in the fragment arguments, and onCreate reads them back before onCreateView builds
 * the view. With SEND_EVENT_ON_DISMISS, the button first runs the callback given to
 * setActionOnUnlock and then dismisses. With DEFAULT_DISMISS, it only dismisses.
 */
package com.dalronix.piiics.v2_contact_us

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.databinding.V2DialogFragmentWhiteWithMessageBinding

class DialogMessageKotlin : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view is held once it is destroyed.
     */
    private var binding: V2DialogFragmentWhiteWithMessageBinding? = null
    /**
     * Holds the message text read from the arguments, not a resource id.
     */
    private var stringRes: String? = null

    @DialogTypeClose
    private var dialogTypeClose = 0

    private var actionOnButtonClick: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2DialogFragmentWhiteWithMessageBinding.inflate(inflater, container, false)
        binding?.dialogBtnYes?.setOnClickListener {
            if (dialogTypeClose == SEND_EVENT_ON_DISMISS) {
                actionOnButtonClick?.invoke()
            }
            dismiss()
        }

        // Only the SEND_EVENT_ON_DISMISS type centers the text; DEFAULT_DISMISS keeps the layout's
        // gravity.
        if (dialogTypeClose == SEND_EVENT_ON_DISMISS) {
            binding?.tvMessage?.gravity = Gravity.CENTER_HORIZONTAL
        }
        binding?.tvMessage?.text = stringRes
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stringRes = it.getString(EXTRA_PARAM_MESSAGE)
            // When the key is absent, the type falls back to DEFAULT_DISMISS and the button just
            // closes.
            dialogTypeClose = it.getInt(EXTRA_PARAM_DIALOG_TYPE_CLOSE, DEFAULT_DISMISS)
        }
    }

    /**
     * Stores the callback, which runs only when the close type is SEND_EVENT_ON_DISMISS.
     */
    fun setActionOnUnlock(action: (() -> Unit)) {
        actionOnButtonClick = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = DialogMessageKotlin::class.java.simpleName
        var EXTRA_PARAM_MESSAGE = "EXTRA_PARAM_MESSAGE"
            private set
        var EXTRA_PARAM_DIALOG_TYPE_CLOSE = "EXTRA_PARAM_DIALOG_TYPE_CLOSE"
            private set

        /**
         * IntDef lets lint flag any int other than these two constants where the annotation is
         * used; SOURCE retention keeps the annotation out of the compiled classes.
         */
        @IntDef(
            DEFAULT_DISMISS,
            SEND_EVENT_ON_DISMISS
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class DialogTypeClose

        const val DEFAULT_DISMISS = 0
        const val SEND_EVENT_ON_DISMISS = 1

        fun newInstance(stringRes: String, @DialogTypeClose dialogTypeClose: Int): DialogMessageKotlin {
            val dialogMessage = DialogMessageKotlin()
            val args = Bundle().apply {
                // Stored with putSerializable but read with getString; this works because
                // Bundle.getString returns any value stored under that key that is a String.
                putSerializable(EXTRA_PARAM_MESSAGE, stringRes)
                putInt(EXTRA_PARAM_DIALOG_TYPE_CLOSE, dialogTypeClose)
            }
            dialogMessage.arguments = args
            return dialogMessage
        }
    }
}
