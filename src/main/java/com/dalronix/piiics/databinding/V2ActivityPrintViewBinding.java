/*
 * Holds typed references to the views of the v2_activity_print_view layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind finds twenty-three
 * child views in a fixed order and wraps the included progress bar view in its own binding. It
 * reuses the root itself as clRoot. The first failed lookup stops the chain with a
 * NullPointerException naming that view's ID, and no binding is built.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;
import com.dalronix.piiics.view.RoundedImageView;
import com.xiaopo.flying.sticker.StickerView;

public final class V2ActivityPrintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSave;

  /**
   * Not a child lookup: bind assigns the root itself here, so clRoot and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final FrameLayout flContentPolygon;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * Binding for the view with ID fl_top_progress_bar; V2InclProgressBarBinding.bind validates that
   * layout's own children while this binding is built.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final HorizontalScrollView hsvPanel;

  /**
   * Typed as the app's own RoundedImageView, so the view with ID image_viewer must be that class
   * or a subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageViewer;

  @NonNull
  public final ImageView ivBackground;

  /**
   * The seven LinearLayout fields from llActionPanel to llText are each looked up by their own ID
   * and checked in the order declared.
   */
  @NonNull
  public final LinearLayout llActionPanel;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A CardView, two TextViews and a FrameLayout are separate lookups; none is reached through
   * another, so each needs its own ID in the layout.
   */
  @NonNull
  public final CardView topToastMessageView;

  @NonNull
  public final TextView tvTopToastButtonOk;

  @NonNull
  public final TextView tvTopToastMessage;

  /**
   * Typed as the sticker library's StickerView; a view with ID vStickerView of another class fails
   * at lookup.
   */
  @NonNull
  public final StickerView vStickerView;

  /**
   * Only stores references; every argument has already been checked non-null by bind, which is the
   * sole caller.
   */
  private V2ActivityPrintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSave, @NonNull RelativeLayout clRoot,
      @NonNull FrameLayout flContentPolygon, @NonNull FrameLayout flFragmentContainer,
      @NonNull FrameLayout flImageContainer, @NonNull FrameLayout flTopNotifier,
      @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull HorizontalScrollView hsvPanel, @NonNull RoundedImageView imageViewer,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llActionPanel,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llCrop, @NonNull LinearLayout llFilters,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llSticker, @NonNull LinearLayout llText,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CardView topToastMessageView, @NonNull TextView tvTopToastButtonOk,
      @NonNull TextView tvTopToastMessage, @NonNull StickerView vStickerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.flContentPolygon = flContentPolygon;
    this.flFragmentContainer = flFragmentContainer;
    this.flImageContainer = flImageContainer;
    this.flTopNotifier = flTopNotifier;
    this.flTopProgressBar = flTopProgressBar;
    this.hsvPanel = hsvPanel;
    this.imageViewer = imageViewer;
    this.ivBackground = ivBackground;
    this.llActionPanel = llActionPanel;
    this.llColor = llColor;
    this.llCrop = llCrop;
    this.llFilters = llFilters;
    this.llLayout = llLayout;
    this.llSticker = llSticker;
    this.llText = llText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topToastMessageView = topToastMessageView;
    this.tvTopToastButtonOk = tvTopToastButtonOk;
    this.tvTopToastMessage = tvTopToastMessage;
    this.vStickerView = vStickerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the parent's layout params without letting
    // the inflater attach; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.v2_activity_print_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityPrintViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every search, so when a lookup breaks out of this block, id still names
      // the missing view; for example, a layout without btn_save passes appBar, stops at btn_save,
      // and reports R.id.btn_save.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast needs no lookup and writes nothing to id, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.flContentPolygon;
      FrameLayout flContentPolygon = ViewBindings.findChildViewById(rootView, id);
      if (flContentPolygon == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_notifier;
      FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
      if (flTopNotifier == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // The included root is found as a plain View because only its binding is stored.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The nested bind runs now, so a child missing inside the included layout throws from there
      // before hsvPanel and the later views are checked.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.hsvPanel;
      HorizontalScrollView hsvPanel = ViewBindings.findChildViewById(rootView, id);
      if (hsvPanel == null) {
        break missingId;
      }

      id = R.id.image_viewer;
      RoundedImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The seven LinearLayout lookups that start here follow field order; if several are missing,
      // the earliest in this sequence is the one reported.
      id = R.id.ll_action_panel;
      LinearLayout llActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (llActionPanel == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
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

      // Last lookup; reaching the constructor below means all twenty-three children were found.
      id = R.id.vStickerView;
      StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
      if (vStickerView == null) {
        break missingId;
      }

      // rootView is passed again as the root while clRoot carries the same view as a field.
      return new V2ActivityPrintViewBinding((RelativeLayout) rootView, appBar, btnSave, clRoot,
          flContentPolygon, flFragmentContainer, flImageContainer, flTopNotifier,
          binding_flTopProgressBar, hsvPanel, imageViewer, ivBackground, llActionPanel, llColor,
          llCrop, llFilters, llLayout, llSticker, llText, toolbar, toolbarTitle,
          topToastMessageView, tvTopToastButtonOk, tvTopToastMessage, vStickerView);
    }
    // getResourceName turns the int held in id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
