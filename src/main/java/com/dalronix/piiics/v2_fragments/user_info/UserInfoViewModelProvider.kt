/*
 * Wraps a Koin lookup of UserInfoFragmentVM in a no-argument function that a fragment can call
 * later to get its view model.
 */
package com.dalronix.piiics.v2_fragments.user_info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class UserInfoViewModelProvider(private val fragment: Fragment,
                                private val qualifier: Qualifier?,
                                private val owner: () -> ViewModelOwner,
                                private val parameters: (() -> DefinitionParameters)?
                        ) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The supplied owner function picks the store, so a fragment-based owner gives each
        // fragment instance its own view model.
        return fragment.getViewModel(qualifier, owner = owner, clazz = UserInfoFragmentVM::class, parameters = parameters)
    }
}
