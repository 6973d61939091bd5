/*
 * Looks up a sticker cell's background, lock and selector image views in the source view and
 * stores them on the holder; unbind() nulls them again and can run once only.
 */
package com.dalronix.piiics.book_manager.stickers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class StickerVH_ViewBinding implements Unbinder {
  private StickerVH target;

  public StickerVH_ViewBinding(StickerVH target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or its view is not an ImageView,
    // so layout and fields must stay in step.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.vSelector = Utils.findRequiredViewAsType(source, R.id.v_selector, "field 'vSelector'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivLock = null;
    target.vSelector = null;
  }
}
