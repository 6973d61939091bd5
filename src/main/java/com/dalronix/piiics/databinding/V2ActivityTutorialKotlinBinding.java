/*
 * Binds the v2_activity_tutorial_kotlin layout: a ConstraintLayout root with a get-started button
 * and two text labels. inflate builds the tree and passes it to bind, which finds the three
 * children by ID in turn and either builds the binding or throws an exception naming the first one
 * that is missing.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ActivityTutorialKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * Private, so instances only come from bind after all three views have been found.
   */
  private V2ActivityTutorialKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetStarted, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityTutorialKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityTutorialKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off at this step so that root is the layout itself; if requested, it is added
    // to the parent on the following lines.
    View root = inflater.inflate(R.layout.v2_activity_tutorial_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityTutorialKotlinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_get_started, tv_label_1, tv_label_2, and the first null breaks out before
    // the constructor. For example, if only tv_label_2 is absent, the first two lookups succeed
    // and id holds R.id.tv_label_2 at the throw.
    missingId: {
      id = R.id.btn_get_started;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new V2ActivityTutorialKotlinBinding((ConstraintLayout) rootView, btnGetStarted,
          tvLabel1, tvLabel2);
    }
    // Turns the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
