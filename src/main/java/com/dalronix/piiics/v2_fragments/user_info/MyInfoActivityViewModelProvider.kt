/*
 * Wraps a Koin lookup of MyInfoActivityVM in a no-argument function, so a fragment can defer
 * resolving it until invoked. The owner function decides which store holds the instance.
 */
package com.dalronix.piiics.v2_fragments.user_info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityVM
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class MyInfoActivityViewModelProvider(private val fragment: Fragment,
                                    private val qualifier: Qualifier?,
                                    private val owner: () -> ViewModelOwner,
                                    private val parameters: (() -> DefinitionParameters)?
                        ) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // With an owner built from the hosting activity, every fragment that calls this receives
        // the same MyInfoActivityVM for that activity.
        return fragment.getViewModel(qualifier, owner = owner, clazz = MyInfoActivityVM::class, parameters = parameters)
    }
}
