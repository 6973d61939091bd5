/*
 * Carries a payment-intent response's clientSecret key, which may be absent or null.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class AddPaymentIntentResponse(
    @SerializedName("clientSecret") val clientSecret: String?
)
