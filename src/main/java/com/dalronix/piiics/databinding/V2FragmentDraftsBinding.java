/*
 * Wraps a layout whose root is a FrameLayout and exposes that single view twice, as the root from
 * getRoot and as the public container field. inflate builds the layout and passes it to bind,
 * which only checks for null and casts.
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

public final class V2FragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private V2FragmentDraftsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. Attaching is a separate addView
    // step after inflation, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_fragment_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentDraftsBinding bind(@NonNull View rootView) {
    // Null is rejected here because the casts below would accept it and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child, so any root type other than FrameLayout throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new V2FragmentDraftsBinding((FrameLayout) rootView, container);
  }
}
