/*
 * Tells Koin how to build BookOptionsActivityVM from the database source, the preference source
 * and the photo book creator, and adds that recipe to a Module as a ViewModel definition.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_book_creator.IPhotoBookCreator
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.v2_book_options_activity_kotlin.BookOptionsActivityVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Runs on the requesting Scope. All three get calls resolve only when the ViewModel is created,
 * and a missing binding makes that creation fail.
 */
val BookOptionsActivityVmDefinition: Definition<BookOptionsActivityVM> = {
    BookOptionsActivityVM(
        local = get<IDataBaseSource>(),
        prefDataSource = get<IPrefDataSource>(),
        photoBookCreator = get<IPhotoBookCreator>(),
    )
}

/**
 * Registers BookOptionsActivityVM through [BookOptionsActivityVmDefinition]; [viewModelsModule]
 * looks this object up by name.
 */
internal object BookOptionsActivityVmModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = BookOptionsActivityVmDefinition)
    }
}
