/*
 * Registers HelpCenterVM with Koin through a factory that needs no dependencies.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_help_center.HelpCenterVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelpCenterVMFactory : Function2<Scope, DefinitionParameters, HelpCenterVM> {

    /**
     * The scope and parameters are unused, so each creation returns a new HelpCenterVM with no
     * state injected.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): HelpCenterVM {
        return HelpCenterVM()

    }
}

/**
 * Registers HelpCenterVM through [HelpCenterVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object HelpCenterVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = HelpCenterVMFactory)
    }
}
