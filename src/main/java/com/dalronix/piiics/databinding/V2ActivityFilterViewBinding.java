/*
 * Gives typed access to the views of the v2_activity_filter_view layout, including a StickerView
 * and the image containers around it. inflate builds the layout and passes its root to bind; bind
 * can also be called on a root inflated elsewhere. bind checks each id in a fixed order and builds
 * the object only when all are present, otherwise it throws naming the first absent id. The root
 * must be a RelativeLayout, and clRoot is that same root, not a child.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.xiaopo.flying.sticker.StickerView;

public final class V2ActivityFilterViewBinding implements ViewBinding {
  /**
   * Same object as clRoot, since both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSave;

  /**
   * Set by casting the root in bind, never looked up, so it cannot be a different view from
   * getRoot.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final FrameLayout flContentPolygon;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final FrameLayout flTopNotifier;

  /**
   * Wraps the included progress-bar layout, so its inner views are reached through this nested
   * binding and not through this class.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView imageViewer;

  @NonNull
  public final ImageView ivBackground;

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
  public final StickerView vStickerView;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that every argument was
   * found.
   */
  private V2ActivityFilterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSave, @NonNull RelativeLayout clRoot,
      @NonNull FrameLayout flContentPolygon, @NonNull FrameLayout flImageContainer,
      @NonNull FrameLayout flTopNotifier, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView imageViewer, @NonNull ImageView ivBackground, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull CardView topToastMessageView,
      @NonNull TextView tvTopToastButtonOk, @NonNull TextView tvTopToastMessage,
      @NonNull StickerView vStickerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.flContentPolygon = flContentPolygon;
    this.flImageContainer = flImageContainer;
    this.flTopNotifier = flTopNotifier;
    this.flTopProgressBar = flTopProgressBar;
    this.imageViewer = imageViewer;
    this.ivBackground = ivBackground;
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
  public static V2ActivityFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, which keeps the returned view the
    // layout root that bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.v2_activity_filter_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityFilterViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Only the final return leaves this block normally. Each break skips it and falls through to
    // the error code, carrying the failed id in id.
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

      // A cast rather than a search. A root of another type stops bind here with
      // ClassCastException before flContentPolygon is looked up.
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

      id = R.id.fl_top_notifier;
      FrameLayout flTopNotifier = ViewBindings.findChildViewById(rootView, id);
      if (flTopNotifier == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // The include's root is first checked for null as a plain View, then bound to its own
      // binding class.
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

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      id = R.id.vStickerView;
      // Lookup requires the found view to be a StickerView. A view of another type under this id
      // fails the assignment with ClassCastException.
      StickerView vStickerView = ViewBindings.findChildViewById(rootView, id);
      if (vStickerView == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, giving the same object as clRoot.
      return new V2ActivityFilterViewBinding((RelativeLayout) rootView, appBar, btnSave, clRoot,
          flContentPolygon, flImageContainer, flTopNotifier, binding_flTopProgressBar, imageViewer,
          ivBackground, toolbar, toolbarTitle, topToastMessageView, tvTopToastButtonOk,
          tvTopToastMessage, vStickerView);
    }
    // Reached only by a break. For example, a missing image_viewer yields a message ending in its
    // package-qualified name of the form package:id/image_viewer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
