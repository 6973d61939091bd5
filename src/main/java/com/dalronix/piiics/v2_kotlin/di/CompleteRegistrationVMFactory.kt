/*
 * Builds CompleteRegistrationVM for Koin from the single UserProvider found in the scope. The
 * companion module object registers that factory as a ViewModel definition, so the lookup runs
 * each time the ViewModel is created.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.v2_complite_registration_kotlin.CompleteRegistrationVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompleteRegistrationVMFactory : Function2<Scope, DefinitionParameters, CompleteRegistrationVM> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): CompleteRegistrationVM {

        // If no UserProvider is defined in the scope, Koin throws at this point. Injection-time
        // parameters in p2 are not used.
        val userProvider: UserProvider = p1.get()

        return CompleteRegistrationVM(userProvider)
    }
}

/**
 * Registers CompleteRegistrationVM through [CompleteRegistrationVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object CompleteRegistrationVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registration only stores the factory; nothing is resolved until the ViewModel is
        // requested.
        module.viewModel(definition = CompleteRegistrationVMFactory)
    }
}
