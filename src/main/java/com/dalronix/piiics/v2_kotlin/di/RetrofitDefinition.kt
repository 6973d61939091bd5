/*
 * Koin definition that builds Retrofit from the scope's OkHttpClient through provideRetrofit;
 * ApiServiceDefinition then takes this Retrofit instance to create the API service.
 */
package com.dalronix.piiics.v2_kotlin.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import retrofit2.Retrofit

object RetrofitDefinition : (@ParameterName(name = "Scope") Scope, @ParameterName(name = "ParameterList") DefinitionParameters) -> Retrofit {
    override fun invoke(scope: Scope, it: DefinitionParameters): Retrofit {
        return provideRetrofit(scope.get<OkHttpClient>())
    }
}
