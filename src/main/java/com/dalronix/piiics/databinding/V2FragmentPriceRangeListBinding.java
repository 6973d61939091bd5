/*
 * Gives typed access to the price-range list layout, whose root is a NestedScrollView, through
 * fields for a linear layout, a RecyclerView and four text views. inflate creates the tree and
 * hands it to bind. bind resolves each child by ID and calls the private constructor only after
 * that, so a finished instance has every field filled. The root is exposed twice: as the private
 * rootView behind getRoot and as the public nsvRoot.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentPriceRangeListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llTitkes;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an ID search.
   */
  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvShippingBody1;

  @NonNull
  public final TextView tvShippingBody2;

  @NonNull
  public final TextView tvShippingTitle1;

  @NonNull
  public final TextView tvShippingTitle2;

  private V2FragmentPriceRangeListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llTitkes, @NonNull NestedScrollView nsvRoot,
      @NonNull RecyclerView rvList, @NonNull TextView tvShippingBody1,
      @NonNull TextView tvShippingBody2, @NonNull TextView tvShippingTitle1,
      @NonNull TextView tvShippingTitle2) {
    this.rootView = rootView;
    this.llTitkes = llTitkes;
    this.nsvRoot = nsvRoot;
    this.rvList = rvList;
    this.tvShippingBody1 = tvShippingBody1;
    this.tvShippingBody2 = tvShippingBody2;
    this.tvShippingTitle1 = tvShippingTitle1;
    this.tvShippingTitle2 = tvShippingTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentPriceRangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentPriceRangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; any
    // requested attach is done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.v2_fragment_price_range_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentPriceRangeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID that was being searched.
    missingId: {
      id = R.id.ll_titkes;
      LinearLayout llTitkes = ViewBindings.findChildViewById(rootView, id);
      if (llTitkes == null) {
        break missingId;
      }

      // No null check is needed because this is the view passed in; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      NestedScrollView nsvRoot = (NestedScrollView) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_shipping_body_1;
      TextView tvShippingBody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingBody1 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_body_2;
      TextView tvShippingBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingBody2 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_title_1;
      TextView tvShippingTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_shipping_title_2;
      TextView tvShippingTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle2 == null) {
        break missingId;
      }

      return new V2FragmentPriceRangeListBinding((NestedScrollView) rootView, llTitkes, nsvRoot,
          rvList, tvShippingBody1, tvShippingBody2, tvShippingTitle1, tvShippingTitle2);
    }
    // The message carries the resource name of the first missing child: a tree that has ll_titkes
    // but lacks rvList reports rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
