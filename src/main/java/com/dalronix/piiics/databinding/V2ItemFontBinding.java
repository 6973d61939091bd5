/*
 * Binds the v2_item_font layout: a LinearLayout root containing a FrameLayout, two Space views and
 * a font text view. bind finds all four children before building the object. inflate inflates the
 * layout first and then calls bind.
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

public final class V2ItemFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final Space sLeft;

  @NonNull
  public final Space sRight;

  @NonNull
  public final TextView tvFont;

  private V2ItemFontBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull Space sLeft, @NonNull Space sRight, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.flRoot = flRoot;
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
  public static V2ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. false makes the call return the inflated root,
    // which is attached below only on request; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemFontBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.s_left;
      Space sLeft = ViewBindings.findChildViewById(rootView, id);
      if (sLeft == null) {
        break missingId;
      }

      id = R.id.s_right;
      Space sRight = ViewBindings.findChildViewById(rootView, id);
      if (sRight == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups succeed. A missing child
      // therefore throws NullPointerException before a wrong root type can throw
      // ClassCastException.
      return new V2ItemFontBinding((LinearLayout) rootView, flRoot, sLeft, sRight, tvFont);
    }
    // id names the lookup that failed, for example s_right when only the right spacer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
