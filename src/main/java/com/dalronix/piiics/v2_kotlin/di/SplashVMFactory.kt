/*
 * Builds SplashVM for Koin from six dependencies taken from the scope: user provider, preferences,
 * remote source, database, batch notifications and an AWSProvider. The module object registers the
 * factory as a ViewModel definition. The lookups therefore run each time Koin creates the
 * ViewModel, in the order written.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.AWSProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.v2_splash_kotlin.SplashVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashVMFactory : Function2<Scope, DefinitionParameters, SplashVM> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): SplashVM {

        val userProvider: UserProvider = p1.get()
        val iPrefDataSource: IPrefDataSource = p1.get()
        val iRemoteDataSourceKt: IRemoteDataSourceKt = p1.get()
        val iDataBaseSource: IDataBaseSource = p1.get()
        val iBatchNotifications: IBatchNotifications = p1.get()
        // This local has the same name as its class. In the next statement the name AWSProvider
        // therefore refers to this resolved instance, not to the type.
        val AWSProvider: AWSProvider = p1.get()

        // Arguments are positional and follow the order of the lookups. The definition parameters
        // in p2 are not used.
        return SplashVM(userProvider, iPrefDataSource, iRemoteDataSourceKt, iDataBaseSource, iBatchNotifications,AWSProvider)
    }
}

/**
 * Registers SplashVM through [SplashVMFactory]; [viewModelsModule] looks this object up by name.
 */
internal object SplashVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = SplashVMFactory)
    }
}
