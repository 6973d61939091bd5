/*
 * Koin definition that builds the OkHttpClient from the HttpLoggingInterceptor held in the scope,
 * so the interceptor definition must be registered when the client is resolved.
 */
package com.dalronix.piiics.v2_kotlin.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientDefinition : (@ParameterName(name = "Scope") Scope, @ParameterName(name = "ParameterList") DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, it: DefinitionParameters): OkHttpClient {
        return provideOkHttpClient(scope.get<HttpLoggingInterceptor>())
    }
}
