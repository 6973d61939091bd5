package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Resolves only IDataBaseSource; the product page's fragments share the activity's instance.
 */
val ProductPageVmDefinition: Definition<ProductPageVM> = {
    ProductPageVM(local = get<IDataBaseSource>())
}

/**
 * Registers ProductPageVM through [ProductPageVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object ProductPageVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registered as a viewModel, not a single, so an instance lives as long as its owner's
        // ViewModelStore.
        module.viewModel(definition = ProductPageVmDefinition)
    }
}
