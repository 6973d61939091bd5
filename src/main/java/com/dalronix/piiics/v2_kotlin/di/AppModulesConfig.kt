/*
 * Registers the app's data-layer singletons into whatever Koin module the caller passes in, so one
 * function can fill any module builder. Each single is created lazily on first lookup and then
 * reused. Every get() argument is resolved by type from the same container. Bind lets consumers
 * ask for the interface instead of the concrete class.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.BatchNotifications
import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.data.country.CountryRepository
import com.dalronix.piiics.data.country.ICountryRepository
import com.dalronix.piiics.data.db.DataBaseSource
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.photo_book_creator.FinalAlbumGeneratorV2
import com.dalronix.piiics.data.photo_book_creator.IPhotoBookCreator
import com.dalronix.piiics.data.photo_book_creator.PhotoBookCreator
import com.dalronix.piiics.data.photo_creator_v2.IOPhotoCreationModuleV2
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreationModuleV2
import com.dalronix.piiics.data.preferences.BasePreferencesHelper
import com.dalronix.piiics.data.preferences.CommonPreferencesHelper
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.preferences.PrefDataSource
import com.dalronix.piiics.data.remote.freshdesk.IRemoteFreshdeskDataSource
import com.dalronix.piiics.data.remote.freshdesk.RemoteFreshdeskDataSource
import com.dalronix.piiics.data.upload_photo.IUploadPhotoManager
import com.dalronix.piiics.data.upload_photo.UploadPhotoManagerV2
import com.dalronix.piiics.data.work_with_local_files.IWorkWithLocalFiles
import com.dalronix.piiics.data.work_with_local_files.WorkWithLocalFiles

import org.koin.core.module.Module
import org.koin.dsl.bind

object AppModulesConfig: (Module) -> Unit {
    override fun invoke(module: Module) {
        // CommonPreferencesHelper is also served as BasePreferencesHelper, so constructors below
        // that call get() for the base type receive this shared instance.
        module.single { CommonPreferencesHelper(get()) } bind BasePreferencesHelper::class
        module.single { PrefDataSource(get()) } bind IPrefDataSource::class
        module.single { WorkWithLocalFiles(get())} bind IWorkWithLocalFiles::class
        module.single { UploadPhotoManagerV2(get()) } bind IUploadPhotoManager::class
        module.single { DataBaseSource(get()) } bind IDataBaseSource::class
        module.single { BatchNotifications(get()) } bind IBatchNotifications::class
        // CountryRepository takes no constructor dependencies, so building it never triggers
        // another lookup.
        module.single { CountryRepository() } bind ICountryRepository::class
        // Without bind, FinalAlbumGeneratorV2 can be resolved only by its concrete type.
        module.single{ FinalAlbumGeneratorV2(get()) }
        module.single {
            // PhotoCreationModuleV2 takes no constructor arguments and can be resolved either as
            // itself or through IOPhotoCreationModuleV2.
            PhotoCreationModuleV2()
        } bind IOPhotoCreationModuleV2::class
        // The context is resolved from the Koin application's Android context.
        module.single{
            PhotoBookCreator(
                get()
            )
        } bind IPhotoBookCreator::class
        module.single{
            // Each get() here is resolved by the type of the constructor parameter, so that type
            // must have a definition in the container.
            RemoteFreshdeskDataSource(get())
        } bind IRemoteFreshdeskDataSource::class

    }
}
