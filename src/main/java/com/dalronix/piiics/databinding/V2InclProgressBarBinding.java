/*
 * Binds the progress overlay layout, whose FrameLayout root doubles as flProgressRoot and whose
 * one looked-up child is the Lottie animation view. inflate inflates the layout without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind casts the root
 * first and then requires progress_animation, so a binding exists only when both steps succeed.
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

public final class V2InclProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and flProgressRoot are one reference.
   * Changing the visibility of one changes the other.
   */
  @NonNull
  public final FrameLayout flProgressRoot;

  /**
   * Typed LottieAnimationView, so a view under progress_animation of another class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  private V2InclProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgressRoot, @NonNull LottieAnimationView progressAnimation) {
    this.rootView = rootView;
    this.flProgressRoot = flProgressRoot;
    this.progressAnimation = progressAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2InclProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2InclProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. Passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.v2_incl_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2InclProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The root layout itself is the progress root.
      FrameLayout flProgressRoot = (FrameLayout) rootView;

      // This is the only lookup. If it fails, id still holds progress_animation when control
      // leaves the block.
      id = R.id.progress_animation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      // flProgressRoot is passed twice: once as the private root and once as the public field.
      return new V2InclProgressBarBinding(flProgressRoot, flProgressRoot, progressAnimation);
    }
    // Reached only when progress_animation is missing; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
