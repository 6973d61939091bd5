package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityVM
import org.koin.core.definition.Definition

/**
 * Resolves IDataBaseSource from the scope each time a ChooseBookCoverActivityVM is created.
 */
val ChooseBookCoverActivityVmDefinition: Definition<ChooseBookCoverActivityVM> = {
    ChooseBookCoverActivityVM(dataBaseSource = get<IDataBaseSource>())
}
