/*
 * Connects a MyInfoActivity to the views of its layout. The constructor finds each required view
 * by resource id, casts it to the field's type and stores it on the activity. It also sends clicks
 * on three of those views to activity methods. unbind undoes this by nulling every field and
 * removing the three click listeners, and it may run only once per binding. The activity's content
 * must be set before construction, because every lookup is required.
 */
package com.dalronix.piiics.my_info_activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Holds the bound activity and the three clickable views from construction until unbind. target
 * also serves as the flag that shows the bindings are still live.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * Kept so unbind can remove the listener from the save button; the next two fields do the same
     * for the billing and delivery country buttons.
     */
    private View view7f0a00c6;
    private View view7f0a019e;
    private View view7f0a019f;

    /**
     * Searches from the window's decor view, so an id anywhere in the activity's view tree can be
     * found. If the layout is not yet set, the first required lookup fails.
     */
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has another type, and the quoted string
     * names the field and method in that error. A layout change that drops or retypes a view
     * therefore fails here at bind time rather than later as a null field.
     */
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The save button is found once and kept in three places: cast into the field, stored for
        // unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSave'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view7f0a00c6 = view;
        // The debouncing listener filters clicks that arrive too close together before doClick
        // runs, so rapid taps do not each reach onClickSave.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        target.llBillingInformation = Utils.findRequiredViewAsType(source, R.id.llBillingInformation, "field 'llBillingInformation'", LinearLayout.class);
        target.cbIdentic = Utils.findRequiredViewAsType(source, R.id.cbIdentic, "field 'cbIdentic'", CheckBox.class);
        // The EditText with id etUserFirstName is stored in tvUserFirstName, and the next line
        // stores etUserLatName in tvUserLastName, so the id and field names differ here.
        target.tvUserFirstName = Utils.findRequiredViewAsType(source, R.id.etUserFirstName, "field 'tvUserFirstName'", EditText.class);
        target.tvUserLastName = Utils.findRequiredViewAsType(source, R.id.etUserLatName, "field 'tvUserLastName'", EditText.class);
        target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.etUserEmail, "field 'etUserEmail'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.etDeliveryStreet = Utils.findRequiredViewAsType(source, R.id.etDeliveryStreet, "field 'etDeliveryStreet'", EditText.class);
        target.etAdditionalDeliveryStreet = Utils.findRequiredViewAsType(source, R.id.etAdditionalDeliveryStreet, "field 'etAdditionalDeliveryStreet'", EditText.class);
        target.tvDeliveryZipCode = Utils.findRequiredViewAsType(source, R.id.etDeliveryZipCode, "field 'tvDeliveryZipCode'", EditText.class);
        target.tvDeliveryCity = Utils.findRequiredViewAsType(source, R.id.etDeliveryCity, "field 'tvDeliveryCity'", EditText.class);
        target.tvBillingFirstName = Utils.findRequiredViewAsType(source, R.id.etBillingFirstName, "field 'tvBillingFirstName'", EditText.class);
        target.tvBillingLastName = Utils.findRequiredViewAsType(source, R.id.etBillingLastName, "field 'tvBillingLastName'", EditText.class);
        target.etBillingStreet = Utils.findRequiredViewAsType(source, R.id.etBillingStreet, "field 'etBillingStreet'", EditText.class);
        target.etAdditionalBillingStreet = Utils.findRequiredViewAsType(source, R.id.etAdditionalBillingStreet, "field 'etAdditionalBillingStreet'", EditText.class);
        target.tvBillingZipCode = Utils.findRequiredViewAsType(source, R.id.etBillingZipCode, "field 'tvBillingZipCode'", EditText.class);
        target.tvBillingCity = Utils.findRequiredViewAsType(source, R.id.etBillingCity, "field 'tvBillingCity'", EditText.class);
        target.tvDeliveryCountry = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCountry, "field 'tvDeliveryCountry'", TextView.class);
        target.ivDeliveryCountryFlag = Utils.findRequiredViewAsType(source, R.id.ivDeliveryCountryFlag, "field 'ivDeliveryCountryFlag'", ImageView.class);
        target.tvBillingCountry = Utils.findRequiredViewAsType(source, R.id.tvBillingCountry, "field 'tvBillingCountry'", TextView.class);
        target.ivBillingCountryFlag = Utils.findRequiredViewAsType(source, R.id.ivBillingCountryFlag, "field 'ivBillingCountryFlag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.customButtonBillingCountry, "field 'customButtonBillingCountry' and method 'chooseBillingCountry'");
        target.customButtonBillingCountry = Utils.castView(view, R.id.customButtonBillingCountry, "field 'customButtonBillingCountry'", FrameLayout.class);
        view7f0a019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBillingCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.customButtonDeliveryCountry, "field 'customButtonDeliveryCountry' and method 'chooseDeliveryCountry'");
        target.customButtonDeliveryCountry = Utils.castView(view, R.id.customButtonDeliveryCountry, "field 'customButtonDeliveryCountry'", FrameLayout.class);
        view7f0a019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseDeliveryCountry();
            }
        });
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.clickHandleEditText = Utils.findRequiredView(source, R.id.vClickHandleEditText, "field 'clickHandleEditText'");
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first means a second unbind meets the
        // null check and throws, instead of working on an activity that is already cleared.
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references into the view tree; activity
        // code that reads these fields after unbind gets null.
        target.toolbar = null;
        target.btnSave = null;
        target.llBillingInformation = null;
        target.cbIdentic = null;
        target.tvUserFirstName = null;
        target.tvUserLastName = null;
        target.etUserEmail = null;
        target.etPhoneNumber = null;
        target.etDeliveryStreet = null;
        target.etAdditionalDeliveryStreet = null;
        target.tvDeliveryZipCode = null;
        target.tvDeliveryCity = null;
        target.tvBillingFirstName = null;
        target.tvBillingLastName = null;
        target.etBillingStreet = null;
        target.etAdditionalBillingStreet = null;
        target.tvBillingZipCode = null;
        target.tvBillingCity = null;
        target.tvDeliveryCountry = null;
        target.ivDeliveryCountryFlag = null;
        target.tvBillingCountry = null;
        target.ivBillingCountryFlag = null;
        target.customButtonBillingCountry = null;
        target.customButtonDeliveryCountry = null;
        target.space = null;
        target.clickHandleEditText = null;

        // Removing the listeners releases the anonymous listeners, each of which captures the
        // activity, before the stored views are dropped.
        view7f0a00c6.setOnClickListener(null);
        view7f0a00c6 = null;
        view7f0a019e.setOnClickListener(null);
        view7f0a019e = null;
        view7f0a019f.setOnClickListener(null);
        view7f0a019f = null;
    }
}
