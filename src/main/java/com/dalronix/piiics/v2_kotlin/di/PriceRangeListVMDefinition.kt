/*
 * Defines the Koin factory lambda for PriceRangeListVM and an invokable object that registers it
 * on whichever Module is passed in.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping.PriceRangeListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Runs in the resolving scope; get() is matched by the constructor parameter's type, and the
 * passed parameters go unused.
 */
val PriceRangeListVMDefinition: Scope.(parameters: DefinitionParameters) -> PriceRangeListVM = {
    PriceRangeListVM(get())
}

/**
 * Registers PriceRangeListVM through [PriceRangeListVMDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object PriceRangeListVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = PriceRangeListVMDefinition)
    }
}
