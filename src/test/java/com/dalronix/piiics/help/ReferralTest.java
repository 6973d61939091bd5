/*
 * Exercises the refer-a-friend tab through AppDriver and HelpFlow. Signed in, the user's code
 * appears and the invite button starts a chooser that wraps a send intent with that code. Signed
 * in from the signed-out referral tab, the new home screen shows the signed-in referral tab.
 * Signed out, both the referral tab and the notifications icon open the login screen. Each test
 * starts its own driver, which tearDown closes.
 */
package com.dalronix.piiics.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedOutFragment;
import com.dalronix.piiics.main_activity.fragments.referal.ReferralLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.referal.ReferralNotLoginFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Refer a friend: the signed-in user's code shared through the chooser; signed out, the tabs lead to the login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralTest {

    /**
     * Set by each test so tearDown can close it; it stays null if the test fails before
     * AppDriver.start returns.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void userCodeSharedThroughTheChooser() {
        app = AppDriver.start();
        Main2Activity home = HelpFlow.signedInHome(app);
        Fragment referral = HelpFlow.tab(app, home, R.id.referral, ReferralLoggedInFragment.class);
        // Polls until the code field reads DEMO01, because tab() returns as soon as the view
        // exists, which may be before the code is filled in.
        app.waitUntil(() -> HelpFlow.text(referral.requireView().findViewById(R.id.tv_discount_code)).equals("DEMO01"));

        app.click(referral.requireView().findViewById(R.id.btn_invite_friends));
        // The invite click starts a chooser; the share intent it wraps travels in EXTRA_INTENT.
        Intent chooser = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the sponsor share string formatted with the code as its one
        // argument.
        assertEquals(home.getString(R.string.SPONSOR_SHARE_TEXT, "DEMO01"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void signInFromTheReferralTabShowsItSignedIn() {
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        Fragment referral = HelpFlow.tab(app, home, R.id.referral, ReferralNotLoginFragment.class);
        app.click(referral.requireView().findViewById(R.id.btn_login));
        LoginActivityKotlin login = app.follow(LoginActivityKotlin.class);
        // Toggles chkState only when the email form is hidden, so the sign-in fields below are
        // visible.
        if (!login.findViewById(R.id.incl_login_email).isShown()) app.click(login.findViewById(R.id.chkState));
        // Fields are looked up from the whole login activity, not from the email include as
        // HelpFlow does.
        HelpFlow.type(login.findViewById(R.id.etEmailSignIn), "demo@example.com");
        HelpFlow.type(login.findViewById(R.id.etPasswordSignIn), "demo1234");
        app.click(login.findViewById(R.id.btnNextSignIn));
        Main2Activity signedIn = app.follow(Main2Activity.class);
        app.waitUntil(() -> StartFlow.shownTab(signedIn) instanceof ReferralLoggedInFragment); // at once, no tab switch
    }

    @Test
    public void signedOutReferralAndNotificationsLeadToTheLogin() {
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        Fragment referral = HelpFlow.tab(app, home, R.id.referral, ReferralNotLoginFragment.class);
        app.click(referral.requireView().findViewById(R.id.btn_login));
        app.follow(LoginActivityKotlin.class);
        // Back from the login returns to the same home instance, not to a new one.
        app.back();
        assertEquals(home, app.current());

        // The header's notifications icon switches home to the signed-out notifications fragment;
        // the wait covers its view being created.
        app.click(home.findViewById(R.id.iv_icon_notifications));
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof NotificationsLoggedOutFragment && StartFlow.shownTab(home).getView() != null);
        app.click(StartFlow.shownTab(home).requireView().findViewById(R.id.button_login));
        // follow() without a class returns whatever activity was started next, and that must be
        // the login screen.
        assertTrue(app.follow() instanceof LoginActivityKotlin);
    }
}
