/*
 * Holds typed references to the views of the unlock-design-mode dialog layout, so callers reach
 * its two buttons, message text and included locker section without repeated lookups. Callers get
 * an instance from inflate, which inflates the layout and hands the root to bind, or they call
 * bind directly on a root inflated elsewhere. bind resolves every required child and throws if any
 * is absent. The constructor is private, so bind is the only path to an instance, and every public
 * field is set once and is non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class V2DialogUnlockDesignModeMaterialBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton dialogBtnNo;

  @NonNull
  public final MaterialButton dialogBtnYes;

  /**
   * Holds a binding object for the included section rather than a bare View, built by passing the
   * include's root to that binding's own bind.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final MaterialTextView tvMessage;

  private V2DialogUnlockDesignModeMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton dialogBtnNo, @NonNull MaterialButton dialogBtnYes,
      @NonNull V2InclBottomSheetLockerBinding inclLocker,
      @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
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
  public static V2DialogUnlockDesignModeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogUnlockDesignModeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters without adding the view
    // yet. Adding happens below only on request, so attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.v2_dialog_unlock_design_mode_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2DialogUnlockDesignModeMaterialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup: each break skips the return
    // and lands on the throw, which names only the first missing id in lookup order.
    missingId: {
      id = R.id.dialog_btn_no;
      MaterialButton dialogBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_btn_yes;
      MaterialButton dialogBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      id = R.id.incl_locker;
      View inclLocker = ViewBindings.findChildViewById(rootView, id);
      if (inclLocker == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method at once, before tvMessage is
      // checked.
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new V2DialogUnlockDesignModeMaterialBinding((FrameLayout) rootView, dialogBtnNo,
          dialogBtnYes, binding_inclLocker, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
