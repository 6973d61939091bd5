/*
 * Wraps a Koin lookup of CartActivityViewModel in a no-argument function, so a fragment can defer
 * resolving it until the function is invoked. Which instance comes back depends on the owner
 * function supplied.
 */
package com.dalronix.piiics.v2_fragments.user_info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class CartActivityViewModelProvider(private val fragment: Fragment,
                                    private val qualifier: Qualifier?,
                                    private val owner: () -> ViewModelOwner,
                                    private val parameters: (() -> DefinitionParameters)?
                        ) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Koin reuses or creates the instance in the store of the owner this returns, so an
        // activity-based owner lets several fragments share one view model.
        return fragment.getViewModel(qualifier, owner = owner, clazz = CartActivityViewModel::class, parameters = parameters)
    }
}
