/*
 * Binds the filter screen layout: a RelativeLayout root holding two buttons, a FrameLayout
 * container, four image views and three plain Views. Both inflate overloads finish in bind, which
 * looks up the ten children in a fixed order. It returns a binding only when every one of them is
 * found. Otherwise it throws a NullPointerException naming the first id it could not resolve, so
 * callers can rely on each public field being non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveFilter;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final FrameLayout flButtonContainer;

  @NonNull
  public final ImageView ivFilterDefault;

  @NonNull
  public final ImageView ivFilterMonochrome;

  @NonNull
  public final ImageView ivFilterSepia;

  @NonNull
  public final ImageView ivLock;

  /**
   * Declared as plain View, so only View methods are available without a cast. The same holds for
   * the other two V-prefixed fields below.
   */
  @NonNull
  public final View vSelectorDefault;

  @NonNull
  public final View vSelectorGrayscale;

  @NonNull
  public final View vSelectorSepia;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private V2FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveFilter,
      @NonNull Button btnUnlock, @NonNull FrameLayout flButtonContainer,
      @NonNull ImageView ivFilterDefault, @NonNull ImageView ivFilterMonochrome,
      @NonNull ImageView ivFilterSepia, @NonNull ImageView ivLock, @NonNull View vSelectorDefault,
      @NonNull View vSelectorGrayscale, @NonNull View vSelectorSepia) {
    this.rootView = rootView;
    this.btnSaveFilter = btnSaveFilter;
    this.btnUnlock = btnUnlock;
    this.flButtonContainer = flButtonContainer;
    this.ivFilterDefault = ivFilterDefault;
    this.ivFilterMonochrome = ivFilterMonochrome;
    this.ivFilterSepia = ivFilterSepia;
    this.ivLock = ivLock;
    this.vSelectorDefault = vSelectorDefault;
    this.vSelectorGrayscale = vSelectorGrayscale;
    this.vSelectorSepia = vSelectorSepia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only shapes the root's layout params during inflation. Attaching is a
   * separate addView step, so attachToParent true with a null parent fails with
   * NullPointerException.
   */
  @NonNull
  public static V2FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed. With ten
    // lookups in this order, a layout lacking both iv_lock and v_selector_sepia reports iv_lock.
    missingId: {
      id = R.id.btn_save_filter;
      Button btnSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFilter == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter_default;
      // The result is cast to ImageView on assignment. A view with this id but of another type
      // therefore throws ClassCastException instead of taking the break.
      ImageView ivFilterDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDefault == null) {
        break missingId;
      }

      id = R.id.iv_filter_monochrome;
      ImageView ivFilterMonochrome = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterMonochrome == null) {
        break missingId;
      }

      id = R.id.iv_filter_sepia;
      ImageView ivFilterSepia = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSepia == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.v_selector_default;
      // Typed as plain View, so a view of any type that carries this id passes the lookup.
      View vSelectorDefault = ViewBindings.findChildViewById(rootView, id);
      if (vSelectorDefault == null) {
        break missingId;
      }

      id = R.id.v_selector_grayscale;
      View vSelectorGrayscale = ViewBindings.findChildViewById(rootView, id);
      if (vSelectorGrayscale == null) {
        break missingId;
      }

      id = R.id.v_selector_sepia;
      View vSelectorSepia = ViewBindings.findChildViewById(rootView, id);
      if (vSelectorSepia == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root is cast rather than looked up, so a
      // root that is not a RelativeLayout throws ClassCastException.
      return new V2FragmentFilterBinding((RelativeLayout) rootView, btnSaveFilter, btnUnlock,
          flButtonContainer, ivFilterDefault, ivFilterMonochrome, ivFilterSepia, ivLock,
          vSelectorDefault, vSelectorGrayscale, vSelectorSepia);
    }
    // getResourceName returns the package:type/entry form of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
