/*
 * Supplies PrintViewVM to Koin from the photo processing module and the database source, and adds
 * it to a Module as a ViewModel definition.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.v2_editor_print.print_view.PrintViewVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Named arguments let the processor come first here without matching the constructor's parameter
 * order.
 */
val PrintViewVmDefinition: Definition<PrintViewVM> = {
    PrintViewVM(
        photoProcessor = get<IOPhotoCreationModuleV2>(),
        local = get<IDataBaseSource>(),
    )
}

/**
 * Registers PrintViewVM through [PrintViewVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object PrintViewVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = PrintViewVmDefinition)
    }
}
