/*
 * Binds the cart product row layout to typed fields: a ConstraintLayout root holding four image
 * views and four text views. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or hand an already inflated root straight to bind. bind
 * resolves every child id in a fixed order and then either returns a fully populated instance or
 * throws. A binding that was built therefore never holds a null view.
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

public final class V2FragmentCartProductItemSubitemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root
   * instead of looking it up, so a layout whose root is not a ConstraintLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLess;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView ivEditCreationFromCart;

  @NonNull
  public final ImageView ivIconProduct;

  @NonNull
  public final TextView tvCountCopies;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private V2FragmentCartProductItemSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLess, @NonNull ImageView btnMore,
      @NonNull ImageView ivEditCreationFromCart, @NonNull ImageView ivIconProduct,
      @NonNull TextView tvCountCopies, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.ivEditCreationFromCart = ivEditCreationFromCart;
    this.ivIconProduct = ivIconProduct;
    this.tvCountCopies = tvCountCopies;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is passed, the inflater cannot turn the root's layout attributes into layout
   * params, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static V2FragmentCartProductItemSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentCartProductItemSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent, when given, still
    // supplies the layout params. Attaching happens in the next step instead, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_cart_product_item_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentCartProductItemSubitemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup below sets id before searching, so a break leaves id on the first view that was
    // not found. Because the checks run in this order, a layout lacking both btn_less and btn_more
    // reports btn_less.
    missingId: {
      id = R.id.btn_less;
      ImageView btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_edit_creation_from_cart;
      ImageView ivEditCreationFromCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCreationFromCart == null) {
        break missingId;
      }

      id = R.id.iv_icon_product;
      ImageView ivIconProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivIconProduct == null) {
        break missingId;
      }

      id = R.id.tv_count_copies;
      TextView tvCountCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCopies == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new V2FragmentCartProductItemSubitemBinding((ConstraintLayout) rootView, btnLess,
          btnMore, ivEditCreationFromCart, ivIconProduct, tvCountCopies, tvDescription, tvPrice,
          tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so a layout lacking only
    // tv_price produces a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
