/*
 * Wraps the incl_user_login_email layout, a sign-in panel with email and password fields, an error
 * label for each, a next button and a forgot-password text, as one object of typed fields. inflate
 * builds the views and passes the root to bind, which resolves the six children by id in a fixed
 * order and builds the binding only when every one is found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class InclUserLoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextSignIn;

  @NonNull
  public final EditText etEmailSignIn;

  @NonNull
  public final EditText etPasswordSignIn;

  @NonNull
  public final TextView tvEmailErrorSignIn;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPasswordErrorSignIn;

  private InclUserLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextSignIn, @NonNull EditText etEmailSignIn, @NonNull EditText etPasswordSignIn, @NonNull TextView tvEmailErrorSignIn, @NonNull TextView tvForgotPassword, @NonNull TextView tvPasswordErrorSignIn) {
    this.rootView = rootView;
    this.btnNextSignIn = btnNextSignIn;
    this.etEmailSignIn = etEmailSignIn;
    this.etPasswordSignIn = etPasswordSignIn;
    this.tvEmailErrorSignIn = tvEmailErrorSignIn;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordErrorSignIn = tvPasswordErrorSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclUserLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclUserLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated LinearLayout itself rather than the
    // parent, so bind receives the layout root; attaching is then done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.incl_user_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclUserLoginEmailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path; id always holds the id tried
    // last, so if only etPasswordSignIn is absent, the first two lookups succeed and the message
    // names etPasswordSignIn.
    missingId: {
      id = R.id.btnNextSignIn;
      Button btnNextSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSignIn == null) {
        break missingId;
      }

      id = R.id.etEmailSignIn;
      EditText etEmailSignIn = ViewBindings.findChildViewById(rootView, id);
      if (etEmailSignIn == null) {
        break missingId;
      }

      id = R.id.etPasswordSignIn;
      EditText etPasswordSignIn = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordSignIn == null) {
        break missingId;
      }

      id = R.id.tvEmailErrorSignIn;
      TextView tvEmailErrorSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorSignIn == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordErrorSignIn;
      TextView tvPasswordErrorSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordErrorSignIn == null) {
        break missingId;
      }

      return new InclUserLoginEmailBinding((LinearLayout) rootView, btnNextSignIn, etEmailSignIn, etPasswordSignIn, tvEmailErrorSignIn, tvForgotPassword, tvPasswordErrorSignIn);
    }
    // getResourceName turns the numeric id into its full resource name for the message; throwing
    // instead of returning a partial binding means every public field is non-null once bind
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
