/*
 * Binds the activity_family layout, whose root is a RelativeLayout holding three included
 * sub-layouts, and exposes each include through its own typed binding. Either inflate overload
 * builds the view tree and passes the root to bind. bind looks the includes up in a fixed order,
 * binds each one, and only then calls the private constructor, so a finished instance has every
 * field set. The fields are final and set once, so the object holds nothing beyond these
 * references.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ActivityFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding made from the include with id incl_album_panel, not the raw view.
   */
  @NonNull
  public final LayoutFamilyBooksBinding inclAlbumPanel;

  @NonNull
  public final LayoutFamilyPrintsBinding inclPhotoPanel;

  @NonNull
  public final LayoutAppBarBinding inclToolbar;

  private ActivityFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFamilyBooksBinding inclAlbumPanel,
      @NonNull LayoutFamilyPrintsBinding inclPhotoPanel, @NonNull LayoutAppBarBinding inclToolbar) {
    this.rootView = rootView;
    this.inclAlbumPanel = inclAlbumPanel;
    this.inclPhotoPanel = inclPhotoPanel;
    this.inclToolbar = inclToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      View inclAlbumPanel = ViewBindings.findChildViewById(rootView, R.id.incl_album_panel);
      if (inclAlbumPanel == null) {
        id = R.id.incl_album_panel;
        break missingId;
      }
      // This nested bind can throw for a view missing inside the include, before the later ids are
      // even checked.
      LayoutFamilyBooksBinding binding_inclAlbumPanel = LayoutFamilyBooksBinding.bind(inclAlbumPanel);

      View inclPhotoPanel = ViewBindings.findChildViewById(rootView, R.id.incl_photo_panel);
      if (inclPhotoPanel == null) {
        id = R.id.incl_photo_panel;
        break missingId;
      }
      LayoutFamilyPrintsBinding binding_inclPhotoPanel = LayoutFamilyPrintsBinding.bind(inclPhotoPanel);

      View inclToolbar = ViewBindings.findChildViewById(rootView, R.id.incl_toolbar);
      if (inclToolbar == null) {
        id = R.id.incl_toolbar;
        break missingId;
      }
      LayoutAppBarBinding binding_inclToolbar = LayoutAppBarBinding.bind(inclToolbar);

      // Casting the root throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityFamilyBinding((RelativeLayout) rootView, binding_inclAlbumPanel,
          binding_inclPhotoPanel, binding_inclToolbar);
    }
    // getResourceName yields the full name, for example com.dalronix.piiics:id/incl_toolbar when
    // the toolbar include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
