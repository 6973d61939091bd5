package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.remote.ApiService
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.RemoteDataSourceKt
import com.dalronix.piiics.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin module of the HTTP stack; factory definitions build a new instance on every
 * get, single ones build once and are shared.
 */
val networkModule = module {

    factory {
        HttpLoggingInterceptor().apply {
            // NONE keeps request and response contents of calls made through this client out of the log.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    factory {
        OkHttpClient.Builder().apply {
            addInterceptor(get<HttpLoggingInterceptor>())
        }.build()
    }

    single {
        // Built once, so the base URL is read from Utils.API_URL only at first resolution and kept
        // afterwards.
        Retrofit.Builder().apply {
            baseUrl(Utils.API_URL)
            client(get<OkHttpClient>())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()
    }

    single {
        get<Retrofit>().create(ApiService::class.java)
    }

    single {
        provideFreshDeskApi()
    }

    single {
        // The argument is resolved by type, so exactly one matching definition must exist for
        // it.
        RemoteDataSourceKt(get())
    } bind IRemoteDataSourceKt::class
}
