/*
 * One product entry with its files; quantity defaults to one.
 */
package com.dalronix.piiics.v2_cart.models

data class CheckCreationModel(
    val identifier: String,
    val product: String,
    val quantity: Int = 1,
    val files: MutableList<CheckCreationModelFile> = mutableListOf(),
)
