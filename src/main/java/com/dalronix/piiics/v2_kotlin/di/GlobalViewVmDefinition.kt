/*
 * Assembles GlobalViewVM from six Koin bindings: the database source, preferences, local file
 * access, the photo processing module, and the user and batch providers. A registration step adds
 * the recipe to a Module as a ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.BatchProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Arguments are passed by name, so their order need not match the constructor. UserProvider and
 * BatchProvider are looked up as concrete classes, not interfaces.
 */
val GlobalViewVmDefinition: Definition<GlobalViewVM> = {
    GlobalViewVM(
        local = get<IDataBaseSource>(),
        preferences = get<IPrefDataSource>(),
        localFiles = get<IWorkWithLocalFiles>(),
        photoProcessor = get<IOPhotoCreationModuleV2>(),
        user = get<UserProvider>(),
        batchProvider = get<BatchProvider>(),
    )
}

/**
 * Registers GlobalViewVM through [GlobalViewVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object GlobalViewVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = GlobalViewVmDefinition)
    }
}
