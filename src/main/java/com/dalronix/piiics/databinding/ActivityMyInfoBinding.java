/*
 * Binds the views of the activity_my_info layout to typed final fields, so callers reach each
 * widget without repeated id lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves every
 * required child by id under the root and wraps the two included sub-layouts in their own binding
 * classes. Only then does it call the private constructor, so a built instance never holds a null
 * field. A missing view aborts with a NullPointerException naming that view's resource.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it stays private and is handed out only through getRoot, and it
   * is the same object as rootContainer because bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final CheckBox cbIdentic;

  @NonNull
  public final FrameLayout customButtonBillingCountry;

  @NonNull
  public final FrameLayout customButtonDeliveryCountry;

  @NonNull
  public final EditText etAdditionalBillingStreet;

  @NonNull
  public final EditText etAdditionalDeliveryStreet;

  @NonNull
  public final EditText etBillingCity;

  @NonNull
  public final EditText etBillingFirstName;

  @NonNull
  public final EditText etBillingLastName;

  @NonNull
  public final EditText etBillingStreet;

  @NonNull
  public final EditText etBillingZipCode;

  @NonNull
  public final EditText etDeliveryCity;

  @NonNull
  public final EditText etDeliveryStreet;

  @NonNull
  public final EditText etDeliveryZipCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etUserEmail;

  @NonNull
  public final EditText etUserFirstName;

  @NonNull
  public final EditText etUserLatName;

  @NonNull
  public final ImageView ivBillingCountryFlag;

  @NonNull
  public final ImageView ivDeliveryCountryFlag;

  @NonNull
  public final LinearLayout llBillingInformation;

  /**
   * Holds the binding of the included layout found under R.id.progressBar rather than the view
   * itself, so that sub-layout's widgets are reached through this object.
   */
  @NonNull
  public final LayoutProgressBarGrayBinding progressBar;

  /**
   * Filled without any id lookup: bind stores the root itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space space;

  /**
   * Like progressBar, this is the binding built from the view under R.id.toolbar, not a view.
   */
  @NonNull
  public final ToolbarSelectPicsActivityBinding toolbar;

  @NonNull
  public final TextView tvBillingCountry;

  @NonNull
  public final TextView tvDeliveryCountry;

  /**
   * Typed only as View, so any view class found under this id is accepted, and callers must cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View vClickHandleEditText;

  /**
   * Only bind calls this, after every argument has passed its null check. Many neighbouring
   * parameters share a type, so a change in argument order would still compile but would wire the
   * wrong widget to a field; keep this list and the call in bind in the same order.
   */
  private ActivityMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSave,
      @NonNull FrameLayout buttonContainer, @NonNull CheckBox cbIdentic,
      @NonNull FrameLayout customButtonBillingCountry,
      @NonNull FrameLayout customButtonDeliveryCountry,
      @NonNull EditText etAdditionalBillingStreet, @NonNull EditText etAdditionalDeliveryStreet,
      @NonNull EditText etBillingCity, @NonNull EditText etBillingFirstName,
      @NonNull EditText etBillingLastName, @NonNull EditText etBillingStreet,
      @NonNull EditText etBillingZipCode, @NonNull EditText etDeliveryCity,
      @NonNull EditText etDeliveryStreet, @NonNull EditText etDeliveryZipCode,
      @NonNull EditText etPhoneNumber, @NonNull EditText etUserEmail,
      @NonNull EditText etUserFirstName, @NonNull EditText etUserLatName,
      @NonNull ImageView ivBillingCountryFlag, @NonNull ImageView ivDeliveryCountryFlag,
      @NonNull LinearLayout llBillingInformation, @NonNull LayoutProgressBarGrayBinding progressBar,
      @NonNull ConstraintLayout rootContainer, @NonNull ScrollView scrollView,
      @NonNull Space space, @NonNull ToolbarSelectPicsActivityBinding toolbar,
      @NonNull TextView tvBillingCountry, @NonNull TextView tvDeliveryCountry,
      @NonNull View vClickHandleEditText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.buttonContainer = buttonContainer;
    this.cbIdentic = cbIdentic;
    this.customButtonBillingCountry = customButtonBillingCountry;
    this.customButtonDeliveryCountry = customButtonDeliveryCountry;
    this.etAdditionalBillingStreet = etAdditionalBillingStreet;
    this.etAdditionalDeliveryStreet = etAdditionalDeliveryStreet;
    this.etBillingCity = etBillingCity;
    this.etBillingFirstName = etBillingFirstName;
    this.etBillingLastName = etBillingLastName;
    this.etBillingStreet = etBillingStreet;
    this.etBillingZipCode = etBillingZipCode;
    this.etDeliveryCity = etDeliveryCity;
    this.etDeliveryStreet = etDeliveryStreet;
    this.etDeliveryZipCode = etDeliveryZipCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etUserEmail = etUserEmail;
    this.etUserFirstName = etUserFirstName;
    this.etUserLatName = etUserLatName;
    this.ivBillingCountryFlag = ivBillingCountryFlag;
    this.ivDeliveryCountryFlag = ivDeliveryCountryFlag;
    this.llBillingInformation = llBillingInformation;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.space = space;
    this.toolbar = toolbar;
    this.tvBillingCountry = tvBillingCountry;
    this.tvDeliveryCountry = tvDeliveryCountry;
    this.vClickHandleEditText = vClickHandleEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout attributes from the XML are not applied and the returned view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below; passing attachToParent as true therefore needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been added, so a missing child throws while the root is
    // still attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so whichever break fires leaves id holding exactly
    // the resource that was not found. Views are checked in this fixed order and only the first
    // absent one is reported; for example, if both btnSave and etUserEmail are absent, the message
    // names btnSave.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById looks for the id below rootView and yields null when it is absent; the
      // result is cast to the local variable's type, so a view of another class under this id
      // fails with a ClassCastException rather than a null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cbIdentic;
      CheckBox cbIdentic = ViewBindings.findChildViewById(rootView, id);
      if (cbIdentic == null) {
        break missingId;
      }

      id = R.id.customButtonBillingCountry;
      FrameLayout customButtonBillingCountry = ViewBindings.findChildViewById(rootView, id);
      if (customButtonBillingCountry == null) {
        break missingId;
      }

      id = R.id.customButtonDeliveryCountry;
      FrameLayout customButtonDeliveryCountry = ViewBindings.findChildViewById(rootView, id);
      if (customButtonDeliveryCountry == null) {
        break missingId;
      }

      id = R.id.etAdditionalBillingStreet;
      EditText etAdditionalBillingStreet = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalBillingStreet == null) {
        break missingId;
      }

      id = R.id.etAdditionalDeliveryStreet;
      EditText etAdditionalDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalDeliveryStreet == null) {
        break missingId;
      }

      id = R.id.etBillingCity;
      EditText etBillingCity = ViewBindings.findChildViewById(rootView, id);
      if (etBillingCity == null) {
        break missingId;
      }

      id = R.id.etBillingFirstName;
      EditText etBillingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etBillingFirstName == null) {
        break missingId;
      }

      id = R.id.etBillingLastName;
      EditText etBillingLastName = ViewBindings.findChildViewById(rootView, id);
      if (etBillingLastName == null) {
        break missingId;
      }

      id = R.id.etBillingStreet;
      EditText etBillingStreet = ViewBindings.findChildViewById(rootView, id);
      if (etBillingStreet == null) {
        break missingId;
      }

      id = R.id.etBillingZipCode;
      EditText etBillingZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etBillingZipCode == null) {
        break missingId;
      }

      id = R.id.etDeliveryCity;
      EditText etDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryCity == null) {
        break missingId;
      }

      id = R.id.etDeliveryStreet;
      EditText etDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryStreet == null) {
        break missingId;
      }

      id = R.id.etDeliveryZipCode;
      EditText etDeliveryZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryZipCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etUserEmail;
      EditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.etUserFirstName;
      EditText etUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etUserFirstName == null) {
        break missingId;
      }

      id = R.id.etUserLatName;
      EditText etUserLatName = ViewBindings.findChildViewById(rootView, id);
      if (etUserLatName == null) {
        break missingId;
      }

      id = R.id.ivBillingCountryFlag;
      ImageView ivBillingCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivDeliveryCountryFlag;
      ImageView ivDeliveryCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryCountryFlag == null) {
        break missingId;
      }

      id = R.id.llBillingInformation;
      LinearLayout llBillingInformation = ViewBindings.findChildViewById(rootView, id);
      if (llBillingInformation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because only the included layout's binding needs it; the null
      // check comes first so the nested bind below always receives a view.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Hands the view to the included layout's binding class to resolve that sub-layout's
      // children; an exception thrown there passes straight out of this method instead of through
      // missingId.
      LayoutProgressBarGrayBinding binding_progressBar = LayoutProgressBarGrayBinding.bind(progressBar);

      // The root doubles as rootContainer, so there is no lookup; the cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same delegation as for the progress bar: the toolbar view is wrapped in its own binding
      // before it is stored.
      ToolbarSelectPicsActivityBinding binding_toolbar = ToolbarSelectPicsActivityBinding.bind(toolbar);

      id = R.id.tvBillingCountry;
      TextView tvBillingCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingCountry == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCountry;
      TextView tvDeliveryCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCountry == null) {
        break missingId;
      }

      id = R.id.vClickHandleEditText;
      View vClickHandleEditText = ViewBindings.findChildViewById(rootView, id);
      if (vClickHandleEditText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each constructor argument is non-null.
      return new ActivityMyInfoBinding((ConstraintLayout) rootView, appBarLayout, btnSave,
          buttonContainer, cbIdentic, customButtonBillingCountry, customButtonDeliveryCountry,
          etAdditionalBillingStreet, etAdditionalDeliveryStreet, etBillingCity, etBillingFirstName,
          etBillingLastName, etBillingStreet, etBillingZipCode, etDeliveryCity, etDeliveryStreet,
          etDeliveryZipCode, etPhoneNumber, etUserEmail, etUserFirstName, etUserLatName,
          ivBillingCountryFlag, ivDeliveryCountryFlag, llBillingInformation, binding_progressBar,
          rootContainer, scrollView, space, binding_toolbar, tvBillingCountry, tvDeliveryCountry,
          vClickHandleEditText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so a missing save button gives a message ending in the btnSave resource name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
