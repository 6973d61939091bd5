/*
 * Binds a sign-up button layout whose root is a ConstraintLayout containing one icon. inflate
 * builds the tree detached, adds it to the parent only when attachToParent is true, and calls
 * bind. bind requires the iv_ico child and throws a NullPointerException naming it if it is
 * absent. The root is exposed twice, as getRoot and as layoutSingUpFacebook.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ViewCustomButtonFacebookSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final ConstraintLayout layoutSingUpFacebook;

  private ViewCustomButtonFacebookSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIco, @NonNull ConstraintLayout layoutSingUpFacebook) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.layoutSingUpFacebook = layoutSingUpFacebook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonFacebookSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomButtonFacebookSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the button's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.view_custom_button_facebook_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomButtonFacebookSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_ico is the only child looked up, so it is the only ID the error message can ever name.
      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      // The root doubles as the named button layout, so this field and getRoot return the same
      // object and no search is made for it.
      ConstraintLayout layoutSingUpFacebook = (ConstraintLayout) rootView;

      return new ViewCustomButtonFacebookSignUpBinding((ConstraintLayout) rootView, ivIco,
          layoutSingUpFacebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
