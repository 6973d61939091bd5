/*
 * Binds the v2_item_photo_header_editor layout: a LinearLayout root holding two LinearLayouts and
 * an add-title text view. bind resolves the three children by id and fails on the first absent
 * one. inflate builds the header before calling bind.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ItemPhotoHeaderEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFormat;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAddTitle;

  private V2ItemPhotoHeaderEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormat, @NonNull LinearLayout llLayout, @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.llFormat = llFormat;
    this.llLayout = llLayout;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ItemPhotoHeaderEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ItemPhotoHeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false returns the header root rather than the parent.
    // Attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_item_photo_header_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ItemPhotoHeaderEditorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // The lookups go ll_format, ll_layout, then tv_add_title, so if both layouts are missing the
    // error names ll_format.
    missingId: {
      id = R.id.ll_format;
      LinearLayout llFormat = ViewBindings.findChildViewById(rootView, id);
      if (llFormat == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found. A wrong root type
      // therefore surfaces as ClassCastException only for layouts that are otherwise complete.
      return new V2ItemPhotoHeaderEditorBinding((LinearLayout) rootView, llFormat, llLayout,
          tvAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
