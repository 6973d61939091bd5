/*
 * Builds V2CropActivityVM for Koin from a photo-creation module and the database source. The
 * module object registers the factory as a ViewModel definition. Both dependencies are resolved by
 * type from the scope each time Koin creates the ViewModel.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.v2_editor_print.v2_crop.V2CropActivityVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object V2CropActivityVMFactory : Function2<Scope, DefinitionParameters, V2CropActivityVM> {


    override fun invoke(p1: Scope, p2: DefinitionParameters): V2CropActivityVM {

        // Each lookup is by declared type; a missing definition for either type makes Koin throw
        // before construction.
        val iOPhotoCreationModuleV2: IOPhotoCreationModuleV2 = p1.get()
        val iDataBaseSource: IDataBaseSource = p1.get()

        // The photo-creation module goes first and the database second, matching the constructor.
        // p2 is ignored.
        return V2CropActivityVM(
            iOPhotoCreationModuleV2,
            iDataBaseSource
        )

    }


}

/**
 * Registers V2CropActivityVM through [V2CropActivityVMFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object V2CropActivityVMModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registration stores the factory; the two lookups run only when the ViewModel is
        // requested.
        module.viewModel(definition = V2CropActivityVMFactory)
    }
}
