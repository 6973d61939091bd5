/*
 * Gives typed access to the v2_item_source_pack layout, a LinearLayout root with seven required
 * children of mixed types: the ImageViews contact_us_arrow, ivBG and iv_lock, the CardView
 * cv_top_panel, the RelativeLayout rl_background, and the TextViews tv_amount and tv_pack_name.
 * bind resolves them one by one. It either returns a binding holding all seven plus the root or
 * throws on the first one missing. The inflate overloads only create the view tree and delegate to
 * bind.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemSourcePackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsArrow;

  @NonNull
  public final CardView cvTopPanel;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPackName;

  /**
   * Only bind calls this constructor, and only with references it has already checked for null.
   */
  private V2ItemSourcePackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactUsArrow, @NonNull CardView cvTopPanel, @NonNull ImageView ivBG,
      @NonNull ImageView ivLock, @NonNull RelativeLayout rlBackground, @NonNull TextView tvAmount,
      @NonNull TextView tvPackName) {
    this.rootView = rootView;
    this.contactUsArrow = contactUsArrow;
    this.cvTopPanel = cvTopPanel;
    this.ivBG = ivBG;
    this.ivLock = ivLock;
    this.rlBackground = rlBackground;
    this.tvAmount = tvAmount;
    this.tvPackName = tvPackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemSourcePackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemSourcePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so that attaching is controlled only by the explicit
    // addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_item_source_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemSourcePackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The seven lookups run in this order and stop at the first failure. For example, a layout
      // lacking both iv_lock and tv_amount reports only iv_lock.
      id = R.id.contact_us_arrow;
      ImageView contactUsArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactUsArrow == null) {
        break missingId;
      }

      id = R.id.cv_top_panel;
      CardView cvTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvTopPanel == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rl_background;
      // The variable's declared type is the type the child must have. A view with this id of
      // another type fails with a ClassCastException at this assignment, not with the missing-view
      // error.
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      return new V2ItemSourcePackBinding((LinearLayout) rootView, contactUsArrow, cvTopPanel, ivBG,
          ivLock, rlBackground, tvAmount, tvPackName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
