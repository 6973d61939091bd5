package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_kotlin.test.TestKoinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored; the only dependency is resolved by type from the scope.
 */
val TestKoinViewModelDefinition: Scope.(parameters: DefinitionParameters) -> TestKoinViewModel = {
    TestKoinViewModel(get())
}
