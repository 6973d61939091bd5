/*
 * Holds one sale record returned when a box is added to the cart, carrying price, promocode,
 * credit, shipping, tracking and delivery-estimate fields as mutable properties with generated
 * equality and copy.
 */
package com.dalronix.piiics.v2_cart.models

/**
 * Only optimizeShipping has a default (true), and required parameters follow it, so a caller can
 * omit it only by passing the later arguments by name.
 */
data class SaleAddBoxModelResponse(
        var id: Int,
        var identifier: String,
        var dateTime: String,
        var userId: Int,
        var price: Double,
        var status: String,
        var acceptance: String,
        var promocode: String,
        var deliveryAddress: String,
        var billingAddress: String,
        var shipmentTrackURL: String,
        var shipmentTrackNumber: String,
        var version: String,
        var currency: String,
        var creditUsed: Double,
        var promocodeDiscount: Double,
        var promocodeId: Int,
        var shippingName: String,
        var shippingId: Int,
        var shippingPrice: Double,
        var sendcloudId: Int,
        var purchaseGeneratedCodeId: Int,
        var purchaseGeneratedCode: String,
        var optimizeShipping: Boolean = true,
        var osVersion: String,
        var estimationMin: String,
        var estimationMax: String) {
}
