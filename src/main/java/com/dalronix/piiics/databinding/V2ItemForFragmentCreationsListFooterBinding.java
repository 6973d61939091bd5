/*
 * Wraps the v2_item_for_fragment_creations_list_footer layout, whose FrameLayout root has no bound
 * children, so the binding only holds and returns that root.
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

public final class V2ItemForFragmentCreationsListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private V2ItemForFragmentCreationsListFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemForFragmentCreationsListFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemForFragmentCreationsListFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the footer root itself. If attachToParent is true, the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.v2_item_for_fragment_creations_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemForFragmentCreationsListFooterBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java and would otherwise yield a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new V2ItemForFragmentCreationsListFooterBinding((FrameLayout) rootView);
  }
}
