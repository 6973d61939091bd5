/*
 * Binds the contact-us orders screen, the v2_activity_contact_us_orders layout, into typed fields.
 * inflate builds the tree, bind finds the root's required descendants by id in a fixed order, and
 * the private constructor stores them. The root serves as both rootView and container, and
 * fl_top_progress_bar is kept as a nested V2InclProgressBarBinding. The first id that cannot be
 * found stops binding with a NullPointerException that names it.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class V2ActivityContactUsOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoOrders;

  /**
   * Only bind calls this, after null-checking every argument, so it assigns without checks of its
   * own.
   */
  private V2ActivityContactUsOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout container,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvNoOrders) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.flTopProgressBar = flTopProgressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNoOrders = tvNoOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityContactUsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityContactUsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and never attaches there; attaching is
    // left to addView, so a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.v2_activity_contact_us_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityContactUsOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // id is set before each lookup, so a missing recycler_view, for example, leaves id equal to
    // R.id.recycler_view for the message below. appBar is checked first, so its absence hides any
    // later gaps.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast, not looked up: the root doubles as container, so a root of another type throws a
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // Only a non-null view reaches the nested bind, which wraps it in the included layout's own
      // binding.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_no_orders;
      TextView tvNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrders == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as container, so the two fields always refer to
      // the same view.
      return new V2ActivityContactUsOrdersBinding((ConstraintLayout) rootView, appBar, container,
          binding_flTopProgressBar, recyclerView, toolbar, toolbarTitle, tvNoOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
