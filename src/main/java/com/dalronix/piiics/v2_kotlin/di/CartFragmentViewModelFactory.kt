/*
 * Registers CartFragmentViewModel with Koin through a factory that takes nothing from the scope.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_cart.view_models.CartFragmentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartFragmentViewModelFactory : Function2<Scope, DefinitionParameters, CartFragmentViewModel> {



    /**
     * Both the scope and the definition parameters are ignored. Each call therefore yields a new
     * CartFragmentViewModel with no injected dependencies.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartFragmentViewModel {

        return CartFragmentViewModel()
    }
}

/**
 * Registers CartFragmentViewModel through [CartFragmentViewModelFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object CartFragmentViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Koin calls the factory only when it creates the ViewModel, not while the module is being
        // set up.
        module.viewModel(definition = CartFragmentViewModelFactory)
    }
}
