/*
 * Koin definition that builds the ApiService by taking the Retrofit instance from the scope and
 * passing it to provideAPI, so a Retrofit definition must be registered.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.remote.ApiService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import retrofit2.Retrofit

object ApiServiceDefinition : (
    @ParameterName(name = "Scope")
    Scope,
    @ParameterName(name = "ParameterList") DefinitionParameters
) -> ApiService {
    override fun invoke(scope: Scope, it: DefinitionParameters): ApiService {
        return provideAPI(scope.get<Retrofit>())
    }
}
