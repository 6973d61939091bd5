/*
 * Connects a FontVH to the root frame, font text view and two spacers of its item layout, and
 * nulls those references on unbind.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class FontVH_ViewBinding implements Unbinder {
  private FontVH target;

  @UiThread
  public FontVH_ViewBinding(FontVH target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message, rather than leaving the field null.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.sLeft = Utils.findRequiredViewAsType(source, R.id.s_left, "field 'sLeft'", Space.class);
    target.sRight = Utils.findRequiredViewAsType(source, R.id.s_right, "field 'sRight'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Detaching the target before the fields are cleared makes a repeated unbind fail on the null
    // check below instead of clearing the fields again.
    FontVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvFont = null;
    target.sLeft = null;
    target.sRight = null;
  }
}
