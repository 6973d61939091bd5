/*
 * Holds typed references to the views of the v2_activity_my_info_kotlin layout: a container, an
 * AppCompat toolbar with a title TextView, and an included progress bar layout wrapped in its own
 * binding. inflate creates the layout and calls bind. bind checks each ID in turn and throws a
 * NullPointerException naming the first missing view.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ActivityMyInfoKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Binding for the included view with ID fl_top_progress_bar; V2InclProgressBarBinding.bind
   * validates that layout's own children when this binding is built.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  /**
   * This field is the AppCompat Toolbar class, so the view with ID toolbar must be that type or a
   * subclass, or the assignment at lookup throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private V2ActivityMyInfoKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flTopProgressBar = flTopProgressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityMyInfoKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityMyInfoKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params are used without attaching it;
    // it is added only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_activity_my_info_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityMyInfoKotlinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so a break reports exactly that view;
      // for example, if toolbar_title is missing, the earlier three lookups have passed and
      // R.id.toolbar_title is named.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a child missing inside the
      // included layout; it runs before toolbar and toolbar_title are checked.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed.
      return new V2ActivityMyInfoKotlinBinding((ConstraintLayout) rootView, container,
          binding_flTopProgressBar, toolbar, toolbarTitle);
    }
    // The stored id is resolved to its full resource name so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
