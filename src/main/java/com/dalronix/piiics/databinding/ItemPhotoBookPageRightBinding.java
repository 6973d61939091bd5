/*
 * Binds the seven required child views of a right photo book page, under a ConstraintLayout root,
 * to typed public fields. The same ids are resolved in the same order as for a left page; only the
 * page field differs, being a PageRightSimpleLayout. inflate creates the view tree and may attach
 * it, then always delegates to bind, which either returns a complete binding or throws a
 * NullPointerException naming the first id that had no matching child. Fields are final and set
 * only by the private constructor.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.editor_photo_book.views.PageRightSimpleLayout;

public final class ItemPhotoBookPageRightBinding implements ViewBinding {
  /**
   * getRoot returns this reference as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivRemovePage;

  @NonNull
  public final AppCompatImageView ivShadow;

  /**
   * The view found under the page id must be a PageRightSimpleLayout; the assignment gives it this
   * type.
   */
  @NonNull
  public final PageRightSimpleLayout page;

  @NonNull
  public final View shadowLineStart;

  @NonNull
  public final TextView textView;

  private ItemPhotoBookPageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivRemovePage, @NonNull AppCompatImageView ivShadow,
      @NonNull PageRightSimpleLayout page, @NonNull View shadowLineStart,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivPhoto = ivPhoto;
    this.ivRemovePage = ivRemovePage;
    this.ivShadow = ivShadow;
    this.page = page;
    this.shadowLineStart = shadowLineStart;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBookPageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookPageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent, so bind and its
    // cast operate on the page layout itself.
    View root = inflater.inflate(R.layout.item_photo_book_page_right, parent, false);
    if (attachToParent) {
      // Dereferences parent, so callers passing attachToParent true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookPageRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so this id is the one reported when several children are
      // missing.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_remove_page;
      AppCompatImageView ivRemovePage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePage == null) {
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

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root element of any type other than ConstraintLayout makes this cast throw a
      // ClassCastException.
      return new ItemPhotoBookPageRightBinding((ConstraintLayout) rootView, ivBackground, ivPhoto,
          ivRemovePage, ivShadow, page, shadowLineStart, textView);
    }
    // For example, if every child up to page is found but shadow_line_start is not, id holds
    // R.id.shadow_line_start and text_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
