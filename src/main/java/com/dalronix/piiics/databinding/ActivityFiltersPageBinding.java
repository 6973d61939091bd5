/*
 * Binds the activity_filters_page layout: a ConstraintLayout root with an app bar and toolbar, two
 * buttons, two image views, a list, two frame containers and a CardView with two TextViews for the
 * top toast. The inflate overloads build the tree and pass the root to bind. bind checks fourteen
 * ids in a fixed order, reuses the root as clRoot and binds the progress-bar include, and only
 * then calls the private constructor. The first missing id stops bind with a NullPointerException
 * naming it, so no partly filled instance is ever returned.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class ActivityFiltersPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSaveFilter;

  @NonNull
  public final Button btnUnlock;

  /**
   * Set from the root by a cast in bind, not by an id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flButtonContainer;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * Holds the binding of the included progress bar, not a View.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Unlike the toolbar field in the filters binding, this is the androidx Toolbar view itself,
   * found directly by id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CardView topToastMessageView;

  @NonNull
  public final TextView tvTopToastButtonOk;

  @NonNull
  public final TextView tvTopToastMessage;

  private ActivityFiltersPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSaveFilter, @NonNull Button btnUnlock,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flButtonContainer,
      @NonNull FrameLayout flTopNotifier, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivImage, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CardView topToastMessageView, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveFilter = btnSaveFilter;
    this.btnUnlock = btnUnlock;
    this.clRoot = clRoot;
    this.flButtonContainer = flButtonContainer;
    this.flTopNotifier = flTopNotifier;
    this.flTopProgressBar = flTopProgressBar;
    this.ivBackground = ivBackground;
    this.ivImage = ivImage;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topToastMessageView = topToastMessageView;
    this.tvTopToastButtonOk = tvTopToastButtonOk;
    this.tvTopToastMessage = tvTopToastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching is left to the next step so it
    // happens only when asked.
    View root = inflater.inflate(R.layout.activity_filters_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break the handler below reports exactly the
      // view that was absent.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_filter;
      Button btnSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFilter == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // three views have already been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_notifier;
      FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
      if (flTopNotifier == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      // Resource ids mix snake_case and camelCase, for example iv_background here beside ivImage;
      // each must match the id as spelled in the layout file.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast is to the androidx Toolbar, so a platform android.widget.Toolbar under this id in
      // the layout would fail here.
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

      // Arguments follow the constructor's order; same-typed neighbours such as the two Buttons or
      // the three TextViews would still compile if swapped.
      return new ActivityFiltersPageBinding((ConstraintLayout) rootView, appBar, btnSaveFilter,
          btnUnlock, clRoot, flButtonContainer, flTopNotifier, binding_flTopProgressBar,
          ivBackground, ivImage, rvList, toolbar, toolbarTitle, topToastMessageView,
          tvTopToastButtonOk, tvTopToastMessage);
    }
    // For a layout without the OK label, the message ends in
    // com.dalronix.piiics:id/tv_top_toast_button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
