/*
 * Binds the views of the activity_settings layout, whose FrameLayout root also serves as the
 * rootContainer field. inflate inflates the layout and calls bind. bind looks up each required
 * child by ID, wraps the progress-bar and toolbar includes in their own binding classes, and
 * passes the results to the private constructor. The first ID that is not found aborts bind with a
 * NullPointerException naming it.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bntSignOut;

  @NonNull
  public final Button card;

  @NonNull
  public final CheckBox cbReceivePromotions;

  @NonNull
  public final Button currency;

  /**
   * Binding for the included layout with ID progressBar, not the raw view.
   */
  @NonNull
  public final LayoutProgressBarGrayBinding progressBar;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shippingMethod;

  /**
   * The include with ID toolbar is bound through ToolbarSelectPicsActivityBinding.
   */
  @NonNull
  public final ToolbarSelectPicsActivityBinding toolbar;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Reachable only through bind, which has already rejected every null view.
   */
  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull Button bntSignOut,
      @NonNull Button card, @NonNull CheckBox cbReceivePromotions, @NonNull Button currency,
      @NonNull LayoutProgressBarGrayBinding progressBar, @NonNull FrameLayout rootContainer,
      @NonNull ScrollView scrollView, @NonNull Button shippingMethod,
      @NonNull ToolbarSelectPicsActivityBinding toolbar, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.bntSignOut = bntSignOut;
    this.card = card;
    this.cbReceivePromotions = cbReceivePromotions;
    this.currency = currency;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.shippingMethod = shippingMethod;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, if requested, happens by hand after
    // inflation.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id left at the missing view's ID. For example, if card is
    // absent, id is R.id.card and the later lookups never run.
    missingId: {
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

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarGrayBinding binding_progressBar = LayoutProgressBarGrayBinding.bind(progressBar);

      // The root is taken as rootContainer without a lookup. A non-FrameLayout root throws
      // ClassCastException here, after the first five lookups have already run.
      FrameLayout rootContainer = (FrameLayout) rootView;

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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view; its inner views are handled by that binding's own bind.
      ToolbarSelectPicsActivityBinding binding_toolbar = ToolbarSelectPicsActivityBinding.bind(toolbar);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Runs only after every required view has been found; the root is cast again for the private
      // field.
      return new ActivitySettingsBinding((FrameLayout) rootView, bntSignOut, card,
          cbReceivePromotions, currency, binding_progressBar, rootContainer, scrollView,
          shippingMethod, binding_toolbar, tvAppVersion);
    }
    // Resolves the failing numeric ID to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
