/*
 * Binds an inflated layout_app_bar hierarchy to its LinearLayout root, an AppBarLayout, a Toolbar
 * and a title TextView. Both inflate overloads lead to bind. bind resolves the three children by
 * id in order and throws on the first one missing. The root is exposed twice, as rootView through
 * getRoot and as the public llAppBarContainer, and both refer to the same object.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class LayoutAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Set from the root itself in bind, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llAppBarContainer;

  @NonNull
  public final Toolbar toolbarPrints;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutAppBarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout llAppBarContainer, @NonNull Toolbar toolbarPrints,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llAppBarContainer = llAppBarContainer;
    this.toolbarPrints = toolbarPrints;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment depends only on attachToParent; attaching with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id tracks the current lookup so a break reports the exact missing view. If toolbar_title is
    // absent, the app bar and toolbar lookups succeed and the error names toolbar_title.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root is always present; only the cast can fail.
      LinearLayout llAppBarContainer = (LinearLayout) rootView;

      id = R.id.toolbarPrints;
      Toolbar toolbarPrints = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrints == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root and llAppBarContainer passed here are the same view.
      return new LayoutAppBarBinding((LinearLayout) rootView, appBarLayout, llAppBarContainer,
          toolbarPrints, toolbarTitle);
    }
    // Reached only through a break; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
