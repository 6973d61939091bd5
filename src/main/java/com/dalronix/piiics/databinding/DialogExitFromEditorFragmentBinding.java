/*
 * Gives typed access to the dialog_exit_from_editor_fragment layout: a FrameLayout root, two
 * buttons and two TextViews. Each inflate overload inflates the layout and passes the result to
 * bind. bind finds the four children in order and either builds the binding or throws, naming the
 * first one missing. The binding holds only these final references.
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

public final class DialogExitFromEditorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnNo;

  @NonNull
  public final Button dialogBtnYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageHeader;

  /**
   * Private; bind is the only caller and has already rejected null for every view.
   */
  private DialogExitFromEditorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogBtnNo, @NonNull Button dialogBtnYes, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageHeader) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
    this.tvMessage = tvMessage;
    this.tvMessageHeader = tvMessageHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitFromEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitFromEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root stays the layout's top view. When
    // attachToParent is true, addView performs the attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_exit_from_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitFromEditorFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Both buttons are checked before the TextViews. A layout missing dialog_btn_yes and
    // tvMessageHeader therefore reports dialog_btn_yes.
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageHeader;
      TextView tvMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHeader == null) {
        break missingId;
      }

      // Succeeds only if the top of the layout is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogExitFromEditorFragmentBinding((FrameLayout) rootView, dialogBtnNo,
          dialogBtnYes, tvMessage, tvMessageHeader);
    }
    // The id is resolved to its full resource name, of the form package:id/tvMessageHeader, before
    // being put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
