/*
 * Koin definition for the HttpLoggingInterceptor at the start of the network chain; it needs no
 * other dependency, and OkHttpClientDefinition resolves what it returns.
 */
package com.dalronix.piiics.v2_kotlin.di

import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoggingInterceptorDefinition : (@ParameterName(name = "Scope") Scope, @ParameterName(name = "ParameterList") DefinitionParameters) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, it: DefinitionParameters): HttpLoggingInterceptor {
        return provideLoggingInterceptor()
    }
}
