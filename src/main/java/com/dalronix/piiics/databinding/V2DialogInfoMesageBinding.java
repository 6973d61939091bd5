/*
 * Gives typed access to a dialog layout with a FrameLayout root, one button, a message and a title
 * text view, plus an included layout held as a nested binding. Both inflate overloads end in bind,
 * which looks up the four ids in order and throws on the first miss. Only after all lookups
 * succeed does the private constructor store the views.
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

public final class V2DialogInfoMesageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnYes;

  /**
   * Wraps the included view at incl_locker in its own binding.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private V2DialogInfoMesageBinding(@NonNull FrameLayout rootView, @NonNull Button dialogBtnYes,
      @NonNull V2InclBottomSheetLockerBinding inclLocker, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static V2DialogInfoMesageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogInfoMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root itself, and the caller's attach request is
    // honored separately below.
    View root = inflater.inflate(R.layout.v2_dialog_info_mesage, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first of dialog_btn_yes, incl_locker, tvMessage and tvTitle with no matching view ends the
   * block and is named in the error.
   */
  @NonNull
  public static V2DialogInfoMesageBinding bind(@NonNull View rootView) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new V2DialogInfoMesageBinding((FrameLayout) rootView, dialogBtnYes, binding_inclLocker,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
