/*
 * Supplies UnlockDesignVM to Koin from the database source, and registers it in a Module as a
 * ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

val UnlockDesignVmDefinition: Definition<UnlockDesignVM> = {
    UnlockDesignVM(
        local = get<IDataBaseSource>(),
    )
}

/**
 * Registers UnlockDesignVM through [UnlockDesignVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object UnlockDesignVmModule : (Module) -> Unit {
    /**
     * Called with the target Module. It only declares the definition, so nothing is built until a
     * screen asks for UnlockDesignVM.
     */
    override fun invoke(module: Module) {
        module.viewModel(definition = UnlockDesignVmDefinition)
    }
}
