/*
 * Binds an upload-progress item under a ConstraintLayout root: two ImageViews, a
 * ContentLoadingProgressBar and two TextViews. Either inflate method creates the views and hands
 * the root to bind. bind finds the five children in declaration order and passes them to the
 * private constructor, or throws with the first id it failed to find. getRoot returns the same
 * root that bind received, typed as ConstraintLayout.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemFragmentUploadingImagesV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivProgressDone;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind after all five lookups succeed, so no field is ever null.
   */
  private ItemFragmentUploadingImagesV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivProgressDone,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView tvProgressPercentage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivProgressDone = ivProgressDone;
    this.progressBar = progressBar;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentUploadingImagesV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere;
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentUploadingImagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_uploading_images_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentUploadingImagesV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_progress_done;
      ImageView ivProgressDone = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A view with this id of any class other than ContentLoadingProgressBar makes the assignment
      // throw ClassCastException rather than reach the missing-id message.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_percentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      // The notifications item binding looks up the same id; since the search covers only views
      // below this rootView, each binding matches only the views of its own item.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFragmentUploadingImagesV2Binding((ConstraintLayout) rootView, imageView,
          ivProgressDone, progressBar, tvProgressPercentage, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup; for example, when both
    // ImageViews exist but the progress bar does not, it holds R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
