/*
 * Collects the views of an item under a FrameLayout root: eleven ImageViews, two LinearLayouts and
 * an included layout that is wrapped in a DialogProgressBinding. inflate creates the views and
 * goes to bind, which checks fourteen children in declaration order. The first thirteen are stored
 * as found. The last is handed to DialogProgressBinding.bind, and the resulting binding becomes a
 * field. A single missing child stops the whole bind with an exception naming that child's id.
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

public final class ItemGlobalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cropImageFree;

  @NonNull
  public final ImageView freeApply;

  @NonNull
  public final ImageView freeFormat;

  @NonNull
  public final ImageView freeFrame;

  @NonNull
  public final ImageView freeOption;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llFreeDesign;

  @NonNull
  public final LinearLayout llPaidDesign;

  @NonNull
  public final ImageView paidBackground;

  @NonNull
  public final ImageView paidLayout;

  @NonNull
  public final ImageView paidOption;

  @NonNull
  public final ImageView paidSticker;

  @NonNull
  public final ImageView paidText;

  /**
   * Unlike the other fields this is a nested binding rather than a View, so callers go through
   * DialogProgressBinding to reach the included layout's views.
   */
  @NonNull
  public final DialogProgressBinding progressBar;

  /**
   * Takes the fourteen children in the order bind finds them; being private, it is reached only
   * after every lookup has succeeded.
   */
  private ItemGlobalViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView cropImageFree,
      @NonNull ImageView freeApply, @NonNull ImageView freeFormat, @NonNull ImageView freeFrame,
      @NonNull ImageView freeOption, @NonNull ImageView image,
      @NonNull LinearLayout llFreeDesign, @NonNull LinearLayout llPaidDesign,
      @NonNull ImageView paidBackground, @NonNull ImageView paidLayout,
      @NonNull ImageView paidOption, @NonNull ImageView paidSticker, @NonNull ImageView paidText,
      @NonNull DialogProgressBinding progressBar) {
    this.rootView = rootView;
    this.cropImageFree = cropImageFree;
    this.freeApply = freeApply;
    this.freeFormat = freeFormat;
    this.freeFrame = freeFrame;
    this.freeOption = freeOption;
    this.image = image;
    this.llFreeDesign = llFreeDesign;
    this.llPaidDesign = llPaidDesign;
    this.paidBackground = paidBackground;
    this.paidLayout = paidLayout;
    this.paidOption = paidOption;
    this.paidSticker = paidSticker;
    this.paidText = paidText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_global_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With fourteen lookups the reported id is the first missing one in this order; if freeFormat
    // and paidText are both absent, only freeFormat is named and nothing after it is looked up.
    missingId: {
      id = R.id.cropImageFree;
      ImageView cropImageFree = ViewBindings.findChildViewById(rootView, id);
      if (cropImageFree == null) {
        break missingId;
      }

      id = R.id.freeApply;
      ImageView freeApply = ViewBindings.findChildViewById(rootView, id);
      if (freeApply == null) {
        break missingId;
      }

      id = R.id.freeFormat;
      ImageView freeFormat = ViewBindings.findChildViewById(rootView, id);
      if (freeFormat == null) {
        break missingId;
      }

      id = R.id.freeFrame;
      ImageView freeFrame = ViewBindings.findChildViewById(rootView, id);
      if (freeFrame == null) {
        break missingId;
      }

      id = R.id.freeOption;
      ImageView freeOption = ViewBindings.findChildViewById(rootView, id);
      if (freeOption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llFreeDesign;
      // The lookup is typed by the assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llFreeDesign = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDesign == null) {
        break missingId;
      }

      id = R.id.llPaidDesign;
      LinearLayout llPaidDesign = ViewBindings.findChildViewById(rootView, id);
      if (llPaidDesign == null) {
        break missingId;
      }

      id = R.id.paidBackground;
      ImageView paidBackground = ViewBindings.findChildViewById(rootView, id);
      if (paidBackground == null) {
        break missingId;
      }

      id = R.id.paidLayout;
      ImageView paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      id = R.id.paidOption;
      ImageView paidOption = ViewBindings.findChildViewById(rootView, id);
      if (paidOption == null) {
        break missingId;
      }

      id = R.id.paidSticker;
      ImageView paidSticker = ViewBindings.findChildViewById(rootView, id);
      if (paidSticker == null) {
        break missingId;
      }

      id = R.id.paidText;
      ImageView paidText = ViewBindings.findChildViewById(rootView, id);
      if (paidText == null) {
        break missingId;
      }

      // This id is on the include, and the view found is typed as a plain View because it is
      // handed to DialogProgressBinding.bind rather than stored.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the include was found; an exception thrown inside this call propagates
      // directly and skips the message built below.
      DialogProgressBinding binding_progressBar = DialogProgressBinding.bind(progressBar);

      return new ItemGlobalViewBinding((FrameLayout) rootView, cropImageFree, freeApply, freeFormat,
          freeFrame, freeOption, image, llFreeDesign, llPaidDesign, paidBackground, paidLayout,
          paidOption, paidSticker, paidText, binding_progressBar);
    }
    // id still holds the failed lookup, so the message names exactly one child, such as
    // id/paidText when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
