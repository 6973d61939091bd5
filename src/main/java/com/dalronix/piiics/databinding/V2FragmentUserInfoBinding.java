/*
 * Gives typed, non-null references to the views of the user-info layout: a set of billing-prefixed
 * inputs and a set of unprefixed inputs, each input paired with an error TextView, plus country
 * pickers, flags, a checkbox and a save button. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind on a view that is already
 * inflated. bind looks up each child by id in a fixed order and either builds the binding or
 * throws an exception naming the first id it could not find, so no instance ever holds a null
 * view. All fields are final, so they point at the views that existed when bind ran; views
 * replaced later in the tree are not picked up.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * Implementing ViewBinding makes getRoot the shared way for callers to get the view to show,
 * whichever layout this binding is for.
 */
public final class V2FragmentUserInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed FrameLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Billing inputs run from here to billingEtPostalCode, seven in all; the billing error TextViews
   * that follow match them by name, plus billingTvErrorCountry, which is the only billing error
   * view with no EditText of the same name.
   */
  @NonNull
  public final EditText billingEtAddress;

  @NonNull
  public final EditText billingEtAddressAdditional;

  @NonNull
  public final EditText billingEtCity;

  @NonNull
  public final EditText billingEtFirstName;

  @NonNull
  public final EditText billingEtLastName;

  @NonNull
  public final EditText billingEtPhoneNumber;

  @NonNull
  public final EditText billingEtPostalCode;

  @NonNull
  public final TextView billingTvErrorAddress;

  @NonNull
  public final TextView billingTvErrorAddressAdditional;

  @NonNull
  public final TextView billingTvErrorCity;

  @NonNull
  public final TextView billingTvErrorCountry;

  @NonNull
  public final TextView billingTvErrorFirstName;

  @NonNull
  public final TextView billingTvErrorLastName;

  @NonNull
  public final TextView billingTvErrorPhoneNumber;

  @NonNull
  public final TextView billingTvErrorPostalCode;

  /**
   * Like every other field, this is only a reference. Click listeners, text and error visibility
   * are set by whoever holds the binding.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbIdentical;

  /**
   * Typed LinearLayout, not Button, so the layout's own clickable settings and any listener the
   * caller adds decide whether it responds to taps.
   */
  @NonNull
  public final LinearLayout customButtonBillingCountry;

  @NonNull
  public final LinearLayout customButtonDeliveryCountry;

  /**
   * Unprefixed inputs mirror the seven billing ones and add etEmail, which has no billing
   * counterpart; tvErrorEmail is likewise the extra unprefixed error view.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressAdditional;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final FrameLayout flBottomControlPanel;

  @NonNull
  public final ImageView ivBillingCountryFlag;

  @NonNull
  public final ImageView ivDeliveryCountryFlag;

  @NonNull
  public final LinearLayout llBillingInformation;

  @NonNull
  public final LinearLayout llUserEmail;

  @NonNull
  public final NestedScrollView nsvTop;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBillingCountry;

  @NonNull
  public final TextView tvDeliveryCountry;

  @NonNull
  public final TextView tvErrorAddress;

  @NonNull
  public final TextView tvErrorAddressAdditional;

  @NonNull
  public final TextView tvErrorCity;

  @NonNull
  public final TextView tvErrorCountry;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorFirstName;

  @NonNull
  public final TextView tvErrorLastName;

  @NonNull
  public final TextView tvErrorPhoneNumber;

  @NonNull
  public final TextView tvErrorPostalCode;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view. Many parameters share a type, such as EditText and TextView, so
   * arguments passed in the wrong order would still compile and silently wire the wrong views to
   * these fields.
   */
  private V2FragmentUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull EditText billingEtAddress, @NonNull EditText billingEtAddressAdditional,
      @NonNull EditText billingEtCity, @NonNull EditText billingEtFirstName,
      @NonNull EditText billingEtLastName, @NonNull EditText billingEtPhoneNumber,
      @NonNull EditText billingEtPostalCode, @NonNull TextView billingTvErrorAddress,
      @NonNull TextView billingTvErrorAddressAdditional, @NonNull TextView billingTvErrorCity,
      @NonNull TextView billingTvErrorCountry, @NonNull TextView billingTvErrorFirstName,
      @NonNull TextView billingTvErrorLastName, @NonNull TextView billingTvErrorPhoneNumber,
      @NonNull TextView billingTvErrorPostalCode, @NonNull Button btnSave,
      @NonNull CheckBox cbIdentical, @NonNull LinearLayout customButtonBillingCountry,
      @NonNull LinearLayout customButtonDeliveryCountry, @NonNull EditText etAddress,
      @NonNull EditText etAddressAdditional, @NonNull EditText etCity, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etPostalCode,
      @NonNull FrameLayout flBottomControlPanel, @NonNull ImageView ivBillingCountryFlag,
      @NonNull ImageView ivDeliveryCountryFlag, @NonNull LinearLayout llBillingInformation,
      @NonNull LinearLayout llUserEmail, @NonNull NestedScrollView nsvTop, @NonNull Space space,
      @NonNull TextView tvBillingCountry, @NonNull TextView tvDeliveryCountry,
      @NonNull TextView tvErrorAddress, @NonNull TextView tvErrorAddressAdditional,
      @NonNull TextView tvErrorCity, @NonNull TextView tvErrorCountry,
      @NonNull TextView tvErrorEmail, @NonNull TextView tvErrorFirstName,
      @NonNull TextView tvErrorLastName, @NonNull TextView tvErrorPhoneNumber,
      @NonNull TextView tvErrorPostalCode, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.billingEtAddress = billingEtAddress;
    this.billingEtAddressAdditional = billingEtAddressAdditional;
    this.billingEtCity = billingEtCity;
    this.billingEtFirstName = billingEtFirstName;
    this.billingEtLastName = billingEtLastName;
    this.billingEtPhoneNumber = billingEtPhoneNumber;
    this.billingEtPostalCode = billingEtPostalCode;
    this.billingTvErrorAddress = billingTvErrorAddress;
    this.billingTvErrorAddressAdditional = billingTvErrorAddressAdditional;
    this.billingTvErrorCity = billingTvErrorCity;
    this.billingTvErrorCountry = billingTvErrorCountry;
    this.billingTvErrorFirstName = billingTvErrorFirstName;
    this.billingTvErrorLastName = billingTvErrorLastName;
    this.billingTvErrorPhoneNumber = billingTvErrorPhoneNumber;
    this.billingTvErrorPostalCode = billingTvErrorPostalCode;
    this.btnSave = btnSave;
    this.cbIdentical = cbIdentical;
    this.customButtonBillingCountry = customButtonBillingCountry;
    this.customButtonDeliveryCountry = customButtonDeliveryCountry;
    this.etAddress = etAddress;
    this.etAddressAdditional = etAddressAdditional;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostalCode = etPostalCode;
    this.flBottomControlPanel = flBottomControlPanel;
    this.ivBillingCountryFlag = ivBillingCountryFlag;
    this.ivDeliveryCountryFlag = ivDeliveryCountryFlag;
    this.llBillingInformation = llBillingInformation;
    this.llUserEmail = llUserEmail;
    this.nsvTop = nsvTop;
    this.space = space;
    this.tvBillingCountry = tvBillingCountry;
    this.tvDeliveryCountry = tvDeliveryCountry;
    this.tvErrorAddress = tvErrorAddress;
    this.tvErrorAddressAdditional = tvErrorAddressAdditional;
    this.tvErrorCity = tvErrorCity;
    this.tvErrorCountry = tvErrorCountry;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorFirstName = tvErrorFirstName;
    this.tvErrorLastName = tvErrorLastName;
    this.tvErrorPhoneNumber = tvErrorPhoneNumber;
    this.tvErrorPostalCode = tvErrorPostalCode;
    this.tvHeader = tvHeader;
  }

  /**
   * Returns the same object bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from a parent's attributes; a
   * caller that later adds it to a container must supply them.
   */
  @NonNull
  public static V2FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because the parent is used
   * directly to add the view.
   */
  @NonNull
  public static V2FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater would otherwise return the parent instead
    // of the layout root, and bind needs the root. The parent is still passed so the root's layout
    // attributes are turned into matching LayoutParams.
    View root = inflater.inflate(R.layout.v2_fragment_user_info, parent, false);
    // Adding the view by hand after inflation gives the same result as attaching during inflation,
    // while keeping the layout root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing view fails here before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout. The cast at the end throws ClassCastException
   * otherwise, but only after all the child lookups have passed.
   */
  @NonNull
  public static V2FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    // The labelled block has two exits: a return from inside it when all 46 lookups succeed, or a
    // break that falls through to the throw after it.
    missingId: {
      // Lookups run in field order, so when several views are missing, the exception names the
      // earliest one in this sequence. For example, if both btn_save and tv_header are absent,
      // only btn_save is reported.
      id = R.id.billing_et_address;
      // The generic lookup takes its type from the assignment. A view found under this id but of a
      // different class fails with ClassCastException rather than the missing-view error.
      EditText billingEtAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingEtAddress == null) {
        break missingId;
      }

      id = R.id.billing_et_address_additional;
      EditText billingEtAddressAdditional = ViewBindings.findChildViewById(rootView, id);
      if (billingEtAddressAdditional == null) {
        break missingId;
      }

      id = R.id.billing_et_city;
      EditText billingEtCity = ViewBindings.findChildViewById(rootView, id);
      if (billingEtCity == null) {
        break missingId;
      }

      id = R.id.billing_et_first_name;
      EditText billingEtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (billingEtFirstName == null) {
        break missingId;
      }

      id = R.id.billing_et_last_name;
      EditText billingEtLastName = ViewBindings.findChildViewById(rootView, id);
      if (billingEtLastName == null) {
        break missingId;
      }

      id = R.id.billing_et_phone_number;
      EditText billingEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (billingEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.billing_et_postal_code;
      EditText billingEtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (billingEtPostalCode == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_address;
      TextView billingTvErrorAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorAddress == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_address_additional;
      TextView billingTvErrorAddressAdditional = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorAddressAdditional == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_city;
      TextView billingTvErrorCity = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorCity == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_country;
      TextView billingTvErrorCountry = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorCountry == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_first_name;
      TextView billingTvErrorFirstName = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorFirstName == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_last_name;
      TextView billingTvErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorLastName == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_phone_number;
      TextView billingTvErrorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.billing_tv_error_postal_code;
      TextView billingTvErrorPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (billingTvErrorPostalCode == null) {
        break missingId;
      }

      // The id constants mix snake_case and camelCase names, such as btn_save and
      // customButtonBillingCountry. Each must match the layout exactly, or the lookup returns null
      // and bind throws.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_identical;
      CheckBox cbIdentical = ViewBindings.findChildViewById(rootView, id);
      if (cbIdentical == null) {
        break missingId;
      }

      id = R.id.customButtonBillingCountry;
      LinearLayout customButtonBillingCountry = ViewBindings.findChildViewById(rootView, id);
      if (customButtonBillingCountry == null) {
        break missingId;
      }

      id = R.id.customButtonDeliveryCountry;
      LinearLayout customButtonDeliveryCountry = ViewBindings.findChildViewById(rootView, id);
      if (customButtonDeliveryCountry == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_additional;
      EditText etAddressAdditional = ViewBindings.findChildViewById(rootView, id);
      if (etAddressAdditional == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      EditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.fl_bottom_control_panel;
      FrameLayout flBottomControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (flBottomControlPanel == null) {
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

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserEmail == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child. Views found later in this sequence
      // can sit inside it, because the search is not limited to direct children of the root.
      id = R.id.nsvTop;
      NestedScrollView nsvTop = ViewBindings.findChildViewById(rootView, id);
      if (nsvTop == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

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

      id = R.id.tv_error_address;
      TextView tvErrorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddress == null) {
        break missingId;
      }

      id = R.id.tv_error_address_additional;
      TextView tvErrorAddressAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddressAdditional == null) {
        break missingId;
      }

      id = R.id.tv_error_city;
      TextView tvErrorCity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCity == null) {
        break missingId;
      }

      id = R.id.tv_error_country;
      TextView tvErrorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCountry == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_first_name;
      TextView tvErrorFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirstName == null) {
        break missingId;
      }

      id = R.id.tv_error_last_name;
      TextView tvErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLastName == null) {
        break missingId;
      }

      id = R.id.tv_error_phone_number;
      TextView tvErrorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_error_postal_code;
      TextView tvErrorPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPostalCode == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. The argument order must match the
      // constructor's parameter order exactly.
      return new V2FragmentUserInfoBinding((FrameLayout) rootView, billingEtAddress,
          billingEtAddressAdditional, billingEtCity, billingEtFirstName, billingEtLastName,
          billingEtPhoneNumber, billingEtPostalCode, billingTvErrorAddress,
          billingTvErrorAddressAdditional, billingTvErrorCity, billingTvErrorCountry,
          billingTvErrorFirstName, billingTvErrorLastName, billingTvErrorPhoneNumber,
          billingTvErrorPostalCode, btnSave, cbIdentical, customButtonBillingCountry,
          customButtonDeliveryCountry, etAddress, etAddressAdditional, etCity, etEmail,
          etFirstName, etLastName, etPhoneNumber, etPostalCode, flBottomControlPanel,
          ivBillingCountryFlag, ivDeliveryCountryFlag, llBillingInformation, llUserEmail, nsvTop,
          space, tvBillingCountry, tvDeliveryCountry, tvErrorAddress, tvErrorAddressAdditional,
          tvErrorCity, tvErrorCountry, tvErrorEmail, tvErrorFirstName, tvErrorLastName,
          tvErrorPhoneNumber, tvErrorPostalCode, tvHeader);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns it into its full package, type and entry form, so a missing tv_header gives a message
    // ending in id/tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. A layout mismatch surfaces at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
