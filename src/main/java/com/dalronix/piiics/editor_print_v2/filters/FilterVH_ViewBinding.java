/*
 * Binds the four views of a filter list item onto the FilterVH holder's fields and nulls them on
 * unbind: the applied-filter image, the price text, the root LinearLayout and the select
 * FrameLayout. Each view is required, so a missing id or a view of another type throws
 * IllegalStateException when the holder is bound.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class FilterVH_ViewBinding implements Unbinder {
  private FilterVH target;

  public FilterVH_ViewBinding(FilterVH target, View source) {
    this.target = target;

    target.ivAppliedFilter = Utils.findRequiredViewAsType(source, R.id.ivAppliedFilter, "field 'ivAppliedFilter'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.flSelectContainer = Utils.findRequiredViewAsType(source, R.id.flSelectContainer, "field 'flSelectContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterVH target = this.target;
    // unbind works only once, because target is set to null next; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppliedFilter = null;
    target.tvPrice = null;
    target.llRoot = null;
    target.flSelectContainer = null;
  }
}
