/*
 * Holds the four counts and the local user id.
 */
package com.dalronix.piiics.data.providers

data class BatchUserAttributes(
    val printDrafts: Int,
    val albumDrafts: Int,
    val printsCart: Int,
    val albumsCart: Int,
    val userID : Int)
