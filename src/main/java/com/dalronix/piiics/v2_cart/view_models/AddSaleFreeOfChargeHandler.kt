/*
 * Completes a free sale after focSale reports back, hiding progress first in both outcomes. On
 * success it records the product, sends Adjust events and opens the order-complete screen. On
 * failure it logs an error event and shows a retry message.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.v2_cart.models.CartNavigation

class AddSaleFreeOfChargeHandler(private val consumer: AddSaleConsumer) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        consumer.viewModel.hideProgress()

        if (isSuccess) {
            consumer.viewModel.tempArgWhichProductUserWantToPay.value =
                if (consumer.productType == 0) "PRINT" else "ALBUM"
            // Only an explicit false sends the extra event; null or true skips it.
            if (consumer.viewModel.userHasCompletedOrders.value == false) {
                consumer.viewModel.sendEventToAdjust("4dkc41")
            }
            consumer.viewModel.sendEventToAdjust("udsloy")
            consumer.viewModel.navigationNextScreen(CartNavigation.OrderCompleteScreen)
            PiiicsApplication.mFirebaseAnalytics.logEvent("summary_paid", null)
        } else {
            PiiicsApplication.mFirebaseAnalytics.logEvent("summary_paid_error", null)
            consumer.viewModel.showErrorMessage("Something went wrong, please try again.")
        }
    }
}
