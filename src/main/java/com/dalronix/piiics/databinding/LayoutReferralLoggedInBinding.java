/*
 * Wraps layout_referral_logged_in, whose root is a ConstraintLayout holding two MaterialButtons,
 * three AppCompatImageViews, three TextViews and an AppCompatTextView for the discount code.
 * inflate creates the tree, and bind resolves all nine children in field order. A binding is
 * returned only when every child is found, and getRoot returns the ConstraintLayout that callers
 * place on screen.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalronix.piiics.R;

public final class LayoutReferralLoggedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCopyCode;

  @NonNull
  public final MaterialButton btnInviteFriends;

  @NonNull
  public final AppCompatImageView ivImageLeft;

  @NonNull
  public final AppCompatImageView ivImageRight;

  @NonNull
  public final AppCompatImageView ivImageTop;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDiscountCode;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTitle;

  private LayoutReferralLoggedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCopyCode, @NonNull MaterialButton btnInviteFriends,
      @NonNull AppCompatImageView ivImageLeft, @NonNull AppCompatImageView ivImageRight,
      @NonNull AppCompatImageView ivImageTop, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView tvDiscountCode, @NonNull TextView tvOr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnInviteFriends = btnInviteFriends;
    this.ivImageLeft = ivImageLeft;
    this.ivImageRight = ivImageRight;
    this.ivImageTop = ivImageTop;
    this.tvDescription = tvDescription;
    this.tvDiscountCode = tvDiscountCode;
    this.tvOr = tvOr;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant ConstraintLayout return lets callers use constraint-specific methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the ConstraintLayout root that bind expects;
    // attaching, if requested, is done next.
    View root = inflater.inflate(R.layout.layout_referral_logged_in, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralLoggedInBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id that failed. For example, if all
    // three images are found but tv_discount_code is missing, id is R.id.tv_discount_code at the
    // break, tv_or and tv_title are never looked up, and the message names tv_discount_code.
    missingId: {
      id = R.id.btn_copy_code;
      MaterialButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends;
      MaterialButton btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_image_left;
      AppCompatImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      AppCompatImageView ivImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.iv_image_top;
      AppCompatImageView ivImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTop == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_code;
      // findChildViewById is generic, so the view is cast to AppCompatTextView on assignment; a
      // view of an unrelated type with this id throws ClassCastException.
      AppCompatTextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a differently typed root throws ClassCastException.
      return new LayoutReferralLoggedInBinding((ConstraintLayout) rootView, btnCopyCode,
          btnInviteFriends, ivImageLeft, ivImageRight, ivImageTop, tvDescription, tvDiscountCode,
          tvOr, tvTitle);
    }
    // The package:type/entry resource name makes the message point at the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
