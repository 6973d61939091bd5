/*
 * Binds the fragment_no_orders_contact_us layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. bind performs no lookups; it only checks and casts the root.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalronix.piiics.R;

public final class FragmentNoOrdersContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNoOrdersContactUsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoOrdersContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoOrdersContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_orders_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoOrdersContactUsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null never fails, and
    // getRoot would then return null; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNoOrdersContactUsBinding((LinearLayout) rootView);
  }
}
