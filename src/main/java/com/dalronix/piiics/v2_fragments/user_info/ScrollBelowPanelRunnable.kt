package com.dalronix.piiics.v2_fragments.user_info

import android.view.View
import com.dalronix.piiics.databinding.V2FragmentUserInfoBinding

/**
 * The outer listener is held but never read in run.
 */
internal class ScrollBelowPanelRunnable(private val binding: V2FragmentUserInfoBinding,
                                        private val outer: SaveUserInfoClickListener,
                                        private val view: View) : Runnable {
    /**
     * Target offset is the view's bottom plus the panel height, e.g. 800 + 120 = 920.
     */
    override fun run() {
        // Scroll far enough that the view stays visible above the bottom control panel.
        binding.nsvTop.smoothScrollTo(0, view.bottom + binding.flBottomControlPanel.height)
    }
}
