/*
 * Binds the name and price TextViews of a price row onto the PriceHolder's fields and nulls them
 * on unbind, which may be called only once. Both views are required, so a missing id or a view
 * that is not a TextView throws IllegalStateException.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PriceHolder_ViewBinding implements Unbinder {
  private PriceHolder target;

  public PriceHolder_ViewBinding(PriceHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
  }
}
