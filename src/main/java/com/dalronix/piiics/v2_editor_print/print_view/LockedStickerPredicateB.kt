/*
 * Singleton (Sticker) -> Boolean that returns true exactly when the sticker reports isLocked.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import com.xiaopo.flying.sticker.Sticker

internal object LockedStickerPredicateB : (Sticker) -> Boolean {
    override fun invoke(sticker: Sticker): Boolean {
        return sticker.isLocked
    }
}
