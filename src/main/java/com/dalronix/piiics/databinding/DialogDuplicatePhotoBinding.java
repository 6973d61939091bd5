/*
 * Exposes the dialog_duplicate_photo layout's FrameLayout root, two buttons, two ImageViews and a
 * count TextView as final fields. bind checks the five children in declared order and returns a
 * binding when all are found; otherwise it throws with the first missing id. Both inflate
 * overloads delegate to bind. The class stores only view references and no value behind tvCount.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class DialogDuplicatePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivDecrementCount;

  @NonNull
  public final ImageView ivIncrementCount;

  @NonNull
  public final TextView tvCount;

  /**
   * Private and called only from bind once all five lookups succeeded, so no field is ever null.
   */
  private DialogDuplicatePhotoBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageView ivDecrementCount,
      @NonNull ImageView ivIncrementCount, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivDecrementCount = ivDecrementCount;
    this.ivIncrementCount = ivIncrementCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuplicatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuplicatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's top view. addView below
    // attaches it only when asked, and throws NullPointerException if parent is null at that
    // point.
    View root = inflater.inflate(R.layout.dialog_duplicate_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDuplicatePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search, so after a break it names the view that could not be
    // found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivDecrementCount;
      // The assignment casts the found view to ImageView. A view of another class under
      // ivDecrementCount throws ClassCastException here rather than taking the missing-id path.
      ImageView ivDecrementCount = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrementCount == null) {
        break missingId;
      }

      id = R.id.ivIncrementCount;
      ImageView ivIncrementCount = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrementCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; any other class fails with
      // ClassCastException.
      return new DialogDuplicatePhotoBinding((FrameLayout) rootView, btnCancel, btnSave,
          ivDecrementCount, ivIncrementCount, tvCount);
    }
    // The resource name, of the form package:id/tvCount, is appended to the message so the absent
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
