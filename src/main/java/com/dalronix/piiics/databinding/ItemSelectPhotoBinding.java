/*
 * Wraps one inflated item_select_photo layout, whose root is a SquareLayout, and keeps direct
 * references to six of its child views so callers skip repeated id lookups. Both inflate overloads
 * end in bind. bind looks up each required child in a fixed order and either returns a fully
 * filled binding or throws, naming the first id it could not find. All fields are final and set
 * once in the private constructor, so a binding never changes which views it points to.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.view.SquareLayout;

public final class ItemSelectPhotoBinding implements ViewBinding {
  /**
   * The root of the inflated hierarchy, handed out only through getRoot.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final FrameLayout flSelectContainer;

  @NonNull
  public final ImageView imgSelectStatus;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSource;

  private ItemSelectPhotoBinding(@NonNull SquareLayout rootView,
      @NonNull FrameLayout flSelectContainer, @NonNull ImageView imgSelectStatus,
      @NonNull ImageView ivBackground, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAmount, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.flSelectContainer = flSelectContainer;
    this.imgSelectStatus = imgSelectStatus;
    this.ivBackground = ivBackground;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves the view detached. It is attached below only when asked. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and only a complete set of views reaches the return inside it. For example, if iv_background
    // is absent, the first two lookups succeed, id equals R.id.iv_background at the break, and the
    // exception names that id.
    missingId: {
      id = R.id.fl_select_container;
      FrameLayout flSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectContainer == null) {
        break missingId;
      }

      id = R.id.img_select_status;
      ImageView imgSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectStatus == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast assumes the layout root is a SquareLayout; any other root type throws
      // ClassCastException here.
      return new ItemSelectPhotoBinding((SquareLayout) rootView, flSelectContainer, imgSelectStatus,
          ivBackground, progressBar, tvAmount, tvSource);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
