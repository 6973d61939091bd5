/*
 * Gives typed access to the v2_item_print_background layout, whose root is a
 * SquareFrameLayoutMinSide holding three ImageViews: iv_background, iv_lock and v_selector. The
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id,
 * stops at the first one that is absent and throws a NullPointerException naming it; only when all
 * three are found is an instance created.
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

public final class V2ItemPrintBackgroundBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayoutMinSide rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView vSelector;

  private V2ItemPrintBackgroundBinding(@NonNull SquareFrameLayoutMinSide rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLock, @NonNull ImageView vSelector) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivLock = ivLock;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public SquareFrameLayoutMinSide getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemPrintBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemPrintBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by addView below instead, so
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.v2_item_print_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemPrintBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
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

      id = R.id.v_selector;
      ImageView vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // bind accepts any View, but the root must actually be a SquareFrameLayoutMinSide for this
      // cast to succeed.
      return new V2ItemPrintBackgroundBinding((SquareFrameLayoutMinSide) rootView, ivBackground,
          ivLock, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
