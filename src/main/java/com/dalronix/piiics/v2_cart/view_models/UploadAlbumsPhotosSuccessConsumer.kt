/*
 * After a successful check, asks the view model to upload photos for the next album. It stops when
 * albumsLiveData holds null or the current index is the last one.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class UploadAlbumsPhotosSuccessConsumer(private val outer: UploadAlbumsPhotosAction) : Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody) {
        val albums = outer.viewModel.albumsLiveData.value
        albums?.let {
            // For example, with 3 albums, index 1 moves on to 2, and index 2 stops the chain.
            if (outer.index < albums.size - 1) {
                val newIndex = outer.index + 1
                outer.viewModel.uploadAlbumsPhotos(newIndex)
            }
        }
    }
}
