/*
 * Supplies PackChooserVM to Koin, built from the database source, and registers it in a Module as
 * a ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_fragments.pack_chooser.PackChooserVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * IDataBaseSource is fetched each time a new PackChooserVM is built; whether it is shared depends
 * on how that binding is declared.
 */
val PackChooserVmDefinition: Definition<PackChooserVM> = {
    PackChooserVM(
        local = get<IDataBaseSource>()
    )
}

/**
 * Registers PackChooserVM through [PackChooserVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object PackChooserVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = PackChooserVmDefinition)
    }
}
