/*
 * Koin ViewModelOwner factory bound to one activity: each invocation returns an owner built from
 * that activity's ViewModelStore.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val activity: AppCompatActivity,
) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(activity as ViewModelStoreOwner)
}
