package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_editor_print.dialogs.choose_layout.ChooseLayoutVM
import org.koin.core.definition.Definition

/**
 * Resolves only IDataBaseSource; a missing binding throws when the dialog requests it.
 */
val ChooseLayoutVmDefinition: Definition<ChooseLayoutVM> = {
    ChooseLayoutVM(
        dataBaseSource = get<IDataBaseSource>(),
    )
}
