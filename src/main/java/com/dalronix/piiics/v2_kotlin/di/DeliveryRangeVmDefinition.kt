/*
 * Supplies DeliveryRangeVM to Koin, built from the preference source only, and registers it in a
 * Module as a ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.v2_fragments.delivery_ranges_info.DeliveryRangeVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Needs an IPrefDataSource binding in the resolving scope; the database source is not requested
 * here.
 */
val DeliveryRangeVmDefinition: Definition<DeliveryRangeVM> = {
    DeliveryRangeVM(pref = get<IPrefDataSource>())
}

/**
 * Registers DeliveryRangeVM through [DeliveryRangeVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object DeliveryRangeVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = DeliveryRangeVmDefinition)
    }
}
