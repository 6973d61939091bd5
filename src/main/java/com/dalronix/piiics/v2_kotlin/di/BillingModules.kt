package com.dalronix.piiics.v2_kotlin.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/*
 * Modules for classes that are not in the app (NetworkService, the billing client and three view
 * models of other screens). No screen or job asks for them; they are kept here and left out of
 * the build and of the application's module list.
 */

val billingViewModelsModule = module {
    // A viewModel definition: get() resolves each argument only when the view model is created, so
    // a missing definition fails then, not at start.
    viewModel {
        MainActivityViewModel(
            network = get()
        )
    }

    viewModel {
        OrderSummaryActivityViewModel(
            api = get(),
            freshDeskApi = get(),
            network = get(),
            dataBaseSource = get(),
            prefDataSource = get()

        )
    }

    viewModel {
        AddressVisibilityActivityViewModel(
            api = get(),
            freshDeskApi = get(),
            network = get(),
            dataBaseSource = get(),
            prefDataSource = get()
        )
    }
}

/**
 * Koin builds a single lazily on its first request and returns that same instance afterwards.
 */
val billingModule = module {
    single {
        // getInstance is called once, because this single is created only once per Koin container.
        BillingRepository(
            context = androidContext(),
            networkModel = get(),
            billingClientLifecycle = BillingClientLifecycle.getInstance(androidContext())
        )
    }

}

val networkServiceModule = module {
    single {
        NetworkService(
            context = androidContext(),
            loginDataStore = get()
        )
    }
}
