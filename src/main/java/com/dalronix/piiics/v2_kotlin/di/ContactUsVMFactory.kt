/*
 * Builds ContactUsVM for Koin from a Freshdesk remote data source and a UserProvider, both taken
 * from the scope. The module object registers the factory as a ViewModel definition, so both
 * lookups happen each time the ViewModel is created.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.freshdesk.IRemoteFreshdeskDataSource
import com.dalronix.piiics.v2_contact_us.ContactUsVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactUsVMFactory : Function2<Scope, DefinitionParameters, ContactUsVM> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ContactUsVM {

        // Lookups are by type; a missing definition for either type makes Koin throw before the
        // ViewModel exists.
        val iRemoteFreshdeskDataSource: IRemoteFreshdeskDataSource = p1.get()
        val userProvider: UserProvider = p1.get()


        // The Freshdesk source comes first and the user provider second, matching the
        // constructor's positional order.
        return ContactUsVM(iRemoteFreshdeskDataSource, userProvider)
    }
}

/**
 * Registers ContactUsVM through [ContactUsVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object ContactUsVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = ContactUsVMFactory)
    }
}
