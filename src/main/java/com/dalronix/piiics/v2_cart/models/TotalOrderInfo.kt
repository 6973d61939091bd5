/*
 * Bundles an order's price breakdown, its shipping id and its order items into one value.
 */
package com.dalronix.piiics.v2_cart.models

/**
 * As a data class, equals and hashCode compare every field, orderItems included.
 */
data class TotalOrderInfo(val totalPrice: Double,
                          val productPrice: Double,
                          val optionsPrice: Double,
                          val shippingPrice: Double,
                          val promocodeDiscount: Double,
                          val creditUsed: Double,
                          val shippingId: Int,
                          val orderItems: List<OrderItem>) {

    /**
     * Copies the seven price and shipping fields from a PriceResponse in declaration order and
     * pairs them with the given list, which is kept as the same reference the caller passed.
     */
    constructor(responce: PriceResponse, list : List<OrderItem>) : this(responce.totalPrice,
                                                                        responce.productPrice,
                                                                        responce.optionsPrice,
                                                                        responce.shippingPrice,
                                                                        responce.promocodeDiscount,
                                                                        responce.creditUsed,
                                                                        responce.shippingId, list)

}
