/*
 * Shows the account tab for a user who is not signed in: it offers login, help and settings
 * buttons and routes each through the base class helpers to the host activity.
 */
package com.dalronix.piiics.main_activity.fragments.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;

public class AccountLoggedOutFragment extends TabBaseMainFragment<AccountLoggedOutPresenter> implements BaseTabContract.View
{
    public static final String TAG = AccountLoggedOutFragment.class.getName();

    public static AccountLoggedOutFragment newInstance() {
        return new AccountLoggedOutFragment();
    }

    /**
     * No profile fields are bound in this fragment, so profile updates are ignored.
     */
    @Override
    public void onUserProfileUpdated(UserEntity userEntity) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Stores the class-name TAG on the instance so getTAG can identify this tab.
        setTAG(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        return view;
    }

    @OnClick(R.id.button_help)
    public void onButtonHelpClick() {
        gotToHelpActivity();
    }

    @OnClick(R.id.button_settings)
    public void onButtonSettingsClick() {
        gotToSettingsActivity();
    }

    @OnClick(R.id.button_login)
    public void onButtonLoginClick() {
        // Does nothing while detached, since the base helper checks the host reference first.
        goToLoginScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account_not_logged_in;
    }
}
