/*
 * Connects an AccountLoggedInFragment to its inflated layout: the constructor looks up the credit
 * text view and the four buttons by id, stores the text view on the fragment and gives each button
 * a debouncing listener that calls the matching fragment click method. unbind reverses this once,
 * clearing the fragment field, the listeners and the held views.
 */
package com.dalronix.piiics.main_activity.fragments.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public class AccountLoggedInFragment_ViewBinding implements Unbinder {
  private AccountLoggedInFragment target;

  private View view7f0a0105;

  private View view7f0a0104;

  private View view7f0a0102;

  private View view7f0a0108;

  public AccountLoggedInFragment_ViewBinding(final AccountLoggedInFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is absent from the layout, naming the field
    // or method in the message.
    target.tvCreditBalance = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCreditBalance'", MaterialTextView.class);
    view = Utils.findRequiredView(source, R.id.button_my_orders, "method 'onButtonMyOrdersClick'");
    view7f0a0105 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonMyOrdersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_my_info, "method 'onButtonMyInfoClick'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonMyInfoClick();
      }
    });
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
  }

  @Override
  public void unbind() {
    AccountLoggedInFragment target = this.target;
    // A second unbind throws; the target is copied to a local first so the fragment field can
    // still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditBalance = null;

    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
  }
}
