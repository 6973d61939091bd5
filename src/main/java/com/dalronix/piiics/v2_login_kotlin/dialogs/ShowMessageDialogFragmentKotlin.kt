/*
 * A bottom-sheet info dialog that shows an optional title and message, given as string resource
 * ids, plus one button. newInstance stores both ids in the arguments, onCreate reads them back
 * into fields, and onViewCreated binds them to text views. An id of 0 means absent: that view is
 * hidden and left blank. Only the ids travel in the arguments, while the button callback is kept
 * in a field on this instance.
 */
package com.dalronix.piiics.v2_login_kotlin.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.databinding.V2DialogInfoMesageBinding
import com.dalronix.piiics.v2_login_kotlin.LoginKotlinViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ShowMessageDialogFragmentKotlin : BaseBottomSheetFragmentKotlin<LoginKotlinViewModel>() {

    private var binding: V2DialogInfoMesageBinding? = null
    /**
     * String resource id, where 0 means no title.
     */
    var title: Int = 0
    var message: Int = 0
    /**
     * May be null, in which case the button only dismisses.
     */
    var action: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both ids stay 0, so neither text view is shown.
        arguments?.also {
            this.title = it.getInt(EXTRA_PARAM_TITLE)
            this.message = it.getInt(EXTRA_PARAM_MESSAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogInfoMesageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window background transparent, so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.also {
            it.tvMessage.also { tv ->
                tv.visibility = if (message == 0) View.GONE else View.VISIBLE
                // getString runs only for a nonzero id. For example, message 0 gives GONE and an
                // empty text.
                tv.text = if (message == 0) "" else getString(this.message)
            }
            it.tvTitle.also { tv ->
                tv.visibility = if (title == 0) View.GONE else View.VISIBLE
                tv.text = if (title == 0) "" else getString(this.title)
            }
            it.dialogBtnYes.setOnClickListener {
                // The callback runs before dismiss, while the fragment is still attached.
                action?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Replaces any callback given to newInstance, and passing null clears it. It must be set
     * before the button is pressed.
     */
    fun addDoneAction(func: (() -> Unit)?) {
        this.action = func
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val mViewModel: LoginKotlinViewModel
        get() = getViewModel()

    companion object {
        @JvmStatic
        val TAG: String = ShowMessageDialogFragmentKotlin::class.java.name

        private const val EXTRA_PARAM_MESSAGE = "EXTRA_PARAM_MESSAGE"
        private const val EXTRA_PARAM_TITLE = "EXTRA_PARAM_TITLE"

        @JvmStatic
        fun newInstance(title: Int?, message: Int, action: (() -> Unit)?): ShowMessageDialogFragmentKotlin {
            val args = Bundle().apply {
                putInt(EXTRA_PARAM_MESSAGE, message)
                // A null title becomes 0. For example, newInstance(null, id, null) shows the
                // message alone.
                putInt(EXTRA_PARAM_TITLE, title ?: 0)
            }
            return ShowMessageDialogFragmentKotlin().apply {
                arguments = args
                this.action = action
            }
        }
    }

    override fun subscribeOnLiveData() {}
}
