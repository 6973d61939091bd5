/*
 * Binds the fragment_notifications_logged_in layout, a FrameLayout root with five required
 * children: a MaterialButton, a RecyclerView, two MaterialTextViews and a NestedScrollView. Either
 * inflate overload builds the tree and passes its root to bind. bind finds the five views in a
 * fixed order and builds the binding only if all of them exist; otherwise it throws, naming the
 * missing ID.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class FragmentNotificationsLoggedInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonStartCreating;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final NestedScrollView viewNoMessages;

  /**
   * Private; bind is the only caller and calls it only after every lookup succeeded, so each field
   * of an instance refers to a view that was found.
   */
  private FragmentNotificationsLoggedInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonStartCreating, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvTitle,
      @NonNull NestedScrollView viewNoMessages) {
    this.rootView = rootView;
    this.buttonStartCreating = buttonStartCreating;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewNoMessages = viewNoMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is what bind receives; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notifications_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsLoggedInBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failing view's ID. For
    // instance, if only view_no_messages is absent, the first four lookups succeed and the
    // exception reports the resource name of view_no_messages.
    missingId: {
      id = R.id.button_start_creating;
      MaterialButton buttonStartCreating = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartCreating == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_no_messages;
      NestedScrollView viewNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewNoMessages == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a FrameLayout but has
      // every child present fails with ClassCastException.
      return new FragmentNotificationsLoggedInBinding((FrameLayout) rootView, buttonStartCreating,
          recyclerView, tvDescription, tvTitle, viewNoMessages);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
