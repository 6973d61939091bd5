/*
 * Logs any Throwable it receives with Timber.e and takes no other action.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object UploadAlbumsPhotosCheckErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
