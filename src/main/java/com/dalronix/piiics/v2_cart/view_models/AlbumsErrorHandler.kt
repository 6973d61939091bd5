/*
 * Logs a stream error, then calls the action with false only when productType is 1 and an action
 * exists; otherwise it only logs.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import timber.log.Timber

class AlbumsErrorHandler(private val productType: Int?, private val action: ((Boolean) -> Unit)?) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        if (productType != null &&
            productType == 1 &&
            action != null) {
            action.invoke(false)
        }
    }
}
