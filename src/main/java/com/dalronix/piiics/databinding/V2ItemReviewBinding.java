/*
 * Gives typed access to the v2_item_review layout: a LinearLayout root with two TextViews, tv_name
 * and tv_review_text. Inflation goes through the inflate overloads into bind. bind checks tv_name
 * first and then tv_review_text, so if both are absent the thrown message names tv_name.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewText;

  private V2ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvReviewText) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReviewText = tvReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are resolved against parent when one is given, while the decision to attach is
    // left to the flag checked next.
    View root = inflater.inflate(R.layout.v2_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review_text;
      TextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      // Both children have been found at this point; the root must still be a LinearLayout,
      // otherwise this throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new V2ItemReviewBinding((LinearLayout) rootView, tvName, tvReviewText);
    }
    // getResourceName gives the package-qualified name of the absent id, for example a name ending
    // in id/tv_review_text when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
