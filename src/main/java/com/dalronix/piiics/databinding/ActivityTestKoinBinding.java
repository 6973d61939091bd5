/*
 * Binds the activity_test_koin layout, whose only required child is the ImageView ivTestImage.
 * bind looks it up, returns the binding if found, and otherwise throws with the id's resource
 * name.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ActivityTestKoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTestImage;

  private ActivityTestKoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTestImage) {
    this.rootView = rootView;
    this.ivTestImage = ivTestImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same two-step pattern: inflate detached, then call addView only if attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_test_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestKoinBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block through break is a missing iv_test_image, so
    // that is always the id reported.
    missingId: {
      id = R.id.iv_test_image;
      ImageView ivTestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTestImage == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout root, or this cast throws.
      return new ActivityTestKoinBinding((ConstraintLayout) rootView, ivTestImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
