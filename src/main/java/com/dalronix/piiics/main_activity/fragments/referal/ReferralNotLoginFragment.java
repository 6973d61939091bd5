/*
 * Referral tab shown to a signed-out user. It inflates its own layout and sends a tap on the login
 * button to goToLoginScreen in the base fragment. Unlike the signed-in variant, it has no
 * presenter and loads no data.
 */
package com.dalronix.piiics.main_activity.fragments.referal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;

public class ReferralNotLoginFragment extends TabBaseMainFragment {
    public static final String TAG = ReferralNotLoginFragment.class.getCanonicalName();
    @BindView(R.id.btn_login)
    Button btnLogin;

    public static ReferralNotLoginFragment newInstance() {

        ReferralNotLoginFragment fragment = new ReferralNotLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached each time a view is created, so a recreated view gets it again.
        btnLogin.setOnClickListener(v -> goToLoginScreen());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_referral_not_logged;
    }
}
