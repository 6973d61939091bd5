/*
 * Attaches a DebouncingOnClickListener to dialog_btn_yes that calls onYesButtonClick on the
 * saved-information dialog. The view is kept in a field so unbind can remove the listener. unbind
 * clears target first, so calling it a second time throws IllegalStateException.
 */
package com.dalronix.piiics.my_info_activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogUserInformationSavedFragment_ViewBinding implements Unbinder {
  private DialogUserInformationSavedFragment target;

  private View view7f0a01e1;

  public DialogUserInformationSavedFragment_ViewBinding(
      final DialogUserInformationSavedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated dialog layout lacks this button.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
