/*
 * After a successful check, asks the view model to upload photos for the next print. It stops when
 * printsLiveData holds null or the current index is the last one.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class UploadPrintsPhotosSuccessConsumer(private val outer: UploadPrintsPhotosAction) : Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody) {
        val prints = outer.viewModel.printsLiveData.value
        prints?.let {
            // For example, with 4 prints, index 2 moves on to 3, and index 3 stops the chain.
            if (outer.index < prints.size - 1) {
                val newIndex = outer.index + 1
                outer.viewModel.uploadPrintsPhotos(newIndex)
            }
        }
    }
}
