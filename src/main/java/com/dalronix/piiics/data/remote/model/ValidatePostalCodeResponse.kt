/*
 * Gson model for a postal-code validation reply: validity flag plus optional error.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class ValidatePostalCodeResponse(
    @SerializedName("isValid")
    val isValid: Boolean,
    @SerializedName("error")
    val error: PostalCodeError?
)
