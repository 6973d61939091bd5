package com.dalronix.piiics.base.kotlin

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the v2 bottom sheets: subscribes the sheet to its view model once, when it is created.
 */
abstract class BaseBottomSheetFragmentKotlin<VM : ViewModel> : BottomSheetDialogFragment() {

    abstract val mViewModel: VM

    abstract fun subscribeOnLiveData()

    /**
     * Subscribing in onCreate rather than onCreateView keeps it to once per fragment, even when
     * its view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeOnLiveData()
    }
}
