/*
 * Holds a sale read from JSON, including status, dates and delivery estimates. Gson matches
 * properties by name, and @SerializedName maps the JSON key "userid" onto userId.
 */
package com.dalronix.piiics.v2_cart.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaleAddResponse(
    val id : Int,
    val identifier : String,
    val date : String,
    @SerializedName("userid")
    val userId : Int,
    val product : String,
    val amount : Double,
    val free : Int,
    val freeDiscount : Double,
    val status : String,
    val deliveryAddress : String,
    val billingAddress  : String,
    val expeditionDate : String,
    val version : String,
    val currency : String,
    val estimationMin : String,
    val estimationMax : String,
)
