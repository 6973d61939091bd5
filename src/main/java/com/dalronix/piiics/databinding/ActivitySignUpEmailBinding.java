/*
 * Gives typed access to the widgets of the email sign-up screen, so callers use final fields
 * instead of repeated ID lookups. Both inflate methods create the layout and then call bind, and
 * callers that already hold an inflated root can call bind directly. bind looks up thirteen child
 * views in a fixed order and wraps the progress bar and toolbar includes in their own binding
 * types. It stops at the first missing ID and reports that ID by its resource name. The root is
 * kept private and is exposed only through getRoot.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class ActivitySignUpEmailBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSingUpEmail;

  @NonNull
  public final CheckBox cbReceivePromotions;

  @NonNull
  public final CardView cvReceivePromotions;

  @NonNull
  public final EditText etUserFirstName;

  /**
   * Holds the nested binding of the included progress bar rather than the raw view, so that
   * layout's own children are already resolved.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivPromotionIcon;

  /**
   * Also a nested binding, for an included toolbar layout, and not a Toolbar widget.
   */
  @NonNull
  public final ToolbarSelectPicsActivityBinding toolbar;

  /**
   * An EditText despite its tv prefix, like tvUserPassword, so it holds editable user input.
   */
  @NonNull
  public final EditText tvEmailAddress;

  @NonNull
  public final TextView tvPromotionLabelBottom;

  @NonNull
  public final TextView tvPromotionLabelTop;

  @NonNull
  public final EditText tvUserPassword;

  /**
   * Private, so instances come only from bind, which has checked every argument before calling it.
   */
  private ActivitySignUpEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSingUpEmail,
      @NonNull CheckBox cbReceivePromotions, @NonNull CardView cvReceivePromotions,
      @NonNull EditText etUserFirstName, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull Guideline guideline4, @NonNull ImageView ivPromotionIcon,
      @NonNull ToolbarSelectPicsActivityBinding toolbar, @NonNull EditText tvEmailAddress,
      @NonNull TextView tvPromotionLabelBottom, @NonNull TextView tvPromotionLabelTop,
      @NonNull EditText tvUserPassword) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSingUpEmail = btnSingUpEmail;
    this.cbReceivePromotions = cbReceivePromotions;
    this.cvReceivePromotions = cvReceivePromotions;
    this.etUserFirstName = etUserFirstName;
    this.flTopProgressBar = flTopProgressBar;
    this.guideline4 = guideline4;
    this.ivPromotionIcon = ivPromotionIcon;
    this.toolbar = toolbar;
    this.tvEmailAddress = tvEmailAddress;
    this.tvPromotionLabelBottom = tvPromotionLabelBottom;
    this.tvPromotionLabelTop = tvPromotionLabelTop;
    this.tvUserPassword = tvUserPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; the parent is still passed so the inflater
    // can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_sign_up_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpEmailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out past the return to the error path, so the constructor runs only
    // when all thirteen views exist.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSingUpEmail;
      Button btnSingUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSingUpEmail == null) {
        break missingId;
      }

      id = R.id.cbReceivePromotions;
      CheckBox cbReceivePromotions = ViewBindings.findChildViewById(rootView, id);
      if (cbReceivePromotions == null) {
        break missingId;
      }

      id = R.id.cv_receive_promotions;
      CardView cvReceivePromotions = ViewBindings.findChildViewById(rootView, id);
      if (cvReceivePromotions == null) {
        break missingId;
      }

      id = R.id.etUserFirstName;
      EditText etUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etUserFirstName == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Fetched as a plain View because it is the root of an included layout; the nested bind
      // below then resolves that layout's children and can throw for them with its own missing ID.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivPromotionIcon;
      ImageView ivPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSelectPicsActivityBinding binding_toolbar = ToolbarSelectPicsActivityBinding.bind(toolbar);

      id = R.id.tvEmailAddress;
      EditText tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvPromotionLabelBottom;
      TextView tvPromotionLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabelBottom == null) {
        break missingId;
      }

      id = R.id.tvPromotionLabelTop;
      TextView tvPromotionLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabelTop == null) {
        break missingId;
      }

      id = R.id.tvUserPassword;
      EditText tvUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySignUpEmailBinding((RelativeLayout) rootView, appBarLayout, btnSingUpEmail,
          cbReceivePromotions, cvReceivePromotions, etUserFirstName, binding_flTopProgressBar,
          guideline4, ivPromotionIcon, binding_toolbar, tvEmailAddress, tvPromotionLabelBottom,
          tvPromotionLabelTop, tvUserPassword);
    }
    // Turns the numeric ID into its full resource name. For example, if the app bar and button are
    // found but R.id.cbReceivePromotions is not, the message ends in
    // "<package>:id/cbReceivePromotions". The local can share the block label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
