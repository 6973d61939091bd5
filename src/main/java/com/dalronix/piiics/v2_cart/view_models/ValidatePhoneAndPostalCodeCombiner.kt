/*
 * Pairs two ValidationSummary results in the order received, keeping the first argument as first,
 * so that ValidatePhoneAndPostalCodeResultConsumer can read them as first and second.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.data.remote.model.ValidationSummary

import io.reactivex.functions.BiFunction

internal object ValidatePhoneAndPostalCodeCombiner : BiFunction<ValidationSummary, ValidationSummary, Pair<ValidationSummary, ValidationSummary>> {
    override fun apply(result1: ValidationSummary, result2: ValidationSummary): Pair<ValidationSummary, ValidationSummary> {
        return Pair(result1, result2)
    }
}
