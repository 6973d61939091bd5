/*
 * Stores in the view model whether the user has completed an order, then calls prepareAddSale with
 * the product type and delivery point held by the result consumer.
 */
package com.dalronix.piiics.v2_cart.view_models

internal class ValidatePhoneAndPostalCodeHasOrdersCallback(private val outer: ValidatePhoneAndPostalCodeResultConsumer) : (Boolean) -> Unit {
    override fun invoke(hasUserCompletedOneOrder: Boolean) {
        outer.viewModel.userHasCompletedOrders.value = hasUserCompletedOneOrder
        outer.viewModel.prepareAddSale(outer.productType, outer.deliveryPointId)
    }
}
