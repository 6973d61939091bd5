/*
 * Wraps layout_family_prints, a FrameLayout holding two print CardViews, the classic and square
 * bottom rows, a card container, a ScrollView and two price TextViews. inflate creates the tree
 * and forwards it to bind. bind resolves the eight children one after another and returns a
 * binding only if every lookup succeeds. The price TextViews and card views are exposed as final
 * public fields for callers to fill and wire up.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class LayoutFamilyPrintsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPrintFreeDesign;

  @NonNull
  public final CardView cvPrintPaidDesign;

  @NonNull
  public final LinearLayout llBottomClassic;

  @NonNull
  public final LinearLayout llBottomSquare;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClassicPrintPrice;

  @NonNull
  public final TextView tvSquarePrintPrice;

  private LayoutFamilyPrintsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvPrintFreeDesign, @NonNull CardView cvPrintPaidDesign,
      @NonNull LinearLayout llBottomClassic, @NonNull LinearLayout llBottomSquare,
      @NonNull LinearLayout llCardContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvClassicPrintPrice, @NonNull TextView tvSquarePrintPrice) {
    this.rootView = rootView;
    this.cvPrintFreeDesign = cvPrintFreeDesign;
    this.cvPrintPaidDesign = cvPrintPaidDesign;
    this.llBottomClassic = llBottomClassic;
    this.llBottomSquare = llBottomSquare;
    this.llCardContainer = llCardContainer;
    this.scrollView = scrollView;
    this.tvClassicPrintPrice = tvClassicPrintPrice;
    this.tvSquarePrintPrice = tvSquarePrintPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyPrintsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not converted into LayoutParams, so the
    // caller must provide them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyPrintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false only sizes the root; inflate then returns the
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_family_prints, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attachToParent true and parent null throw
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyPrintsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, and a null result breaks to the throw with that id. If
    // ll_bottom_square were missing, lookups for cv_print_free_design, cv_print_paid_design and
    // ll_bottom_classic would succeed first, then the break would carry R.id.ll_bottom_square.
    missingId: {
      id = R.id.cv_print_free_design;
      CardView cvPrintFreeDesign = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintFreeDesign == null) {
        break missingId;
      }

      id = R.id.cv_print_paid_design;
      CardView cvPrintPaidDesign = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintPaidDesign == null) {
        break missingId;
      }

      id = R.id.ll_bottom_classic;
      LinearLayout llBottomClassic = ViewBindings.findChildViewById(rootView, id);
      if (llBottomClassic == null) {
        break missingId;
      }

      id = R.id.ll_bottom_square;
      LinearLayout llBottomSquare = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSquare == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_classic_print_price;
      TextView tvClassicPrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicPrintPrice == null) {
        break missingId;
      }

      id = R.id.tv_square_print_price;
      TextView tvSquarePrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSquarePrintPrice == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new LayoutFamilyPrintsBinding((FrameLayout) rootView, cvPrintFreeDesign,
          cvPrintPaidDesign, llBottomClassic, llBottomSquare, llCardContainer, scrollView,
          tvClassicPrintPrice, tvSquarePrintPrice);
    }
    // The resource name has package:type/entry form, so the thrown message identifies the first
    // view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
