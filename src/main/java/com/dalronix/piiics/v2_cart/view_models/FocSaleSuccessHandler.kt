/*
 * Success consumer for focSale that logs the response body and reports true. The body's content is
 * never inspected.
 */
package com.dalronix.piiics.v2_cart.view_models

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

import timber.log.Timber

class FocSaleSuccessHandler(private val action: (Boolean)->Unit) : Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody) {
        Timber.e("focSale done: $responseBody")
        action.invoke(true)
    }
}
