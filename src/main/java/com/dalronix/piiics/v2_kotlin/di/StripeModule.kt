package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.stripe.IStripeApiService
import com.dalronix.piiics.data.stripe.StripeApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * androidContext() fails unless the Android context was registered when Koin was started.
 */
val stripeModule: Module.() -> Unit = {

    // StripeApiService
    single { StripeApiService(androidContext(), get(), get()) } bind IStripeApiService::class

}
