/*
 * Binds an inflated layout_dropbox_photo_permission_deny hierarchy, rooted at a FrameLayout, to
 * its single required Button. inflate creates the view, attaches it to a parent only on request
 * and passes the root to bind. bind looks up the button by id and returns a binding, or throws a
 * NullPointerException naming btnRequestPermissions when it is absent.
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

public final class LayoutDropboxPhotoPermissionDenyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; a binding cannot exist without it.
   */
  @NonNull
  public final Button btnRequestPermissions;

  private LayoutDropboxPhotoPermissionDenyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutDropboxPhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropboxPhotoPermissionDenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_dropbox_photo_permission_deny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropboxPhotoPermissionDenyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With one lookup, any break means id is R.id.btnRequestPermissions.
    missingId: {
      id = R.id.btnRequestPermissions;
      Button btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutDropboxPhotoPermissionDenyBinding((FrameLayout) rootView,
          btnRequestPermissions);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
