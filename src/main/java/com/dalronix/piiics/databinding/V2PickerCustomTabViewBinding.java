/*
 * Binds the picker tab layout's views to typed fields. The two-argument inflate path builds the
 * view tree detached, adds it to the parent only when attachToParent is true, and then hands the
 * root to bind. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a FrameLayout because
 * bind casts it.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2PickerCustomTabViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout countView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView photoCount;

  private V2PickerCustomTabViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout countView, @NonNull ImageView icon, @NonNull TextView photoCount) {
    this.rootView = rootView;
    this.countView = countView;
    this.icon = icon;
    this.photoCount = photoCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2PickerCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2PickerCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // still returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.v2_picker_custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2PickerCustomTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id always holds
    // the ID being searched, so the exception reports the first view that is absent.
    missingId: {
      id = R.id.count_view;
      FrameLayout countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // This ID is taken from the platform's android.R namespace rather than the app's R class, so
      // the layout's icon view must carry that system ID.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      return new V2PickerCustomTabViewBinding((FrameLayout) rootView, countView, icon, photoCount
          );
    }
    // Reached only through break; for example, if count_view is found but the icon is not, id
    // still equals android.R.id.icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
