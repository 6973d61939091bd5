package com.dalronix.piiics.v2_fragments.user_info

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Scopes the view model to the fragment itself.
class UserInfoViewModelOwner(private val thisViewModel : Fragment) : () -> ViewModelOwner {
    /**
     * Each fragment instance gets its own view model, cleared when that fragment's store is
     * cleared.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel)
    }
}
