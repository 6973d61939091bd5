/*
 * Builds ContactUsOrdersVM for Koin from four data-layer dependencies: database, remote source,
 * preferences and local files. The module object registers the factory as a ViewModel definition.
 * When Koin creates the ViewModel, the factory resolves each dependency by type from the scope and
 * passes them to the constructor.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.v2_contact_us.orders.ContactUsOrdersVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactUsOrdersVMFactory : Function2<Scope, DefinitionParameters, ContactUsOrdersVM> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ContactUsOrdersVM {


        // Each lookup throws if the scope lacks a definition for that type, so all four must be
        // declared in some loaded module.
        val iDataBaseSource: IDataBaseSource = p1.get()
        val iRemoteDataSourceKt: IRemoteDataSourceKt = p1.get()
        val iPrefDataSource: IPrefDataSource = p1.get()
        val iWorkWithLocalFiles: IWorkWithLocalFiles = p1.get()

        // The constructor order is database, remote, preferences, local files. This differs from
        // the order of the lookups above, and p2 is ignored.
        return ContactUsOrdersVM(
            iDataBaseSource,
            iRemoteDataSourceKt,
            iPrefDataSource,
            iWorkWithLocalFiles
        )
    }
}

/**
 * Registers ContactUsOrdersVM through [ContactUsOrdersVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object ContactUsOrdersVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registration only stores the factory; the four lookups happen later, each time the
        // ViewModel is created.
        module.viewModel(definition = ContactUsOrdersVMFactory)
    }
}
