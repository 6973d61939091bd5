/*
 * Gives typed access to the sign-up choice screen: its four buttons, two text views, an app bar
 * container with a toolbar, and the included progress bar. Callers get an instance through
 * inflate, which creates the layout and passes it to bind, or by calling bind on an existing root.
 * bind resolves the nine children in order and throws with the resource name of the first one it
 * cannot find. The views are fixed when construction finishes.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ActivitySignupWithBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoToLoginWihEmail;

  @NonNull
  public final Button btnSingUpEmail;

  @NonNull
  public final Button btnSingUpFaceBook;

  @NonNull
  public final Button btnSingUpGoogle;

  /**
   * A nested binding of the included progress bar layout, resolved through that layout's own bind.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final LinearLayout llAppBarContainer;

  /**
   * Here the toolbar is a direct Toolbar widget and not an included layout, so the view itself is
   * stored rather than a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLoginDescription;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ActivitySignupWithBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoToLoginWihEmail, @NonNull Button btnSingUpEmail,
      @NonNull Button btnSingUpFaceBook, @NonNull Button btnSingUpGoogle,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull LinearLayout llAppBarContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLoginDescription) {
    this.rootView = rootView;
    this.btnGoToLoginWihEmail = btnGoToLoginWihEmail;
    this.btnSingUpEmail = btnSingUpEmail;
    this.btnSingUpFaceBook = btnSingUpFaceBook;
    this.btnSingUpGoogle = btnSingUpGoogle;
    this.flTopProgressBar = flTopProgressBar;
    this.llAppBarContainer = llAppBarContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLoginDescription = tvLoginDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then attaching by hand keeps bind on the layout's own root. The parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_signup_with, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupWithBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path below with id still set to the ID being searched,
    // so only the first missing view of the nine is reported.
    missingId: {
      id = R.id.btnGoToLoginWihEmail;
      Button btnGoToLoginWihEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLoginWihEmail == null) {
        break missingId;
      }

      id = R.id.btnSingUpEmail;
      Button btnSingUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSingUpEmail == null) {
        break missingId;
      }

      id = R.id.btnSingUpFaceBook;
      Button btnSingUpFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (btnSingUpFaceBook == null) {
        break missingId;
      }

      id = R.id.btnSingUpGoogle;
      Button btnSingUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingUpGoogle == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // The root of an included layout. After the null check, its own binding resolves its
      // children and can throw for them separately.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.ll_app_bar_container;
      LinearLayout llAppBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup's generic result is cast to the declared type at the assignment, so a different
      // widget type under this ID throws ClassCastException rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginDescription;
      TextView tvLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescription == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root type fails here even after all nine
      // lookups have succeeded.
      return new ActivitySignupWithBinding((RelativeLayout) rootView, btnGoToLoginWihEmail,
          btnSingUpEmail, btnSingUpFaceBook, btnSingUpGoogle, binding_flTopProgressBar,
          llAppBarContainer, toolbar, toolbarTitle, tvLoginDescription);
    }
    // If only tvLoginDescription were absent, the eight earlier lookups pass and the message ends
    // in "<package>:id/tvLoginDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
