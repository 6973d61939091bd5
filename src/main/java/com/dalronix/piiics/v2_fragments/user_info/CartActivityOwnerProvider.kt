package com.dalronix.piiics.v2_fragments.user_info

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Scopes the shared view model to the hosting activity.
class CartActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only once the fragment has
     * a host.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity())
    }
}
