package com.dalronix.piiics.main_activity.fragments.notifications;

import android.os.Bundle;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;

/**
 * Notifications tab for a signed-out user: the inbox belongs to an account, so it only offers login.
 */
public class NotificationsLoggedOutFragment extends TabBaseMainFragment implements BaseTabContract.View {

    public static final String TAG = NotificationsLoggedOutFragment.class.getName();

    public static NotificationsLoggedOutFragment newInstance() {
        return new NotificationsLoggedOutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; the tag is the class name.
        setTAG(TAG);
    }

    @Override
    public void onUserProfileUpdated(UserEntity userEntity) {
        // nothing to show without an account
    }

    /**
     * Bound by ButterKnife through the button_login id, so the method must not become private.
     */
    @OnClick(R.id.button_login)
    public void onButtonLoginClick() {
        goToLoginScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notifications_logged_out;
    }
}
