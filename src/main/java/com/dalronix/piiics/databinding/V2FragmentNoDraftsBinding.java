/*
 * Binds the no-drafts layout: a LinearLayout root holding one button. Both inflate overloads lead
 * to bind, which either returns a binding with that button or throws a NullPointerException naming
 * button_start_creating when the button is absent.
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

public final class V2FragmentNoDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonStartCreating;

  private V2FragmentNoDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonStartCreating) {
    this.rootView = rootView;
    this.buttonStartCreating = buttonStartCreating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no layout params are generated for the root and it is not attached anywhere.
   */
  @NonNull
  public static V2FragmentNoDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentNoDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, only supplies layout params. Attaching is the separate addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_fragment_no_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentNoDraftsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before the only lookup, so the error after a break always names
    // button_start_creating.
    missingId: {
      id = R.id.button_start_creating;
      Button buttonStartCreating = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartCreating == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new V2FragmentNoDraftsBinding((LinearLayout) rootView, buttonStartCreating);
    }
    // getResourceName yields the package:type/entry form that ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
