/*
 * Gives typed access to the views of the v2_activity_settings layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree from that layout and hands the root
 * to bind. bind finds each required child by ID in a fixed order, wraps the included progress bar
 * in its own binding, and reuses the root itself as rootContainer. It then builds an instance
 * whose final fields all point into that one tree. The first ID that cannot be found ends the
 * lookup and is reported in the exception thrown.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class V2ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the passed root to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button bntSignOut;

  @NonNull
  public final Button card;

  @NonNull
  public final CheckBox cbReceivePromotions;

  @NonNull
  public final Button currency;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * Wraps the view found under fl_top_progress_bar, so the progress bar's own children are reached
   * through this nested binding.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an ID lookup, so
   * it is never reported as missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shippingMethod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CardView topToastMessageView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvTopToastButtonOk;

  @NonNull
  public final TextView tvTopToastMessage;

  /**
   * Private so that every instance comes through bind, after each argument has been found in the
   * tree.
   */
  private V2ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button bntSignOut, @NonNull Button card, @NonNull CheckBox cbReceivePromotions,
      @NonNull Button currency, @NonNull EditText etEmail, @NonNull FrameLayout flTopNotifier,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull RelativeLayout rootContainer,
      @NonNull ScrollView scrollView, @NonNull Button shippingMethod, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull CardView topToastMessageView,
      @NonNull TextView tvAppVersion, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bntSignOut = bntSignOut;
    this.card = card;
    this.cbReceivePromotions = cbReceivePromotions;
    this.currency = currency;
    this.etEmail = etEmail;
    this.flTopNotifier = flTopNotifier;
    this.flTopProgressBar = flTopProgressBar;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.shippingMethod = shippingMethod;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topToastMessageView = topToastMessageView;
    this.tvAppVersion = tvAppVersion;
    this.tvTopToastButtonOk = tvTopToastButtonOk;
    this.tvTopToastMessage = tvTopToastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at this step so that root is the layout's top view; if
    // attachToParent is set, it is added to the parent explicitly below.
    View root = inflater.inflate(R.layout.v2_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup runs in the order written, and the first null breaks out before the constructor
    // is reached. For example, if appBar and bnt_sign_out are found but card is not, id equals
    // R.id.card and the later views are never searched.
    missingId: {
      id = R.id.appBar;
      // Searches the descendants of rootView; the target type is inferred from the assignment, so
      // a view of another class under this ID fails with ClassCastException instead of being
      // reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bnt_sign_out;
      Button bntSignOut = ViewBindings.findChildViewById(rootView, id);
      if (bntSignOut == null) {
        break missingId;
      }

      id = R.id.card;
      Button card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cbReceivePromotions;
      CheckBox cbReceivePromotions = ViewBindings.findChildViewById(rootView, id);
      if (cbReceivePromotions == null) {
        break missingId;
      }

      id = R.id.currency;
      Button currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fl_top_notifier;
      FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
      if (flTopNotifier == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Only its presence is checked here; the nested bind below resolves what lies inside it and
      // can throw on its own.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      // Needs no lookup and leaves id unchanged; a root that is not a RelativeLayout fails here
      // with ClassCastException before the remaining lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shippingMethod;
      Button shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_toast_message_view;
      CardView topToastMessageView = ViewBindings.findChildViewById(rootView, id);
      if (topToastMessageView == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_top_toast_button_ok;
      TextView tvTopToastButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvTopToastButtonOk == null) {
        break missingId;
      }

      id = R.id.tv_top_toast_message;
      TextView tvTopToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopToastMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again, so the root and
      // rootContainer fields hold the same reference.
      return new V2ActivitySettingsBinding((RelativeLayout) rootView, appBar, bntSignOut, card,
          cbReceivePromotions, currency, etEmail, flTopNotifier, binding_flTopProgressBar,
          rootContainer, scrollView, shippingMethod, toolbar, toolbarTitle, topToastMessageView,
          tvAppVersion, tvTopToastButtonOk, tvTopToastMessage);
    }
    // Converts the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
