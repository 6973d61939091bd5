/*
 * Holds typed references to the views of the activity_print_view layout, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by ID in a fixed order, wraps the two included layouts in
 * their own binding classes, and passes everything to the private constructor. An instance comes
 * only from bind, so every public field is non-null once it exists; a missing view makes bind
 * throw instead. getRoot returns the same RelativeLayout object that clRoot holds.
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

import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.SquareFrameLayoutHeightWidth;
import com.xiaopo.flying.sticker.StickerView;

public final class ActivityPrintViewBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object as clRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final SquareFrameLayoutHeightWidth flContentPolygon;

  @NonNull
  public final FrameLayout flImageContainer;

  /**
   * Not a raw view but a child binding built from the view with ID fl_top_progress_bar, so that
   * layout's inner views are reached through it.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final HorizontalScrollView hsvList;

  @NonNull
  public final ImageView imageViewer;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final ImageView ivLayoutType;

  @NonNull
  public final ImageView ivStickerIcon;

  @NonNull
  public final LinearLayout llImageEdit;

  @NonNull
  public final LinearLayout llSetBackground;

  @NonNull
  public final LinearLayout llSetBorder;

  @NonNull
  public final LinearLayout llSetFilters;

  @NonNull
  public final LinearLayout llSetFormat;

  @NonNull
  public final LinearLayout llSetLayout;

  @NonNull
  public final LinearLayout llSetStickers;

  @NonNull
  public final LinearLayout llSetText;

  /**
   * Child binding built from the view with ID toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  @NonNull
  public final StickerView vStickerView;

  @NonNull
  public final View vTextRegion;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without
   * checking them, because bind has already rejected every null.
   */
  private ActivityPrintViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull RelativeLayout clRoot, @NonNull SquareFrameLayoutHeightWidth flContentPolygon,
      @NonNull FrameLayout flImageContainer, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull HorizontalScrollView hsvList, @NonNull ImageView imageViewer,
      @NonNull ImageView ivBlurBackground, @NonNull ImageView ivLayoutType,
      @NonNull ImageView ivStickerIcon, @NonNull LinearLayout llImageEdit,
      @NonNull LinearLayout llSetBackground, @NonNull LinearLayout llSetBorder,
      @NonNull LinearLayout llSetFilters, @NonNull LinearLayout llSetFormat,
      @NonNull LinearLayout llSetLayout, @NonNull LinearLayout llSetStickers,
      @NonNull LinearLayout llSetText, @NonNull ToolbarEditorActivityV2Binding toolbar,
      @NonNull StickerView vStickerView, @NonNull View vTextRegion) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.clRoot = clRoot;
    this.flContentPolygon = flContentPolygon;
    this.flImageContainer = flImageContainer;
    this.flTopProgressBar = flTopProgressBar;
    this.hsvList = hsvList;
    this.imageViewer = imageViewer;
    this.ivBlurBackground = ivBlurBackground;
    this.ivLayoutType = ivLayoutType;
    this.ivStickerIcon = ivStickerIcon;
    this.llImageEdit = llImageEdit;
    this.llSetBackground = llSetBackground;
    this.llSetBorder = llSetBorder;
    this.llSetFilters = llSetFilters;
    this.llSetFormat = llSetFormat;
    this.llSetLayout = llSetLayout;
    this.llSetStickers = llSetStickers;
    this.llSetText = llSetText;
    this.toolbar = toolbar;
    this.vStickerView = vStickerView;
    this.vTextRegion = vTextRegion;
  }

  /**
   * Returns the root as its concrete RelativeLayout type, narrowing the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no parent layout params and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout params. Attaching is done
    // by hand just below, and bind then works on the same root either way.
    View root = inflater.inflate(R.layout.activity_print_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id still holding
    // the ID being searched. For example, if btnSelect is found but flContentPolygon is not, id
    // equals R.id.flContentPolygon when the block exits, and the message names that view.
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // No lookup here, because the root itself is clRoot. A root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.flContentPolygon;
      // findChildViewById is generic, so the result is cast to the assigned type. A view with this
      // ID but another class throws ClassCastException here.
      SquareFrameLayoutHeightWidth flContentPolygon = ViewBindings.findChildViewById(rootView, id);
      if (flContentPolygon == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; its inner views are handled by that
      // binding's own bind.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.hsvList;
      HorizontalScrollView hsvList = ViewBindings.findChildViewById(rootView, id);
      if (hsvList == null) {
        break missingId;
      }

      id = R.id.image_viewer;
      ImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.ivBlurBackground;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.ivLayoutType;
      ImageView ivLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutType == null) {
        break missingId;
      }

      id = R.id.iv_sticker_icon;
      ImageView ivStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerIcon == null) {
        break missingId;
      }

      id = R.id.llImageEdit;
      LinearLayout llImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (llImageEdit == null) {
        break missingId;
      }

      id = R.id.llSetBackground;
      LinearLayout llSetBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSetBackground == null) {
        break missingId;
      }

      id = R.id.llSetBorder;
      LinearLayout llSetBorder = ViewBindings.findChildViewById(rootView, id);
      if (llSetBorder == null) {
        break missingId;
      }

      id = R.id.llSetFilters;
      LinearLayout llSetFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSetFilters == null) {
        break missingId;
      }

      id = R.id.llSetFormat;
      LinearLayout llSetFormat = ViewBindings.findChildViewById(rootView, id);
      if (llSetFormat == null) {
        break missingId;
      }

      id = R.id.llSetLayout;
      LinearLayout llSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSetLayout == null) {
        break missingId;
      }

      id = R.id.llSetStickers;
      LinearLayout llSetStickers = ViewBindings.findChildViewById(rootView, id);
      if (llSetStickers == null) {
        break missingId;
      }

      id = R.id.llSetText;
      LinearLayout llSetText = ViewBindings.findChildViewById(rootView, id);
      if (llSetText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way as the progress bar, after its root has been
      // found.
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      id = R.id.vStickerView;
      StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
      if (vStickerView == null) {
        break missingId;
      }

      id = R.id.vTextRegion;
      View vTextRegion = ViewBindings.findChildViewById(rootView, id);
      if (vTextRegion == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the private
      // rootView field.
      return new ActivityPrintViewBinding((RelativeLayout) rootView, btnSelect, clRoot,
          flContentPolygon, flImageContainer, binding_flTopProgressBar, hsvList, imageViewer,
          ivBlurBackground, ivLayoutType, ivStickerIcon, llImageEdit, llSetBackground, llSetBorder,
          llSetFilters, llSetFormat, llSetLayout, llSetStickers, llSetText, binding_toolbar,
          vStickerView, vTextRegion);
    }
    // getResourceName turns the numeric ID kept in id into its resource name, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
