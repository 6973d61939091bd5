/*
 * Logs a stream error, then calls the action with false only when productType is 0 and an action
 * exists. Any other type, such as 1, is only logged.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import timber.log.Timber

class PrintsErrorHandler(private val productType: Int?, private val action: ((Boolean) -> Unit)?) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
            if (productType != null &&
                productType == 0 &&
                action != null) {
                action.invoke(false)
            }
        }
}
