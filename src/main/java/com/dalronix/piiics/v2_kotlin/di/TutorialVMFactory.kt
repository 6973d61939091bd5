/*
 * Builds TutorialVM for Koin from the IPrefDataSource found in the scope. The module object
 * registers the factory as a ViewModel definition.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.v2_tutorial_kotlin.TutorialVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TutorialVMFactory : Function2<Scope, DefinitionParameters, TutorialVM> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): TutorialVM {

        // This is resolved when the ViewModel is created; Koin throws here if no IPrefDataSource
        // is defined.
        val iPrefDataSource: IPrefDataSource = p1.get()

        return TutorialVM(iPrefDataSource)
    }
}

/**
 * Registers TutorialVM through [TutorialVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object TutorialVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Only the factory is stored at registration, so module loading does not need the
        // preferences source yet.
        module.viewModel(definition = TutorialVMFactory)
    }
}
