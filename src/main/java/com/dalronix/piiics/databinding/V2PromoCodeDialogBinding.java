/*
 * Holds typed references to the promo code dialog's views, including a nested binding for an
 * included locker layout. Callers either inflate the layout, optionally adding it to a parent, or
 * call bind directly on an existing root. bind resolves five required children in a fixed order
 * and builds the nested binding as soon as the include's root is found. It throws a
 * NullPointerException naming the first ID that is absent, and it casts the root to
 * ConstraintLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalronix.piiics.R;

public final class V2PromoCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPromoCode;

  @NonNull
  public final TextInputEditText etPromoCodeInputField;

  @NonNull
  public final TextInputLayout etPromoCodeInputFieldLayout;

  /**
   * Nested binding for the included layout, so its children are reached through this object
   * instead of through separate lookups on the dialog root.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final TextView tvTitle;

  private V2PromoCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPromoCode, @NonNull TextInputEditText etPromoCodeInputField,
      @NonNull TextInputLayout etPromoCodeInputFieldLayout,
      @NonNull V2InclBottomSheetLockerBinding inclLocker, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPromoCode = btnAddPromoCode;
    this.etPromoCodeInputField = etPromoCodeInputField;
    this.etPromoCodeInputFieldLayout = etPromoCodeInputFieldLayout;
    this.inclLocker = inclLocker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2PromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2PromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the dialog's own layout; attaching, when
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.v2_promo_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2PromoCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the ID that failed to the shared
    // error path below the block.
    missingId: {
      id = R.id.btn_add_promo_code;
      Button btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromoCode == null) {
        break missingId;
      }

      id = R.id.et_promo_code_input_field;
      TextInputEditText etPromoCodeInputField = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCodeInputField == null) {
        break missingId;
      }

      id = R.id.et_promo_code_input_field_layout;
      TextInputLayout etPromoCodeInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCodeInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.incl_locker;
      // Only the include's root is fetched here, as a plain View; its children are resolved by the
      // included layout's own binding class on the next line.
      View inclLocker = ViewBindings.findChildViewById(rootView, id);
      if (inclLocker == null) {
        break missingId;
      }
      // The nested bind runs before tv_title is looked up, so the order of steps here fixes which
      // check is reached first.
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new V2PromoCodeDialogBinding((ConstraintLayout) rootView, btnAddPromoCode,
          etPromoCodeInputField, etPromoCodeInputFieldLayout, binding_inclLocker, tvTitle);
    }
    // Turns the failing integer ID into its full resource name; for example, a missing title gives
    // a message ending in the tv_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
