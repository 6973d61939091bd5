/*
 * Binds a layout with a FrameLayout root and one button, btnRequestPermissions. The inflate
 * overloads inflate the layout and pass the root to bind. bind either returns a binding holding
 * that button or throws a NullPointerException with the id's resource name when the button cannot
 * be found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentLocalSecondPermissionNotGruntedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestPermissions;

  private V2FragmentLocalSecondPermissionNotGruntedBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRequestPermissions) {
    this.rootView = rootView;
    this.btnRequestPermissions = btnRequestPermissions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentLocalSecondPermissionNotGruntedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentLocalSecondPermissionNotGruntedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The addView call below does that, so attachToParent true
    // needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_local_second_permission_not_grunted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentLocalSecondPermissionNotGruntedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means btnRequestPermissions
    // was not found, and id still holds that value.
    missingId: {
      id = R.id.btnRequestPermissions;
      Button btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      // The cast of the root, not a lookup, supplies rootView. A non-FrameLayout root throws
      // ClassCastException here even when the button exists.
      return new V2FragmentLocalSecondPermissionNotGruntedBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    // The message carries the id's package:type/entry name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
