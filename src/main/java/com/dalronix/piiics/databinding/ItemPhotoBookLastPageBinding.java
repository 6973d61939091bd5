/*
 * Binds the photo book last page layout to five typed view fields under a ConstraintLayout root.
 * Inflation and binding are split: inflate creates the view tree and optionally attaches it, while
 * bind does all child lookups. bind checks icon, iv_photo, iv_shadow, page and shadow_line_start
 * in that order, and it either returns a binding with all five set or throws naming the first id
 * not found. Unlike the other page bindings, ivPhoto here is typed as a plain ImageView.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.editor_photo_book.views.PageRightSimpleLayout;

public final class ItemPhotoBookLastPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as ImageView, so bind accepts any ImageView subclass under iv_photo.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final PageRightSimpleLayout page;

  @NonNull
  public final View shadowLineStart;

  private ItemPhotoBookLastPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ImageView ivPhoto,
      @NonNull AppCompatImageView ivShadow, @NonNull PageRightSimpleLayout page,
      @NonNull View shadowLineStart) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivPhoto = ivPhoto;
    this.ivShadow = ivShadow;
    this.page = page;
    this.shadowLineStart = shadowLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBookLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the result is a
    // detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the inflated root, not the parent, is returned
    // and handed to bind.
    View root = inflater.inflate(R.layout.item_photo_book_last_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since only this branch touches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookLastPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // icon is checked first, so a layout missing every child reports icon in the exception.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.page;
      PageRightSimpleLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.shadow_line_start;
      View shadowLineStart = ViewBindings.findChildViewById(rootView, id);
      if (shadowLineStart == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root element is not a ConstraintLayout, even when all
      // five children exist.
      return new ItemPhotoBookLastPageBinding((ConstraintLayout) rootView, icon, ivPhoto, ivShadow,
          page, shadowLineStart);
    }
    // For example, if icon and iv_photo are found but iv_shadow is not, id holds R.id.iv_shadow
    // here and the remaining two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
