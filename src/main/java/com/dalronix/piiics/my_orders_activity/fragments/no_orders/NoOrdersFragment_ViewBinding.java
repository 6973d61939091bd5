/*
 * Connects the start-creating button in the fragment's view to onButtonStartCreatingClick through
 * a debounced click listener, and keeps the button so unbind can detach it.
 */
package com.dalronix.piiics.my_orders_activity.fragments.no_orders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class NoOrdersFragment_ViewBinding implements Unbinder {
  private NoOrdersFragment target;

  private View view2131362058;

  public NoOrdersFragment_ViewBinding(final NoOrdersFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no button_start_creating; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.button_start_creating, "method 'onButtonStartCreatingClick'");
    view2131362058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonStartCreatingClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; removing the listener stops taps from
    // reaching the fragment.
    target = null;

    view2131362058.setOnClickListener(null);
    view2131362058 = null;
  }
}
