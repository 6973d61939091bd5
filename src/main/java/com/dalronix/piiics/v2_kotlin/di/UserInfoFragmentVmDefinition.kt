package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.country.ICountryRepository
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragmentVM
import org.koin.core.definition.Definition

/**
 * Koin factory for UserInfoFragmentVM. Every get() resolves from the current scope, so each
 * dependency type must be declared in a loaded module or creation fails at runtime.
 */
val UserInfoFragmentVmDefinition: Definition<UserInfoFragmentVM> = {
    UserInfoFragmentVM(
        pref = get<IPrefDataSource>(),
        remoteDataSource = get<IRemoteDataSourceKt>(),
        countryRepository = get<ICountryRepository>(),
        userProvider = get<UserProvider>(),
    )
}
