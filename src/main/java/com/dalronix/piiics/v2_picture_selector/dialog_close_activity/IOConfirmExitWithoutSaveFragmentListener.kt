/*
 * Callback the bottom sheet's host implements; it runs when Yes is tapped.
 */
package com.dalronix.piiics.v2_picture_selector.dialog_close_activity

interface IOConfirmExitWithoutSaveFragmentListener {
    fun onClickRemoveTempPhotoFromCreation()
}
