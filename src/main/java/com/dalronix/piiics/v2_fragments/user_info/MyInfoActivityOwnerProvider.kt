package com.dalronix.piiics.v2_fragments.user_info

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Scopes the shared view model to the hosting activity.
class MyInfoActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * requireActivity throws when the fragment is detached, so this cannot run before attach.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity())
    }
}
