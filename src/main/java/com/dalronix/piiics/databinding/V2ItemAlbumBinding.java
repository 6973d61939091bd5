/*
 * Holds direct references to the views of the v2_item_album layout: a LinearLayout root with a
 * background image and two text views. inflate builds the view tree and passes its root to bind.
 * bind looks up each child once and keeps it in a final field, so callers never search the tree
 * again.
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

public final class V2ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSource;

  private V2ItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAmount, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llRoot = llRoot;
    this.tvAmount = tvAmount;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params to use, and false makes it return the new
    // root instead of attaching it. If attachToParent is true, parent must not be null for the
    // addView below.
    View root = inflater.inflate(R.layout.v2_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemAlbumBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another type throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new V2ItemAlbumBinding((LinearLayout) rootView, ivBackground, llRoot, tvAmount,
          tvSource);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.dalronix.piiics:id/tv_amount when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
