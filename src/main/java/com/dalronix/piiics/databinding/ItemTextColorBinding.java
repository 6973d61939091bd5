/*
 * Binds an inflated item_text_color layout, rooted at a LinearLayout, to five required children:
 * two FrameLayouts, two Space views and a TextView. Callers use inflate to create and optionally
 * attach the views, or bind to wrap an existing hierarchy. Either way, bind checks each id in turn
 * and throws if any is absent, so a returned binding always has every field filled.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemTextColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSelectContainer;

  /**
   * The Space fields are exposed so callers can reach both spacers directly.
   */
  @NonNull
  public final Space sLeft;

  @NonNull
  public final Space sRight;

  @NonNull
  public final TextView tvFont;

  private ItemTextColorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSelectContainer, @NonNull Space sLeft, @NonNull Space sRight,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flSelectContainer = flSelectContainer;
    this.sLeft = sLeft;
    this.sRight = sRight;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but without attaching; attachment below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextColorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is updated before each lookup, so after a break it identifies the absent view. For
    // example, if sRight is missing, three lookups succeed and the message names sRight.
    missingId: {
      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.flSelectContainer;
      FrameLayout flSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectContainer == null) {
        break missingId;
      }

      id = R.id.sLeft;
      Space sLeft = ViewBindings.findChildViewById(rootView, id);
      if (sLeft == null) {
        break missingId;
      }

      id = R.id.sRight;
      Space sRight = ViewBindings.findChildViewById(rootView, id);
      if (sRight == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemTextColorBinding((LinearLayout) rootView, flRoot, flSelectContainer, sLeft,
          sRight, tvFont);
    }
    // Only a break leads here; the id is resolved to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
