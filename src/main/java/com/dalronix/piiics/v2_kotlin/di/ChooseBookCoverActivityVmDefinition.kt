/*
 * Tells Koin to build ChooseBookCoverActivityVM from the database source alone, and registers that
 * recipe in a Module as a ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The caller's injection parameters are not read; only the IDataBaseSource binding is used.
 */
val ChooseBookCoverActivityVmDefinition: Definition<ChooseBookCoverActivityVM> = {
    ChooseBookCoverActivityVM(local = get<IDataBaseSource>())
}

/**
 * Registers ChooseBookCoverActivityVM through [ChooseBookCoverActivityVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object ChooseBookCoverActivityVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = ChooseBookCoverActivityVmDefinition)
    }
}
