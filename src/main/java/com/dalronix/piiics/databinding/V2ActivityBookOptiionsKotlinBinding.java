/*
 * Wraps the v2_activity_book_optiions_kotlin layout, a ConstraintLayout root, and exposes
 * seventeen typed fields: buttons, images, price and header texts, a toolbar and its title, and
 * one nested binding. Both inflate overloads end in bind, which looks up each id in turn. It
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * flTopProgressBar holds a V2InclProgressBarBinding built from the view found under
 * fl_top_progress_bar, so that class's bind runs in the middle of this one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ActivityBookOptiionsKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddGlossy;

  @NonNull
  public final Button btnMateCover;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRemoveLogo;

  @NonNull
  public final CardView cvRemoveLogo;

  @NonNull
  public final FrameLayout flBottomControlPanel;

  /**
   * Holds a binding rather than a view: the view found under fl_top_progress_bar is passed to
   * V2InclProgressBarBinding.bind and the result is stored here.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final AppCompatImageView ivGlossySisi;

  @NonNull
  public final AppCompatImageView ivMateCover;

  @NonNull
  public final AppCompatImageView ivRemoveLogo;

  @NonNull
  public final LinearLayout llGlossy;

  /**
   * Found as a descendant of the root, unlike the toolbar layouts in this package where the
   * Toolbar is the root itself.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGlossyPagePrice;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMateCoverPagePrice;

  @NonNull
  public final TextView tvRemoveLogoPrice;

  /**
   * Takes every part already resolved; only bind calls it, after all seventeen lookups succeed, so
   * each looked-up view is non-null.
   */
  private V2ActivityBookOptiionsKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddGlossy, @NonNull Button btnMateCover, @NonNull Button btnNext,
      @NonNull Button btnRemoveLogo, @NonNull CardView cvRemoveLogo,
      @NonNull FrameLayout flBottomControlPanel, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull AppCompatImageView ivGlossySisi, @NonNull AppCompatImageView ivMateCover,
      @NonNull AppCompatImageView ivRemoveLogo, @NonNull LinearLayout llGlossy,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvGlossyPagePrice,
      @NonNull TextView tvHeader, @NonNull TextView tvMateCoverPagePrice,
      @NonNull TextView tvRemoveLogoPrice) {
    this.rootView = rootView;
    this.btnAddGlossy = btnAddGlossy;
    this.btnMateCover = btnMateCover;
    this.btnNext = btnNext;
    this.btnRemoveLogo = btnRemoveLogo;
    this.cvRemoveLogo = cvRemoveLogo;
    this.flBottomControlPanel = flBottomControlPanel;
    this.flTopProgressBar = flTopProgressBar;
    this.ivGlossySisi = ivGlossySisi;
    this.ivMateCover = ivMateCover;
    this.ivRemoveLogo = ivRemoveLogo;
    this.llGlossy = llGlossy;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGlossyPagePrice = tvGlossyPagePrice;
    this.tvHeader = tvHeader;
    this.tvMateCoverPagePrice = tvMateCoverPagePrice;
    this.tvRemoveLogoPrice = tvRemoveLogoPrice;
  }

  /**
   * Returns the root cast in bind; each looked-up view in the fields lies below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityBookOptiionsKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityBookOptiionsKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching waits for addView,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.v2_activity_book_optiions_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityBookOptiionsKotlinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order below, each stored in id before its lookup, so the first
    // missing one wins: if both btn_next and tv_header are absent, the block breaks at btn_next
    // and the message names it.
    missingId: {
      id = R.id.btn_add_glossy;
      Button btnAddGlossy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGlossy == null) {
        break missingId;
      }

      id = R.id.btn_mate_cover;
      Button btnMateCover = ViewBindings.findChildViewById(rootView, id);
      if (btnMateCover == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_remove_logo;
      Button btnRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLogo == null) {
        break missingId;
      }

      id = R.id.cv_remove_logo;
      CardView cvRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvRemoveLogo == null) {
        break missingId;
      }

      id = R.id.fl_bottom_control_panel;
      FrameLayout flBottomControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (flBottomControlPanel == null) {
        break missingId;
      }

      // Kept as a plain View because it is only handed to the nested binding, not stored itself.
      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups, so anything it throws surfaces ahead of
      // a later missing id such as iv_glossy_sisi.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.iv_glossy_sisi;
      AppCompatImageView ivGlossySisi = ViewBindings.findChildViewById(rootView, id);
      if (ivGlossySisi == null) {
        break missingId;
      }

      id = R.id.iv_mate_cover;
      AppCompatImageView ivMateCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMateCover == null) {
        break missingId;
      }

      id = R.id.iv_remove_logo;
      AppCompatImageView ivRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLogo == null) {
        break missingId;
      }

      id = R.id.ll_glossy;
      LinearLayout llGlossy = ViewBindings.findChildViewById(rootView, id);
      if (llGlossy == null) {
        break missingId;
      }

      // Looked up like any other child here, so a missing toolbar is reported by its id rather
      // than as a failed cast.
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

      id = R.id.tv_glossy_page_price;
      TextView tvGlossyPagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGlossyPagePrice == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_mate_cover_page_price;
      TextView tvMateCoverPagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMateCoverPagePrice == null) {
        break missingId;
      }

      id = R.id.tv_remove_logo_price;
      TextView tvRemoveLogoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLogoPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups, so a root of another type that
      // contains every id fails here with ClassCastException.
      return new V2ActivityBookOptiionsKotlinBinding((ConstraintLayout) rootView, btnAddGlossy,
          btnMateCover, btnNext, btnRemoveLogo, cvRemoveLogo, flBottomControlPanel,
          binding_flTopProgressBar, ivGlossySisi, ivMateCover, ivRemoveLogo, llGlossy, toolbar,
          toolbarTitle, tvGlossyPagePrice, tvHeader, tvMateCoverPagePrice, tvRemoveLogoPrice);
    }
    // getResourceName turns the numeric id back into its resource name for the message; the
    // exception is a NullPointerException, matching the other bindings in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
