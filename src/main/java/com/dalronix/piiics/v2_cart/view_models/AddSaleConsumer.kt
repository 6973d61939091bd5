/*
 * Sends a newly added sale either to focSale or to a payment intent, depending on its amount. Both
 * handlers keep this consumer so they can reach its view model and productType.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.v2_cart.models.SaleAddResponse

import io.reactivex.functions.Consumer

class AddSaleConsumer(internal val viewModel: CartActivityViewModel,
                      internal val productType: Int): Consumer<SaleAddResponse> {

    override fun accept(response: SaleAddResponse) {
        // Only an amount of exactly 0.0 takes the free path, so 0.01 still goes to payment.
        if (response.amount == 0.0) {
            // FOC sale, finish immediately

            viewModel.focSale(response.identifier, AddSaleFreeOfChargeHandler(this))
        } else {
            // sale needs to be paid

            viewModel.createUserPaymentIntent(response.identifier,
                response.userId,
                action = AddSalePaymentHandler(this, response))
        }
    }
}
