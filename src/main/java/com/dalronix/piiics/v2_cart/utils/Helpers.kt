package com.dalronix.piiics.v2_cart.utils

import com.dalronix.piiics.utils.Utils

class Helpers {
    companion object {

        /**
         * Setters are private, so outside code can only read these sizes.
         */
        var stdBig = 1796
            private set
        var stdSmall = 1205
            private set
        var panoBig = 2138
            private set
        /**
         * Computed once when the companion object first loads, so it misses later display-width
         * changes; subtracts two 16dp margins.
         */
        val bigSide = displayWidth - Utils.dpToPx(16) * 2

        var pageWidth = 2251
            private set
        var pageHeight = 2305
            private set

        var defaultBorderWidthPxForPolaroid = 80
            private set
    }
}
