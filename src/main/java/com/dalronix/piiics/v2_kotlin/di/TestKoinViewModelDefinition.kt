/*
 * Holds the Koin factory lambda for TestKoinViewModel and an invokable object that adds it, as a
 * view model definition, to a given Module.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_kotlin.test.TestKoinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The single get() is resolved by the constructor parameter's type within the calling scope, and
 * the parameters are ignored.
 */
val TestKoinViewModelDefinition: Scope.(parameters: DefinitionParameters) -> TestKoinViewModel = {
    TestKoinViewModel(get())
}

/**
 * Registers TestKoinViewModel through [TestKoinViewModelDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object TestKoinViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = TestKoinViewModelDefinition)
    }
}
