/*
 * Binds the dialog's Apply and Cancel buttons to its fields and to debounced click listeners that
 * call onClickApply and onClickCancel. unbind clears both fields and removes the listeners, and it
 * may run only once.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class ApplyToAllDialogFragment_ViewBinding implements Unbinder {
  private ApplyToAllDialogFragment target;

  private View btnApplyView;

  private View btnCancelView;

  public ApplyToAllDialogFragment_ViewBinding(final ApplyToAllDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once as a required view, which throws if the id is missing or the
    // view is not a Button. The same view then serves as the field value and as the host for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onClickApply'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyToAllDialogFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.btnCancel = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
