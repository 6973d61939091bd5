package com.dalronix.piiics.v2_editor_print.v2_crop

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies the activity as the ViewModel owner for Koin's getViewModel.
class V2CropActivityViewModelOwnerLambda(val activity: AppCompatActivity) : () -> ViewModelOwner {
    /**
     * Resolves the owner lazily on each call, so the activity must be alive whenever Koin asks for
     * it.
     */
    override fun invoke() = ViewModelOwner.from(this@V2CropActivityViewModelOwnerLambda.activity)
}
