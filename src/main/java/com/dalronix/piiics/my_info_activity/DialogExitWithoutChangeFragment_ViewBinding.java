/*
 * Connects the two buttons of DialogExitWithoutChangeFragment to its handlers: dialog_btn_no calls
 * onNoButtonClick and dialog_btn_yes calls onYesButtonClick. Each uses a
 * DebouncingOnClickListener, which drops rapid repeated clicks. Both views are kept in fields so
 * that unbind can detach their listeners later.
 */
package com.dalronix.piiics.my_info_activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogExitWithoutChangeFragment_ViewBinding implements Unbinder {
  private DialogExitWithoutChangeFragment target;

  private View view7f0a01e0;

  private View view7f0a01e1;

  public DialogExitWithoutChangeFragment_ViewBinding(final DialogExitWithoutChangeFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id, and the message names the handler it was meant
    // for.
    view = Utils.findRequiredView(source, R.id.dialog_btn_no, "method 'onNoButtonClick'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_yes, "method 'onYesButtonClick'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that are already cleared, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
