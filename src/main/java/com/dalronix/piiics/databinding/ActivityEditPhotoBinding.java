/*
 * Binds the views of R.layout.activity_edit_photo, whose root is a ConstraintLayout, to typed
 * final fields, including an app bar, a CropImageView, a save button and control rows. inflate
 * builds the tree and passes it to bind. bind finds each required child by id, wraps the included
 * progress-bar layout in its own binding and then constructs the object. If a lookup fails it
 * throws, naming the first id in its order that it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityEditPhotoBinding implements ViewBinding {
  /**
   * Same object as clRoot; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flControlPanel;

  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  /**
   * Typed as LinearLayout in this layout, unlike the HorizontalScrollView field of the same name
   * in ActivityCropViewBinding, so scrolling methods are not available through it.
   */
  @NonNull
  public final LinearLayout hsvFullPanel;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llFlip;

  @NonNull
  public final LinearLayout llRotate;

  /**
   * A plain androidx Toolbar found directly by id rather than an included-layout binding; the
   * title text is a separate view held in toolbarTitle.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityEditPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSave, @NonNull ConstraintLayout clRoot,
      @NonNull CropImageView cropImageView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flControlPanel, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull LinearLayout hsvFullPanel, @NonNull LinearLayout llCrop, @NonNull LinearLayout llFlip,
      @NonNull LinearLayout llRotate, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.cropImageView = cropImageView;
    this.flContainer = flContainer;
    this.flControlPanel = flControlPanel;
    this.flTopProgressBar = flTopProgressBar;
    this.hsvFullPanel = hsvFullPanel;
    this.llCrop = llCrop;
    this.llFlip = llFlip;
    this.llRotate = llRotate;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attaching is done by the explicit addView, so
    // root stays the layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks here and skips the constructor; checks run from appBar to
    // toolbar_title in this order, so only the first missing view is reported.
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

      // The root is used as clRoot without a search; a root that is not a ConstraintLayout throws
      // ClassCastException, and only once appBar and btn_save were found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_control_panel;
      FrameLayout flControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (flControlPanel == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and only then bound through its own
      // class, after the null check.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.hsvFullPanel;
      LinearLayout hsvFullPanel = ViewBindings.findChildViewById(rootView, id);
      if (hsvFullPanel == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_flip;
      LinearLayout llFlip = ViewBindings.findChildViewById(rootView, id);
      if (llFlip == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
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

      // Reached only when all lookups succeeded, so every field is non-null.
      return new ActivityEditPhotoBinding((ConstraintLayout) rootView, appBar, btnSave, clRoot,
          cropImageView, flContainer, flControlPanel, binding_flTopProgressBar, hsvFullPanel,
          llCrop, llFlip, llRotate, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
