/*
 * Binds the activity_bottom_bar_test layout: a LinearLayout root holding a PiiicsBottomBar and one
 * more view. inflate builds the tree, and bind looks up both children by id, throwing with the
 * resource name of the first one it cannot find.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.main_activity.bottom_bar.PiiicsBottomBar;

public final class ActivityBottomBarTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PiiicsBottomBar bottomBar;

  /**
   * Typed only as View, so the layout element with this id may be any view type.
   */
  @NonNull
  public final View view;

  private ActivityBottomBarTestBinding(@NonNull LinearLayout rootView,
      @NonNull PiiicsBottomBar bottomBar, @NonNull View view) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomBarTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomBarTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true needs a non-null parent
    // because the view is added to it by hand.
    View root = inflater.inflate(R.layout.activity_bottom_bar_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomBarTestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block with id still holding the id that was tried. bottom_bar is
    // checked first, so if both views are absent its id is the one reported.
    missingId: {
      id = R.id.bottom_bar;
      PiiicsBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityBottomBarTestBinding((LinearLayout) rootView, bottomBar, view);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
