/*
 * Binds the v2_item_country layout: a ConstraintLayout root with one image and one text view. bind
 * checks both children by id and throws with the missing id's name. inflate builds the tree and
 * then routes through bind.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCountry;

  private V2ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCountry,
      @NonNull ConstraintLayout root, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.root = root;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new view rather than the parent, and parent is used only for
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.v2_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemCountryBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById never matches rootView itself. A root that is
      // not a ConstraintLayout throws ClassCastException once imgCountry is found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      return new V2ItemCountryBinding((ConstraintLayout) rootView, imgCountry, root, tvCountry);
    }
    // This line is reached only through a break, so id holds the child that failed, either
    // img_country or tv_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
