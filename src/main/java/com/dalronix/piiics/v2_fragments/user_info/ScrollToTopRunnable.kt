/*
 * A Runnable that smoothly scrolls nsvTop back to its top edge when run.
 */
package com.dalronix.piiics.v2_fragments.user_info

import com.dalronix.piiics.databinding.V2FragmentUserInfoBinding

internal class ScrollToTopRunnable(private val binding: V2FragmentUserInfoBinding) : Runnable {
    override fun run() {
        binding.nsvTop.smoothScrollTo(0, 0)
    }
}
