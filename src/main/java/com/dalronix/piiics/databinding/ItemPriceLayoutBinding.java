/*
 * Gives typed access to a price row layout: a ConstraintLayout root with a Guideline and two
 * TextViews, tvName and tvPrice. Callers get an instance through inflate, which inflates, may
 * attach, and then calls bind, or by calling bind on an existing root. bind looks up the guideline
 * first and the two text views after it, and a returned binding always holds all three. A missing
 * child stops the lookups and raises a NullPointerException naming that id.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline must be present for bind to succeed, even though it is a layout helper rather
   * than content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemPriceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned; a parent, if given, only
    // sets its layout params.
    View root = inflater.inflate(R.layout.item_price_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since only this branch calls a method on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws a ClassCastException here.
      return new ItemPriceLayoutBinding((ConstraintLayout) rootView, guideline, tvName, tvPrice);
    }
    // For example, if guideline and tvName are found but tvPrice is not, id holds R.id.tvPrice and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
