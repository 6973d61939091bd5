/*
 * Gives typed access to the sticker editing screen: an image area with background and viewer
 * images, a polygon content frame, a list, a select button, a sticker view, and two included
 * layouts for the progress bar and toolbar. inflate creates the layout and passes it to bind. bind
 * looks up nine children in order, takes rlRoot directly from the root, and throws with the
 * resource name of the first missing ID. The included layouts are stored as nested bindings, so
 * their children are checked when this binding is built.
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

public final class ActivityStickersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final FrameLayout flContentPolygon;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView imageViewer;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Refers to the same RelativeLayout as rootView, under a second name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for a toolbar layout that differs from the sign-up screens' toolbar binding.
   */
  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  /**
   * A sticker view from an external library, found like any other child. A different widget under
   * this ID would fail on the cast, not on the null check.
   */
  @NonNull
  public final StickerView vStickerView;

  private ActivityStickersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull FrameLayout flContentPolygon, @NonNull FrameLayout flImageContainer,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull ImageView imageViewer,
      @NonNull ImageView ivBackground, @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvList,
      @NonNull ToolbarEditorActivityV2Binding toolbar, @NonNull StickerView vStickerView) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.flContentPolygon = flContentPolygon;
    this.flImageContainer = flImageContainer;
    this.flTopProgressBar = flTopProgressBar;
    this.imageViewer = imageViewer;
    this.ivBackground = ivBackground;
    this.rlRoot = rlRoot;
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
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root reaches bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_stickers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id naming the view being searched, so the
    // constructor runs only after all nine lookups succeed.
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
      // The root of an included layout. Its own bind resolves the inner views and can throw with
      // an inner ID.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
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

      // Taken from the root with no ID check, so it cannot be reported missing. Because the cast
      // runs here, a root that is not a RelativeLayout fails before rvList is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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
      // The toolbar is included as a layout, so its views come through this nested binding.
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      id = R.id.vStickerView;
      StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
      if (vStickerView == null) {
        break missingId;
      }

      // rootView and rlRoot go in as the same object, once as the private root and once as the
      // public field.
      return new ActivityStickersBinding((RelativeLayout) rootView, btnSelect, flContentPolygon,
          flImageContainer, binding_flTopProgressBar, imageViewer, ivBackground, rlRoot, rvList,
          binding_toolbar, vStickerView);
    }
    // If every view up to image_viewer is found but ivBackground is not, the message ends in
    // "<package>:id/ivBackground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
