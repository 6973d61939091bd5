/*
 * Exposes a sticker's isLocked flag as a singleton (Sticker) -> Boolean function value.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import com.xiaopo.flying.sticker.Sticker

internal object LockedStickerPredicateA : (Sticker) -> Boolean {
    override fun invoke(sticker: Sticker): Boolean {
        return sticker.isLocked
    }
}
