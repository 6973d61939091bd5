/*
 * Wires the logged-out notifications screen's login button to onButtonLoginClick through a
 * debouncing listener. unbind detaches the listener and clears the fragment reference, and a
 * second unbind throws IllegalStateException.
 */
package com.dalronix.piiics.main_activity.fragments.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class NotificationsLoggedOutFragment_ViewBinding implements Unbinder {
  private NotificationsLoggedOutFragment target;

  private View view2131362051;

  public NotificationsLoggedOutFragment_ViewBinding(final NotificationsLoggedOutFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the login button id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onButtonLoginClick'");
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362051.setOnClickListener(null);
    view2131362051 = null;
  }
}
