/*
 * Koin definition that wraps the scope's ApiService in a RemoteDataSourceKt; with these
 * definitions, resolving it pulls in the interceptor, OkHttpClient, Retrofit and ApiService in
 * turn.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.remote.ApiService
import com.dalronix.piiics.data.remote.RemoteDataSourceKt

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteDataSourceDefinition :
    (@ParameterName(name = "Scope") Scope, @ParameterName(name = "ParameterList") DefinitionParameters) -> RemoteDataSourceKt {
    override fun invoke(scope: Scope, it: DefinitionParameters): RemoteDataSourceKt {
        return RemoteDataSourceKt(scope.get<ApiService>())
    }
}
