package com.dalronix.piiics.base.kotlin

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dalronix.piiics.R
import com.dalronix.piiics.utils.Utils

/**
 * Base of the v2 screens: once the screen has built its views it subscribes to its view model,
 * and it shows the view model's progress, message dialogs and toasts.
 */
abstract class BaseActivityKotlin<VM : BaseViewModel> : AppCompatActivity() {

    abstract val mViewModel: VM

    /**
     * Subscribes the screen to its view model's data; called once, after onCreate.
     */
    abstract fun subscribeOnLiveData()

    /**
     * onPostCreate runs after onCreate has set the content view, so the progress overlay can be
     * found and the subclass's views exist before any value arrives.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Observed with the activity as owner: values arrive only while it is started, and the
        // observers are removed when it is destroyed.
        mViewModel.showProgressLiveData.observe(this, Observer { show ->
            if (show == true) showProgress() else hideProgress()
        })
        // Null values, as from SingleLiveEvent.call, are skipped, so no empty dialog is shown.
        mViewModel.showMessageDialogLiveData.observe(this, Observer { data ->
            data?.let { showMessageDialog(it) }
        })
        mViewModel.showToastMessageLiveData.observe(this, Observer { message ->
            message?.let { showToastMessage(it) }
        })
        subscribeOnLiveData()
    }

    /**
     * Shows the screen's progress overlay, when its layout has one.
     */
    fun showProgress() {
        findViewById<View>(R.id.fl_top_progress_bar)?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        findViewById<View>(R.id.fl_top_progress_bar)?.visibility = View.GONE
    }

    /**
     * message is a string resource id, not text.
     */
    fun showToastMessage(@StringRes message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A touch anywhere outside a text field hides the keyboard.
     */
    fun setupUI(view: View) {
        Utils.setupUI(this, view)
    }

    private fun showMessageDialog(data: BaseViewModel.MessageDialogDataWrapper) {
        val builder = AlertDialog.Builder(this)
        data.title?.let { builder.setTitle(it) }
        data.message?.let { builder.setMessage(it) }
        builder.setCancelable(data.isCancelable)
        // The dialog has only an OK button; the action runs only on OK, not when the dialog is
        // cancelled.
        builder.setPositiveButton(android.R.string.ok) { _, _ -> data.action?.invoke() }
        builder.show()
    }
}
