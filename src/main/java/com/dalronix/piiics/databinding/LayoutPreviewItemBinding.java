/*
 * Wraps layout_preview_item, a FrameLayout holding two ImageViews, background and ivPhoto. inflate
 * creates the tree, and bind looks up both children before building the binding, throwing if
 * either is absent.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class LayoutPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivPhoto;

  private LayoutPreviewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.background = background;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its XML, so an adapter or
    // container adding it must size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root rather than the parent; attaching
    // is done below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background first, then iv_photo, and id keeps the last one tried. The exception
    // therefore names the first of the two that is absent, for example iv_photo when only the
    // photo view is missing.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Requires a FrameLayout root; otherwise this cast throws ClassCastException.
      return new LayoutPreviewItemBinding((FrameLayout) rootView, background, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
