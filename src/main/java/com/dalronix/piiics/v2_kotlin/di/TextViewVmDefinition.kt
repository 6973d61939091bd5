/*
 * Supplies TextViewVM to Koin with the database source and the photo creation module, and
 * registers it in a Module as a ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.v2_editor_print.v2_text.TextViewVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The IOPhotoCreationModuleV2 binding that feeds the print and global editor ViewModels is passed
 * here under the name photoCreator.
 */
val TextViewVmDefinition: Definition<TextViewVM> = {
    TextViewVM(
        local = get<IDataBaseSource>(),
        photoCreator = get<IOPhotoCreationModuleV2>(),
    )
}

/**
 * Registers TextViewVM through [TextViewVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object TextViewVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = TextViewVmDefinition)
    }
}
