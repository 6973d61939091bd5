/*
 * Wraps the product-page layout, whose root is a NestedScrollView and which exposes no child
 * views, so the binding only gives typed access to that root. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind checks
 * for null and then casts.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalronix.piiics.R;

public final class V2IncProductPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private V2IncProductPageBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2IncProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2IncProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. Passing
    // attachToParent true also requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_inc_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2IncProductPageBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would touch rootView first, so this explicit check is the
    // only null guard. The message gives the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a NestedScrollView.
    return new V2IncProductPageBinding((NestedScrollView) rootView);
  }
}
