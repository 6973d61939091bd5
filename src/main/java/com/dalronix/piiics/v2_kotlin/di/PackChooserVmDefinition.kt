package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_fragments.pack_chooser.PackChooserVM
import org.koin.core.definition.Definition

/**
 * Resolves only IDataBaseSource; a missing binding throws when PackChooserVM is requested.
 */
val PackChooserVmDefinition: Definition<PackChooserVM> = {
    PackChooserVM(
        dataBaseSource = get<IDataBaseSource>()
    )
}
