/*
 * Holds typed references to the nineteen child views of a cart product item, among them buttons, a
 * list, paired label and value texts for price lines, and two separators. Unlike a layout inflated
 * on its own, its views are inflated straight into a caller-supplied parent, and that parent
 * becomes the root. inflate therefore needs a non-null parent: it adds the children to that parent
 * and then runs bind on it. bind looks up each view under the root and returns an instance only
 * when every one is found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentCartProductItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed in, so bind needs no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnOrderProducts;

  @NonNull
  public final AppCompatImageView ivIconDeletePromoCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddPromoCode;

  /**
   * Label and value texts come in pairs for discount, options, product, shipping and total. Each
   * half of a pair is looked up separately, so either half can be the one reported missing.
   */
  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvOptionsLabel;

  @NonNull
  public final TextView tvOptionsValue;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductValue;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvShippingLabel;

  @NonNull
  public final TextView tvShippingValue;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The separators are plain Views, so bind checks only that some view carries each id, not its
   * class.
   */
  @NonNull
  public final View vSeparatorFooter;

  @NonNull
  public final View vSeparatorHeader;

  /**
   * Private, so instances come only from bind, which has already checked that all nineteen view
   * arguments are non-null.
   */
  private V2FragmentCartProductItemBinding(@NonNull View rootView, @NonNull Button btnAddMore,
      @NonNull Button btnOrderProducts, @NonNull AppCompatImageView ivIconDeletePromoCode,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddPromoCode,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvOptionsLabel, @NonNull TextView tvOptionsValue,
      @NonNull TextView tvProductLabel, @NonNull TextView tvProductTitle,
      @NonNull TextView tvProductValue, @NonNull TextView tvPromoCode,
      @NonNull TextView tvShippingLabel, @NonNull TextView tvShippingValue,
      @NonNull TextView tvTotalLabel, @NonNull TextView tvTotalValue,
      @NonNull View vSeparatorFooter, @NonNull View vSeparatorHeader) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnOrderProducts = btnOrderProducts;
    this.ivIconDeletePromoCode = ivIconDeletePromoCode;
    this.recyclerView = recyclerView;
    this.tvAddPromoCode = tvAddPromoCode;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountValue = tvDiscountValue;
    this.tvOptionsLabel = tvOptionsLabel;
    this.tvOptionsValue = tvOptionsValue;
    this.tvProductLabel = tvProductLabel;
    this.tvProductTitle = tvProductTitle;
    this.tvProductValue = tvProductValue;
    this.tvPromoCode = tvPromoCode;
    this.tvShippingLabel = tvShippingLabel;
    this.tvShippingValue = tvShippingValue;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.vSeparatorFooter = vSeparatorFooter;
    this.vSeparatorHeader = vSeparatorHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentCartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. Calling this twice on one parent adds a second set of views with the same ids.
    inflater.inflate(R.layout.v2_fragment_cart_product_item, parent);
    // bind receives the parent, not an inflated child, so every lookup searches under the parent,
    // including any views it held before inflation.
    return bind(parent);
  }

  @NonNull
  public static V2FragmentCartProductItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Nineteen lookups run in field order. The first null breaks out of the block with id still
    // set to that lookup, so a layout missing both separators reports only the footer.
    missingId: {
      id = R.id.btn_add_more;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_order_products;
      Button btnOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderProducts == null) {
        break missingId;
      }

      id = R.id.iv_icon_delete_promo_code;
      // The found view is cast to the declared type on assignment, so a view under this id that is
      // not an AppCompatImageView fails here with ClassCastException, not with the missing-view
      // message.
      AppCompatImageView ivIconDeletePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDeletePromoCode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_promo_code;
      TextView tvAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_options_label;
      TextView tvOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_options_value;
      TextView tvOptionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsValue == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      TextView tvProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_value;
      TextView tvProductValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductValue == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_shipping_label;
      TextView tvShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLabel == null) {
        break missingId;
      }

      id = R.id.tv_shipping_value;
      TextView tvShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingValue == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.v_separator_footer;
      View vSeparatorFooter = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorFooter == null) {
        break missingId;
      }

      id = R.id.v_separator_header;
      View vSeparatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorHeader == null) {
        break missingId;
      }

      // rootView passes through unchanged, so for a binding made by inflate, getRoot returns the
      // same parent that was handed in.
      return new V2FragmentCartProductItemBinding(rootView, btnAddMore, btnOrderProducts,
          ivIconDeletePromoCode, recyclerView, tvAddPromoCode, tvDiscountLabel, tvDiscountValue,
          tvOptionsLabel, tvOptionsValue, tvProductLabel, tvProductTitle, tvProductValue, tvPromoCode,
          tvShippingLabel, tvShippingValue, tvTotalLabel, tvTotalValue, vSeparatorFooter,
          vSeparatorHeader);
    }
    // Reached only through a break; getResourceName resolves the stored id to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
