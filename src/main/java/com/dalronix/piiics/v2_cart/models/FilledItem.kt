/*
 * Holds one priced line item; relation and creationId are mutable and nullable.
 */
package com.dalronix.piiics.v2_cart.models

data class FilledItem(
    val name: String,
    val price: Double,
    val quantity: Int,
    var relation: String?,
    var creationId: String?
)
