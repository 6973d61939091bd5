/*
 * Holds the views of a notification item: a CardView and two TextViews under a FrameLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up the three children in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding never refers to a partly
 * found hierarchy.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemFragmentNotificationsLoggedInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemFragmentNotificationsLoggedInBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvItem, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentNotificationsLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentNotificationsLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params for that
    // parent without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_fragment_notifications_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentNotificationsLoggedInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run cv_item, tv_message, tv_title. If cv_item is present and both text views are
    // absent, the block exits at tv_message and tv_title is never checked.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind was given a root that is not a
      // FrameLayout.
      return new ItemFragmentNotificationsLoggedInBinding((FrameLayout) rootView, cvItem, tvMessage,
          tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the case above yields a message
    // ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
