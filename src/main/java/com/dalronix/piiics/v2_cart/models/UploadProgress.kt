/*
 * Tracks one upload's percentage, which starts at zero and can be updated.
 */
package com.dalronix.piiics.v2_cart.models

data class UploadProgress(val creation_id: String, val product: String, var percentage: Int = 0)
