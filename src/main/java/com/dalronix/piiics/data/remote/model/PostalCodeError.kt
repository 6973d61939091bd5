/*
 * Gson model of a postal code error, with a nullable code and nullable parameter name.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class PostalCodeError(

    @SerializedName("code")
    val code: String?,

    @SerializedName("param")
    val param: String?

)
