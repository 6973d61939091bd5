/*
 * Wraps layout_instagram_photo_permission_deny: a FrameLayout root and its btnRequestPermissions
 * Button, kept as final fields. inflate builds the tree and calls bind, which requires the button
 * to be present. Callers display getRoot() and handle taps on the button.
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

public final class LayoutInstagramPhotoPermissionDenyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestPermissions;

  private LayoutInstagramPhotoPermissionDenyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutInstagramPhotoPermissionDenyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_ attributes on the root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstagramPhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; inflate is told not to attach so that it returns the
    // root for bind, and attaching happens separately.
    View root = inflater.inflate(R.layout.layout_instagram_photo_permission_deny, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstagramPhotoPermissionDenyBinding bind(@NonNull View rootView) {
    int id;
    // If the button is not found, the break skips construction and leaves id at
    // R.id.btnRequestPermissions for the error message.
    missingId: {
      id = R.id.btnRequestPermissions;
      Button btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      // Any root other than a FrameLayout throws ClassCastException at this cast.
      return new LayoutInstagramPhotoPermissionDenyBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
