/*
 * Holds typed references to the views of the v2_activity_login_kotlin layout, including three
 * included sub-layouts. inflate creates the layout and hands its root to bind. bind finds a
 * sign-in button, a toggle button, a close image and three included roots, and wraps each included
 * root in its own binding class. The first lookup that returns null stops the chain, and a
 * NullPointerException carrying that view's resource name is thrown.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.dalronix.piiics.R;

public final class V2ActivityLoginKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignInButton btnRequestPermissions;

  @NonNull
  public final ToggleButton chkState;

  /**
   * Binding for the view with ID fl_top_progress_bar, built by V2InclProgressBarBinding.bind; that
   * view's own children are reached through this object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  /**
   * Binding for the included view with ID incl_login_email; it is filled in the same way as
   * flTopProgressBar, so its children are reached through it.
   */
  @NonNull
  public final InclUserLoginEmailBinding inclLoginEmail;

  @NonNull
  public final InclUserRegistrationPanelBinding inclRegistration;

  @NonNull
  public final ImageView ivCloseScreen;

  private V2ActivityLoginKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignInButton btnRequestPermissions, @NonNull ToggleButton chkState,
      @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull InclUserLoginEmailBinding inclLoginEmail,
      @NonNull InclUserRegistrationPanelBinding inclRegistration, @NonNull ImageView ivCloseScreen) {
    this.rootView = rootView;
    this.btnRequestPermissions = btnRequestPermissions;
    this.chkState = chkState;
    this.flTopProgressBar = flTopProgressBar;
    this.inclLoginEmail = inclLoginEmail;
    this.inclRegistration = inclRegistration;
    this.ivCloseScreen = ivCloseScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityLoginKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityLoginKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the parent's layout params still
    // apply; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.v2_activity_login_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityLoginKotlinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order and the first null decides the ID that is reported, so a
      // layout missing both chkState and iv_close_screen reports chkState.
      id = R.id.btnRequestPermissions;
      SignInButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The included root is found as a plain View and handed to the nested bind, which checks the
      // included layout's own children and can throw its own missing-view exception before this
      // method finishes.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.incl_login_email;
      View inclLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (inclLoginEmail == null) {
        break missingId;
      }
      InclUserLoginEmailBinding binding_inclLoginEmail = InclUserLoginEmailBinding.bind(inclLoginEmail);

      id = R.id.incl_registration;
      View inclRegistration = ViewBindings.findChildViewById(rootView, id);
      if (inclRegistration == null) {
        break missingId;
      }
      InclUserRegistrationPanelBinding binding_inclRegistration = InclUserRegistrationPanelBinding.bind(inclRegistration);

      id = R.id.iv_close_screen;
      ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new V2ActivityLoginKotlinBinding((ConstraintLayout) rootView, btnRequestPermissions,
          chkState, binding_flTopProgressBar, binding_inclLoginEmail, binding_inclRegistration,
          ivCloseScreen);
    }
    // getResourceName turns the int still held in id back into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
