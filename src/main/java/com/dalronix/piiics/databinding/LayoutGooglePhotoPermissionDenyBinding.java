/*
 * Wraps layout_google_photo_permission_deny, a FrameLayout root with one btnRequestPermissions
 * Button. inflate creates the tree and passes it to bind, which checks for the button and throws
 * if it is absent. Callers attach a click handler to the button and display getRoot().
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

public final class LayoutGooglePhotoPermissionDenyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestPermissions;

  private LayoutGooglePhotoPermissionDenyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutGooglePhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no LayoutParams from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGooglePhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so bind always gets the layout root; parent is only used for
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_google_photo_permission_deny, parent, false);
    // Needs a non-null parent; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGooglePhotoPermissionDenyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, and the code after it reports
    // that resource name.
    missingId: {
      id = R.id.btnRequestPermissions;
      Button btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutGooglePhotoPermissionDenyBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
