/*
 * Binds the incl_user_registration_panel layout: input fields for caption, email and password, an
 * error label beside each and a next button. inflate builds the views and passes the root to bind,
 * which looks up the seven children in turn and stops at the first absent one. The resulting
 * object exposes each view as a final non-null field, so callers need no lookups of their own.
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

public final class InclUserRegistrationPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextRegistration;

  @NonNull
  public final EditText etCaptionRegistration;

  @NonNull
  public final EditText etEmailRegistration;

  @NonNull
  public final EditText etPasswordRegistration;

  @NonNull
  public final TextView tvCaptionErrorRegistration;

  @NonNull
  public final TextView tvEmailErrorRegistration;

  @NonNull
  public final TextView tvPasswordErrorRegistration;

  /**
   * Private, so an instance comes only from inflate or bind, which pass it views that were all
   * found.
   */
  private InclUserRegistrationPanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextRegistration, @NonNull EditText etCaptionRegistration, @NonNull EditText etEmailRegistration, @NonNull EditText etPasswordRegistration, @NonNull TextView tvCaptionErrorRegistration, @NonNull TextView tvEmailErrorRegistration, @NonNull TextView tvPasswordErrorRegistration) {
    this.rootView = rootView;
    this.btnNextRegistration = btnNextRegistration;
    this.etCaptionRegistration = etCaptionRegistration;
    this.etEmailRegistration = etEmailRegistration;
    this.etPasswordRegistration = etPasswordRegistration;
    this.tvCaptionErrorRegistration = tvCaptionErrorRegistration;
    this.tvEmailErrorRegistration = tvEmailErrorRegistration;
    this.tvPasswordErrorRegistration = tvPasswordErrorRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclUserRegistrationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclUserRegistrationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated LinearLayout rather than the parent, so
    // bind gets the layout root; the parent is still used for layout params, and addView attaches
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.incl_user_registration_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclUserRegistrationPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one error path with id left at the view last tried: if
    // etEmailRegistration is missing, the button and caption lookups succeed, the four later
    // lookups are skipped and the exception names etEmailRegistration.
    missingId: {
      id = R.id.btnNextRegistration;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, so only views inside the root can be found this way.
      Button btnNextRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRegistration == null) {
        break missingId;
      }

      id = R.id.etCaptionRegistration;
      EditText etCaptionRegistration = ViewBindings.findChildViewById(rootView, id);
      if (etCaptionRegistration == null) {
        break missingId;
      }

      id = R.id.etEmailRegistration;
      EditText etEmailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (etEmailRegistration == null) {
        break missingId;
      }

      id = R.id.etPasswordRegistration;
      EditText etPasswordRegistration = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRegistration == null) {
        break missingId;
      }

      id = R.id.tvCaptionErrorRegistration;
      TextView tvCaptionErrorRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionErrorRegistration == null) {
        break missingId;
      }

      id = R.id.tvEmailErrorRegistration;
      TextView tvEmailErrorRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorRegistration == null) {
        break missingId;
      }

      id = R.id.tvPasswordErrorRegistration;
      TextView tvPasswordErrorRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordErrorRegistration == null) {
        break missingId;
      }

      return new InclUserRegistrationPanelBinding((LinearLayout) rootView, btnNextRegistration, etCaptionRegistration, etEmailRegistration, etPasswordRegistration, tvCaptionErrorRegistration, tvEmailErrorRegistration, tvPasswordErrorRegistration);
    }
    // The full resource name of the missing view goes into the message; no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
