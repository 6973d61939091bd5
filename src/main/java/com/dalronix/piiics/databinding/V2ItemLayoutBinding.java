/*
 * Binds the v2_item_layout tile, whose root is a SquareFrameLayoutMinSide holding a background
 * image, a lock image, a photo image and a selector image. bind first takes the root as
 * flImageContainer, then looks up the four children in order and stops at the first missing one.
 * inflate builds the tile and passes it to bind.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.SquareFrameLayoutMinSide;

public final class V2ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayoutMinSide rootView;

  @NonNull
  public final SquareFrameLayoutMinSide flImageContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView vSelector;

  private V2ItemLayoutBinding(@NonNull SquareFrameLayoutMinSide rootView,
      @NonNull SquareFrameLayoutMinSide flImageContainer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLock, @NonNull ImageView ivPhoto, @NonNull ImageView vSelector) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivBackground = ivBackground;
    this.ivLock = ivLock;
    this.ivPhoto = ivPhoto;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public SquareFrameLayoutMinSide getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, and false returns the tile root instead of the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.v2_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing child is reported. findChildViewById never returns the root itself, which is why
      // the root is cast instead.
      SquareFrameLayoutMinSide flImageContainer = (SquareFrameLayoutMinSide) rootView;

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.v_selector;
      ImageView vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      return new V2ItemLayoutBinding((SquareFrameLayoutMinSide) rootView, flImageContainer,
          ivBackground, ivLock, ivPhoto, vSelector);
    }
    // id holds the failed lookup, for example iv_photo when the background and lock images are
    // present but the photo is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
