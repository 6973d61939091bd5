/*
 * Wraps the remove logo layout, a FrameLayout root holding a LinearLayout and a TextView, in a
 * typed binding. inflate builds the view tree, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves both children in order and returns a binding only when both exist;
 * otherwise it throws a NullPointerException with the name of the id that was missing.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemPhotoBookRemoveLogoBinding implements ViewBinding {
  /**
   * Narrowed to FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRemoveLogo;

  @NonNull
  public final TextView tvRemoveLogo;

  private ItemPhotoBookRemoveLogoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRemoveLogo, @NonNull TextView tvRemoveLogo) {
    this.rootView = rootView;
    this.llRemoveLogo = llRemoveLogo;
    this.tvRemoveLogo = tvRemoveLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBookRemoveLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBookRemoveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, not the parent, so the value given to
    // bind is always this layout.
    View root = inflater.inflate(R.layout.item_photo_book_remove_logo, parent, false);
    if (attachToParent) {
      // This is the only use of parent, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBookRemoveLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_remove_logo;
      LinearLayout llRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveLogo == null) {
        break missingId;
      }

      id = R.id.tv_remove_logo;
      TextView tvRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLogo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a FrameLayout.
      return new ItemPhotoBookRemoveLogoBinding((FrameLayout) rootView, llRemoveLogo, tvRemoveLogo);
    }
    // For example, if ll_remove_logo is found but tv_remove_logo is not, id holds
    // R.id.tv_remove_logo, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
