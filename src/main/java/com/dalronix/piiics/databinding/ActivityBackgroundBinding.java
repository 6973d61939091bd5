/*
 * Holds typed references to the views of the activity_background layout, so callers skip repeated
 * id lookups. Either inflate method builds the tree and passes its root to bind. bind finds each
 * required child by id in a fixed order and wraps the two included sub-layouts in their own
 * binding objects. The private constructor runs only after every view is found; otherwise bind
 * throws, naming the missing id, so a binding is never half-filled.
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

public final class ActivityBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final FrameLayout flContentPolygon;

  @NonNull
  public final FrameLayout flImageContainer;

  /**
   * A wrapper binding for the included progress-bar layout, not a plain view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView imageViewer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final com.dalronix.piiics.databinding.ToolbarEditorActivityV2Binding toolbar;

  @NonNull
  public final StickerView vStickerView;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private ActivityBackgroundBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull FrameLayout flContentPolygon, @NonNull FrameLayout flImageContainer,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull ImageView imageViewer,
      @NonNull ImageView ivBackground, @NonNull RecyclerView rvList,
      @NonNull com.dalronix.piiics.databinding.ToolbarEditorActivityV2Binding toolbar,
      @NonNull StickerView vStickerView) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.flContentPolygon = flContentPolygon;
    this.flImageContainer = flImageContainer;
    this.flTopProgressBar = flTopProgressBar;
    this.imageViewer = imageViewer;
    this.ivBackground = ivBackground;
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
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand still lets the inflater use parent for
    // layout params. It also means bind always gets the inflated root, not the parent.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can name it. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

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
      // The nested bind checks the included layout's own children and can throw for them before
      // the later views here are looked up.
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
      com.dalronix.piiics.databinding.ToolbarEditorActivityV2Binding binding_toolbar = com.dalronix.piiics.databinding.ToolbarEditorActivityV2Binding.bind(toolbar);

      id = R.id.vStickerView;
      StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
      if (vStickerView == null) {
        break missingId;
      }

      return new ActivityBackgroundBinding((RelativeLayout) rootView, btnSelect, flContentPolygon,
          flImageContainer, binding_flTopProgressBar, imageViewer, ivBackground, rvList,
          binding_toolbar, vStickerView);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
