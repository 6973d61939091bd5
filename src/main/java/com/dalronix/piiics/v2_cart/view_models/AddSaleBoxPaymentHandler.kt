/*
 * Callback run with the outcome of the box sale's payment intent. On success it marks the product
 * as BOX, publishes the sale's generated purchase code and calls payOrder with the same
 * identifier, user and true flag. On failure it logs the error to Firebase and Amplitude, shows a
 * retry message and hides progress.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.v2_cart.models.SaleAddBoxModelResponse

class AddSaleBoxPaymentHandler(private val consumer: AddSaleBoxConsumer,
                               private val response: SaleAddBoxModelResponse): Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            consumer.viewModel.tempArgWhichProductUserWantToPay.value = "BOX"

            consumer.viewModel.purchaseGeneratedCodeLiveData.value =
                response.purchaseGeneratedCode

            consumer.viewModel.payOrder(response.identifier, response.userId, true)
        } else {
            // paymentIntent failed

            PiiicsApplication.mFirebaseAnalytics.logEvent("summary_paid_error", null)
            consumer.viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartSummaryPayFailed())
            consumer.viewModel.showErrorMessage("Something went wrong, please try again.")

            consumer.viewModel.hideProgress()
        }
    }
}
