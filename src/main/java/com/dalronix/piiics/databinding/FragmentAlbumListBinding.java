/*
 * Inflates fragment_album_list and binds five required descendants under a FrameLayout root: a
 * LinearLayout panel, a ZoomingRecyclerView from the app's picture_selector package, and three
 * Buttons. Creation always goes through bind to the private constructor. bind throws
 * NullPointerException when any of the five views is absent, so no field of an instance is null.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.picture_selector.fragment_for_photos.ZoomingRecyclerView;

public final class FragmentAlbumListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAutoSelectPanel;

  /**
   * The variable bind assigns this from is typed ZoomingRecyclerView, so the view with R.id.rvList
   * must be that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ZoomingRecyclerView rvList;

  @NonNull
  public final Button tvSelect20;

  @NonNull
  public final Button tvSelect21;

  @NonNull
  public final Button tvSelectAll;

  private FragmentAlbumListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAutoSelectPanel, @NonNull ZoomingRecyclerView rvList,
      @NonNull Button tvSelect20, @NonNull Button tvSelect21, @NonNull Button tvSelectAll) {
    this.rootView = rootView;
    this.llAutoSelectPanel = llAutoSelectPanel;
    this.rvList = rvList;
    this.tvSelect20 = tvSelect20;
    this.tvSelect21 = tvSelect21;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when a parent is given; the
    // parent only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id outlives the block, so after a break it names the view that was not found. If
    // tv_select_21 is missing, the first three lookups succeed, tv_select_all is never searched,
    // and the message names tv_select_21.
    missingId: {
      id = R.id.llAutoSelectPanel;
      LinearLayout llAutoSelectPanel = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSelectPanel == null) {
        break missingId;
      }

      id = R.id.rvList;
      ZoomingRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_select_20;
      Button tvSelect20 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect20 == null) {
        break missingId;
      }

      id = R.id.tv_select_21;
      Button tvSelect21 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect21 == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      Button tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAlbumListBinding((FrameLayout) rootView, llAutoSelectPanel, rvList,
          tvSelect20, tvSelect21, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
