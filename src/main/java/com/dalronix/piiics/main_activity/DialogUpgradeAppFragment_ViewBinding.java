/*
 * Connects the no and yes buttons of DialogUpgradeAppFragment to onNoButtonClick and
 * onYesButtonClick through debouncing click listeners. No fields on the target are assigned, only
 * listeners. unbind removes the listeners and throws if it is called a second time.
 */
package com.dalronix.piiics.main_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogUpgradeAppFragment_ViewBinding implements Unbinder {
  private DialogUpgradeAppFragment target;

  private View noButtonView;
  private View yesButtonView;

  @UiThread
  public DialogUpgradeAppFragment_ViewBinding(final DialogUpgradeAppFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if dialog_btn_no is absent; the view is found only to attach a listener
    // and is not cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.dialog_btn_no, "method 'onNoButtonClick'");
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_yes, "method 'onYesButtonClick'");
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpgradeAppFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // With no target fields bound, unbind only has to detach and drop the two listeners.
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
  }
}
