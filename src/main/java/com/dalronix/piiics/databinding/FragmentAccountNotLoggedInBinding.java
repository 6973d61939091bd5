/*
 * Inflates fragment_account_not_logged_in and binds its three required MaterialButtons under a
 * LinearLayout root. Each inflate overload ends in bind. bind checks the buttons in field order
 * and either builds the binding or throws NullPointerException naming the first missing ID.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalronix.piiics.R;

public final class FragmentAccountNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonHelp;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonSettings;

  private FragmentAccountNotLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonHelp, @NonNull MaterialButton buttonLogin,
      @NonNull MaterialButton buttonSettings) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.buttonLogin = buttonLogin;
    this.buttonSettings = buttonSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root view; attachment
    // happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_account_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNotLoggedInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The label lets a failed lookup skip the rest and the constructor, falling through to the
    // exception with id still set. For example, if button_login is missing, id stays
    // R.id.button_login and button_settings is never searched.
    missingId: {
      id = R.id.button_help;
      MaterialButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_settings;
      MaterialButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentAccountNotLoggedInBinding((LinearLayout) rootView, buttonHelp, buttonLogin,
          buttonSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
