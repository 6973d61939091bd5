/*
 * Binds the album list fragment layout, exposing its zooming list and its select-all button as
 * typed fields. inflate inflates the layout, optionally attaches it, then defers to bind. bind
 * looks up both children under the root and either builds the instance or throws, naming the first
 * one not found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.ZoomingRecyclerView_V3;

public final class V2FragmentAlbumListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's ZoomingRecyclerView_V3 class, so the view under this id must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final ZoomingRecyclerView_V3 rvList;

  @NonNull
  public final Button tvSelectAll;

  private V2FragmentAlbumListBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomingRecyclerView_V3 rvList, @NonNull Button tvSelectAll) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentAlbumListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // rvList is looked up first, then the button; if both are missing, only rvList is named.
    missingId: {
      id = R.id.rvList;
      ZoomingRecyclerView_V3 rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      Button tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new V2FragmentAlbumListBinding((FrameLayout) rootView, rvList, tvSelectAll);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
