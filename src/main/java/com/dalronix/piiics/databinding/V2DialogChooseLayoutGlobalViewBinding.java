/*
 * Binds the v2_dialog_choose_layout_global_view dialog, which holds a RecyclerView list and three
 * buttons for cancel, unlock and confirm. inflate builds the views and passes the root to bind;
 * bind resolves the four children in a fixed order and builds the binding only if all are present,
 * so callers use every field without null checks.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogChooseLayoutGlobalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final Button btnYes;

  /**
   * The binding sets no adapter or layout manager on this list; that falls to the code that uses
   * it.
   */
  @NonNull
  public final RecyclerView rvList;

  private V2DialogChooseLayoutGlobalViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnUnlock, @NonNull Button btnYes,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnlock = btnUnlock;
    this.btnYes = btnYes;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogChooseLayoutGlobalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogChooseLayoutGlobalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's LinearLayout rather than the parent, so
    // bind gets the right root; addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_dialog_choose_layout_global_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2DialogChooseLayoutGlobalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new V2DialogChooseLayoutGlobalViewBinding((LinearLayout) rootView, btnCancel,
          btnUnlock, btnYes, rvList);
    }
    // If btnUnlock is absent, btnCancel is found, id stays at R.id.btnUnlock and the message names
    // it; btnYes and rvList are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
