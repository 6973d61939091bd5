/*
 * Provides typed handles to the background fragment layout: a list, a frame holding buttons, and
 * save and unlock buttons. Callers either inflate the layout through inflate, which hands the root
 * to bind, or pass an existing root straight to bind. bind resolves the four children in a fixed
 * order and either returns a fully filled instance or throws for the first id it cannot find, so
 * no partly bound object is returned.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentBackgroundBinding implements ViewBinding {
  /**
   * A RelativeLayout because bind casts the root to that class; getRoot returns this same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveBackground;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final FrameLayout flButtonContainer;

  @NonNull
  public final RecyclerView rvList;

  private V2FragmentBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveBackground, @NonNull Button btnUnlock,
      @NonNull FrameLayout flButtonContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSaveBackground = btnSaveBackground;
    this.btnUnlock = btnUnlock;
    this.flButtonContainer = flButtonContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, then added below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v2_fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: with both buttons missing, the save button's id is the one
    // named.
    missingId: {
      id = R.id.btn_save_background;
      Button btnSaveBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBackground == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a wrong root class
      // surfaces as ClassCastException rather than as the missing-view exception.
      return new V2FragmentBackgroundBinding((RelativeLayout) rootView, btnSaveBackground,
          btnUnlock, flButtonContainer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
