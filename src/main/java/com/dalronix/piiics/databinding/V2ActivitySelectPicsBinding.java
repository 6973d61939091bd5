/*
 * Gives typed access to the views of the v2_activity_select_pics layout, so callers can reach them
 * without repeated ID lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by ID, wraps the included progress bar
 * in its own binding, and passes everything to the private constructor. The fields are final and
 * set once, and every reference points into the single tree that getRoot returns. If a required ID
 * is absent, bind stops at that view and throws an exception that names its resource.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalronix.piiics.R;

public final class V2ActivitySelectPicsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * This is not a raw view: the child found under fl_top_progress_bar is wrapped in its own
   * V2InclProgressBarBinding, so its inner views are reached through this nested object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final CardView toastMessageView;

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

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final CoordinatorLayout viewpagerContainer;

  /**
   * Private, so instances only come from bind, which has already found every argument in the tree
   * before this runs.
   */
  private V2ActivitySelectPicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull Button buttonNext,
      @NonNull FrameLayout flTopNotifier, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView toastMessage,
      @NonNull CardView toastMessageView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CardView topToastMessageView, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage, @NonNull ViewPager viewpager,
      @NonNull CoordinatorLayout viewpagerContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonNext = buttonNext;
    this.flTopNotifier = flTopNotifier;
    this.flTopProgressBar = flTopProgressBar;
    this.tabLayout = tabLayout;
    this.toastMessage = toastMessage;
    this.toastMessageView = toastMessageView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topToastMessageView = topToastMessageView;
    this.tvTopToastButtonOk = tvTopToastButtonOk;
    this.tvTopToastMessage = tvTopToastMessage;
    this.viewpager = viewpager;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySelectPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySelectPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here even when a parent is given; the parent still supplies layout
    // parameters, while root stays the layout's own top view rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.v2_activity_select_pics, parent, false);
    // Attaching by hand after inflation gives the same result as inflating into the parent, but
    // keeps root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySelectPicsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found, which the message below reports.
    int id;
    // Lookups run in the order written, and the first null result breaks out of this block before
    // the constructor is reached, so the reported ID is always the first missing one. For example,
    // if app_bar_layout is found but button_next is not, id holds R.id.button_next when the throw
    // runs.
    missingId: {
      id = R.id.app_bar_layout;
      // Searches the descendants of rootView for this ID; the result type comes from the
      // assignment, so a view with this ID but another class fails with ClassCastException rather
      // than as missing.
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.fl_top_notifier;
      FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
      if (flTopNotifier == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Held as a plain View because only its presence is checked here; the nested bind on the
      // next step resolves its inner views and can throw on its own if they are absent.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toast_message_view;
      CardView toastMessageView = ViewBindings.findChildViewById(rootView, id);
      if (toastMessageView == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_container;
      CoordinatorLayout viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new V2ActivitySelectPicsBinding((ConstraintLayout) rootView, appBarLayout, buttonNext,
          flTopNotifier, binding_flTopProgressBar, tabLayout, toastMessage, toastMessageView,
          toolbar, toolbarTitle, topToastMessageView, tvTopToastButtonOk, tvTopToastMessage,
          viewpager, viewpagerContainer);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
