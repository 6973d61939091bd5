/*
 * Attaches a debounced click listener to the required OK button that calls onClickClose. No fields
 * of the dialog are set, so unbind only removes the listener and drops the references, and it
 * throws if called twice.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class CloseEditorDialogFragment_ViewBinding implements Unbinder {
  private CloseEditorDialogFragment target;

  private View btnOkView;

  public CloseEditorDialogFragment_ViewBinding(final CloseEditorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClickClose'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above.
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
