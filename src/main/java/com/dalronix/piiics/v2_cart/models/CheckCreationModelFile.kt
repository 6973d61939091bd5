/*
 * Describes one file by name, type, ordering position and path.
 */
package com.dalronix.piiics.v2_cart.models

data class CheckCreationModelFile(
    val name: String,
    val type: String,
    val order: Int,
    val filePath: String,
)
