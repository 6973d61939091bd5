/*
 * Builds LoginKotlinViewModel for Koin from a UserProvider and an IBatchNotifications taken from
 * the scope. The module object registers the factory as a ViewModel definition, so both lookups
 * happen each time the ViewModel is created.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.v2_login_kotlin.LoginKotlinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginKotlinViewModelFactory : Function2<Scope, DefinitionParameters, LoginKotlinViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginKotlinViewModel {

        // Each lookup is by declared type and throws if that type has no definition in the loaded
        // modules.
        val userProvider: UserProvider = p1.get()
        val iBatchNotifications: IBatchNotifications = p1.get()

        // Arguments go in constructor order, user provider first. Parameters supplied at injection
        // time in p2 are ignored.
        return LoginKotlinViewModel(userProvider, iBatchNotifications)
    }
}

/**
 * Registers LoginKotlinViewModel through [LoginKotlinViewModelFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object LoginKotlinViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = LoginKotlinViewModelFactory)
    }
}
