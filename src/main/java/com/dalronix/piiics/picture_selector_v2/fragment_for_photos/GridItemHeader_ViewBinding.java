/*
 * Wires GridItemHeader's divider text view from its row view and clears it again on unbind.
 * findRequiredViewAsType makes the constructor throw if the view with that id is missing or of
 * another type. A second unbind throws because target is already null.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class GridItemHeader_ViewBinding implements Unbinder {
  private GridItemHeader target;

  public GridItemHeader_ViewBinding(GridItemHeader target, View source) {
    this.target = target;

    target.tvDividerText = Utils.findRequiredViewAsType(source, R.id.tv_divider_text, "field 'tvDividerText'", TextView.class);
  }

  @Override
  public void unbind() {
    GridItemHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDividerText = null;
  }
}
