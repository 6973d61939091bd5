/*
 * Handles a failed payment-intent update from PayOrderLambda: it posts false to the view model's
 * startPaymentLiveData, logs an analytics event and writes the error to Timber.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.PiiicsApplication

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class PayOrderErrorConsumer(private val outer: PayOrderLambda) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        outer.viewModel.startPaymentLiveData.postValue(false)
        PiiicsApplication.mFirebaseAnalytics.logEvent("summary_paid_error", null)
        Timber.e("stripe error " + "remoteDataSource.updatePaymentIntent " + t)
    }
}
