/*
 * Fills a background list item holder's three image views from its item view and clears them again
 * on unbind. The holder keeps these views as fields. unbind can run only once; a second call
 * throws IllegalStateException.
 */
package com.dalronix.piiics.editor_print_v2.background;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * The thumbnail, lock and selector views are all required in the item layout; a missing id throws
 * when the holder is created.
 */
public class BackgroundVH_ViewBinding implements Unbinder {
    private BackgroundVH target;

    public BackgroundVH_ViewBinding(BackgroundVH target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts, so a view that has the id but is not an ImageView
        // throws IllegalStateException.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.vSelector = Utils.findRequiredViewAsType(source, R.id.v_selector, "field 'vSelector'", ImageView.class);
    }

    @Override
    public void unbind() {
        BackgroundVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind hit the check above.
        this.target = null;

        target.ivBackground = null;
        target.ivLock = null;
        target.vSelector = null;
    }
}
