/*
 * Declares Koin definitions. appModules builds the app's services as singletons, handing each
 * either the Android context or a constructor argument that get() resolves by type. apiProviders
 * chains the network setup: the logging interceptor feeds the OkHttpClient, which feeds Retrofit,
 * which generates ApiService.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.BatchNotifications
import com.dalronix.piiics.data.country.CountryRepository
import com.dalronix.piiics.data.db.DataBaseSource
import com.dalronix.piiics.data.photo_book_creator.FinalAlbumGeneratorV2
import com.dalronix.piiics.data.photo_book_creator.PhotoBookCreator
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreationModuleV2
import com.dalronix.piiics.data.preferences.CommonPreferencesHelper
import com.dalronix.piiics.data.preferences.PrefDataSource
import com.dalronix.piiics.data.remote.ApiService
import com.dalronix.piiics.data.remote.RemoteDataSource
import com.dalronix.piiics.data.remote.freshdesk.ApiFreshdeskClient
import com.dalronix.piiics.data.remote.freshdesk.ApiFreshdeskService
import com.dalronix.piiics.data.remote.freshdesk.RemoteFreshdeskDataSource
import com.dalronix.piiics.data.upload_photo.UploadPhotoManagerV2
import com.dalronix.piiics.data.work_with_local_files.WorkWithLocalFiles
import com.dalronix.piiics.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The same singletons as AppModulesConfig, registered by class only; the application loads
 * AppModulesConfig, which also binds the interfaces they are asked for by.
 */
val appModules = module {


    // Each single is created on first request and then reused; androidContext() fails unless Koin
    // was started with a context.
    single { PhotoBookCreator(androidContext()) }
    single { BatchNotifications(androidContext()) }
    single { CountryRepository() }
    single { FinalAlbumGeneratorV2(androidContext()) }
    single { PhotoCreationModuleV2() }
    single { UploadPhotoManagerV2(androidContext()) }
    // get() resolves by the parameter's type, so that type must be defined in a loaded module or
    // resolution fails at runtime.
    single { RemoteFreshdeskDataSource(get()) }
    single { WorkWithLocalFiles(androidContext()) }
    single { DataBaseSource(androidContext()) }
    single { PrefDataSource(get()) }
    single { CommonPreferencesHelper(androidContext()) }





}

/**
 * The HTTP chain that networkModule (NetworkModule.kt) also registers, plus the deprecated
 * RemoteDataSource. Not loaded beside networkModule, whose definitions are of the same types.
 */
val apiProviders = module {
    // These factories build a new object on every resolution, but the single ApiService keeps the
    // one Retrofit it was created from.
    factory { provideLoggingInterceptor() }
    factory { provideOkHttpClient(get()) }
    factory { provideRetrofit(get()) }
    single { provideAPI(get()) }
    single {
        RemoteDataSource(
            get()
        )
    }
}

fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    val logger = HttpLoggingInterceptor(PrettyLoggerRemote)
    // At Level NONE the interceptor logs nothing to PrettyLoggerRemote.
    logger.level = HttpLoggingInterceptor.Level.NONE
    return logger
}

fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
    val client = OkHttpClient().newBuilder()
    client.apply {
        addInterceptor(interceptor)
        // Connect, read and write each get their own 30-second limit; exceeding one fails the call
        // with an IOException.
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
    }
    return client.build()
}

fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    val retrofit = Retrofit.Builder()
    retrofit.apply {
        // Retrofit needs a base URL ending in '/' or build() throws; ApiService paths resolve
        // against it.
        baseUrl(Utils.API_URL)
        client(okHttpClient)
        addConverterFactory(GsonConverterFactory.create())
        // This lets ApiService methods return RxJava2 types, while Gson maps JSON bodies.
        addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
        )
    }
    return retrofit.build()
}

fun provideAPI(retrofit: Retrofit): ApiService {
    // Returns a runtime proxy that turns each ApiService call into a request.
    return retrofit.create(ApiService::class.java)
}

fun provideFreshDeskApi(): ApiFreshdeskService {
    // Uses ApiFreshdeskClient's own client, not the chain above.
    return ApiFreshdeskClient.getClient().create(ApiFreshdeskService::class.java)
}
