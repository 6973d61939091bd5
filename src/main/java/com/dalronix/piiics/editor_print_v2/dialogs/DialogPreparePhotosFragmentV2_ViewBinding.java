/*
 * Binds the prepare-photos dialog's views. The constructor looks up each required view in the
 * inflated root, stores it in the fragment's fields and routes taps on the close button to
 * onCloseButtonClick. unbind reverses this by nulling the fields and detaching the click listener,
 * and it may run only once.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogPreparePhotosFragmentV2_ViewBinding implements Unbinder {
  private DialogPreparePhotosFragmentV2 target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View btnCloseView;

  public DialogPreparePhotosFragmentV2_ViewBinding(final DialogPreparePhotosFragmentV2 target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_progress, "field 'progressBar'", ProgressBar.class);
    target.progressCounterView = Utils.findRequiredViewAsType(source, R.id.dialog_progress_counter, "field 'progressCounterView'", TextView.class);
    View view;
    // One lookup serves both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.dialog_btn_close, "field 'btnClose' and method 'onCloseButtonClick'");
    target.btnClose = Utils.castView(view, R.id.dialog_btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_error, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPreparePhotosFragmentV2 target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressCounterView = null;
    target.btnClose = null;
    target.tvErrorMessage = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
