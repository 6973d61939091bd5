/*
 * Koin module holding one shared instance of each of four providers, each built on first request.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.providers.AWSProvider
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.data.providers.BatchProvider
import com.dalronix.piiics.data.providers.UserProvider
import org.koin.dsl.module

val providers = module {

    single {
        // Each get() is resolved by the matching constructor parameter's type.
        UserProvider(get(), get(), get(), get())
    }

    single {
        AWSProvider(get())
    }

    single {
        BatchProvider(get(), get())
    }

    single {
        AmplitudeProvider()
    }
}
