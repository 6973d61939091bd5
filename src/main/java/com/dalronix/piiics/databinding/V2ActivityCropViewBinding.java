/*
 * Binds the crop screen's v2_activity_crop_view layout into typed fields. inflate builds the tree,
 * bind looks up each required descendant by id in a fixed order, and the private constructor
 * stores the results, so the fields are filled only after every lookup has succeeded. Here the
 * root is a RelativeLayout and is exposed twice, as rootView and as clRoot. The
 * fl_top_progress_bar view is kept as a nested V2InclProgressBarBinding. The first id that cannot
 * be found stops binding with a NullPointerException that carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.SquareFrameLayoutMinSide;

public final class V2ActivityCropViewBinding implements ViewBinding {
  /**
   * Same RelativeLayout as clRoot; bind casts the root once for each of the two fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout clRoot;

  /**
   * Typed as SquareFrameLayoutMinSide, so the view at flContentPolygon must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SquareFrameLayoutMinSide flContentPolygon;

  @NonNull
  public final FrameLayout flControlPanel;

  @NonNull
  public final FrameLayout flImageContainer;

  /**
   * Holds the nested binding built from the fl_top_progress_bar view, not the view itself.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final LinearLayout hsvFullPanel;

  /**
   * Typed as GestureImageView, so the view at image_viewer must be of that type for bind to
   * succeed.
   */
  @NonNull
  public final GestureImageView imageViewer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llFlipImage;

  @NonNull
  public final LinearLayout llFlipImageSimply;

  @NonNull
  public final LinearLayout llRotateCropLayout;

  @NonNull
  public final LinearLayout llRotateImage;

  @NonNull
  public final LinearLayout llRotateImageSimply;

  @NonNull
  public final LinearLayout llSimplyPanel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters are positional, and seven of them are LinearLayouts. Swapping two of those in
   * bind's return statement would still compile but would put the wrong view in a field, so the
   * argument order there must match this list.
   */
  private V2ActivityCropViewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnSave, @NonNull RelativeLayout clRoot,
      @NonNull SquareFrameLayoutMinSide flContentPolygon, @NonNull FrameLayout flControlPanel,
      @NonNull FrameLayout flImageContainer, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull LinearLayout hsvFullPanel, @NonNull GestureImageView imageViewer,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llFlipImage,
      @NonNull LinearLayout llFlipImageSimply, @NonNull LinearLayout llRotateCropLayout,
      @NonNull LinearLayout llRotateImage, @NonNull LinearLayout llRotateImageSimply,
      @NonNull LinearLayout llSimplyPanel, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.flContentPolygon = flContentPolygon;
    this.flControlPanel = flControlPanel;
    this.flImageContainer = flImageContainer;
    this.flTopProgressBar = flTopProgressBar;
    this.hsvFullPanel = hsvFullPanel;
    this.imageViewer = imageViewer;
    this.ivBackground = ivBackground;
    this.llFlipImage = llFlipImage;
    this.llFlipImageSimply = llFlipImageSimply;
    this.llRotateCropLayout = llRotateCropLayout;
    this.llRotateImage = llRotateImage;
    this.llRotateImageSimply = llRotateImageSimply;
    this.llSimplyPanel = llSimplyPanel;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attaching done by addView below. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.v2_activity_crop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityCropViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // id is updated before every lookup. If appBar and btn_save are found but flContentPolygon is
    // missing, the break leaves id equal to R.id.flContentPolygon and no later view is checked.
    missingId: {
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

      // The root is taken as clRoot by a cast rather than a lookup, so no null check applies; a
      // root that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.flContentPolygon;
      SquareFrameLayoutMinSide flContentPolygon = ViewBindings.findChildViewById(rootView, id);
      if (flContentPolygon == null) {
        break missingId;
      }

      id = R.id.fl_control_panel;
      FrameLayout flControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (flControlPanel == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Looked up as a plain View because it is passed to the nested binding's bind instead of
      // being stored as is.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.hsvFullPanel;
      LinearLayout hsvFullPanel = ViewBindings.findChildViewById(rootView, id);
      if (hsvFullPanel == null) {
        break missingId;
      }

      id = R.id.image_viewer;
      // The assignment casts the found view to GestureImageView, so a view of another type at this
      // id throws a ClassCastException instead of breaking out.
      GestureImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llFlipImage;
      LinearLayout llFlipImage = ViewBindings.findChildViewById(rootView, id);
      if (llFlipImage == null) {
        break missingId;
      }

      id = R.id.llFlipImageSimply;
      LinearLayout llFlipImageSimply = ViewBindings.findChildViewById(rootView, id);
      if (llFlipImageSimply == null) {
        break missingId;
      }

      id = R.id.llRotateCropLayout;
      LinearLayout llRotateCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRotateCropLayout == null) {
        break missingId;
      }

      id = R.id.llRotateImage;
      LinearLayout llRotateImage = ViewBindings.findChildViewById(rootView, id);
      if (llRotateImage == null) {
        break missingId;
      }

      id = R.id.llRotateImageSimply;
      LinearLayout llRotateImageSimply = ViewBindings.findChildViewById(rootView, id);
      if (llRotateImageSimply == null) {
        break missingId;
      }

      id = R.id.llSimplyPanel;
      LinearLayout llSimplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSimplyPanel == null) {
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

      // Reached only after all lookups succeeded. The root is cast again for rootView, so rootView
      // and clRoot are the same RelativeLayout.
      return new V2ActivityCropViewBinding((RelativeLayout) rootView, appBar, btnSave, clRoot,
          flContentPolygon, flControlPanel, flImageContainer, binding_flTopProgressBar,
          hsvFullPanel, imageViewer, ivBackground, llFlipImage, llFlipImageSimply,
          llRotateCropLayout, llRotateImage, llRotateImageSimply, llSimplyPanel, toolbar,
          toolbarTitle);
    }
    // getResourceName gives the full name of the first missing id, so a missing llSimplyPanel, for
    // example, yields a message ending in "id/llSimplyPanel" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
