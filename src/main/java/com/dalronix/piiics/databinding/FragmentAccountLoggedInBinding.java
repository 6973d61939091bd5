/*
 * Inflates fragment_account_logged_in and binds seven required descendants under a
 * NestedScrollView root: four MaterialButtons, two ImageViews and a MaterialTextView. Both inflate
 * overloads funnel into bind, and bind is the only caller of the private constructor, so each
 * field of a returned instance is non-null. bind checks the IDs in field order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class FragmentAccountLoggedInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonHelp;

  @NonNull
  public final MaterialButton buttonMyInfo;

  @NonNull
  public final MaterialButton buttonMyOrders;

  @NonNull
  public final MaterialButton buttonSettings;

  @NonNull
  public final ImageView cvReferral;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView tvCredits;

  private FragmentAccountLoggedInBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonHelp, @NonNull MaterialButton buttonMyInfo,
      @NonNull MaterialButton buttonMyOrders, @NonNull MaterialButton buttonSettings,
      @NonNull ImageView cvReferral, @NonNull ImageView ivLogo,
      @NonNull MaterialTextView tvCredits) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.buttonMyInfo = buttonMyInfo;
    this.buttonMyOrders = buttonMyOrders;
    this.buttonSettings = buttonSettings;
    this.cvReferral = cvReferral;
    this.ivLogo = ivLogo;
    this.tvCredits = tvCredits;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_logged_in, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps the binding rooted at the inflated view rather than
      // at parent. Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoggedInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The first null lookup skips the remaining lookups and the constructor. For a layout missing
    // both button_settings and iv_logo, id is left as R.id.button_settings, iv_logo is never
    // searched, and only button_settings is reported.
    missingId: {
      id = R.id.button_help;
      MaterialButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_my_info;
      MaterialButton buttonMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyInfo == null) {
        break missingId;
      }

      id = R.id.button_my_orders;
      MaterialButton buttonMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyOrders == null) {
        break missingId;
      }

      id = R.id.button_settings;
      MaterialButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.cv_referral;
      ImageView cvReferral = ViewBindings.findChildViewById(rootView, id);
      if (cvReferral == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      MaterialTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; a root of any other type fails this cast with
      // ClassCastException.
      return new FragmentAccountLoggedInBinding((NestedScrollView) rootView, buttonHelp, buttonMyInfo,
          buttonMyOrders, buttonSettings, cvReferral, ivLogo, tvCredits);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
