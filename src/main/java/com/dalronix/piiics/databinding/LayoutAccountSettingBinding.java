/*
 * Binds an inflated layout_account_setting hierarchy, rooted at a LinearLayout, to a sign-out
 * Button and a TextView. inflate builds the views, attaches them only on request and then calls
 * bind. bind finds both children by id and throws, naming the id, if either is missing. The
 * binding is immutable once constructed.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class LayoutAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSingOut;

  @NonNull
  public final TextView tvHaveAcc;

  private LayoutAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSingOut, @NonNull TextView tvHaveAcc) {
    this.rootView = rootView;
    this.buttonSingOut = buttonSingOut;
    this.tvHaveAcc = tvHaveAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment follows attachToParent alone; a true value with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup jumps out with id still set to that view's id. If tv_have_acc is missing, the
    // button lookup succeeds first and the error names tv_have_acc.
    missingId: {
      id = R.id.button_sing_out;
      Button buttonSingOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonSingOut == null) {
        break missingId;
      }

      id = R.id.tv_have_acc;
      TextView tvHaveAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAcc == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout for the cast to succeed.
      return new LayoutAccountSettingBinding((LinearLayout) rootView, buttonSingOut, tvHaveAcc);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
