/*
 * Binds the v2_fragment_summary layout, a ConstraintLayout with a user block (name, email,
 * address), carrier details (icon, type name, delivery range, price), discount and option label
 * and value pairs, a RecyclerView, two edit icons and a pay button. inflate builds the layout and
 * passes its root to bind, which resolves all sixteen children by id one after another and builds
 * the binding only when every lookup succeeds. Each field is then final and non-null for the life
 * of the binding, so the views can be filled in without searching the tree again.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * A nested ConstraintLayout found by id like any other child; the user text views are looked up
   * from rootView, not from inside this block.
   */
  @NonNull
  public final ConstraintLayout clUserInfoBlock;

  @NonNull
  public final ImageView ivCarrierIcon;

  @NonNull
  public final ImageView ivEditShippingAddress;

  @NonNull
  public final ImageView ivEditShippingMethod;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCarrierDeliveryRange;

  @NonNull
  public final TextView tvCarrierPrice;

  @NonNull
  public final TextView tvCarrierTypeName;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvOptionsLabel;

  @NonNull
  public final TextView tvOptionsValue;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes one argument per field in the same order as the lookups in bind; adding a view means
   * extending the fields, this constructor and bind together.
   */
  private V2FragmentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay, @NonNull ConstraintLayout clUserInfoBlock, @NonNull ImageView ivCarrierIcon, @NonNull ImageView ivEditShippingAddress, @NonNull ImageView ivEditShippingMethod, @NonNull RecyclerView recyclerView, @NonNull TextView tvCarrierDeliveryRange, @NonNull TextView tvCarrierPrice, @NonNull TextView tvCarrierTypeName, @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscountValue, @NonNull TextView tvOptionsLabel, @NonNull TextView tvOptionsValue, @NonNull TextView tvUserAddress, @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clUserInfoBlock = clUserInfoBlock;
    this.ivCarrierIcon = ivCarrierIcon;
    this.ivEditShippingAddress = ivEditShippingAddress;
    this.ivEditShippingMethod = ivEditShippingMethod;
    this.recyclerView = recyclerView;
    this.tvCarrierDeliveryRange = tvCarrierDeliveryRange;
    this.tvCarrierPrice = tvCarrierPrice;
    this.tvCarrierTypeName = tvCarrierTypeName;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountValue = tvDiscountValue;
    this.tvOptionsLabel = tvOptionsLabel;
    this.tvOptionsValue = tvOptionsValue;
    this.tvUserAddress = tvUserAddress;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated ConstraintLayout rather than the
    // parent, so bind receives the layout root; the parent still supplies layout params, and
    // addView attaches the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one error path with id left at the view tried last: if
    // tv_discount_value is missing, the ten lookups before it succeed, id stays at
    // R.id.tv_discount_value and the five lookups after it are skipped.
    missingId: {
      id = R.id.btn_pay;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_user_info_block;
      ConstraintLayout clUserInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfoBlock == null) {
        break missingId;
      }

      id = R.id.iv_carrier_icon;
      ImageView ivCarrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarrierIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_shipping_address;
      ImageView ivEditShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditShippingAddress == null) {
        break missingId;
      }

      id = R.id.iv_edit_shipping_method;
      ImageView ivEditShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivEditShippingMethod == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_carrier_delivery_range;
      TextView tvCarrierDeliveryRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierDeliveryRange == null) {
        break missingId;
      }

      id = R.id.tv_carrier_price;
      TextView tvCarrierPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierPrice == null) {
        break missingId;
      }

      id = R.id.tv_carrier_type_name;
      TextView tvCarrierTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierTypeName == null) {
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

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new V2FragmentSummaryBinding((ConstraintLayout) rootView, btnPay, clUserInfoBlock, ivCarrierIcon, ivEditShippingAddress, ivEditShippingMethod, recyclerView, tvCarrierDeliveryRange, tvCarrierPrice, tvCarrierTypeName, tvDiscountLabel, tvDiscountValue, tvOptionsLabel, tvOptionsValue, tvUserAddress, tvUserEmail, tvUserName);
    }
    // getResourceName gives the full name of the first missing view for the message; throwing here
    // means no binding with a missing view is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
