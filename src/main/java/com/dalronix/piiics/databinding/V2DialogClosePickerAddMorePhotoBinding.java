/*
 * inflate creates the views and passes the root to bind, which looks up btnCancel and then btnYes
 * and builds the binding only if both exist. With a private constructor, no instance can exist
 * with either button missing.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * Binding for R.layout.v2_dialog_close_picker_add_more_photo: the picker's close sheet with its
 * cancel and confirm buttons.
 */
public final class V2DialogClosePickerAddMorePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  private V2DialogClosePickerAddMorePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnYes) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogClosePickerAddMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogClosePickerAddMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated LinearLayout instead of the parent, so
    // bind always receives the layout root; the parent only supplies layout params until addView
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_dialog_close_picker_add_more_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2DialogClosePickerAddMorePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names: with both buttons missing, the block exits
      // at this first failure and the message names btnCancel.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      return new V2DialogClosePickerAddMorePhotoBinding((LinearLayout) rootView, btnCancel, btnYes);
    }
    // The full resource name of the missing view goes into the message, and the exception replaces
    // any partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
