package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.v2_editor_print.v2_text.TextViewVM
import org.koin.core.definition.Definition

/**
 * Same two dependencies as PrintViewVM. Resolution fails at creation if either binding is absent.
 */
val TextViewVmDefinition: Definition<TextViewVM> = {
    TextViewVM(
        dataBaseSource = get<IDataBaseSource>(),
        photoCreationModuleV2 = get<IOPhotoCreationModuleV2>(),
    )
}
