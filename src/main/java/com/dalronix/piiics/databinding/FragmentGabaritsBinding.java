/*
 * Inflates fragment_gabarits and binds six required descendants under a LinearLayout root: a
 * RecyclerView, two TextViews, two ImageViews and a ProgressBar. inflate attaches the root only
 * when asked and then delegates to bind. bind is the only path to the private constructor, so each
 * field of an instance is non-null. bind searches the IDs in field order and throws on the first
 * one absent.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class FragmentGabaritsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView albumToolbar;

  /**
   * Declared as TextView, so the views with cancel_button and finish_button need only be a
   * TextView or a subclass such as Button.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentGabaritsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView albumToolbar, @NonNull TextView cancelButton,
      @NonNull TextView finishButton, @NonNull ImageView ivBackground, @NonNull ImageView ivPhoto,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.albumToolbar = albumToolbar;
    this.cancelButton = cancelButton;
    this.finishButton = finishButton;
    this.ivBackground = ivBackground;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGabaritsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGabaritsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent; attachment, if requested, is
    // done explicitly afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gabarits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGabaritsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Suppose iv_photo is the only missing ID. The first four lookups succeed, id ends as
    // R.id.iv_photo, progress_bar is never searched, and the exception names iv_photo.
    missingId: {
      id = R.id.album_toolbar;
      RecyclerView albumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (albumToolbar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.finish_button;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentGabaritsBinding((LinearLayout) rootView, albumToolbar, cancelButton,
          finishButton, ivBackground, ivPhoto, progressBar);
    }
    // The resource name of the failed id, in package:type/name form, becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
