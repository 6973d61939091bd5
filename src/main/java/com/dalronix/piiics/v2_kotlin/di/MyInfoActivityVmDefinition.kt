/*
 * Registers MyInfoActivityVM with Koin as a ViewModel that needs no injected dependencies.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The constructor takes no arguments, so creation never depends on other bindings; the Scope and
 * parameters go unused.
 */
val MyInfoActivityVmDefinition: Definition<MyInfoActivityVM> = {
    MyInfoActivityVM()
}

/**
 * Registers MyInfoActivityVM through [MyInfoActivityVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object MyInfoActivityVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = MyInfoActivityVmDefinition)
    }
}
