/*
 * Connects a LayoutVH to the views of its item: each view field is looked up by id, and clicks on
 * the image container go to the holder's onClick through a listener that drops rapid repeat
 * clicks. unbind clears the fields and the listener and works once; a second call throws
 * IllegalStateException.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class LayoutVH_ViewBinding implements Unbinder {
  private LayoutVH target;

  private View flImageContainerView;

  public LayoutVH_ViewBinding(final LayoutVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view, naming the field in its message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.vSelector = Utils.findRequiredViewAsType(source, R.id.v_selector, "field 'vSelector'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.fl_image_container, "field 'flImageContainer' and method 'onClick'");
    target.flImageContainer = Utils.castView(view, R.id.fl_image_container, "field 'flImageContainer'", FrameLayout.class);
    // The container is kept here so unbind can remove its click listener after the holder's fields
    // are cleared.
    flImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LayoutVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivPhoto = null;
    target.ivLock = null;
    target.vSelector = null;
    target.flImageContainer = null;

    flImageContainerView.setOnClickListener(null);
    flImageContainerView = null;
  }
}
