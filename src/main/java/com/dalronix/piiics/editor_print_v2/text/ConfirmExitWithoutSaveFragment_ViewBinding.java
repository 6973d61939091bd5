/*
 * Binds the exit-confirmation dialog's title and two buttons onto the fragment and wires each
 * button's click to a handler. The cancel button calls onClickCancel and the confirm button calls
 * onClickClosePictureSelector. The button views are also kept here, so unbind can remove the
 * listeners it set.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class ConfirmExitWithoutSaveFragment_ViewBinding implements Unbinder {
  private ConfirmExitWithoutSaveFragment target;

  /**
   * These are kept apart from the target's fields, which unbind nulls first, so the listeners can
   * still be removed afterwards.
   */
  private View btnCloseDialogView;

  private View btnConfirmActionView;

  public ConfirmExitWithoutSaveFragment_ViewBinding(final ConfirmExitWithoutSaveFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCloseDialog, "field 'btnCloseDialog' and method 'onClickCancel'");
    target.btnCloseDialog = Utils.castView(view, R.id.btnCloseDialog, "field 'btnCloseDialog'", Button.class);
    btnCloseDialogView = view;
    // DebouncingOnClickListener ignores clicks that come in before the re-enable posted by the
    // first click has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmAction, "field 'btnConfirmAction' and method 'onClickClosePictureSelector'");
    target.btnConfirmAction = Utils.castView(view, R.id.btnConfirmAction, "field 'btnConfirmAction'", Button.class);
    btnConfirmActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClosePictureSelector();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmExitWithoutSaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnCloseDialog = null;
    target.btnConfirmAction = null;

    // Removing the listeners stops the buttons from calling into the fragment after its fields
    // have been cleared.
    btnCloseDialogView.setOnClickListener(null);
    btnCloseDialogView = null;
    btnConfirmActionView.setOnClickListener(null);
    btnConfirmActionView = null;
  }
}
