/*
 * Gives typed access to the views of the v2_activity_text layout: a save button, two RecyclerViews
 * inside a container, an editable label and the toolbar. Either inflate overload builds the tree
 * and hands the root to bind. bind finds each child by ID in order, wraps the included progress
 * bar in its own binding, and then calls the private constructor. An absent ID ends the lookup
 * with an exception that names it.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class V2ActivityTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSave;

  /**
   * Wraps the view found under fl_top_progress_bar, so its inner views are reached through this
   * nested binding rather than through fields here.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final LinearLayout llRecyclersContainer;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The view under tvLabel must be an EditText; bind's assignment fails with ClassCastException
   * for any other class.
   */
  @NonNull
  public final EditText tvLabel;

  /**
   * Private, so instances are only built by bind once all of these views have been found.
   */
  private V2ActivityTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnSave, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull LinearLayout llRecyclersContainer, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvFont, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull EditText tvLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.flTopProgressBar = flTopProgressBar;
    this.llRecyclersContainer = llRecyclersContainer;
    this.rvColor = rvColor;
    this.rvFont = rvFont;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that root is the layout's own top view for bind; when
    // attachToParent is set, root is added to the parent just below.
    View root = inflater.inflate(R.layout.v2_activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityTextBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // The first lookup that returns null breaks out and skips the constructor. For example, if
    // appBar and btn_save are found but fl_top_progress_bar is not, id holds
    // R.id.fl_top_progress_bar and nothing after it is searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Only its presence is checked here; the nested bind on the next step resolves its contents
      // and may throw by itself.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.llRecyclersContainer;
      LinearLayout llRecyclersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclersContainer == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvFont;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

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

      id = R.id.tvLabel;
      EditText tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new V2ActivityTextBinding((ConstraintLayout) rootView, appBar, btnSave,
          binding_flTopProgressBar, llRecyclersContainer, rvColor, rvFont, toolbar, toolbarTitle,
          tvLabel);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
