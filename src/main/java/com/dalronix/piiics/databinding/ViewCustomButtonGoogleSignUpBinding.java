/*
 * Binds the second sign-up button layout, whose structure matches the other button binding: a
 * ConstraintLayout root with one required iv_ico icon. inflate builds the tree detached,
 * optionally adds it to the parent, and calls bind. bind throws a NullPointerException naming
 * iv_ico if that icon is missing and casts the root to ConstraintLayout.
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

public final class ViewCustomButtonGoogleSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final ConstraintLayout layoutSingUpGoogle;

  private ViewCustomButtonGoogleSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIco, @NonNull ConstraintLayout layoutSingUpGoogle) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.layoutSingUpGoogle = layoutSingUpGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonGoogleSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomButtonGoogleSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root rather than
    // the parent, which bind relies on.
    View root = inflater.inflate(R.layout.view_custom_button_google_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomButtonGoogleSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID matches the one used by the other button binding; the lookup searches only under
      // this root, so the two layouts do not clash.
      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      // No lookup is done here: the root is itself the button layout, so layoutSingUpGoogle and
      // getRoot refer to one object, and a root of another type throws ClassCastException.
      ConstraintLayout layoutSingUpGoogle = (ConstraintLayout) rootView;

      return new ViewCustomButtonGoogleSignUpBinding((ConstraintLayout) rootView, ivIco,
          layoutSingUpGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
