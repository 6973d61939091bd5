/*
 * Gives typed access to the v2_item_stickers_category layout: a LinearLayout root containing a
 * TextView category_name and an ImageView image. bind looks up those two children in that order
 * and throws a NullPointerException naming the first absent one. llRoot needs no lookup because it
 * is the root itself.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemStickersCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  private V2ItemStickersCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull ImageView image, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.image = image;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemStickersCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemStickersCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off here, the parent only supplies layout params. The root is attached below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.v2_item_stickers_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemStickersCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // There is no id search for llRoot: the root view is cast and reused, so llRoot and
      // getRoot() return the same LinearLayout. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new V2ItemStickersCategoryBinding((LinearLayout) rootView, categoryName, image,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
