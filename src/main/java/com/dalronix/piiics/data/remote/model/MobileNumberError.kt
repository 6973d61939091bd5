/*
 * Carries an error's code and param values, either of which may be null.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class MobileNumberError(
    @SerializedName("code")
    val code: String?,

    @SerializedName("param")
    val param: String?
)
