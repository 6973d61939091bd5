/*
 * Handles a created box sale by asking the view model for a user payment intent. It passes true as
 * the third argument and an AddSaleBoxPaymentHandler that carries this response.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.v2_cart.models.SaleAddBoxModelResponse

import io.reactivex.functions.Consumer

import timber.log.Timber

class AddSaleBoxConsumer(internal val viewModel: CartActivityViewModel) :
    Consumer<SaleAddBoxModelResponse> {

    override fun accept(response: SaleAddBoxModelResponse) {
        Timber.e("$response")
        viewModel.createUserPaymentIntent(response.identifier,
            response.userId,
            true,
            AddSaleBoxPaymentHandler(this, response))
    }
}
