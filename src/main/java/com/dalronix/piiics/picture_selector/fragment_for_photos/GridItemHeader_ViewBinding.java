/*
 * Links the header holder's text field to its view and clears it again; ButterKnife.bind in the
 * holder's constructor finds this class by name and runs its constructor, and unbind may run once.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class GridItemHeader_ViewBinding implements Unbinder {
  private GridItemHeader target;

  @UiThread
  public GridItemHeader_ViewBinding(GridItemHeader target, View source) {
    this.target = target;

    // Throws, naming the field, if the item layout has no tv_divider_text or that view is not a
    // TextView.
    target.tvDividerText = Utils.findRequiredViewAsType(source, R.id.tv_divider_text, "field 'tvDividerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridItemHeader target = this.target;
    // target is nulled before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDividerText = null;
  }
}
