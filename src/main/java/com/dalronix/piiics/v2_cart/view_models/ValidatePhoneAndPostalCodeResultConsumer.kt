/*
 * Receives the paired validation results and publishes them to
 * validationPhoneAndPostalCodeLiveData. If all four postal code and mobile number checks pass, it
 * asks the view model whether the user has completed orders, and the callback then leads to
 * prepareAddSale. If any check fails, it hides progress instead.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.data.remote.model.ValidationSummary
import com.dalronix.piiics.v2_fragments.user_info.ValidationSummaryInfo

import io.reactivex.functions.Consumer

internal class ValidatePhoneAndPostalCodeResultConsumer(
    val viewModel: CartActivityViewModel,
    val productType: Int,
    val deliveryPointId: String?
) : Consumer<Pair<ValidationSummary, ValidationSummary>> {
    override fun accept(responsePair: Pair<ValidationSummary, ValidationSummary>) {
        // This is set before the checks, so observers get the results even when validation fails.
        viewModel.validationPhoneAndPostalCodeLiveData.value = ValidationSummaryInfo(responsePair.first, responsePair.second)
        // Both summaries must pass both checks. A single invalid field, such as the second postal
        // code, leads to the hideProgress branch.
        if (responsePair.first.validatePostalCodeResponse!!.isValid
            && responsePair.first.validateMobileNumberResponse!!.isValid
            && responsePair.second.validatePostalCodeResponse!!.isValid
            && responsePair.second.validateMobileNumberResponse!!.isValid
        ) {
            viewModel.hasUserCompletedOrders(ValidatePhoneAndPostalCodeHasOrdersCallback(this))
        } else {
            viewModel.hideProgress()
        }
    }
}
