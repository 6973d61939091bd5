/*
 * Connects GridItemHeader_V3's tvDividerText field to the view with id tv_divider_text in the
 * given layout, and clears it again in unbind.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class GridItemHeader_V3_ViewBinding implements Unbinder {
  private GridItemHeader_V3 target;

  public GridItemHeader_V3_ViewBinding(GridItemHeader_V3 target, View source) {
    this.target = target;

    target.tvDividerText = Utils.findRequiredViewAsType(source, R.id.tv_divider_text, "field 'tvDividerText'", TextView.class);
  }

  @Override
  public void unbind() {
    GridItemHeader_V3 target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDividerText = null;
  }
}
