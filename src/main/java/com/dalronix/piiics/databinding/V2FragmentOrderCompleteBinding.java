/*
 * Gives typed access to the order-complete layout's root and its seven child views, so callers use
 * final fields instead of repeated ID lookups. Callers either inflate the layout, which passes the
 * new root to bind, or call bind on a tree they already hold. bind looks up each child by ID and
 * passes them all to the private constructor, so every instance has all fields set. A missing
 * child ends bind with a NullPointerException that names that ID.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class V2FragmentOrderCompleteBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, which must be a ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowDiscount;

  @NonNull
  public final AppCompatImageView ivCenterImage;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescriptionBox;

  @NonNull
  public final MaterialTextView tvPromoCodeBox;

  @NonNull
  public final TextView tvTitle;

  private V2FragmentOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowDiscount, @NonNull AppCompatImageView ivCenterImage,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
      @NonNull TextView tvDescriptionBox, @NonNull MaterialTextView tvPromoCodeBox,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShowDiscount = btnShowDiscount;
    this.ivCenterImage = ivCenterImage;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescriptionBox = tvDescriptionBox;
    this.tvPromoCodeBox = tvPromoCodeBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root; passing parent still lets the root's
    // layout params be built for that parent.
    View root = inflater.inflate(R.layout.v2_fragment_order_complete, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentOrderCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the view that was
    // not found. Lookups run in a fixed order, and the first absent ID is the one reported: with
    // both tv_description2 and tv_title absent, the message names tv_description2.
    missingId: {
      id = R.id.btn_show_discount;
      Button btnShowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDiscount == null) {
        break missingId;
      }

      id = R.id.iv_center_image;
      AppCompatImageView ivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.tv_description1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_description2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_description_box;
      TextView tvDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBox == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_box;
      MaterialTextView tvPromoCodeBox = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here and not earlier.
      return new V2FragmentOrderCompleteBinding((ConstraintLayout) rootView, btnShowDiscount,
          ivCenterImage, tvDescription1, tvDescription2, tvDescriptionBox, tvPromoCodeBox, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
