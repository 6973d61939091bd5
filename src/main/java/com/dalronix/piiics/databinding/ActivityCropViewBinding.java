/*
 * Holds typed references to the views of R.layout.activity_crop_view so callers avoid repeated id
 * lookups. Callers either use inflate, which creates the view tree and hands it to bind, or call
 * bind directly on a tree that is already inflated. bind looks up each required child by id and
 * wraps the two included layouts, the progress bar and the toolbar, in their own binding objects.
 * It then passes everything to the private constructor. If any view is absent it throws instead of
 * returning a partial binding, and getRoot exposes the outer RelativeLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.SquareFrameLayoutMinSide;

public final class ActivityCropViewBinding implements ViewBinding {
  /**
   * The outer view of the layout, kept private and reached through getRoot; bind passes the same
   * object as clRoot, so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final SquareFrameLayoutMinSide flContentPolygon;

  @NonNull
  public final FrameLayout flControlPanel;

  @NonNull
  public final FrameLayout flImageContainer;

  /**
   * Wraps the included layout found under fl_top_progress_bar, so the views inside it are reached
   * through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final HorizontalScrollView hsvFullPanel;

  @NonNull
  public final GestureImageView imageViewer;

  @NonNull
  public final ImageView ivBlurBackground;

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

  /**
   * Nested binding for the included layout found under R.id.toolbar, so the toolbar's own child
   * views are reached through this object's fields.
   */
  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after its null check succeeds.
   */
  private ActivityCropViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull RelativeLayout clRoot, @NonNull SquareFrameLayoutMinSide flContentPolygon,
      @NonNull FrameLayout flControlPanel, @NonNull FrameLayout flImageContainer,
      @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull HorizontalScrollView hsvFullPanel, @NonNull GestureImageView imageViewer,
      @NonNull ImageView ivBlurBackground, @NonNull LinearLayout llFlipImage,
      @NonNull LinearLayout llFlipImageSimply, @NonNull LinearLayout llRotateCropLayout,
      @NonNull LinearLayout llRotateImage, @NonNull LinearLayout llRotateImageSimply,
      @NonNull LinearLayout llSimplyPanel, @NonNull ToolbarEditorActivityV2Binding toolbar) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.clRoot = clRoot;
    this.flContentPolygon = flContentPolygon;
    this.flControlPanel = flControlPanel;
    this.flImageContainer = flImageContainer;
    this.flTopProgressBar = flTopProgressBar;
    this.hsvFullPanel = hsvFullPanel;
    this.imageViewer = imageViewer;
    this.ivBlurBackground = ivBlurBackground;
    this.llFlipImage = llFlipImage;
    this.llFlipImageSimply = llFlipImageSimply;
    this.llRotateCropLayout = llRotateCropLayout;
    this.llRotateImage = llRotateImage;
    this.llRotateImageSimply = llRotateImageSimply;
    this.llSimplyPanel = llSimplyPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the inflater only uses
    // parent to build layout params and returns the layout's own root rather than parent; bind
    // below relies on that root.
    View root = inflater.inflate(R.layout.activity_crop_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break out of the labelled block id still
    // names the view that was not found.
    int id;
    // A break skips the constructor call and falls through to the exception; lookups run in this
    // fixed order, so if several views are missing only the first one in the order is reported.
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The root itself serves as clRoot and is not searched for; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout, and it is only reached
      // once btnSelect was found.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.flContentPolygon;
      SquareFrameLayoutMinSide flContentPolygon = ViewBindings.findChildViewById(rootView, id);
      if (flContentPolygon == null) {
        break missingId;
      }

      id = R.id.flControlPanel;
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
      // Looked up as a plain View because it is the root of an included layout, then handed to
      // that layout's own binding class.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null from this method.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.hsvFullPanel;
      HorizontalScrollView hsvFullPanel = ViewBindings.findChildViewById(rootView, id);
      if (hsvFullPanel == null) {
        break missingId;
      }

      id = R.id.image_viewer;
      GestureImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.ivBlurBackground;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      // Reached only when every lookup succeeded, so all fields of the new object are non-null.
      return new ActivityCropViewBinding((RelativeLayout) rootView, btnSelect, clRoot,
          flContentPolygon, flControlPanel, flImageContainer, binding_flTopProgressBar,
          hsvFullPanel, imageViewer, ivBlurBackground, llFlipImage, llFlipImageSimply,
          llRotateCropLayout, llRotateImage, llRotateImageSimply, llSimplyPanel, binding_toolbar);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.dalronix.piiics:id/btnSelect".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails at bind time
    // with the failing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
