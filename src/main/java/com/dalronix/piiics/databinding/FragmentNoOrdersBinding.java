/*
 * Binds the fragment_no_orders layout, whose root is a LinearLayout holding one required button,
 * button_start_creating. Inflating passes the root to bind, which returns a binding only when that
 * button is found below the root.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class FragmentNoOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonStartCreating;

  private FragmentNoOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonStartCreating) {
    this.rootView = rootView;
    this.buttonStartCreating = buttonStartCreating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_no_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.button_start_creating;
      Button buttonStartCreating = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartCreating == null) {
        break missingId;
      }

      return new FragmentNoOrdersBinding((LinearLayout) rootView, buttonStartCreating);
    }
    // Reached only if the button lookup failed. The message carries the button's full resource
    // name, and the exception type is NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
