/*
 * Binds a FrameLayout-rooted dialog layout holding a button, an editable text field, an error text
 * view and an included layout wrapped in a nested binding. The inflate overloads create the view
 * tree and pass its root to bind. bind finds each view by id and throws, naming the first one
 * missing, so a returned binding always has every field set.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogLostPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnYes;

  @NonNull
  public final EditText etUserEmail;

  /**
   * Nested binding produced from the view found at incl_locker.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final TextView tvEmailError;

  private V2DialogLostPasswordBinding(@NonNull FrameLayout rootView, @NonNull Button dialogBtnYes,
      @NonNull EditText etUserEmail, @NonNull V2InclBottomSheetLockerBinding inclLocker,
      @NonNull TextView tvEmailError) {
    this.rootView = rootView;
    this.dialogBtnYes = dialogBtnYes;
    this.etUserEmail = etUserEmail;
    this.inclLocker = inclLocker;
    this.tvEmailError = tvEmailError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, because attaching is deferred to the check
    // below.
    View root = inflater.inflate(R.layout.v2_dialog_lost_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If etUserEmail is found but incl_locker is not, the block ends there and the message names
   * incl_locker, with tvEmailError never searched.
   */
  @NonNull
  public static V2DialogLostPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_btn_yes;
      Button dialogBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      id = R.id.etUserEmail;
      EditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.incl_locker;
      View inclLocker = ViewBindings.findChildViewById(rootView, id);
      if (inclLocker == null) {
        break missingId;
      }
      // Binds the included root before tvEmailError is searched.
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new V2DialogLostPasswordBinding((FrameLayout) rootView, dialogBtnYes, etUserEmail,
          binding_inclLocker, tvEmailError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
