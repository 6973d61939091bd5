/*
 * Binds TabBaseFragment's tvEmptyResource to the R.id.tv_no_images TextView of a given root,
 * failing if that view is missing; unbind clears the field again.
 */
package com.dalronix.piiics.picture_selector_v2.base_tab_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class TabBaseFragment_ViewBinding implements Unbinder {
  private TabBaseFragment target;

  @UiThread
  public TabBaseFragment_ViewBinding(TabBaseFragment target, View source) {
    this.target = target;

    target.tvEmptyResource = Utils.findRequiredViewAsType(source, R.id.tv_no_images, "field 'tvEmptyResource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBaseFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyResource = null;
  }
}
