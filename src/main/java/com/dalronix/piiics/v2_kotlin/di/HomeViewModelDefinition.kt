/*
 * Supplies HomeViewModel to Koin with the batch notifications source, and adds it to a Module as a
 * ViewModel definition.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.v2_home.view_model.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

val HomeViewModelDefinition: Definition<HomeViewModel> = {
    HomeViewModel(batchNotifications = get<IBatchNotifications>())
}

/**
 * Registers HomeViewModel through [HomeViewModelDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object HomeViewModelModule : (Module) -> Unit {
    /**
     * Under Koin's viewModel DSL the instance is made on demand and then kept by the owner's
     * ViewModel store, not held as an app-wide singleton.
     */
    override fun invoke(module: Module) {
        module.viewModel(definition = HomeViewModelDefinition)
    }
}
