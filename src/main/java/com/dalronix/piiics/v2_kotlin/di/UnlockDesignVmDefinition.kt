package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignVM
import org.koin.core.definition.Definition

/**
 * Resolves only IDataBaseSource; the Koin scope supplies the database binding instance.
 */
val UnlockDesignVmDefinition: Definition<UnlockDesignVM> = {
    UnlockDesignVM(
        dataBaseSource = get<IDataBaseSource>(),
    )
}
