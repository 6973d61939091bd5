/*
 * Holds typed references to the FrameLayout root and seven child views of the
 * custom_view_background_slide_up layout, so callers need no id lookups of their own. Both inflate
 * overloads end in bind, and bind is the only path to the private constructor. An instance
 * therefore exists only when every listed view was found. The fields are final and set once, and
 * the binding keeps no other state.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalronix.piiics.R;

public final class CustomViewBackgroundSlideUpBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to FrameLayout, so a layout whose
   * top view is another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final FrameLayout flContentRoot;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flProgressRoot;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so instances come only from bind, after each lookup has been checked for null.
   */
  private CustomViewBackgroundSlideUpBinding(@NonNull FrameLayout rootView, @NonNull Button btnSelect,
      @NonNull FrameLayout flContentRoot, @NonNull FrameLayout flProgress,
      @NonNull FrameLayout flProgressRoot, @NonNull LinearLayout llListContainer,
      @NonNull LottieAnimationView progressAnimation, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.flContentRoot = flContentRoot;
    this.flProgress = flProgress;
    this.flProgressRoot = flProgressRoot;
    this.llListContainer = llListContainer;
    this.progressAnimation = progressAnimation;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBackgroundSlideUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is inflated without parent layout params and
    // left detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBackgroundSlideUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent still supplies
    // layout params, and the returned view stays the layout's own top view rather than the parent;
    // addView then does the attach. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_background_slide_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBackgroundSlideUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still holds the id
    // of the view that was absent.
    missingId: {
      id = R.id.btn_select;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.fl_content_root;
      FrameLayout flContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (flContentRoot == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fl_progress_root;
      FrameLayout flProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (flProgressRoot == null) {
        break missingId;
      }

      id = R.id.ll_list_container;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      id = R.id.progress_animation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new CustomViewBackgroundSlideUpBinding((FrameLayout) rootView, btnSelect,
          flContentRoot, flProgress, flProgressRoot, llListContainer, progressAnimation, rvList);
    }
    // getResourceName gives the full name, so a missing rv_list yields "Missing required view with
    // ID: " followed by a name of the form package:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
