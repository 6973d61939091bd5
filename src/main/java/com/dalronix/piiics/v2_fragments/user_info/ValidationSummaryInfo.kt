/*
 * Pairs the delivery and billing validation results published to the screen.
 */
package com.dalronix.piiics.v2_fragments.user_info

import com.dalronix.piiics.data.remote.model.ValidationSummary

data class ValidationSummaryInfo(
        val delivery: ValidationSummary,
        val billing: ValidationSummary
)
