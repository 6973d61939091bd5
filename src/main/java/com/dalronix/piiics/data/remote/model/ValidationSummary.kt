/*
 * Pairs the postal-code and mobile-number validation replies; either may be null.
 */
package com.dalronix.piiics.data.remote.model

data class ValidationSummary(
    val validatePostalCodeResponse: ValidatePostalCodeResponse?,
    val validateMobileNumberResponse: ValidateMobileNumberResponse?
)
