/*
 * Binds one row of the v2_item_for_fragment_creations_list layout: a ConstraintLayout root with a
 * delete button, an open button, a product icon and two text views. bind looks up the five
 * children in a fixed order and stops at the first one missing. inflate creates the row and then
 * passes it to bind. The root has no public field and is reached only through getRoot.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class V2ItemForFragmentCreationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bntDelete;

  @NonNull
  public final Button bntOpen;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvProductType;

  private V2ItemForFragmentCreationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bntDelete, @NonNull Button bntOpen,
      @NonNull AppCompatImageView ivProductIcon, @NonNull MaterialTextView tvCount,
      @NonNull MaterialTextView tvProductType) {
    this.rootView = rootView;
    this.bntDelete = bntDelete;
    this.bntOpen = bntOpen;
    this.ivProductIcon = ivProductIcon;
    this.tvCount = tvCount;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemForFragmentCreationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemForFragmentCreationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the row. attachToParent is
    // applied separately, because passing true here would make inflate return the parent instead
    // of the row.
    View root = inflater.inflate(R.layout.v2_item_for_fragment_creations_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemForFragmentCreationsListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // The lookups run bnt_delete, bnt_open, iv_product_icon, tv_count, then tv_product_type. If
    // two children are missing, only the earlier one is reported.
    missingId: {
      id = R.id.bnt_delete;
      MaterialButton bntDelete = ViewBindings.findChildViewById(rootView, id);
      if (bntDelete == null) {
        break missingId;
      }

      id = R.id.bnt_open;
      Button bntOpen = ViewBindings.findChildViewById(rootView, id);
      if (bntOpen == null) {
        break missingId;
      }

      id = R.id.iv_product_icon;
      AppCompatImageView ivProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProductIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      MaterialTextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new V2ItemForFragmentCreationsListBinding((ConstraintLayout) rootView, bntDelete,
          bntOpen, ivProductIcon, tvCount, tvProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
