/*
 * Binds an inflated item_sticker layout, whose root is a ConstraintLayout, to typed references for
 * its image container, selection container, sticker image and two margin views. inflate hands the
 * new hierarchy to bind, which resolves children by id and throws on the first one missing. The
 * root appears twice, once as the private rootView and once as the public llRoot, and both refer
 * to the same object.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final FrameLayout flSelectContainer;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Same instance as rootView; it is set from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View vLeftMargin;

  @NonNull
  public final View vRightMargin;

  private ItemStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull FrameLayout flSelectContainer,
      @NonNull ImageView ivSticker, @NonNull ConstraintLayout llRoot, @NonNull View vLeftMargin,
      @NonNull View vRightMargin) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.flSelectContainer = flSelectContainer;
    this.ivSticker = ivSticker;
    this.llRoot = llRoot;
    this.vLeftMargin = vLeftMargin;
    this.vRightMargin = vRightMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to the parent happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // On any null lookup control jumps past the return, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.flSelectContainer;
      FrameLayout flSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectContainer == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root is always present; only the cast
      // can fail, if the root is not a ConstraintLayout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.vLeftMargin;
      View vLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (vLeftMargin == null) {
        break missingId;
      }

      id = R.id.vRightMargin;
      View vRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (vRightMargin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; llRoot and the first argument are the same
      // view.
      return new ItemStickerBinding((ConstraintLayout) rootView, flImageContainer, flSelectContainer,
          ivSticker, llRoot, vLeftMargin, vRightMargin);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
