/*
 * Binds the dialog_fragment_white_with_message layout, exposing its FrameLayout root, a close
 * button and a message TextView. Either inflate overload builds the tree and calls bind. bind
 * checks both children and either builds the binding or throws, naming the first one that is
 * missing.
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

public final class DialogFragmentWhiteWithMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind calls it only after both views were found.
   */
  private DialogFragmentWhiteWithMessageBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClose, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWhiteWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached, so adding it to a hierarchy is the
    // caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWhiteWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's root and not the parent. addView below
    // attaches it only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_white_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWhiteWithMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // btnClose is searched first, so if both views are absent only btnClose appears in the
    // message.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException when the layout's top view is not a FrameLayout.
      return new DialogFragmentWhiteWithMessageBinding((FrameLayout) rootView, btnClose, tvMessage);
    }
    // The id becomes a name of the form package:id/tvMessage for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
