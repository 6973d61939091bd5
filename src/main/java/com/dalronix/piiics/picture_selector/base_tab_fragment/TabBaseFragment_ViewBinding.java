/*
 * Connects TabBaseFragment's empty-state label to the view with id tv_no_images and fails if that
 * view is missing or of another type; unbind nulls the field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.dalronix.piiics.picture_selector.base_tab_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class TabBaseFragment_ViewBinding implements Unbinder {
  private TabBaseFragment target;

  public TabBaseFragment_ViewBinding(TabBaseFragment target, View source) {
    this.target = target;

    target.tvEmptyResource = Utils.findRequiredViewAsType(source, R.id.tv_no_images, "field 'tvEmptyResource'", TextView.class);
  }

  @Override
  public void unbind() {
    TabBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyResource = null;
  }
}
