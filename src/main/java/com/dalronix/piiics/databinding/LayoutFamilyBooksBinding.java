/*
 * Wraps layout_family_books, whose FrameLayout root holds two CardView choices, three LinearLayout
 * containers, a ScrollView and two price TextViews. Either inflate overload creates the tree and
 * passes it to bind. bind looks up each of the eight children in a fixed order and builds the
 * binding only when all are found. The fields are final, so a binding keeps pointing at the views
 * of the one tree it was built from, and a new tree needs a new bind call.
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

public final class LayoutFamilyBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvFreeDesign;

  @NonNull
  public final CardView cvPaidDesign;

  @NonNull
  public final LinearLayout llBottomBookCardContainer;

  @NonNull
  public final LinearLayout llBottomPrintCardContainer;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHardBookPrintPrice;

  @NonNull
  public final TextView tvSoftBookPrintPrice;

  private LayoutFamilyBooksBinding(@NonNull FrameLayout rootView, @NonNull CardView cvFreeDesign,
      @NonNull CardView cvPaidDesign, @NonNull LinearLayout llBottomBookCardContainer,
      @NonNull LinearLayout llBottomPrintCardContainer, @NonNull LinearLayout llCardContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvHardBookPrintPrice,
      @NonNull TextView tvSoftBookPrintPrice) {
    this.rootView = rootView;
    this.cvFreeDesign = cvFreeDesign;
    this.cvPaidDesign = cvPaidDesign;
    this.llBottomBookCardContainer = llBottomBookCardContainer;
    this.llBottomPrintCardContainer = llBottomPrintCardContainer;
    this.llCardContainer = llCardContainer;
    this.scrollView = scrollView;
    this.tvHardBookPrintPrice = tvHardBookPrintPrice;
    this.tvSoftBookPrintPrice = tvSoftBookPrintPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; whoever adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which is what
    // bind must receive; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_family_books, parent, false);
    // parent may be null only when not attaching; attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyBooksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a failed check breaks out carrying that id. For
    // example, if cv_paid_design is absent, the break happens with id equal to R.id.cv_paid_design
    // and none of the later six lookups run.
    missingId: {
      id = R.id.cv_free_design;
      CardView cvFreeDesign = ViewBindings.findChildViewById(rootView, id);
      if (cvFreeDesign == null) {
        break missingId;
      }

      id = R.id.cv_paid_design;
      CardView cvPaidDesign = ViewBindings.findChildViewById(rootView, id);
      if (cvPaidDesign == null) {
        break missingId;
      }

      id = R.id.ll_bottom_book_card_container;
      LinearLayout llBottomBookCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBookCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_print_card_container;
      LinearLayout llBottomPrintCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrintCardContainer == null) {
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

      id = R.id.tv_hard_book_print_price;
      TextView tvHardBookPrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHardBookPrintPrice == null) {
        break missingId;
      }

      id = R.id.tv_soft_book_print_price;
      TextView tvSoftBookPrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftBookPrintPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new LayoutFamilyBooksBinding((FrameLayout) rootView, cvFreeDesign, cvPaidDesign,
          llBottomBookCardContainer, llBottomPrintCardContainer, llCardContainer, scrollView,
          tvHardBookPrintPrice, tvSoftBookPrintPrice);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in id/
    // followed by the first missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
