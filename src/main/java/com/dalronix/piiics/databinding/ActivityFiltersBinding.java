/*
 * Binds the activity_filters layout, a RelativeLayout root holding a button, three image views,
 * two frame containers, a RecyclerView, a StickerView and two includes kept as their own bindings.
 * inflate builds the tree and hands its root to bind. bind fetches each id in a fixed order and
 * builds the object through the private constructor only when all of them are found. An instance
 * only exists once bind has returned, so every public field of it is non-null.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.xiaopo.flying.sticker.StickerView;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  /**
   * Not looked up by id: bind sets it to the root itself, so clRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final FrameLayout flContentPolygon;

  @NonNull
  public final FrameLayout flImageContainer;

  /**
   * Binding of the include at fl_top_progress_bar rather than the view; the same applies to
   * toolbar below.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView imageViewer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  /**
   * Typed as the sticker library's StickerView, so the layout element with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final StickerView vStickerView;

  private ActivityFiltersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull RelativeLayout clRoot, @NonNull FrameLayout flContentPolygon,
      @NonNull FrameLayout flImageContainer, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView imageViewer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBlurBackground, @NonNull RecyclerView rvList,
      @NonNull ToolbarEditorActivityV2Binding toolbar, @NonNull StickerView vStickerView) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.clRoot = clRoot;
    this.flContentPolygon = flContentPolygon;
    this.flImageContainer = flImageContainer;
    this.flTopProgressBar = flTopProgressBar;
    this.imageViewer = imageViewer;
    this.ivBackground = ivBackground;
    this.ivBlurBackground = ivBlurBackground;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.vStickerView = vStickerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the view just tried; a layout
      // lacking rvList, for example, ends with id equal to R.id.rvList.
      id = R.id.btnSelect;
      // The lookup's result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // This cast comes before the later lookups, so a root of another type fails here even when
      // further views are absent too.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.flContentPolygon;
      FrameLayout flContentPolygon = ViewBindings.findChildViewById(rootView, id);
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
      // Binding the include checks its own children and may throw with an id from that layout, not
      // this one.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.image_viewer;
      ImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBlurBackground;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      id = R.id.vStickerView;
      StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
      if (vStickerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // such as the three ImageViews, and a swap would still compile.
      return new ActivityFiltersBinding((RelativeLayout) rootView, btnSelect, clRoot,
          flContentPolygon, flImageContainer, binding_flTopProgressBar, imageViewer, ivBackground,
          ivBlurBackground, rvList, binding_toolbar, vStickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught here, so it reaches the caller of bind or of
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
