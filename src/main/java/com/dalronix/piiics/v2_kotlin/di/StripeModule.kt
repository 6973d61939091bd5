/*
 * Koin module sharing one StripeApiService, also resolvable as IStripeApiService; androidContext()
 * needs the Android context set at Koin startup.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.stripe.IStripeApiService
import com.dalronix.piiics.data.stripe.StripeApiService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val stripeModule = module {

    // StripeApiService
    single { StripeApiService(androidContext(), get(), get()) } bind IStripeApiService::class

}
