/*
 * Gson model of a promo code error response, with a list of error messages and an optional
 * localisation code.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class PromoCodeErrorResponse(@SerializedName("errors")
                                  val errors: List<String>,

                                  @SerializedName("localiseErrorCode")
                                  val localiseErrorCode: String?)
