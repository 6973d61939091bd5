/*
 * Builds UserInfoFragmentVM from preferences, the remote data source, the country repository and
 * the user provider, and registers it in a Module as a ViewModel definition.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.country.ICountryRepository
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragmentVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * All four dependencies resolve in the requesting scope at creation time. If any binding is
 * absent, Koin throws and no instance is produced.
 */
val UserInfoFragmentVmDefinition: Definition<UserInfoFragmentVM> = {
    UserInfoFragmentVM(
        pref = get<IPrefDataSource>(),
        remoteRepo = get<IRemoteDataSourceKt>(),
        countryRepo = get<ICountryRepository>(),
        userProvider = get<UserProvider>(),
    )
}

/**
 * Registers UserInfoFragmentVM through [UserInfoFragmentVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object UserInfoFragmentVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = UserInfoFragmentVmDefinition)
    }
}
