/*
 * Binds the dialog_email_is_use_ layout: a FrameLayout root, two buttons, three TextViews and one
 * EditText. Either inflate overload builds the tree and calls bind. bind looks up six children in
 * a fixed order and returns a binding only when all six exist; otherwise it throws, naming the
 * first absent one. All references are final, so a binding keeps pointing at the tree it was bound
 * to.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class DialogEmailIsUseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnNo;

  @NonNull
  public final Button dialogBtnYes;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as EditText, so the view under tvUserPassword must be an EditText or a subclass; the
   * cast in bind fails otherwise.
   */
  @NonNull
  public final EditText tvUserPassword;

  /**
   * Only bind calls this, after every argument passed its null check.
   */
  private DialogEmailIsUseBinding(@NonNull FrameLayout rootView, @NonNull Button dialogBtnNo,
      @NonNull Button dialogBtnYes, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull EditText tvUserPassword) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvUserPassword = tvUserPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailIsUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailIsUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_email_is_use_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailIsUseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run in field order. With tvMessage and tvUserPassword both absent, the exception
    // names tvMessage, since the block exits there before later ids are tried.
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

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPassword;
      // The assignment casts to EditText. A plain TextView under this id throws ClassCastException
      // instead of reaching the missing-id message.
      EditText tvUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPassword == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another view
      // class.
      return new DialogEmailIsUseBinding((FrameLayout) rootView, dialogBtnNo, dialogBtnYes,
          tvForgotPassword, tvMessage, tvTitle, tvUserPassword);
    }
    // Converts the id to a name of the form package:id/tvUserPassword for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
