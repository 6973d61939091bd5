/*
 * Wraps layout_progress_bar_gray, whose root is itself the FrameLayout exposed as flProgress. bind
 * therefore does no child lookups and cannot report a missing view, and both fields refer to the
 * same object.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalronix.piiics.R;

public final class LayoutProgressBarGrayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  private LayoutProgressBarGrayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress) {
    this.rootView = rootView;
    this.flProgress = flProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the root FrameLayout, which bind uses as flProgress.
    View root = inflater.inflate(R.layout.layout_progress_bar_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarGrayBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; a null root gets a
    // NullPointerException naming rootView instead of passing silently through the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    FrameLayout flProgress = (FrameLayout) rootView;

    return new LayoutProgressBarGrayBinding((FrameLayout) rootView, flProgress);
  }
}
