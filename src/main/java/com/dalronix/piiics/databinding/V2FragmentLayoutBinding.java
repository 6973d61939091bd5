/*
 * Binds the layout-choice screen: a RelativeLayout root with two buttons, a FrameLayout container
 * and five included sub-layouts, each wrapped in its own V2ItemChooseLayoutBinding. bind looks up
 * the direct children and the five include roots in a fixed order. As soon as an include root is
 * found, its subtree is bound through V2ItemChooseLayoutBinding.bind. The result is a tree of
 * bindings with every field non-null, or an exception naming the first id that was not found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveFilter;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final FrameLayout flButtonContainer;

  /**
   * Holds a nested binding rather than a view, built from the view found under incl_border. The
   * other four incl fields follow the same pattern.
   */
  @NonNull
  public final V2ItemChooseLayoutBinding inclBorder;

  @NonNull
  public final V2ItemChooseLayoutBinding inclCircle;

  @NonNull
  public final V2ItemChooseLayoutBinding inclCloud;

  @NonNull
  public final V2ItemChooseLayoutBinding inclDefault;

  @NonNull
  public final V2ItemChooseLayoutBinding inclPolaroid;

  private V2FragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveFilter,
      @NonNull Button btnUnlock, @NonNull FrameLayout flButtonContainer,
      @NonNull V2ItemChooseLayoutBinding inclBorder, @NonNull V2ItemChooseLayoutBinding inclCircle,
      @NonNull V2ItemChooseLayoutBinding inclCloud, @NonNull V2ItemChooseLayoutBinding inclDefault,
      @NonNull V2ItemChooseLayoutBinding inclPolaroid) {
    this.rootView = rootView;
    this.btnSaveFilter = btnSaveFilter;
    this.btnUnlock = btnUnlock;
    this.flButtonContainer = flButtonContainer;
    this.inclBorder = inclBorder;
    this.inclCircle = inclCircle;
    this.inclCloud = inclCloud;
    this.inclDefault = inclDefault;
    this.inclPolaroid = inclPolaroid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point. Attaching is done afterwards by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent id. For example,
    // the error names incl_cloud when that include is missing, even if incl_polaroid is missing
    // too.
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

      id = R.id.incl_border;
      // Looked up as a plain View, because it only serves as the root handed to the nested bind.
      View inclBorder = ViewBindings.findChildViewById(rootView, id);
      if (inclBorder == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, since only a
      // null lookup result here leads to the break.
      V2ItemChooseLayoutBinding binding_inclBorder = V2ItemChooseLayoutBinding.bind(inclBorder);

      id = R.id.incl_circle;
      View inclCircle = ViewBindings.findChildViewById(rootView, id);
      if (inclCircle == null) {
        break missingId;
      }
      V2ItemChooseLayoutBinding binding_inclCircle = V2ItemChooseLayoutBinding.bind(inclCircle);

      id = R.id.incl_cloud;
      View inclCloud = ViewBindings.findChildViewById(rootView, id);
      if (inclCloud == null) {
        break missingId;
      }
      V2ItemChooseLayoutBinding binding_inclCloud = V2ItemChooseLayoutBinding.bind(inclCloud);

      id = R.id.incl_default;
      View inclDefault = ViewBindings.findChildViewById(rootView, id);
      if (inclDefault == null) {
        break missingId;
      }
      V2ItemChooseLayoutBinding binding_inclDefault = V2ItemChooseLayoutBinding.bind(inclDefault);

      id = R.id.incl_polaroid;
      View inclPolaroid = ViewBindings.findChildViewById(rootView, id);
      if (inclPolaroid == null) {
        break missingId;
      }
      V2ItemChooseLayoutBinding binding_inclPolaroid = V2ItemChooseLayoutBinding.bind(inclPolaroid);

      // The five nested bindings are passed instead of their root views, so callers reach the
      // included views through those objects.
      return new V2FragmentLayoutBinding((RelativeLayout) rootView, btnSaveFilter, btnUnlock,
          flButtonContainer, binding_inclBorder, binding_inclCircle, binding_inclCloud,
          binding_inclDefault, binding_inclPolaroid);
    }
    // The id recorded at the break is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
