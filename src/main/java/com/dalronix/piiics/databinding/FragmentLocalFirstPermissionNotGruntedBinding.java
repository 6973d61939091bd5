/*
 * Binds the fragment_local_first_permission_not_grunted layout, a FrameLayout root holding a
 * single required button with ID btnRequestPermissions. Either inflate overload builds the tree
 * and passes its root to bind, which finds the button or throws.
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

public final class FragmentLocalFirstPermissionNotGruntedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestPermissions;

  private FragmentLocalFirstPermissionNotGruntedBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLocalFirstPermissionNotGruntedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalFirstPermissionNotGruntedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, reaches bind; parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_local_first_permission_not_grunted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalFirstPermissionNotGruntedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // With one lookup, a break here always means no view below the root has the button's ID; even
    // when the button is found, the root itself must be a FrameLayout for the cast in the return.
    missingId: {
      id = R.id.btnRequestPermissions;
      Button btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      return new FragmentLocalFirstPermissionNotGruntedBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
