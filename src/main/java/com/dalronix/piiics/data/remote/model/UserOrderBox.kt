/*
 * Holds one order as received from the remote API, filled by Gson, which matches each JSON key
 * named in @SerializedName to a property. Most keys equal their property names, but the "version"
 * key lands in createdByAppVersion. Renaming a property is therefore safe, while changing an
 * annotation string changes which JSON key is read.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var constructor parameter, so a parsed instance can be edited in place, and
 * equals, hashCode and copy cover all of them. The nullable types mark keys that may arrive empty.
 * Gson sets fields by reflection, so these markers only decide what Kotlin callers must
 * null-check.
 */
data class UserOrderBox (
    @SerializedName("id")
    var id: Int,

    @SerializedName("identifier")
    var identifier: String?,

    @SerializedName("dateTime")
    var dateTime: String,

    @SerializedName("userId")
    var userId: Int,

    @SerializedName("price")
    var price: Double,

    @SerializedName("status")
    var status: String?,

    @SerializedName("acceptance")
    var acceptance: String?,

    @SerializedName("promocode")
    var promocode: String?,

    @SerializedName("deliveryAddress")
    var deliveryAddress: String?,

    @SerializedName("billingAddress")
    var billingAddress: String?,

    @SerializedName("shipmentTrackURL")
    var shipmentTrackURL: String?,

    @SerializedName("shipmentTrackNumber")
    var shipmentTrackNumber: String?,

    @SerializedName("version")
    var createdByAppVersion: String?,

    @SerializedName("currency")
    var currency: String?,

    @SerializedName("creditUsed")
    var creditUsed: Double?,

    @SerializedName("promocodeDiscount")
    var promocodeDiscount: Double?,

    @SerializedName("promocodeId")
    var promocodeId: Int?,

    @SerializedName("shippingName")
    var shippingName: String?,

    @SerializedName("shippingId")
    var shippingId: Int,

    @SerializedName("shippingPrice")
    var shippingPrice: Double,

    @SerializedName("sendcloudId")
    var sendcloudId: Double,

    @SerializedName("purchaseGeneratedCodeId")
    var purchaseGeneratedCodeId: Int,

    @SerializedName("purchaseGeneratedCode")
    var purchaseGeneratedCode: String?,

    @SerializedName("optimizeShipping")
    var optimizeShipping: Boolean,

    @SerializedName("osVersion")
    var osVersion: String?,

    @SerializedName("estimationMin")
    var estimationMin: String,

    @SerializedName("estimationMax")
    var estimationMax: String
    )
