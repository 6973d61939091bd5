/*
 * Binds the bottom-sheet locker layout: a FrameLayout root holding one required child with id
 * locker. inflate inflates the layout without attaching it, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind finds locker, throws an exception
 * naming the id if it is absent, and otherwise casts the root and builds the binding.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2InclBottomSheetLockerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any kind of view under this id satisfies bind; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View locker;

  private V2InclBottomSheetLockerBinding(@NonNull FrameLayout rootView, @NonNull View locker) {
    this.rootView = rootView;
    this.locker = locker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2InclBottomSheetLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2InclBottomSheetLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.v2_incl_bottom_sheet_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2InclBottomSheetLockerBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; the failure is handled inline with the same message
    // format as the other bindings.
    View locker = ViewBindings.findChildViewById(rootView, R.id.locker);
    if (locker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.locker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup succeeds, so a non-FrameLayout root fails with
    // ClassCastException rather than the missing-view error.
    return new V2InclBottomSheetLockerBinding((FrameLayout) rootView, locker);
  }
}
