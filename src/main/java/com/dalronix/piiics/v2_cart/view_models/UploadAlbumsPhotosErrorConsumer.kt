/*
 * Accepts a Throwable and returns without logging or reporting it.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

internal object UploadAlbumsPhotosErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored here.
    }
}
