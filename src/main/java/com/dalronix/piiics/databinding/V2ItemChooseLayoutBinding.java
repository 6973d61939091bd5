/*
 * Binds the v2_item_choose_layout tree, whose root is a SquareFrameLayoutMinSide holding two plain
 * views and a lock image. inflate creates the tree and hands it to bind. bind resolves every child
 * by id and stores it in a public final field, so the resulting object is the only handle callers
 * need to reach those views.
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

public final class V2ItemChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayoutMinSide rootView;

  @NonNull
  public final View flLayout;

  @NonNull
  public final View flLayoutSelector;

  @NonNull
  public final SquareFrameLayoutMinSide flRoot;

  @NonNull
  public final ImageView ivLock;

  private V2ItemChooseLayoutBinding(@NonNull SquareFrameLayoutMinSide rootView,
      @NonNull View flLayout, @NonNull View flLayoutSelector,
      @NonNull SquareFrameLayoutMinSide flRoot, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flLayoutSelector = flLayoutSelector;
    this.flRoot = flRoot;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public SquareFrameLayoutMinSide getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflater from attaching, so root is
    // the inflated view itself. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.v2_item_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemChooseLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_layout;
      View flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout_selector;
      View flLayoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutSelector == null) {
        break missingId;
      }

      // Taken from the root by cast, because child lookup skips rootView. This cast runs only
      // after both frame views are found, so a missing child is reported before a wrong root type.
      SquareFrameLayoutMinSide flRoot = (SquareFrameLayoutMinSide) rootView;

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      return new V2ItemChooseLayoutBinding((SquareFrameLayoutMinSide) rootView, flLayout,
          flLayoutSelector, flRoot, ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id tried last, for example id/iv_lock when only the lock image is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
