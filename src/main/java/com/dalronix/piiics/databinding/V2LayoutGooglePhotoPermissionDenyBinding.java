/*
 * Gives typed access to the v2_layout_google_photo_permission_deny layout. Its FrameLayout root
 * has one required child, btnRequestPermissions, which is a SignInButton from the Google Play
 * services library rather than a plain Button. inflate builds the views and hands the root to
 * bind. bind returns a binding only when that child is present and otherwise throws a
 * NullPointerException naming its id.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.dalronix.piiics.R;

public final class V2LayoutGooglePhotoPermissionDenyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SignInButton btnRequestPermissions;

  private V2LayoutGooglePhotoPermissionDenyBinding(@NonNull FrameLayout rootView,
      @NonNull SignInButton btnRequestPermissions) {
    this.rootView = rootView;
    this.btnRequestPermissions = btnRequestPermissions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2LayoutGooglePhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2LayoutGooglePhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off gives the root layout params derived from the
    // parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.v2_layout_google_photo_permission_deny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2LayoutGooglePhotoPermissionDenyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnRequestPermissions;
      // The child found under this id must be a SignInButton, otherwise ClassCastException is
      // thrown here.
      SignInButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      return new V2LayoutGooglePhotoPermissionDenyBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
