/*
 * Builds SettingsVM for Koin from five dependencies: preferences, remote source, user provider,
 * database and batch notifications. The module object registers the factory as a ViewModel
 * definition. Each time Koin creates the ViewModel, the factory resolves all five from the scope
 * and hands them to the constructor in the order they were fetched.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.v2_settings.SettingsVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsVMFactory : Function2<Scope, DefinitionParameters, SettingsVM> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): SettingsVM {

        // Every lookup throws if its type is not defined, so a single missing definition stops the
        // whole ViewModel from being built.
        val iPrefDataSource: IPrefDataSource = p1.get()
        val iRemoteDataSourceKt: IRemoteDataSourceKt = p1.get()
        val userProvider: UserProvider = p1.get()
        val iDataBaseSource: IDataBaseSource = p1.get()
        val iBatchNotifications: IBatchNotifications = p1.get()

        // The positional order here must follow the SettingsVM constructor. p2 is never read.
        return SettingsVM(iPrefDataSource, iRemoteDataSourceKt, userProvider, iDataBaseSource,iBatchNotifications)
    }
}

/**
 * Registers SettingsVM through [SettingsVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object SettingsVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = SettingsVMFactory)
    }
}
