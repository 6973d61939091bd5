/*
 * Runs a suspend block like LaunchVmCoroutine but calls the view model's hideProgress before
 * onFinally on both paths. Because the failure-path call sits in a finally block, progress is
 * cleared even when onError throws.
 */
package com.dalronix.piiics.v2_cart.view_models

import kotlinx.coroutines.CoroutineScope

class LaunchWithProgressCoroutine(
    private val viewModel: CartActivityViewModel,
    private val block: suspend CoroutineScope.() ->Unit,
    private val onFinally: (()->Unit)?, private val onError: ((Throwable)->Unit)?) {
    suspend fun run(scope: CoroutineScope) {
        try {
            block.invoke(scope)
        } catch (t: Throwable) {
            // the failure is handed to onError and not rethrown
            try {
                onError?.invoke(t)
            } finally {
                viewModel.hideProgress()
                onFinally?.invoke()
            }
            return
        }

        // On success, progress is hidden before onFinally, in the same order as the failure path.
        viewModel.hideProgress()
        onFinally?.invoke()
    }
}
