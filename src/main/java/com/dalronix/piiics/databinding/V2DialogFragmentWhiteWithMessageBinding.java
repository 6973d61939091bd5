/*
 * Binds a FrameLayout-rooted dialog layout with one button, one message text view and an included
 * layout wrapped in its own nested binding. inflate builds the tree and passes its root to bind.
 * bind resolves the three ids in order and either returns a binding with all fields set or throws,
 * naming the first id it could not find.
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

public final class V2DialogFragmentWhiteWithMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnYes;

  /**
   * Nested binding created by bind from the view at incl_locker.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final TextView tvMessage;

  private V2DialogFragmentWhiteWithMessageBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogBtnYes, @NonNull V2InclBottomSheetLockerBinding inclLocker,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.dialogBtnYes = dialogBtnYes;
    this.inclLocker = inclLocker;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogFragmentWhiteWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogFragmentWhiteWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view itself is returned for bind to cast.
    View root = inflater.inflate(R.layout.v2_dialog_fragment_white_with_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With dialog_btn_yes present and tvMessage missing, the break leaves id as tvMessage, and that
   * name is reported.
   */
  @NonNull
  public static V2DialogFragmentWhiteWithMessageBinding bind(@NonNull View rootView) {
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
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new V2DialogFragmentWhiteWithMessageBinding((FrameLayout) rootView, dialogBtnYes,
          binding_inclLocker, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
