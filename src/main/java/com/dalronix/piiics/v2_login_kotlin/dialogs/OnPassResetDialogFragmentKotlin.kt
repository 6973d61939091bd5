/*
 * A bottom sheet that confirms a password reset. Its only interaction is a close button that
 * dismisses it, and it observes nothing. The binding follows the same create-and-clear lifecycle
 * as the other dialogs in this package.
 */
package com.dalronix.piiics.v2_login_kotlin.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.databinding.V2DialogPasswordResetedBinding
import com.dalronix.piiics.v2_login_kotlin.LoginKotlinViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OnPassResetDialogFragmentKotlin : BaseBottomSheetFragmentKotlin<LoginKotlinViewModel>() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: V2DialogPasswordResetedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogPasswordResetedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnClose?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * getViewModel scopes the Koin view model to this fragment itself, not to the activity. It is
     * therefore a different instance from the shared one used by the forgot-password sheet.
     */
    override val mViewModel: LoginKotlinViewModel
        get() = getViewModel()

    companion object {
        val TAG: String = OnPassResetDialogFragmentKotlin::class.java.name

        @JvmStatic
        fun newInstance(): OnPassResetDialogFragmentKotlin = OnPassResetDialogFragmentKotlin()
    }

    override fun subscribeOnLiveData() {}

}
