/*
 * Wraps the referral screen's view tree in an object that holds typed references to its two
 * buttons, three image views and four text views. Callers look these views up once instead of
 * repeatedly. Callers either pass a LayoutInflater to inflate, which creates the tree and hands it
 * to bind, or call bind directly on a tree that already exists. bind resolves each required id in
 * turn and builds the instance through the private constructor. If any id is absent it throws
 * rather than returning a partly filled object, and since every field is final an instance stays
 * tied to the views it was built with.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * A view binding class for the layout file 'v2_fragment_referral.xml'
 * View Binding objects replace findViewById. The types and names of the view
 * properties in this class match the IDs of views in your layout.
 * 
 * 对应的布局文件名称为：v2_fragment_referral.xml
 */
public final class V2FragmentReferralBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 复制码
   */
  @NonNull
  public final Button btnCopyCode;

  /**
   * 邀请好友
   */
  @NonNull
  public final Button btnInviteFriends;

  /**
   * 左侧背景图
   */
  @NonNull
  public final AppCompatImageView ivImageLeft;

  /**
   * 右侧背景图
   */
  @NonNull
  public final AppCompatImageView ivImageRight;

  /**
   * 顶部图标
   */
  @NonNull
  public final AppCompatImageView ivImageTop;

  /**
   * 描叙
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * 促销码
   */
  @NonNull
  public final TextView tvDiscountCode;

  /**
   * 或/or
   */
  @NonNull
  public final TextView tvOr;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private V2FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopyCode, @NonNull Button btnInviteFriends,
      @NonNull AppCompatImageView ivImageLeft, @NonNull AppCompatImageView ivImageRight,
      @NonNull AppCompatImageView ivImageTop, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscountCode, @NonNull TextView tvOr, @NonNull TextView tvTitle) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the tree is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static V2FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit it, even though inflation
   * itself never attaches; attaching is done by the explicit addView below, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static V2FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentReferralBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, and the throw can name it.
    int id;
    missingId: {
      // Each step sets id first and then searches the descendants of rootView; a null result
      // breaks out past the constructor straight to the throw.
      id = R.id.btn_copy_code;
      Button btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends;
      Button btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new V2FragmentReferralBinding((ConstraintLayout) rootView, btnCopyCode,
          btnInviteFriends, ivImageLeft, ivImageRight, ivImageTop, tvDescription, tvDiscountCode,
          tvOr, tvTitle);
    }
    // Example: if btn_invite_friends is absent, id still holds R.id.btn_invite_friends and the
    // message ends with its full resource name, com.dalronix.piiics:id/btn_invite_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
