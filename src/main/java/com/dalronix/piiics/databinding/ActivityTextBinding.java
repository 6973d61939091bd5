/*
 * Binds the activity_text layout: an app bar with a toolbar and title, a save button, an EditText,
 * two RecyclerViews inside a LinearLayout, and an included progress bar layout. inflate builds the
 * tree and passes its root to bind. bind resolves the ids in a fixed order, wraps the included
 * layout in V2InclProgressBarBinding, and throws naming the first id it cannot find. The resulting
 * object only holds final references and adds no behaviour to the views.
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

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSave;

  /**
   * An included layout, so this is a binding object and its inner views are reached through it.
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

  @NonNull
  public final EditText tvLabel;

  private ActivityTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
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
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root. Attachment happens next only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id still set. A
    // layout missing both rvColor and tvLabel therefore reports only rvColor.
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
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never gets null.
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
      // Found directly as a Toolbar, unlike the included toolbar of ActivityStikerBinding, so no
      // nested binding is made.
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
      // The generic lookup is assigned to EditText, so a view of another type under tvLabel fails
      // here with ClassCastException rather than returning null.
      EditText tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rvColor and rvFont share a type, so swapping
      // them would compile but bind the wrong lists.
      return new ActivityTextBinding((ConstraintLayout) rootView, appBar, btnSave,
          binding_flTopProgressBar, llRecyclersContainer, rvColor, rvFont, toolbar, toolbarTitle,
          tvLabel);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
