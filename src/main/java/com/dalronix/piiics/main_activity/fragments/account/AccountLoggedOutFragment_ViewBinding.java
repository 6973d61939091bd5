/*
 * Connects an AccountLoggedOutFragment to its layout by finding the help, settings and login
 * buttons and giving each a debouncing click listener that calls the fragment's matching method.
 * No fields of the fragment are bound, so unbind only drops the listeners and the stored button
 * references.
 */
package com.dalronix.piiics.main_activity.fragments.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class AccountLoggedOutFragment_ViewBinding implements Unbinder {
  private AccountLoggedOutFragment target;

  private View view7f0a0102;

  private View view7f0a0108;

  private View view7f0a0103;

  public AccountLoggedOutFragment_ViewBinding(final AccountLoggedOutFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here instead of leaving
    // a button without a listener.
    view = Utils.findRequiredView(source, R.id.button_help, "method 'onButtonHelpClick'");
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings, "method 'onButtonSettingsClick'");
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onButtonLoginClick'");
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
  }
}
