/*
 * Gives typed access to the country-selection layout: an app bar, a list and an included toolbar,
 * all required. The inflate methods create the view tree and pass it to bind. bind looks up each
 * child by ID, wraps the toolbar in its nested binding and returns the instance, or throws naming
 * the first absent ID.
 */
package com.dalronix.piiics.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerCountry;

  /**
   * Binding for the included toolbar rather than the toolbar view itself; bind builds it from the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarSelectPicsActivityBinding toolbar;

  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerCountry,
      @NonNull ToolbarSelectPicsActivityBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerCountry = recyclerCountry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; attachment happens via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, so control falls to the throw with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_country;
      RecyclerView recyclerCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSelectPicsActivityBinding binding_toolbar = ToolbarSelectPicsActivityBinding.bind(toolbar);

      return new ActivityChooseCountryBinding((LinearLayout) rootView, appBarLayout,
          recyclerCountry, binding_toolbar);
    }
    // id is assigned before each break, so here it always names the missing view; its resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
