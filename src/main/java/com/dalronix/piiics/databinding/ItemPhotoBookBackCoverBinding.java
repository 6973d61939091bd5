/*
 * Binds a back-cover item under a ConstraintLayout root holding nine required children: two
 * MaterialCardViews, a Guideline, two AppCompatImageViews, a MaterialButton, two MaterialTextViews
 * and a plain View. inflate creates the layout and passes the root to bind. bind looks each child
 * up in declaration order and calls the private constructor only when all nine exist. Otherwise it
 * stops at the first missing one and throws, naming its id.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class ItemPhotoBookBackCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBackCover;

  @NonNull
  public final MaterialCardView cvLogoRemoved;

  /**
   * Guideline is a View subclass, so it is found and required like the other children even though
   * it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final MaterialButton llRemoveLogo;

  @NonNull
  public final MaterialTextView tvAddPhoto;

  @NonNull
  public final MaterialTextView tvRemoveLogo;

  /**
   * Declared as plain View, so any view class carrying this id passes; no narrower type is
   * checked.
   */
  @NonNull
  public final View vFrameAddPhoto;

  /**
   * Private; its only caller is bind, after all nine lookups succeed, so every field refers to a
   * view in the same hierarchy.
   */
  private ItemPhotoBookBackCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBackCover, @NonNull MaterialCardView cvLogoRemoved,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivPhoto, @NonNull MaterialButton llRemoveLogo,
      @NonNull MaterialTextView tvAddPhoto, @NonNull MaterialTextView tvRemoveLogo,
      @NonNull View vFrameAddPhoto) {
    this.rootView = rootView;
    this.cvBackCover = cvBackCover;
    this.cvLogoRemoved = cvLogoRemoved;
    this.guideline = guideline;
    this.ivBackground = ivBackground;
    this.ivPhoto = ivPhoto;
    this.llRemoveLogo = llRemoveLogo;
    this.tvAddPhoto = tvAddPhoto;
    this.tvRemoveLogo = tvRemoveLogo;
    this.vFrameAddPhoto = vFrameAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBookBackCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no parent-based layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookBackCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that addView below is the only place the root is added;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_book_back_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookBackCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run cv_back_cover first and v_frame_add_photo last. If cv_logo_removed is the only
    // missing view, id stops at R.id.cv_logo_removed after just two searches.
    missingId: {
      id = R.id.cv_back_cover;
      MaterialCardView cvBackCover = ViewBindings.findChildViewById(rootView, id);
      if (cvBackCover == null) {
        break missingId;
      }

      id = R.id.cv_logo_removed;
      MaterialCardView cvLogoRemoved = ViewBindings.findChildViewById(rootView, id);
      if (cvLogoRemoved == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_background;
      // The search covers only views below this root, so the iv_background id used in the layout
      // item binding never matches here.
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_remove_logo;
      MaterialButton llRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveLogo == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      MaterialTextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_remove_logo;
      MaterialTextView tvRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLogo == null) {
        break missingId;
      }

      id = R.id.v_frame_add_photo;
      // Because the target type is View, this lookup fails only when no view has the id, never
      // with ClassCastException.
      View vFrameAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vFrameAddPhoto == null) {
        break missingId;
      }

      // bind casts its argument to ConstraintLayout, so a root of another class throws
      // ClassCastException here even after all nine children are found.
      return new ItemPhotoBookBackCoverBinding((ConstraintLayout) rootView, cvBackCover,
          cvLogoRemoved, guideline, ivBackground, ivPhoto, llRemoveLogo, tvAddPhoto, tvRemoveLogo,
          vFrameAddPhoto);
    }
    // Reached only by break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
