/*
 * Holds typed references to the views of the activity_background_page layout: app bar, toolbar,
 * buttons, images, list, progress bar and a top toast card. inflate builds the tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * progress-bar layout in its own binding, and reuses the root as clRoot. If any lookup fails, bind
 * stops there and throws with that id's resource name, so no binding is built with missing views.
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

public final class ActivityBackgroundPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSaveBackground;

  @NonNull
  public final Button btnUnlock;

  /**
   * The same object as rootView. It is taken from the root by a cast, not found by id, so the two
   * fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flButtonContainer;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * A wrapper binding for the included progress-bar layout; its inner views are reached through
   * this object, not directly.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvList;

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

  /**
   * Private, so instances come only from bind. The arguments are positional and many share a type,
   * so reordering them in bind's call would silently swap views without a compile error.
   */
  private ActivityBackgroundPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSaveBackground, @NonNull Button btnUnlock,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flButtonContainer,
      @NonNull FrameLayout flTopNotifier, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivImage, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CardView topToastMessageView, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveBackground = btnSaveBackground;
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
  public static ActivityBackgroundPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the inflater has no container to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand so bind always
    // receives the inflated root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_background_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, and the
    // code after the block turns it into a message. Lookups run top to bottom, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_background;
      Button btnSaveBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBackground == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout ends
      // bind with a ClassCastException here, not the missing-id exception.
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
      // The nested bind validates the included layout's own children and may throw before the
      // views below are checked.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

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
      // Unlike the included progress bar, the toolbar here is kept as a plain Toolbar view, not a
      // nested binding.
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

      return new ActivityBackgroundPageBinding((ConstraintLayout) rootView, appBar,
          btnSaveBackground, btnUnlock, clRoot, flButtonContainer, flTopNotifier,
          binding_flTopProgressBar, ivBackground, ivImage, rvList, toolbar, toolbarTitle,
          topToastMessageView, tvTopToastButtonOk, tvTopToastMessage);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
