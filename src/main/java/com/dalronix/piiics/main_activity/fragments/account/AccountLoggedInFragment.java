/*
 * Shows the signed-in account tab: once the view exists, and each time the tab is shown again, it
 * asks its presenter for the stored user profile and writes the credit balance into a text view.
 * Its buttons route to orders, personal info, help and settings through the base class helpers.
 */
package com.dalronix.piiics.main_activity.fragments.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;

public class AccountLoggedInFragment extends TabBaseMainFragment<AccountLoggedInPresenter> implements BaseTabContract.View
{
    public static final String TAG = AccountLoggedInFragment.class.getName();

    /**
     * Bound when the view is created and cleared on unbind, so it is null whenever no view exists;
     * onUserProfileUpdated checks for that.
     */
    @BindView(R.id.tv_credits)
    MaterialTextView tvCreditBalance;

    public static AccountLoggedInFragment newInstance() {
        return new AccountLoggedInFragment();
    }

    @Override
    public void onUserProfileUpdated(UserEntity userEntity) {
        if (tvCreditBalance == null) return;

        // Formats the credit with two decimals after a euro sign, so a credit of 12.5 shows as €
        // 12.50; the decimal separator follows the default locale.
        tvCreditBalance.setText(String.format("€ %.2f", userEntity.getCredit()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        setTAG(TAG);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.loadUserProfile();
    }

    @Override
    protected void initPresenter() {
        if (getContext() != null) {
            presenter = new AccountLoggedInPresenter(this);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account_logged_in;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads when a hidden tab becomes visible again, so the balance reflects the latest
        // stored profile; hiding the tab does nothing.
        if (!hidden) {
            presenter.loadUserProfile();
        }
    }

    @OnClick(R.id.button_my_orders)
    public void onButtonMyOrdersClick() {
        goToMyOrdersActivity();
    }

    @OnClick(R.id.button_my_info)
    public void onButtonMyInfoClick() {
        goToMyInfoActivity();
    }

    @OnClick(R.id.button_help)
    public void onButtonHelpClick() {
        gotToHelpActivity();
    }

    @OnClick(R.id.button_settings)
    public void onButtonSettingsClick() {
        gotToSettingsActivity();
    }
}
