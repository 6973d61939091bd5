package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.BatchProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewVM
import org.koin.core.definition.Definition

/**
 * Widest dependency set among these definitions. Any of the six bindings missing makes
 * GlobalViewVM creation throw. UserProvider and BatchProvider are resolved by concrete class, not
 * interface.
 */
val GlobalViewVmDefinition: Definition<GlobalViewVM> = {
    GlobalViewVM(
        dataBaseSource = get<IDataBaseSource>(),
        prefDataSource = get<IPrefDataSource>(),
        workWithLocalFiles = get<IWorkWithLocalFiles>(),
        photoCreationModule = get<IOPhotoCreationModuleV2>(),
        userProvider = get<UserProvider>(),
        batchProvider = get<BatchProvider>(),
    )
}
