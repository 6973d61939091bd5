/*
 * Connects a ColorVH to the four views of its item layout by id, and later clears those references
 * again.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class ColorVH_ViewBinding implements Unbinder {
  private ColorVH target;

  @UiThread
  public ColorVH_ViewBinding(ColorVH target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // instead of leaving the field null. The quoted field name appears in that error.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.flSelectContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_container, "field 'flSelectContainer'", FrameLayout.class);
    target.sLeft = Utils.findRequiredViewAsType(source, R.id.s_left, "field 'sLeft'", Space.class);
    target.sRight = Utils.findRequiredViewAsType(source, R.id.s_right, "field 'sRight'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling it before the fields are cleared makes a second unbind fail on
    // the check below.
    ColorVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.flSelectContainer = null;
    target.sLeft = null;
    target.sRight = null;
  }
}
