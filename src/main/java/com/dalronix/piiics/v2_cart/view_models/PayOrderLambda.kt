/*
 * When invoked, updates the payment intent for the sale identifier using the stored user token,
 * runs the request through the io-to-main transformer and passes the outcome to
 * PayOrderSuccessConsumer or PayOrderErrorConsumer, which reach the view model through this
 * object's viewModel field.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse
import com.dalronix.piiics.utils.RxUtils

import io.reactivex.Single

internal class PayOrderLambda(
    val viewModel: CartActivityViewModel,
    private val isItBoxesProduct: Boolean,
    private val saleIdentifier: String
) : (Boolean) -> Unit {

    override fun invoke(updateBoxes: Boolean) {
        val userToken = viewModel.prefDataSource.userApiToken

        // When isItBoxesProduct is false, updatePaymentIntent is used; when it is true,
        // updatePaymentIntentBoxes is used. Both get the same token and sale identifier.
        val singleDisposable: Single<AddPaymentIntentResponse> = if (!isItBoxesProduct) {
            viewModel.remoteDataSource.updatePaymentIntent(userToken, saleIdentifier)
        } else {
            viewModel.remoteDataSource.updatePaymentIntentBoxes(userToken, saleIdentifier)
        }

        singleDisposable
            .compose(RxUtils.ioToMainTransformerSingle())
            .subscribe(PayOrderSuccessConsumer(this), PayOrderErrorConsumer(this))

    }
}
