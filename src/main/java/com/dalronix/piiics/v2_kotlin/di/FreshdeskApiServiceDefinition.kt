/*
 * Koin definition that produces the Freshdesk ApiFreshdeskService through provideFreshDeskApi and,
 * unlike the main API chain, resolves nothing from the scope.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.remote.freshdesk.ApiFreshdeskService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FreshdeskApiServiceDefinition :
    (@ParameterName(name = "Scope") Scope, @ParameterName(name = "ParameterList") DefinitionParameters) -> ApiFreshdeskService {
    override fun invoke(scope: Scope, it: DefinitionParameters): ApiFreshdeskService {
        return provideFreshDeskApi()
    }
}
