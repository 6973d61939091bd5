/*
 * Wraps the layout_facebook_photo_permission_deny layout. inflate builds the view tree and hands
 * it to bind. bind finds the single btnRequestPermissions button under a FrameLayout root and
 * keeps both in final fields. Callers reach the button directly and put getRoot() on screen.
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

public final class LayoutFacebookPhotoPermissionDenyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestPermissions;

  private LayoutFacebookPhotoPermissionDenyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutFacebookPhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacebookPhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and attaching
    // is left to the next step. Passing attachToParent true with a null parent therefore fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.layout_facebook_photo_permission_deny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacebookPhotoPermissionDenyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.btnRequestPermissions;
      Button btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFacebookPhotoPermissionDenyBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
