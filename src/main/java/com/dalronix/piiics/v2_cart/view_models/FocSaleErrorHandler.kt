/*
 * Error consumer for focSale that logs the throwable and reports failure by calling the action
 * with false.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import timber.log.Timber

class FocSaleErrorHandler(private val action: (Boolean)->Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        action.invoke(false)
    }
}
