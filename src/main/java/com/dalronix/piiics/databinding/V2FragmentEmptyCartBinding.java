/*
 * Binds the empty-cart layout: a ConstraintLayout root with one button and two text views. Both
 * inflate overloads finish in bind. bind resolves the three children in a fixed order and either
 * builds a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentEmptyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartCreating;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private V2FragmentEmptyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartCreating, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartCreating = btnStartCreating;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so no layout params are derived for the root and nothing is attached.
   */
  @NonNull
  public static V2FragmentEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflation and done by addView afterwards, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentEmptyCartBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so a break leaves it on the failed view. For example, if
    // tv_message is absent the lookup of tv_title never runs, and the error names tv_message.
    missingId: {
      id = R.id.btn_start_creating;
      Button btnStartCreating = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCreating == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new V2FragmentEmptyCartBinding((ConstraintLayout) rootView, btnStartCreating,
          tvMessage, tvTitle);
    }
    // The resolved name, in package:type/entry form, is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
