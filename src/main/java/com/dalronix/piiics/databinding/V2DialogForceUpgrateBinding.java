/*
 * Maps a FrameLayout-rooted dialog layout to typed fields for two buttons, two text views and an
 * included layout with its own nested binding. The inflate overloads create the view tree and
 * delegate to bind. bind finds each view by id and throws on the first missing one, so the
 * constructor only ever receives non-null views.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogForceUpgrateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnNo;

  @NonNull
  public final Button dialogBtnYes;

  /**
   * Nested binding over the view found at incl_locker.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private V2DialogForceUpgrateBinding(@NonNull FrameLayout rootView, @NonNull Button dialogBtnNo,
      @NonNull Button dialogBtnYes, @NonNull V2InclBottomSheetLockerBinding inclLocker,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
    this.inclLocker = inclLocker;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogForceUpgrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogForceUpgrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.v2_dialog_force_upgrate, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order dialog_btn_no, dialog_btn_yes, incl_locker, tvMessage, tvTitle, and
   * the first one absent is the one named in the error.
   */
  @NonNull
  public static V2DialogForceUpgrateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_btn_no;
      Button dialogBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNo == null) {
        break missingId;
      }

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
      // Built as soon as the included root is found, before tvMessage and tvTitle are looked up.
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new V2DialogForceUpgrateBinding((FrameLayout) rootView, dialogBtnNo, dialogBtnYes,
          binding_inclLocker, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
