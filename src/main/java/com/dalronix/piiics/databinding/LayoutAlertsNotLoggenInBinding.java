/*
 * Binds an inflated layout_alerts_not_loggen_in hierarchy, rooted at a LinearLayout, to a
 * create-account Button and two TextViews. inflate creates the views, optionally adds them to a
 * parent and passes the root to bind. bind checks the three ids in a fixed order and stops at the
 * first that is missing, throwing a NullPointerException that names it. Callers reach the views
 * only through the final public fields.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class LayoutAlertsNotLoggenInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateAccount;

  /**
   * The two TextView fields are distinct views, each resolved by its own id.
   */
  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final TextView tvHello;

  private LayoutAlertsNotLoggenInBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateAccount, @NonNull TextView tvHaveAccount,
      @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.buttonCreateAccount = buttonCreateAccount;
    this.tvHaveAccount = tvHaveAccount;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertsNotLoggenInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertsNotLoggenInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_alerts_not_loggen_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertsNotLoggenInBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed check breaks to the error path, with id identifying the view that was not found.
    // If tv_hello is absent, the first two lookups pass and the message names tv_hello.
    missingId: {
      id = R.id.button_create_account;
      Button buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_have_account;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout.
      return new LayoutAlertsNotLoggenInBinding((LinearLayout) rootView, buttonCreateAccount,
          tvHaveAccount, tvHello);
    }
    // Turns the failing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
