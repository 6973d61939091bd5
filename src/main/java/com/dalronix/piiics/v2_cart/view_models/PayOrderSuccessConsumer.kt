/*
 * Handles a successful payment-intent update from PayOrderLambda: it posts true to the view
 * model's startPaymentLiveData and logs the summary_paid analytics event.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse

import io.reactivex.functions.Consumer

internal class PayOrderSuccessConsumer(private val outer: PayOrderLambda) : Consumer<AddPaymentIntentResponse> {
    override fun accept(addPaymentIntentResponse: AddPaymentIntentResponse) {
        outer.viewModel.startPaymentLiveData.postValue(true)
        PiiicsApplication.mFirebaseAnalytics.logEvent("summary_paid", null)
    }
}
