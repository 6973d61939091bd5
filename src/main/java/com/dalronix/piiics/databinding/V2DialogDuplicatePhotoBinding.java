/*
 * Gives typed access to a dialog layout with a FrameLayout root holding a button, two image views,
 * three text views and an included layout bound through V2InclBottomSheetLockerBinding. Creation
 * always ends in bind: the inflate overloads build the tree and pass its root there. bind looks up
 * all seven ids in a fixed order before calling the private constructor, so a returned binding
 * never has a null field.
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

public final class V2DialogDuplicatePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnYes;

  /**
   * Nested binding over the view found at incl_locker; its own views are reached through it.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final ImageView ivDecrementCount;

  @NonNull
  public final ImageView ivIncrementCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private V2DialogDuplicatePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogBtnYes, @NonNull V2InclBottomSheetLockerBinding inclLocker,
      @NonNull ImageView ivDecrementCount, @NonNull ImageView ivIncrementCount,
      @NonNull TextView tvCount, @NonNull TextView tvErrorMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBtnYes = dialogBtnYes;
    this.inclLocker = inclLocker;
    this.ivDecrementCount = ivDecrementCount;
    this.ivIncrementCount = ivIncrementCount;
    this.tvCount = tvCount;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogDuplicatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogDuplicatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the result is the layout root that bind casts, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.v2_dialog_duplicate_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when one comes back null the break leaves id pointing
   * at that view; for example, a layout lacking tvCount and tv_title reports tvCount, the earlier
   * of the two.
   */
  @NonNull
  public static V2DialogDuplicatePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_btn_yes;
      Button dialogBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      id = R.id.incl_locker;
      View inclLocker = ViewBindings.findChildViewById(rootView, id);
      if (inclLocker == null) {
        break missingId;
      }
      // Only the included root is checked here; what the nested bind requires of its children is
      // left to that method.
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.ivDecrementCount;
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

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new V2DialogDuplicatePhotoBinding((FrameLayout) rootView, dialogBtnYes,
          binding_inclLocker, ivDecrementCount, ivIncrementCount, tvCount, tvErrorMessage, tvTitle);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
