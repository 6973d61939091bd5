/*
 * Supplies ChooseLayoutVM to Koin, built from the database source, and adds it to a Module as a
 * ViewModel definition.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_editor_print.dialogs.choose_layout.ChooseLayoutVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

val ChooseLayoutVmDefinition: Definition<ChooseLayoutVM> = {
    ChooseLayoutVM(
        local = get<IDataBaseSource>(),
    )
}

/**
 * Registers ChooseLayoutVM through [ChooseLayoutVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object ChooseLayoutVmModule : (Module) -> Unit {
    /**
     * Each call adds the definition to the module it is given, so the registration ends up
     * wherever the caller applies it.
     */
    override fun invoke(module: Module) {
        module.viewModel(definition = ChooseLayoutVmDefinition)
    }
}
