/*
 * Binds the v2_dialog_choose_format_layout dialog: cancel and confirm buttons plus two copies of
 * one included item layout, for landscape and square. bind finds each child by id in order; for
 * each include it finds the include's root view and passes it to V2ItemChooseLayoutBinding.bind,
 * so both nested bindings exist before this one is built.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2DialogChooseFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  /**
   * Nested binding for the included layout; the views inside it are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final V2ItemChooseLayoutBinding inclLandscape;

  @NonNull
  public final V2ItemChooseLayoutBinding inclSquare;

  private V2DialogChooseFormatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnYes,
      @NonNull V2ItemChooseLayoutBinding inclLandscape,
      @NonNull V2ItemChooseLayoutBinding inclSquare) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.inclLandscape = inclLandscape;
    this.inclSquare = inclSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogChooseFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogChooseFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_dialog_choose_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2DialogChooseFormatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.inclLandscape;
      // Looked up as a plain View because its inner views belong to the nested binding; the null
      // check covers only the include's root, and what lies inside is left to
      // V2ItemChooseLayoutBinding.bind.
      View inclLandscape = ViewBindings.findChildViewById(rootView, id);
      if (inclLandscape == null) {
        break missingId;
      }
      // Runs before inclSquare is searched, so anything this call throws ends binding before the
      // square include is examined.
      V2ItemChooseLayoutBinding binding_inclLandscape = V2ItemChooseLayoutBinding.bind(inclLandscape);

      id = R.id.inclSquare;
      View inclSquare = ViewBindings.findChildViewById(rootView, id);
      if (inclSquare == null) {
        break missingId;
      }
      V2ItemChooseLayoutBinding binding_inclSquare = V2ItemChooseLayoutBinding.bind(inclSquare);

      return new V2DialogChooseFormatLayoutBinding((LinearLayout) rootView, btnCancel, btnYes,
          binding_inclLandscape, binding_inclSquare);
    }
    // Names the first missing view in the order btnCancel, btnYes, inclLandscape, inclSquare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
