/*
 * Gives typed access to the seven required child views of a left photo book page, rooted in a
 * ConstraintLayout. A caller inflates the layout through inflate or passes an existing root to
 * bind; both reach the same lookup sequence. bind resolves iv_background, iv_photo,
 * iv_remove_page, iv_shadow, page, shadow_line_start and text_view in that order. The first lookup
 * that returns null leaves the labeled block with id still set to that view's id, which becomes
 * the NullPointerException message. Only a fully resolved set of views reaches the private
 * constructor, so no public field of a returned binding is null.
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
import com.dalronix.piiics.editor_photo_book.views.PageLeftSimpleLayout;

public final class ItemPhotoBookPageLeftBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, narrowed to ConstraintLayout because bind casts to
   * that type.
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
   * Typed as PageLeftSimpleLayout, so the view found under the page id must be of that class.
   */
  @NonNull
  public final PageLeftSimpleLayout page;

  @NonNull
  public final View shadowLineStart;

  @NonNull
  public final TextView textView;

  private ItemPhotoBookPageLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivRemovePage, @NonNull AppCompatImageView ivShadow,
      @NonNull PageLeftSimpleLayout page, @NonNull View shadowLineStart,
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
  public static ItemPhotoBookPageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookPageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which is what bind must
    // receive; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.item_photo_book_page_left, parent, false);
    if (attachToParent) {
      // Only this branch uses parent, so a null parent is valid only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookPageLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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
      PageLeftSimpleLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.shadow_line_start;
      View shadowLineStart = ViewBindings.findChildViewById(rootView, id);
      if (shadowLineStart == null) {
        break missingId;
      }

      id = R.id.text_view;
      // text_view is checked last, so it is reported only if all six earlier views are present.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the root element is not a ConstraintLayout, this cast throws a ClassCastException after
      // all seven lookups have succeeded.
      return new ItemPhotoBookPageLeftBinding((ConstraintLayout) rootView, ivBackground, ivPhoto,
          ivRemovePage, ivShadow, page, shadowLineStart, textView);
    }
    // For example, with iv_background and iv_photo present but iv_remove_page absent, id is
    // R.id.iv_remove_page here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
