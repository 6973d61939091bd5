package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.v2_editor_print.print_view.PrintViewVM
import org.koin.core.definition.Definition

/**
 * Named arguments let this order differ from the constructor's order. Both the database and
 * photo-creation bindings must exist.
 */
val PrintViewVmDefinition: Definition<PrintViewVM> = {
    PrintViewVM(
        photoCreationModuleV2 = get<IOPhotoCreationModuleV2>(),
        dataBaseSource = get<IDataBaseSource>(),
    )
}
