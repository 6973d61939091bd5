/*
 * Gives typed access to the v2_item_text_color layout: a LinearLayout root with two FrameLayouts,
 * fl_root and fl_select_container, and two Space views, s_left and s_right. Every child is
 * required. bind finds them in that order and constructs the binding only once all four are
 * non-null; otherwise it throws a NullPointerException naming the first missing id. The inflate
 * overloads just create the views and delegate to bind.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemTextColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by id under the root, not the root itself; getRoot() returns the
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSelectContainer;

  @NonNull
  public final Space sLeft;

  @NonNull
  public final Space sRight;

  private V2ItemTextColorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSelectContainer, @NonNull Space sLeft, @NonNull Space sRight) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flSelectContainer = flSelectContainer;
    this.sLeft = sLeft;
    this.sRight = sRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // Attaching is a separate step, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.v2_item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemTextColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.fl_select_container;
      FrameLayout flSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectContainer == null) {
        break missingId;
      }

      id = R.id.s_left;
      // Each lookup's declared type (Space here) is the type the child must have; a view of
      // another type under this id throws ClassCastException instead of the missing-view error.
      Space sLeft = ViewBindings.findChildViewById(rootView, id);
      if (sLeft == null) {
        break missingId;
      }

      id = R.id.s_right;
      Space sRight = ViewBindings.findChildViewById(rootView, id);
      if (sRight == null) {
        break missingId;
      }

      return new V2ItemTextColorBinding((LinearLayout) rootView, flRoot, flSelectContainer, sLeft,
          sRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
