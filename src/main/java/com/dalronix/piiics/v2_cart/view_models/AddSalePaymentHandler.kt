/*
 * Callback for the outcome of a regular sale's payment intent. On success it records the product
 * being paid and calls payOrder with the sale's identifier and user. On failure it logs the error
 * to Firebase and Amplitude, shows a retry message and hides progress.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.v2_cart.models.SaleAddResponse

class AddSalePaymentHandler(private val consumer: AddSaleConsumer,
                            private val response: SaleAddResponse) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {

            // productType 1 gives ALBUM; 0, 2 or any other value gives PRINT.
            consumer.viewModel.tempArgWhichProductUserWantToPay.value =
                if (consumer.productType == 1) "ALBUM" else "PRINT"

            consumer.viewModel.payOrder(response.identifier, response.userId)
        } else {
            // paymentIntent failed

            PiiicsApplication.mFirebaseAnalytics.logEvent("summary_paid_error", null)
            consumer.viewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.CartSummaryPayFailed())
            consumer.viewModel.showErrorMessage("Something went wrong, please try again.")

            consumer.viewModel.hideProgress()
        }
    }
}
