/*
 * Wraps the views of the photo book first page layout in one object whose typed fields replace
 * repeated id lookups. Both inflate methods end in bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up four required children in a fixed order and builds
 * the binding only if every one is found; otherwise it throws and names the first missing id.
 * Every field is set once in the private constructor, so instances come only from bind.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.editor_photo_book.views.PageLeftSimpleLayout;

public final class ItemPhotoBookFirstPageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before building the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final PageLeftSimpleLayout page;

  @NonNull
  public final View shadowLineStart;

  private ItemPhotoBookFirstPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivShadow,
      @NonNull PageLeftSimpleLayout page, @NonNull View shadowLineStart) {
    this.rootView = rootView;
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
  public static ItemPhotoBookFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent, which bind needs for its cast; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_photo_book_first_page, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so a null parent works only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookFirstPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.page;
      PageLeftSimpleLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.shadow_line_start;
      View shadowLineStart = ViewBindings.findChildViewById(rootView, id);
      if (shadowLineStart == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ItemPhotoBookFirstPageBinding((ConstraintLayout) rootView, ivPhoto, ivShadow,
          page, shadowLineStart);
    }
    // For example, if iv_photo is found but iv_shadow is not, id still holds R.id.iv_shadow, so
    // the message names it and page is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
