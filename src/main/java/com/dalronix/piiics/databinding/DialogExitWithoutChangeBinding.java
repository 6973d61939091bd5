/*
 * Binds the dialog_exit_without_change layout, exposing its FrameLayout root and two buttons. Both
 * inflate overloads funnel into bind, which finds the two buttons in order. bind returns a binding
 * only when both exist and otherwise throws, naming the absent one.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class DialogExitWithoutChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnNo;

  @NonNull
  public final Button dialogBtnYes;

  /**
   * Only bind reaches this, so both buttons are known to be non-null.
   */
  private DialogExitWithoutChangeBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogBtnNo, @NonNull Button dialogBtnYes) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitWithoutChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitWithoutChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method can return the layout's own root. The following addView
    // attaches it on request and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.dialog_exit_without_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitWithoutChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If dialog_btn_no is absent, the block is left at once and dialog_btn_yes is never searched
    // for.
    missingId: {
      id = R.id.dialog_btn_no;
      Button dialogBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_btn_yes;
      Button dialogBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      // Requires the layout's top view to be a FrameLayout; another class throws
      // ClassCastException.
      return new DialogExitWithoutChangeBinding((FrameLayout) rootView, dialogBtnNo, dialogBtnYes);
    }
    // Builds the message from the resource name, for example package:id/dialog_btn_yes when only
    // that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
