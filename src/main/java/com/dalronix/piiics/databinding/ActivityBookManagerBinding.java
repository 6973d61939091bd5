/*
 * Holds typed references to the views of the activity_book_manager layout: app bar, toolbar, photo
 * and order buttons, a price panel with book and shipping labels, a design-unlock area, a list, a
 * progress bar and a top toast card. inflate builds the tree and passes its root to bind. bind
 * finds every required child by id in a fixed order and wraps the included progress-bar layout in
 * its own binding. It calls the private constructor only once all views are found. Any missing
 * view makes bind throw with that id's resource name, so a binding never holds null views.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class ActivityBookManagerBinding implements ViewBinding {
  /**
   * getRoot returns this, so the layout's outermost element must be a CoordinatorLayout or bind
   * fails at its final cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout child found by id, not the root; the root here is the CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialButton btnAddPhotos;

  @NonNull
  public final MaterialButton btnProcessOrder;

  @NonNull
  public final CardView cvPricePanel;

  /**
   * A wrapper binding for the included progress-bar layout; its inner views are reached through
   * this object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivDesignLocker;

  @NonNull
  public final LinearLayout llUnlockDesign;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CardView topToastMessageView;

  @NonNull
  public final MaterialTextView tvBookLabel;

  @NonNull
  public final MaterialTextView tvBookPrice;

  @NonNull
  public final TextView tvDesignMode;

  @NonNull
  public final MaterialTextView tvShippingLabel;

  @NonNull
  public final MaterialTextView tvShippingPrice;

  @NonNull
  public final TextView tvTopToastButtonOk;

  @NonNull
  public final TextView tvTopToastMessage;

  /**
   * Private, so bind is the only source of instances. The arguments are positional and several
   * share a type, for example the four MaterialTextView price and label views. Reordering them in
   * bind's call would silently swap views without a compile error.
   */
  private ActivityBookManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout bottom,
      @NonNull MaterialButton btnAddPhotos, @NonNull MaterialButton btnProcessOrder,
      @NonNull CardView cvPricePanel, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView ivDesignLocker, @NonNull LinearLayout llUnlockDesign,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull CardView topToastMessageView,
      @NonNull MaterialTextView tvBookLabel, @NonNull MaterialTextView tvBookPrice,
      @NonNull TextView tvDesignMode, @NonNull MaterialTextView tvShippingLabel,
      @NonNull MaterialTextView tvShippingPrice, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnAddPhotos = btnAddPhotos;
    this.btnProcessOrder = btnProcessOrder;
    this.cvPricePanel = cvPricePanel;
    this.flTopProgressBar = flTopProgressBar;
    this.ivDesignLocker = ivDesignLocker;
    this.llUnlockDesign = llUnlockDesign;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topToastMessageView = topToastMessageView;
    this.tvBookLabel = tvBookLabel;
    this.tvBookPrice = tvBookPrice;
    this.tvDesignMode = tvDesignMode;
    this.tvShippingLabel = tvShippingLabel;
    this.tvShippingPrice = tvShippingPrice;
    this.tvTopToastButtonOk = tvTopToastButtonOk;
    this.tvTopToastMessage = tvTopToastMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand afterwards, so bind always gets the inflated root. attachToParent true requires
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookManagerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried. The code after the block needs that to build its message. Lookups run in this order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_add_photos;
      MaterialButton btnAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.btnProcessOrder;
      MaterialButton btnProcessOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessOrder == null) {
        break missingId;
      }

      id = R.id.cv_price_panel;
      CardView cvPricePanel = ViewBindings.findChildViewById(rootView, id);
      if (cvPricePanel == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw for them before
      // the views below are looked up.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.iv_design_locker;
      ImageView ivDesignLocker = ViewBindings.findChildViewById(rootView, id);
      if (ivDesignLocker == null) {
        break missingId;
      }

      id = R.id.ll_unlock_design;
      LinearLayout llUnlockDesign = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockDesign == null) {
        break missingId;
      }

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

      id = R.id.top_toast_message_view;
      CardView topToastMessageView = ViewBindings.findChildViewById(rootView, id);
      if (topToastMessageView == null) {
        break missingId;
      }

      id = R.id.tv_book_label;
      MaterialTextView tvBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_price;
      MaterialTextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tv_design_mode;
      TextView tvDesignMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignMode == null) {
        break missingId;
      }

      id = R.id.tv_shipping_label;
      MaterialTextView tvShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLabel == null) {
        break missingId;
      }

      id = R.id.tv_shipping_price;
      MaterialTextView tvShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPrice == null) {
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

      // Reached only when all lookups succeeded. The root is cast to CoordinatorLayout only here,
      // after every child was found, so a wrong root type fails last.
      return new ActivityBookManagerBinding((CoordinatorLayout) rootView, appBar, bottom,
          btnAddPhotos, btnProcessOrder, cvPricePanel, binding_flTopProgressBar, ivDesignLocker,
          llUnlockDesign, recyclerView, toolbar, toolbarTitle, topToastMessageView, tvBookLabel,
          tvBookPrice, tvDesignMode, tvShippingLabel, tvShippingPrice, tvTopToastButtonOk,
          tvTopToastMessage);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
