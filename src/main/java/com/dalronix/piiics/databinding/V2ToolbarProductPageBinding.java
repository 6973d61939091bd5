/*
 * Binds the product page toolbar layout, whose root view is itself the toolbar. inflate builds the
 * tree detached, adds it to the parent only when attachToParent is true, and calls bind. bind
 * looks up the back icon by ID and throws a NullPointerException with that ID's resource name if
 * it is absent. The toolbar field and the root refer to the same Toolbar object.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2ToolbarProductPageBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  private V2ToolbarProductPageBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ToolbarProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ToolbarProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the toolbar root itself, which bind casts below.
    View root = inflater.inflate(R.layout.v2_toolbar_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ToolbarProductPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back icon's ID is written as a literal integer rather than an R.id constant; the error
      // path resolves this same value if the lookup fails.
      id = 2131362523;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is needed for the toolbar because the layout's root is the toolbar, so getRoot
      // and toolbar return one object; a root of any other type makes this cast throw
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new V2ToolbarProductPageBinding((Toolbar) rootView, ivBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
