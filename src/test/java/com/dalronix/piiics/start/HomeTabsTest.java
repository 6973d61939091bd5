/*
 * Walks the home screen's bottom tabs and its notification and cart icons, first signed out, then
 * after signing in through the login screen, and saves a screenshot of each. Every step taps a tab
 * or icon, waits until the expected fragment is the shown tab with its view made, then captures
 * the window; a capture with more than ten distinct colours counts as drawn. The signed-in test
 * continues on the new home activity that the login opens.
 */
package com.dalronix.piiics.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedOutFragment;
import com.dalronix.piiics.main_activity.fragments.drafts.DraftsFragment;
import com.dalronix.piiics.main_activity.fragments.home.Home2Fragment;
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedOutFragment;
import com.dalronix.piiics.main_activity.fragments.referal.ReferralLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.referal.ReferralNotLoginFragment;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home screen's tabs signed out and signed in, the notification and cart icons; screenshots home-*.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    /**
     * Closed after each test when set.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void signedOutTabsAndIcons() throws Exception {
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        // The home tab must be shown first, so later taps start from a loaded home.
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof Home2Fragment);

        tab(home, R.id.referral, ReferralNotLoginFragment.class, "home-referral");
        tab(home, R.id.drafts, DraftsFragment.class, "home-drafts");
        tab(home, R.id.profile, AccountLoggedOutFragment.class, "home-account");
        app.click(home.findViewById(R.id.iv_icon_notifications));
        show(home, NotificationsLoggedOutFragment.class, "home-notifications");
        tab(home, R.id.home, Home2Fragment.class, "home-home");

        app.click(home.findViewById(R.id.iv_icon_cart));
        // The cart icon is checked only by the intent it starts; the cart screen itself is not
        // followed.
        Intent cart = app.started();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
    }

    @Test
    public void signedInTabs() throws Exception {
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        // The login button is reached from the signed-out account tab.
        tab(home, R.id.profile, AccountLoggedOutFragment.class, "home-account");
        app.click(StartFlow.shownTab(home).requireView().findViewById(R.id.button_login));

        LoginActivityKotlin login = app.follow(LoginActivityKotlin.class);
        app.click(login.findViewById(R.id.chkState));
        ((EditText) login.findViewById(R.id.etEmailSignIn)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.etPasswordSignIn)).setText("demo1234");
        app.click(login.findViewById(R.id.btnNextSignIn));

        // Signing in opens a new home activity; the rest of the test uses it, not the first one.
        Main2Activity home2 = app.follow(Main2Activity.class);
        app.waitUntil(() -> StartFlow.shownTab(home2) instanceof AccountLoggedInFragment); // the new home has read the user: back on its tab, signed in
        tab(home2, R.id.referral, ReferralLoggedInFragment.class, "home-signed-in-referral");
        tab(home2, R.id.profile, AccountLoggedInFragment.class, "home-signed-in-account");
        app.click(home2.findViewById(R.id.iv_icon_notifications));
        show(home2, NotificationsLoggedInFragment.class, "home-signed-in-notifications");
    }

    private void tab(Main2Activity home, int item, Class<? extends Fragment> expected, String shot) throws Exception {
        // The item is found by id inside the bottom navigation view, then tapped.
        app.click(home.findViewById(R.id.bottom_navigation_menu).findViewById(item));
        show(home, expected, shot);
    }

    private void show(Main2Activity home, Class<? extends Fragment> expected, String shot) throws Exception {
        // Both the fragment type and its created view are required before the window is captured.
        app.waitUntil(() -> expected.isInstance(StartFlow.shownTab(home)) && StartFlow.shownTab(home).getView() != null);
        // More than 10 distinct colours rules out a blank or single-colour window.
        assertTrue(Screenshots.capture(home.getWindow().getDecorView(), shot).distinctColors > 10);
    }
}
