package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.remote.ApiService
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.data.remote.RemoteDataSourceKt
import com.dalronix.piiics.data.remote.freshdesk.ApiFreshdeskService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.bind
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Module body run inside a Koin module builder; factory definitions build a new instance on every
 * get, single ones build once and are shared.
 */
internal val networkModule: Module.() -> Unit = {

    factory {
        HttpLoggingInterceptor().apply {
            // BODY logs full request and response bodies for every call made through this client.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    factory {
        OkHttpClient.Builder().apply {
            addInterceptor(get<HttpLoggingInterceptor>())
        }.build()
    }

    single {
        // Built once, so the base URL is read from Constant only at first resolution and kept
        // afterwards.
        Retrofit.Builder().apply {
            baseUrl(Constant.baseUrl())
            client(get<OkHttpClient>())
            addConverterFactory(MoshiConverterFactory.create())
        }.build()
    }

    single {
        get<Retrofit>().create(ApiService::class.java)
    }

    single {
        get<Retrofit>().create(ApiFreshdeskService::class.java)
    }

    single {
        // Both arguments are resolved by type, so exactly one matching definition must exist for
        // each.
        RemoteDataSourceKt(get(), get())
    } bind IRemoteDataSourceKt::class
}
