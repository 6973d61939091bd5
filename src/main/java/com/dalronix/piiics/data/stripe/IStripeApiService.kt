/*
 * Contract for preparing a Stripe customer session, reporting success through a callback.
 */
package com.dalronix.piiics.data.stripe

interface IStripeApiService {
    fun createKey(
        saleIdentifier: String,
        userId: Int,
        action: ((Boolean) -> Unit)
    )
}
