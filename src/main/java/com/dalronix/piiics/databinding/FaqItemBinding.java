/*
 * Inflates the faq_item layout and holds typed references to its five required child views under a
 * LinearLayout root. Callers either use an inflate overload, which inflates and then calls bind,
 * or call bind on a view they already hold. Both paths end in the private constructor, reached
 * only after bind has found every view, so an instance never has a partial set of fields.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final RelativeLayout questionRL;

  @NonNull
  public final TextView questionTV;

  @NonNull
  public final LinearLayout responseLL;

  @NonNull
  public final TextView responseTV;

  private FaqItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIV,
      @NonNull RelativeLayout questionRL, @NonNull TextView questionTV,
      @NonNull LinearLayout responseLL, @NonNull TextView responseTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.questionRL = questionRL;
    this.questionTV = questionTV;
    this.responseLL = responseLL;
    this.responseTV = responseTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent, when given, still supplies layout params; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is declared outside the block so that after a break it still holds the ID being looked
    // up: if arrowIV is found but questionRL is not, id equals R.id.questionRL and the message
    // names that resource.
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.questionRL;
      RelativeLayout questionRL = ViewBindings.findChildViewById(rootView, id);
      if (questionRL == null) {
        break missingId;
      }

      id = R.id.questionTV;
      TextView questionTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTV == null) {
        break missingId;
      }

      id = R.id.responseLL;
      LinearLayout responseLL = ViewBindings.findChildViewById(rootView, id);
      if (responseLL == null) {
        break missingId;
      }

      id = R.id.responseTV;
      TextView responseTV = ViewBindings.findChildViewById(rootView, id);
      if (responseTV == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new FaqItemBinding((LinearLayout) rootView, arrowIV, questionRL, questionTV,
          responseLL, responseTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
