/*
 * Binds the v2_item_filter layout, a LinearLayout root that holds an image container, the filter
 * image, a lock image and a selector view. bind resolves the four children in order and stops at
 * the first absent one. inflate builds the tree and then calls bind, so both entry points either
 * return a fully populated binding or throw.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivAppliedFilter;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View vSelector;

  private V2ItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull ImageView ivAppliedFilter,
      @NonNull ImageView ivLock, @NonNull LinearLayout llRoot, @NonNull View vSelector) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivAppliedFilter = ivAppliedFilter;
    this.ivLock = ivLock;
    this.llRoot = llRoot;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives correct layout params and
    // returns the item root. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.v2_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemFilterBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.ivAppliedFilter;
      ImageView ivAppliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivAppliedFilter == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The root is cast rather than found, because child lookup starts below rootView. The cast
      // runs after three children are found, so those are checked before the root type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.v_selector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      return new V2ItemFilterBinding((LinearLayout) rootView, flImageContainer, ivAppliedFilter,
          ivLock, llRoot, vSelector);
    }
    // For example, if only the selector view is absent, id still holds R.id.v_selector and the
    // message ends with id/v_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
