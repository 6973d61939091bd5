/*
 * Collects the header editor's views, two LinearLayouts and a TextView under a LinearLayout root,
 * into one immutable object. Callers get an instance either by inflating the layout or by passing
 * an existing root to bind, and both routes go through bind's lookups. bind checks the three ids
 * in declaration order and stops at the first missing one, reporting it in a NullPointerException.
 * getRoot hands back the same root that bind received.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemPhotoBookHeaderEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddTitle;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvAddTitle;

  private ItemPhotoBookHeaderEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddTitle, @NonNull LinearLayout llBackground,
      @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.llAddTitle = llAddTitle;
    this.llBackground = llBackground;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBookHeaderEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent; the returned root has no container and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookHeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value, and the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_photo_book_header_editor, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so it may be null whenever attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookHeaderEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_add_title;
      LinearLayout llAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAddTitle == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      // Looked up last, so a layout missing both ll_background and tv_add_title reports only
      // ll_background.
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type returned by
      // getRoot.
      return new ItemPhotoBookHeaderEditorBinding((LinearLayout) rootView, llAddTitle, llBackground,
          tvAddTitle);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
