/*
 * Gives typed access to the four required views of the activity_stiker layout. inflate creates the
 * layout and hands it to bind, which checks appBar, ivContent, rvList and toolbar in that order
 * and throws naming the first one absent. The toolbar entry is an included layout, exposed through
 * ToolbarEditorActivityBinding rather than as a view.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class ActivityStikerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarEditorActivityBinding toolbar;

  private ActivityStikerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivContent, @NonNull RecyclerView rvList,
      @NonNull ToolbarEditorActivityBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivContent = ivContent;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStikerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. Attaching, when
    // asked, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stiker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStikerBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands after this block, so reaching the throw means id names the lookup that
    // failed. For example, a layout lacking rvList stops with id set to R.id.rvList, after appBar
    // and ivContent have passed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is checked for null first; then its own bind builds the nested
      // binding kept in the toolbar field.
      ToolbarEditorActivityBinding binding_toolbar = ToolbarEditorActivityBinding.bind(toolbar);

      // The cast expects the layout root to be a ConstraintLayout; the constructor only copies the
      // references.
      return new ActivityStikerBinding((ConstraintLayout) rootView, appBar, ivContent, rvList,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
