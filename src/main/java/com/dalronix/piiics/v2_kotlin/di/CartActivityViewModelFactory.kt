/*
 * Builds a CartActivityViewModel for Koin and lets a module register that construction as a
 * ViewModel definition. CartActivityViewModelModule hands the factory object to module.viewModel.
 * Koin then calls invoke whenever it has to create the ViewModel, so the nine dependencies are
 * resolved at that moment and not when the module is loaded.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_book_creator.FinalAlbumGeneratorV2
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.providers.BatchProvider
import com.dalronix.piiics.data.providers.UserProvider
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.stripe.IStripeApiService
import com.dalronix.piiics.data.upload_photo.IUploadPhotoManager
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartActivityViewModelFactory : Function2<Scope, DefinitionParameters, CartActivityViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): CartActivityViewModel {
        // Each get() looks up a definition by the declared type of the local. If the scope has no
        // definition for a type, Koin throws here and no ViewModel is built.
        val iRemoteDataSourceKt: IRemoteDataSourceKt = p1.get()
        val iWorkWithLocalFiles: IWorkWithLocalFiles = p1.get()
        val iDataBaseSource: IDataBaseSource = p1.get()
        val iUploadPhotoManager: IUploadPhotoManager = p1.get()
        val finalAlbumGeneratorV2: FinalAlbumGeneratorV2 = p1.get()
        val iPrefDataSource: IPrefDataSource = p1.get()
        val forClient: IStripeApiService = p1.get()
        val iProvider: UserProvider = p1.get()
        val iBatchProvider: BatchProvider = p1.get()

        // Arguments are passed by position, so this order must follow the CartActivityViewModel
        // constructor. The definition parameters in p2 are never read, so values a caller passes
        // at injection time have no effect.
        return CartActivityViewModel(
            iRemoteDataSourceKt,
            iWorkWithLocalFiles,
            iDataBaseSource,
            iUploadPhotoManager,
            finalAlbumGeneratorV2,
            iPrefDataSource,
            forClient,
            iProvider,
            iBatchProvider
        )
    }
}

/**
 * Registers CartActivityViewModel through [CartActivityViewModelFactory]; [viewModelsModule]
 * looks this object up by name.
 */
internal object CartActivityViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Passing the factory object works because it already has the Scope-and-parameters
        // function shape that the viewModel DSL expects for a definition.
        module.viewModel(definition = CartActivityViewModelFactory)
    }
}
