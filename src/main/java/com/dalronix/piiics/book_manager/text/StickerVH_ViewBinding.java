/*
 * Connects a StickerVH to its row view by looking up the selection overlay, the root layout and
 * the image by id and storing them in the holder's fields. unbind clears them again.
 */
package com.dalronix.piiics.book_manager.text;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class StickerVH_ViewBinding implements Unbinder {
  private StickerVH target;

  public StickerVH_ViewBinding(StickerVH target, View source) {
    this.target = target;

    target.flSelectContainer = Utils.findRequiredViewAsType(source, R.id.flSelectContainer, "field 'flSelectContainer'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", ConstraintLayout.class);
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerVH target = this.target;
    // Calling unbind twice fails here, because the first call clears target. No listener is
    // removed, since StickerVH sets its own on llRoot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSelectContainer = null;
    target.llRoot = null;
    target.ivSticker = null;
  }
}
