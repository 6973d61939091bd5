/*
 * Binds the empty-state screen's start-creating button to
 * NoCreationsFragment.onButtonStartCreatingClick and removes that binding in unbind.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class NoCreationsFragment_ViewBinding implements Unbinder {
  private NoCreationsFragment target;

  private View view2131362058;

  public NoCreationsFragment_ViewBinding(final NoCreationsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_start_creating, "method 'onButtonStartCreatingClick'");
    view2131362058 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers the
    // callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonStartCreatingClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws. The click listener is removed so the view no
    // longer calls into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362058.setOnClickListener(null);
    view2131362058 = null;
  }
}
