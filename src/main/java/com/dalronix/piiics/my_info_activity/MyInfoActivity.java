/*
 * Shows the user's name, email, phone and delivery and billing addresses in editable fields,
 * checks them on save and hands the trimmed values to MyInfoPresenter. onCreate wires the views,
 * creates the presenter and asks it for the user info. The presenter answers through
 * onUserInfoLoaded, onUserDeliveryAddressLoaded, onUserBillingAddressLoaded and setIdenticalCheck,
 * which keep the loaded entities in fields and fill the views. Back navigation compares the screen
 * with those entities to either finish at once or show a non-cancelable dialog.
 * bindDeliveryAddress reads userEntity, so the user info has to arrive before the delivery
 * address.
 */
package com.dalronix.piiics.my_info_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.data.db.entity.AddressEntity;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.DialogHowItsWorkFragment;
import com.dalronix.piiics.utils.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

/**
 * View half of the MyInfoContract screen; it also receives the callbacks of the two dialogs it
 * adds by tag, and both of those callbacks just finish the activity.
 */
@Deprecated
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.View,
        DialogExitWithoutChangeFragment.IODialogExitWithoutChangeFragmentListener,
        DialogUserInformationSavedFragment.IODialogUserInformationSavedFragmentListener {

    /**
     * onActivityResult matches this request code to recognise a country-chooser result; any other
     * code is passed to super.
     */
    public static final int REQUEST_CODE_OPEN_CHOSE_COUNTRY = 1001;
    /**
     * Key of the extra that carries the chosen country code in the result Intent.
     */
    public static final String EXTRA_RESULT_PARAM_COUNTRY_CODE = "EXTRA_RESULT_PARAM_COUNTRY_CODE";

    /**
     * Source-only annotation that groups the two int values telling which address a country choice
     * belongs to; onActivityResult falls back to 0, i.e. DELIVERY, when the type extra is missing.
     */
    @Deprecated
    @Retention(RetentionPolicy.SOURCE)
    public @interface ADDRESS_TYPE{
        int DELIVERY = 0;
        int BILLING = 1;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Overlay above the email field. bindDeliveryAddress shows it only when a stored email exists,
     * and a tap on it opens the how-it-works dialog instead of editing.
     */
    @BindView(R.id.vClickHandleEditText)
    View clickHandleEditText;

    @BindView(R.id.etUserFirstName)
    EditText tvUserFirstName;
    @BindView(R.id.etUserLatName)
    EditText tvUserLastName;
    @BindView(R.id.etUserEmail)
    EditText etUserEmail;

    @BindView(R.id.etDeliveryStreet)
    EditText etDeliveryStreet;
    @BindView(R.id.etAdditionalDeliveryStreet)
    EditText etAdditionalDeliveryStreet;
    @BindView(R.id.etDeliveryZipCode)
    EditText tvDeliveryZipCode;
    @BindView(R.id.etDeliveryCity)
    EditText tvDeliveryCity;

    @BindView(R.id.etBillingStreet)
    EditText etBillingStreet;
    @BindView(R.id.etAdditionalBillingStreet)
    EditText etAdditionalBillingStreet;
    @BindView(R.id.etBillingZipCode)
    EditText tvBillingZipCode;
    @BindView(R.id.etBillingCity)
    EditText tvBillingCity;

    @BindView(R.id.etBillingFirstName)
    EditText tvBillingFirstName;
    @BindView(R.id.etBillingLastName)
    EditText tvBillingLastName;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Country pickers act as buttons; on save, isValidCountry puts the error background on these
     * frames rather than on the country labels.
     */
    @BindView(R.id.customButtonDeliveryCountry)
    FrameLayout customButtonDeliveryCountry;
    @BindView(R.id.customButtonBillingCountry)
    FrameLayout customButtonBillingCountry;
    /**
     * When checked, the billing block is hidden, its checks are skipped on save and the delivery
     * values are sent as billing values.
     */
    @BindView(R.id.cbIdentic)
    CheckBox cbIdentic;
    @BindView(R.id.llBillingInformation)
    LinearLayout llBillingInformation;
    /**
     * Fills the gap left by the billing block, so it is visible exactly when llBillingInformation
     * is gone.
     */
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvDeliveryCountry)
    TextView tvDeliveryCountry;
    @BindView(R.id.tvBillingCountry)
    TextView tvBillingCountry;
    @BindView(R.id.ivDeliveryCountryFlag)
    ImageView ivDeliveryCountryFlag;
    @BindView(R.id.ivBillingCountryFlag)
    ImageView ivBillingCountryFlag;

    /**
     * The three entities stay null until the matching presenter callback runs; a null
     * deliveryAddress makes back navigation finish without comparing.
     */
    private UserEntity userEntity;
    private AddressEntity deliveryAddress;
    private AddressEntity billingAddress;

    /**
     * Starts the screen with no extras; everything shown comes from the presenter after onCreate.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, MyInfoActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUI();
        // Toggles the same visibilities as setIdenticalCheck. Because setChecked fires this
        // listener only when the state changes, a presenter call and a user tap end in the same
        // layout.
        cbIdentic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Timber.d("isChecked: %s", isChecked);
            if (isChecked) {
                llBillingInformation.setVisibility(View.GONE);
                space.setVisibility(View.VISIBLE);
            } else {
                llBillingInformation.setVisibility(View.VISIBLE);
                space.setVisibility(View.GONE);
            }
        });
        clickHandleEditText.setOnClickListener(view -> showDialogHowDoesItsWork());
        initPresenter();
        setToolbar();
        presenter.getUserInfo();
    }

    /**
     * The navigation icon is set before setSupportActionBar. If no action bar results, the method
     * returns early and the title and arrow listener stay unset.
     */
    private void setToolbar(){
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        setToolBarTitle(getString(R.string.LALI_MY_INFO));

        // Sends the toolbar arrow through the same unsaved-changes check as the hardware back key.
        toolbar.setNavigationOnClickListener(view -> {
            onUserPressBack();
        });
    }

    @OnClick(R.id.customButtonDeliveryCountry)
    void chooseDeliveryCountry(){
        chooseCountry(ADDRESS_TYPE.DELIVERY);
    }

    @OnClick(R.id.customButtonBillingCountry)
    void chooseBillingCountry(){
        chooseCountry(ADDRESS_TYPE.BILLING);
    }

    /**
     * Looks up the dialog by tag and shows the existing one, so repeated taps never stack a second
     * copy.
     */
    public void showDialogHowDoesItsWork() {
        Fragment prev = getSupportFragmentManager().findFragmentByTag(DialogHowItsWorkFragment.TAG);
        if (prev == null) {
            DialogHowItsWorkFragment dialogHowItsWorkFragment = DialogHowItsWorkFragment.newInstance(2);
            dialogHowItsWorkFragment.show(getSupportFragmentManager(), DialogHowItsWorkFragment.TAG);
        } else {
            getSupportFragmentManager().beginTransaction().show(prev).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void onUserPressBack(){
        // Nothing was loaded yet (or the load failed), so there is nothing to compare with.
        if (deliveryAddress == null) {
            closeActivity();
            return;
        }
        if (cbIdentic.isChecked()){
            // Back navigation compares what is on screen with the loaded delivery address to
            // decide between closing at once and asking about unsaved changes; a null field is
            // compared as the empty text it shows. Names, phone, street and city are trimmed
            // before comparing, the postal code also has every space removed, and the country
            // label is compared as shown. The additional street line and the email are never
            // compared, so edits to them alone close the screen without the dialog.
            if (sameAsShown(deliveryAddress.getFirstName(), tvUserFirstName.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getLastName(), tvUserLastName.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getPhone(), etPhoneNumber.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getAddress(), etDeliveryStreet.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getPostalCode(), tvDeliveryZipCode.getText().toString().trim().replaceAll(" ", ""))
                    && sameAsShown(deliveryAddress.getCity(), tvDeliveryCity.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getCountryName(), tvDeliveryCountry.getText().toString())){
                Timber.d("Content is equals - we can close activity");
                closeActivity();
            } else {
                Timber.d("Content NOT is equals");
                showDialogIfNeedSaveData();
            }
        } else {
            // Unchecked branch: delivery is compared as in the checked branch, and billing is then
            // compared field by field. It dereferences billingAddress, so it relies on the billing
            // address having loaded along with the delivery address. The phone is compared only
            // once, against the delivery entity. Example: stored postal code "10115" and field "
            // 10 115 " become "10115" after the trim and space removal and match, but a stored "10
            // 115" against a field "10115" does not match and shows the dialog.
            if (sameAsShown(deliveryAddress.getFirstName(), tvUserFirstName.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getLastName(), tvUserLastName.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getPhone(), etPhoneNumber.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getAddress(), etDeliveryStreet.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getPostalCode(), tvDeliveryZipCode.getText().toString().trim().replaceAll(" ", ""))
                    && sameAsShown(deliveryAddress.getCity(), tvDeliveryCity.getText().toString().trim())
                    && sameAsShown(deliveryAddress.getCountryName(), tvDeliveryCountry.getText().toString())
                    && sameAsShown(billingAddress.getFirstName(), tvBillingFirstName.getText().toString().trim())
                    && sameAsShown(billingAddress.getLastName(), tvBillingLastName.getText().toString().trim())
                    && sameAsShown(billingAddress.getAddress(), etBillingStreet.getText().toString().trim())
                    && sameAsShown(billingAddress.getPostalCode(), tvBillingZipCode.getText().toString().trim().replaceAll(" ", ""))
                    && sameAsShown(billingAddress.getCity(), tvBillingCity.getText().toString().trim())
                    && sameAsShown(billingAddress.getCountryName(), tvBillingCountry.getText().toString())){
                Timber.d("Content is equals - we can close activity");
                closeActivity();
            } else {
                Timber.d("Content NOT is equals");
                showDialogIfNeedSaveData();
            }
        }
    }

    /**
     * A null stored value is compared as "". Example: stored null with an empty field gives true,
     * and stored null with "Ann" gives false. The shown text is never null because callers pass
     * toString results.
     */
    private static boolean sameAsShown(String stored, String shown) {
        return TextUtils.equals(stored == null ? "" : stored, shown);
    }

    /**
     * Adds a non-cancelable dialog, so the user has to answer it through exitWithoutChange or
     * exit. The tag lookup stops repeated back presses from adding copies. commitAllowingStateLoss
     * lets the transaction run even after the state has been saved, at the risk of the dialog not
     * being restored.
     */
    private void showDialogIfNeedSaveData(){
        Fragment prev = getSupportFragmentManager().findFragmentByTag(DialogExitWithoutChangeFragment.TAG);
        if (prev == null) {
            DialogExitWithoutChangeFragment dialogExitWithoutChangeFragment = new DialogExitWithoutChangeFragment();
            dialogExitWithoutChangeFragment.setCancelable(false);
            getSupportFragmentManager().beginTransaction()
                    .add(dialogExitWithoutChangeFragment, DialogExitWithoutChangeFragment.TAG)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(prev).commitAllowingStateLoss();
        }
    }

    /**
     * A cancelled chooser result is ignored. On RESULT_OK the Intent is read directly, so the
     * chooser has to return data, and its type extra has to use the literal key
     * "EXTRA_PARAM_ADDRESS_TYPE".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_CHOSE_COUNTRY){
            if (resultCode == Activity.RESULT_OK){
                String code = data.getStringExtra(EXTRA_RESULT_PARAM_COUNTRY_CODE);
                int addressType = data.getIntExtra("EXTRA_PARAM_ADDRESS_TYPE", 0);

                // Only passes the code and type on; the label and flag change when
                // onSelectedNewCountry is called.
                changeCountry(addressType, code);
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, and every load and save result comes back
        // through the overridden callbacks.
        presenter = new MyInfoPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        // The ButterKnife bindings above expect every bound id to exist in this layout.
        return R.layout.activity_my_info;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish so that back always goes through the comparison in
        // onUserPressBack.
        onUserPressBack();
    }

    private void closeActivity(){
        finish();
    }

    public void setToolBarTitle(String title) {
        // Expects the toolbar layout to contain a toolbar_title TextView.
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
    }

    @Override
    public void onUserInfoLoaded(UserEntity user) {
        this.userEntity = user;
        bindUserInfo();
    }

    /**
     * Puts the account user name into the first-name field and clears the last name; a later
     * delivery-address load overwrites both with the address's names.
     */
    private void bindUserInfo(){
        tvUserFirstName.setText(userEntity.getUserName());
        tvUserLastName.setText("");
    }

    @Override
    public void onUserDeliveryAddressLoaded(AddressEntity addressEntity) {
        this.deliveryAddress = addressEntity;
        // Calls toString on the entity, so the presenter must not pass null here.
        Timber.d("D%s", addressEntity.toString());
        bindDeliveryAddress();
    }

    /**
     * Fills the contact and delivery fields from deliveryAddress and the email from userEntity; it
     * is called only from onUserDeliveryAddressLoaded, after the field has been assigned.
     */
    private void bindDeliveryAddress(){
        tvUserFirstName.setText(deliveryAddress.getFirstName());
        tvUserLastName.setText(deliveryAddress.getLastName());
        etPhoneNumber.setText(deliveryAddress.getPhone());

        etDeliveryStreet.setText(deliveryAddress.getAddress());
        etAdditionalDeliveryStreet.setText(deliveryAddress.getAdditionalAddress());
        tvDeliveryZipCode.setText(deliveryAddress.getPostalCode());
        tvDeliveryCity.setText(deliveryAddress.getCity());
        etUserEmail.setText(userEntity.getEmail());
        // Without a stored email the field is cleared and the overlay hidden; its enabled state is
        // not changed here. With one, the field is disabled and the overlay catches taps so they
        // open the explanation dialog.
        if (TextUtils.isEmpty(userEntity.getEmail())){
            etUserEmail.setText("");
            clickHandleEditText.setVisibility(View.GONE);
        } else {
            etUserEmail.setText(userEntity.getEmail());
            etUserEmail.setEnabled(false);
            clickHandleEditText.setVisibility(View.VISIBLE);
        }
        // Country label and flag are set only when a code exists; otherwise the label keeps its
        // previous text, and an empty label later fails isValidCountry on save.
        if (!TextUtils.isEmpty(deliveryAddress.getCountryCode())){
            ImageLoader.loadCountryFlag(deliveryAddress.getCountryCode(), ivDeliveryCountryFlag);
            tvDeliveryCountry.setText(deliveryAddress.getCountryName());
        } else {
            Timber.d("country code: %s", deliveryAddress.getCountryCode());
        }
    }

    @Override
    public void onUserBillingAddressLoaded(AddressEntity addressEntity) {
        this.billingAddress = addressEntity;
        Timber.d("B%s", addressEntity.toString());
        bindBillingAddress();
    }

    /**
     * Same filling as for delivery, minus phone and email; the billing country is likewise updated
     * only when a code is present.
     */
    private void bindBillingAddress(){
        tvBillingFirstName.setText(billingAddress.getFirstName());
        tvBillingLastName.setText(billingAddress.getLastName());

        etBillingStreet.setText(billingAddress.getAddress());
        etAdditionalBillingStreet.setText(billingAddress.getAdditionalAddress());
        tvBillingZipCode.setText(billingAddress.getPostalCode());
        tvBillingCity.setText(billingAddress.getCity());

        if (!TextUtils.isEmpty(billingAddress.getCountryCode())){
            tvBillingCountry.setText(billingAddress.getCountryName());
            ImageLoader.loadCountryFlag(billingAddress.getCountryCode(), ivBillingCountryFlag);
        }
    }

    @Override
    public void setIdenticalCheck(boolean identic) {
        cbIdentic.setChecked(identic);
        if (identic) {
            llBillingInformation.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        } else {
            llBillingInformation.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
        }
    }

    /**
     * Rules: first and last names must be non-empty and letters only. The phone may be empty but
     * otherwise has to match Patterns.PHONE. Delivery street, postal code and city must be
     * non-blank and the country label non-empty. Billing gets the same checks only when its block
     * is shown.
     */
    @OnClick(R.id.btnSave)
    void onClickSave() {
        // every check runs so that each invalid field gets highlighted
        boolean dataIsValid =  true;
        // isOnlyLetters rejects any non-letter, so "Anne-Marie" and "Anne Marie" both fail on the
        // hyphen or the space.
        if (!isOnlyLetters(tvUserFirstName.getText().toString().trim(), tvUserFirstName,
                getString(R.string.NON_VALID_FIRST_NAME))) {
            dataIsValid = false;
        }
        if (!isOnlyLetters(tvUserLastName.getText().toString().trim(), tvUserLastName,
                getString(R.string.NON_VALID_LAST_NAME))) {
            dataIsValid = false;
        }
        // An empty phone skips isValidPhone entirely. A malformed one shows the phone-format toast
        // there and then the general invalid-input toast below.
        if (!TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())
                && !isValidPhone(etPhoneNumber.getText().toString().trim())) {
            dataIsValid = false;
        }
            //delivery
        if (!checkEdt(etDeliveryStreet)){
            dataIsValid = false;
        }
        if (!checkEdt(tvDeliveryZipCode)){
            dataIsValid = false;
        }
        if (!checkEdt(tvDeliveryCity)){
            dataIsValid = false;
        }
        if (!isValidCountry(tvDeliveryCountry, customButtonDeliveryCountry)){
            dataIsValid = false;
        }

        // Billing fields are checked only while their block is visible, so hidden stale values
        // cannot block a save.
        if (!cbIdentic.isChecked()){
            if (!isOnlyLetters(tvBillingFirstName.getText().toString().trim(), tvBillingFirstName,
                    getString(R.string.NON_VALID_FIRST_NAME))){
                dataIsValid = false;
            }
            if (!isOnlyLetters(tvBillingLastName.getText().toString().trim(), tvBillingLastName,
                    getString(R.string.NON_VALID_LAST_NAME))){
                dataIsValid = false;
            }
            if (!checkEdt(etBillingStreet)){
                dataIsValid = false;
            }
            if (!checkEdt(tvBillingZipCode)){
                dataIsValid = false;
            }
            if (!checkEdt(tvBillingCity)){
                dataIsValid = false;
            }
            if (!checkEdt(tvBillingCity)){
                dataIsValid = false;
            }
            if (!isValidCountry(tvBillingCountry, customButtonBillingCountry)){
                dataIsValid = false;
            }
        }



        // saveUserInfo takes the user id as a string, eight contact and delivery values, then
        // seven billing values. When the box is checked, the billing slots repeat the delivery
        // fields, so both addresses are saved the same. Postal codes are sent trimmed with inner
        // spaces kept, whereas the back-navigation comparison removes them.
        if (dataIsValid){
            if (cbIdentic.isChecked()){
                presenter.saveUserInfo(
                        String.valueOf(userEntity.getId()),
                        tvUserFirstName.getText().toString().trim(),
                        tvUserLastName.getText().toString().trim(),
                        etPhoneNumber.getText().toString().trim(),
                        etDeliveryStreet.getText().toString().trim(),
                        etAdditionalDeliveryStreet.getText().toString().trim(),
                        tvDeliveryZipCode.getText().toString().trim(),
                        tvDeliveryCity.getText().toString().trim(),
                        tvDeliveryCountry.getText().toString().trim(),
                        tvUserFirstName.getText().toString().trim(),
                        tvUserLastName.getText().toString().trim(),
                        etDeliveryStreet.getText().toString().trim(),
                        etAdditionalDeliveryStreet.getText().toString().trim(),
                        tvDeliveryZipCode.getText().toString().trim(),
                        tvDeliveryCity.getText().toString().trim(),
                        tvDeliveryCountry.getText().toString().trim()

                );
            } else {
                presenter.saveUserInfo(
                        String.valueOf(userEntity.getId()),
                        tvUserFirstName.getText().toString().trim(),
                        tvUserLastName.getText().toString().trim(),
                        etPhoneNumber.getText().toString().trim(),
                        etDeliveryStreet.getText().toString().trim(),
                        etAdditionalDeliveryStreet.getText().toString().trim(),
                        tvDeliveryZipCode.getText().toString().trim(),
                        tvDeliveryCity.getText().toString().trim(),
                        tvDeliveryCountry.getText().toString().trim(),
                        tvBillingFirstName.getText().toString().trim(),
                        tvBillingLastName.getText().toString().trim(),
                        etBillingStreet.getText().toString().trim(),
                        etAdditionalBillingStreet.getText().toString().trim(),
                        tvBillingZipCode.getText().toString().trim(),
                        tvBillingCity.getText().toString().trim(),
                        tvBillingCountry.getText().toString().trim()
                );
            }
        } else {
            // One general toast, while every failing field has already been given the error
            // background.
            showToast(R.string.INVALID_INPUT_ADDRESS_INFORMATION);
        }

    }

    /**
     * Shows a non-cancelable confirmation after a successful save, reusing an existing instance
     * found by tag instead of adding another.
     */
    @Override
    public void onUserInfoSavedRemote() {
        DialogUserInformationSavedFragment prev = (DialogUserInformationSavedFragment) getSupportFragmentManager().findFragmentByTag(DialogUserInformationSavedFragment.TAG);
        if (prev == null) {
            DialogUserInformationSavedFragment dialogInformationSavedFragment = new DialogUserInformationSavedFragment();
            dialogInformationSavedFragment.setCancelable(false);
            getSupportFragmentManager().beginTransaction()
                    .add(dialogInformationSavedFragment, DialogUserInformationSavedFragment.TAG)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(prev).commitAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMessage(int message) {
        // The presenter passes a string resource id, which is shown as a toast.
        showToast(message);
    }

    private void changeCountry(int addressType, String code) {
        presenter.changeCountry(addressType, code);
    }

    /**
     * Walks the UTF-16 chars with Character.isLetter, so accented letters pass while digits,
     * spaces, hyphens and apostrophes fail. A field that passes gets its normal background back,
     * which clears an earlier error mark.
     */
    private boolean isOnlyLetters(String s, EditText editText, String nonValidMessage){
        if (TextUtils.isEmpty(s)){
            editText.setBackgroundResource(R.drawable.background_selector_with_gray_line_error);
            return false;
        } else {
            char[] chars = s.toCharArray();
            for (char aChar : chars) {
                if (!Character.isLetter(aChar)) {
                    editText.setBackgroundResource(R.drawable.background_selector_with_gray_line_error);
                    return false;
                }
            }
            editText.setBackgroundResource(R.drawable.background_selector_with_gray_line);
            return true;
        }
    }

    /**
     * Matches against Patterns.EMAIL_ADDRESS; on failure it marks etUserEmail and shows a toast.
     */
    private boolean isValidEmail(String emailText) {
        if (Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            etUserEmail.setBackgroundResource(R.drawable.background_selector_with_gray_line);
            return true;
        }
        etUserEmail.setBackgroundResource(R.drawable.background_selector_with_gray_line_error);
        showToast(R.string.NON_VALID);
        return false;
    }

    /**
     * Matches against Patterns.PHONE and always updates the phone field's background, so a
     * corrected number loses its error mark.
     */
    private boolean isValidPhone(String phoneText) {
        if (Patterns.PHONE.matcher(phoneText).matches()) {
            etPhoneNumber.setBackgroundResource(R.drawable.background_selector_with_gray_line);
            return true;
        }
        etPhoneNumber.setBackgroundResource(R.drawable.background_selector_with_gray_line_error);
        showToast(R.string.INCORRECT_PHONE_NUMBER_FORMAT);
        return false;
    }

    /**
     * Checks only for blank fields and short-circuits, so unlike onClickSave it stops at the first
     * failing field.
     */
    private boolean baseCheck(){
        if (cbIdentic.isChecked()){
            return checkDeliveryAddress();
        } else {
            return checkDeliveryAddress() && checkBillingAddress();
        }
    }

    private boolean checkDeliveryAddress(){
        // Because of the && chain, only the first blank field is marked; the fields after it keep
        // their current background.
        return checkEdt(tvUserFirstName) &&
                checkEdt(tvUserLastName) &&
                checkEdt(etDeliveryStreet) &&
                checkEdt(tvDeliveryZipCode) &&
                checkEdt(tvDeliveryCity);
    }

    private boolean checkBillingAddress(){
        return checkEdt(tvBillingFirstName) &&
                checkEdt(tvBillingLastName) &&
                checkEdt(etBillingStreet) &&
                checkEdt(tvBillingZipCode) &&
                checkEdt(tvBillingCity);
    }

    /**
     * Whitespace-only text counts as empty, e.g. "   " trims to "" and is marked as an error; any
     * other text resets the normal background.
     */
    private boolean checkEdt(TextView textView){
        if (TextUtils.isEmpty(textView.getText().toString().trim())){
            textView.setBackgroundResource(R.drawable.background_selector_with_gray_line_error);
            return false;
        }else {
            textView.setBackgroundResource(R.drawable.background_selector_with_gray_line);
            return true;
        }
    }

    /**
     * The label is checked but the frame is styled, and a valid result uses the button variant of
     * the background rather than the plain field one.
     */
    private boolean isValidCountry(TextView textView, FrameLayout frameLayout){
        if (TextUtils.isEmpty(textView.getText().toString().trim())){
            frameLayout.setBackgroundResource(R.drawable.background_selector_with_gray_line_error);
            return false;
        } else {
            frameLayout.setBackgroundResource(R.drawable.background_button_selector_with_gray_line);
            return true;
        }
    }


    private void chooseCountry(int addressType){
    }

    @Override
    public void onSelectedNewCountry(@ADDRESS_TYPE int addressType, Country country) {
        Timber.d("Country:"+country.toString());
        if (addressType == ADDRESS_TYPE.DELIVERY){
            ImageLoader.loadCountryFlag(country.getCode(), ivDeliveryCountryFlag);
            tvDeliveryCountry.setText(country.getName());

        } else {
            ImageLoader.loadCountryFlag(country.getCode(), ivBillingCountryFlag);
            tvBillingCountry.setText(country.getName());
        }
    }

    @Override
    public void exitWithoutChange() {
        closeActivity();
    }

    @Override
    public void exit() {
        closeActivity();
    }

}
