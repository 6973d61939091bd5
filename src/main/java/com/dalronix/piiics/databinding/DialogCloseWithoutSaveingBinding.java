/*
 * Binds the dialog_close_without_saveing layout: its FrameLayout root, two buttons and a title
 * TextView. inflate builds the view tree and hands it to bind. bind looks the three children up in
 * order and builds the binding only if none is null; otherwise it throws, naming the absent view.
 * The fields never change after construction.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class DialogCloseWithoutSaveingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnConfirmAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private DialogCloseWithoutSaveingBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnConfirmAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnConfirmAction = btnConfirmAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseWithoutSaveingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseWithoutSaveingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root as the layout's top view. A
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_close_without_saveing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseWithoutSaveingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. If both
      // btnConfirmAction and tvTitle are missing, btnConfirmAction is named because it is checked
      // first.
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnConfirmAction;
      Button btnConfirmAction = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCloseWithoutSaveingBinding((FrameLayout) rootView, btnCloseDialog,
          btnConfirmAction, tvTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/tvTitle, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
