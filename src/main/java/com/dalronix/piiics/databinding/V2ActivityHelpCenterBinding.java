/*
 * Gives typed access to the views of the v2_activity_help_center layout: an app bar, a toolbar
 * with its title, and seven MaterialButtons. inflate builds the layout and passes its root to
 * bind, or bind can be called on a root inflated elsewhere. bind finds every id beneath a
 * LinearLayout root and creates the object only when all of them are present. Otherwise it throws,
 * naming the first id that was not found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dalronix.piiics.R;

public final class V2ActivityHelpCenterBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not found by id; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnContactUs;

  @NonNull
  public final MaterialButton btnDiscount;

  @NonNull
  public final MaterialButton btnFaq;

  @NonNull
  public final MaterialButton btnOrderArrive;

  @NonNull
  public final MaterialButton btnPrivacy;

  @NonNull
  public final MaterialButton btnProductFree;

  @NonNull
  public final MaterialButton btnTerms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances exist only after bind has found all nine child views.
   */
  private V2ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnContactUs,
      @NonNull MaterialButton btnDiscount, @NonNull MaterialButton btnFaq,
      @NonNull MaterialButton btnOrderArrive, @NonNull MaterialButton btnPrivacy,
      @NonNull MaterialButton btnProductFree, @NonNull MaterialButton btnTerms,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContactUs = btnContactUs;
    this.btnDiscount = btnDiscount;
    this.btnFaq = btnFaq;
    this.btnOrderArrive = btnOrderArrive;
    this.btnPrivacy = btnPrivacy;
    this.btnProductFree = btnProductFree;
    this.btnTerms = btnTerms;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, so root is always the layout's own root even when
    // parent is given.
    View root = inflater.inflate(R.layout.v2_activity_help_center, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Each break skips the return and reaches the error code with id set to the lookup that
    // failed.
    missingId: {
      // Lookups run in field order, so with several views missing, the one checked earliest is the
      // one reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_discount;
      MaterialButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      MaterialButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_order_arrive;
      MaterialButton btnOrderArrive = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderArrive == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      MaterialButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_product_free;
      MaterialButton btnProductFree = ViewBindings.findChildViewById(rootView, id);
      if (btnProductFree == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      MaterialButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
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

      // Reached only when every lookup found its view.
      return new V2ActivityHelpCenterBinding((LinearLayout) rootView, appBar, btnContactUs,
          btnDiscount, btnFaq, btnOrderArrive, btnPrivacy, btnProductFree, btnTerms, toolbar,
          toolbarTitle);
    }
    // Reached only via a break. A missing btn_faq, for example, gives a message ending in a name
    // of the form package:id/btn_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
