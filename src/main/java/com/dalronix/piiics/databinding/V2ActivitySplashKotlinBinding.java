/*
 * Binds the v2_activity_splash_kotlin layout, whose FrameLayout root holds one required child: the
 * Lottie animation view under imgLogo. inflate builds the tree and passes the root to bind, which
 * either builds the binding or throws an exception naming that ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalronix.piiics.R;

public final class V2ActivitySplashKotlinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView imgLogo;

  private V2ActivitySplashKotlinBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView imgLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySplashKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySplashKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off at this step so that root is the layout's top view; adding it to the
    // parent happens explicitly below.
    View root = inflater.inflate(R.layout.v2_activity_splash_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySplashKotlinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, imgLogo is the only view that can be missing, so the error always
      // names this ID.
      id = R.id.imgLogo;
      LottieAnimationView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new V2ActivitySplashKotlinBinding((FrameLayout) rootView, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
