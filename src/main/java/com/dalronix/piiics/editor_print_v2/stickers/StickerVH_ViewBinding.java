/*
 * Fills a StickerVH's three view fields from its item view, looking each up by id and failing if
 * any is missing or has another type. unbind clears them again.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class StickerVH_ViewBinding implements Unbinder {
    private StickerVH target;

    @UiThread
    public StickerVH_ViewBinding(StickerVH target, View source) {
        this.target = target;

        // source is the item view that StickerVH passes to ButterKnife.bind in its constructor.
        target.flSelectContainer = Utils.findRequiredViewAsType(source, R.id.flSelectContainer, "field 'flSelectContainer'", FrameLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", ConstraintLayout.class);
        target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerVH target = this.target;
        // target is cleared first, so calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSelectContainer = null;
        target.llRoot = null;
        target.ivSticker = null;
    }
}
