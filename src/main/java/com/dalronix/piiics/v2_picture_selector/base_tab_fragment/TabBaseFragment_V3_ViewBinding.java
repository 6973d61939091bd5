/*
 * Binds the empty-message TextView of a TabBaseFragment_V3 from a view hierarchy and clears that
 * field again on unbind.
 */
package com.dalronix.piiics.v2_picture_selector.base_tab_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class TabBaseFragment_V3_ViewBinding implements Unbinder {
  private TabBaseFragment_V3 target;

  public TabBaseFragment_V3_ViewBinding(TabBaseFragment_V3 target, View source) {
    this.target = target;

    // A required binding: the lookup fails if the id is absent or is not a TextView.
    target.tvEmptyResource = Utils.findRequiredViewAsType(source, R.id.tv_no_images, "field 'tvEmptyResource'", TextView.class);
  }

  @Override
  public void unbind() {
    TabBaseFragment_V3 target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyResource = null;
  }
}
