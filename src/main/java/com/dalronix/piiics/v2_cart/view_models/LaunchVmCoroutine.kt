/*
 * Runs a suspend block in the given scope and calls onFinally, if present, once on either outcome.
 * A failure goes to onError, and because onFinally sits in a finally block, it still runs when
 * onError throws.
 */
package com.dalronix.piiics.v2_cart.view_models

import kotlinx.coroutines.CoroutineScope

class LaunchVmCoroutine(private val block: suspend CoroutineScope.() ->Unit, private val onFinally: (()->Unit)?, private val onError: ((Throwable)->Unit)?) {
    suspend fun run(scope: CoroutineScope) {
        try {
            block.invoke(scope)
        } catch (t: Throwable) {
            // the failure is handed to onError and not rethrown
            try {
                onError?.invoke(t)
            } finally {
                onFinally?.invoke()
            }
            return
        }

        onFinally?.invoke()
    }
}
