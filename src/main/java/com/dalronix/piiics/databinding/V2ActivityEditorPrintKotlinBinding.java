/*
 * Gives typed access to the views of the v2_activity_editor_print_kotlin layout through one object
 * instead of separate findViewById calls. A caller either inflates the layout with inflate, which
 * passes the new root to bind, or calls bind on a root inflated elsewhere. bind searches for every
 * listed id beneath that root and only then runs the private constructor, so an instance exists
 * only when all views were found. The root must be a RelativeLayout, and the progress-bar include
 * is wrapped in its own binding object. All fields are final and set once, so one instance always
 * refers to the views of a single inflated tree.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class V2ActivityEditorPrintKotlinBinding implements ViewBinding {
  /**
   * The inflated root. rlRoot below holds this same object, because bind takes both from the root
   * view passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAddMorePhoto;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clBottomPricePanel;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * Held as a nested binding rather than as a View. bind finds the included layout's root by id
   * and wraps it with V2InclProgressBarBinding.bind, so the include's inner views are reached
   * through this object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivDesignLocker;

  @NonNull
  public final LinearLayout llStatPanel;

  @NonNull
  public final LinearLayout llUnlockDesign;

  /**
   * Not a separate child view. bind sets it by casting the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CardView topToastMessageView;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDesignMode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabelProductName;

  @NonNull
  public final TextView tvLabelShippingPrice;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvProcessed;

  @NonNull
  public final TextView tvShippingPrice;

  @NonNull
  public final TextView tvTopToastButtonOk;

  @NonNull
  public final TextView tvTopToastMessage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored exactly as given, with no checks of its own.
   */
  private V2ActivityEditorPrintKotlinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAddMorePhoto, @NonNull Button btnNext,
      @NonNull ConstraintLayout clBottomPricePanel, @NonNull FrameLayout flTopNotifier,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull ImageView ivDesignLocker,
      @NonNull LinearLayout llStatPanel, @NonNull LinearLayout llUnlockDesign,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull CardView topToastMessageView, @NonNull TextView tvAvg,
      @NonNull TextView tvDesignMode, @NonNull TextView tvError,
      @NonNull TextView tvLabelProductName, @NonNull TextView tvLabelShippingPrice,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvPending, @NonNull TextView tvProcessed,
      @NonNull TextView tvShippingPrice, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddMorePhoto = btnAddMorePhoto;
    this.btnNext = btnNext;
    this.clBottomPricePanel = clBottomPricePanel;
    this.flTopNotifier = flTopNotifier;
    this.flTopProgressBar = flTopProgressBar;
    this.ivDesignLocker = ivDesignLocker;
    this.llStatPanel = llStatPanel;
    this.llUnlockDesign = llUnlockDesign;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topToastMessageView = topToastMessageView;
    this.tvAvg = tvAvg;
    this.tvDesignMode = tvDesignMode;
    this.tvError = tvError;
    this.tvLabelProductName = tvLabelProductName;
    this.tvLabelShippingPrice = tvLabelShippingPrice;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPending = tvPending;
    this.tvProcessed = tvProcessed;
    this.tvShippingPrice = tvShippingPrice;
    this.tvTopToastButtonOk = tvTopToastButtonOk;
    this.tvTopToastMessage = tvTopToastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityEditorPrintKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static V2ActivityEditorPrintKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets the parent supply layout params while
    // bind still gets the layout's own root. With true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.v2_activity_editor_print_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change what bind finds, because its lookups search only beneath
    // root.
    return bind(root);
  }

  @NonNull
  public static V2ActivityEditorPrintKotlinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // On success, control leaves only through the return at the end of the block. Every failed
    // lookup jumps past that return to the error code, with id still holding the failed id.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both appBar and btn_next are absent, only appBar is named.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_more_photo;
      Button btnAddMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMorePhoto == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_bottom_price_panel;
      ConstraintLayout clBottomPricePanel = ViewBindings.findChildViewById(rootView, id);
      if (clBottomPricePanel == null) {
        break missingId;
      }

      id = R.id.fl_top_notifier;
      FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
      if (flTopNotifier == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Found as a plain View because this id marks an include, whose root is then handed to the
      // nested binding class.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.iv_design_locker;
      ImageView ivDesignLocker = ViewBindings.findChildViewById(rootView, id);
      if (ivDesignLocker == null) {
        break missingId;
      }

      id = R.id.ll_stat_panel;
      LinearLayout llStatPanel = ViewBindings.findChildViewById(rootView, id);
      if (llStatPanel == null) {
        break missingId;
      }

      id = R.id.ll_unlock_design;
      LinearLayout llUnlockDesign = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockDesign == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up. A root that is not a RelativeLayout
      // fails here with ClassCastException, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_design_mode;
      TextView tvDesignMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignMode == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label_product_name;
      TextView tvLabelProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProductName == null) {
        break missingId;
      }

      id = R.id.tv_label_shipping_price;
      TextView tvLabelShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelShippingPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_processed;
      TextView tvProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessed == null) {
        break missingId;
      }

      id = R.id.tv_shipping_price;
      TextView tvShippingPrice = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup succeeded. The root is cast again for the rootView field
      // and is the same object as rlRoot.
      return new V2ActivityEditorPrintKotlinBinding((RelativeLayout) rootView, appBar,
          btnAddMorePhoto, btnNext, clBottomPricePanel, flTopNotifier, binding_flTopProgressBar,
          ivDesignLocker, llStatPanel, llUnlockDesign, rlRoot, rvList, toolbar, toolbarTitle,
          topToastMessageView, tvAvg, tvDesignMode, tvError, tvLabelProductName,
          tvLabelShippingPrice, tvOrderPrice, tvPending, tvProcessed, tvShippingPrice,
          tvTopToastButtonOk, tvTopToastMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package-qualified
    // name, so a missing btn_next produces a message ending in a name of the form
    // package:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
