/*
 * Binds an item whose FrameLayout root is itself the image container, plus a nested FrameLayout
 * and two ImageViews. inflate creates the views and passes the root to bind. bind takes the
 * container from the root and then checks three children in order. It throws with the first id it
 * cannot find, so a binding always holds every view.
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

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it from the root instead of finding it
   * by id.
   */
  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final FrameLayout flSelectContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPhoto;

  private ItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull FrameLayout flSelectContainer,
      @NonNull ImageView ivBackground, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.flSelectContainer = flSelectContainer;
    this.ivBackground = ivBackground;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView and would not find the root's own id. This step never breaks out of the block,
      // but a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flImageContainer = (FrameLayout) rootView;

      id = R.id.fl_select_container;
      FrameLayout flSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectContainer == null) {
        break missingId;
      }

      // The back cover binding also uses iv_background and iv_photo; lookups are scoped to this
      // rootView, so they cannot pick up another item's views.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rootView fills both the root field and flImageContainer, so getRoot and flImageContainer
      // return one view.
      return new ItemLayoutBinding((FrameLayout) rootView, flImageContainer, flSelectContainer,
          ivBackground, ivPhoto);
    }
    // Example: with fl_select_container present and iv_background absent, id holds
    // R.id.iv_background and iv_photo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
