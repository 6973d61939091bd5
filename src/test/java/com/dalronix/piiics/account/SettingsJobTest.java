/*
 * Signs in, opens the settings screen from the account tab, and unchecks the newsletter opt-in.
 * The top notifier and the backend's record must both show the change. The test then signs out,
 * cancelling the Play services dialog that appears on the way. On the way home, the local user,
 * delivery addresses and API token are cleared, while the tutorial flag and the delivery ranges
 * stay.
 */
package com.dalronix.piiics.account;

import static com.dalronix.piiics.account.AccountFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.preferences.IPrefDataSource;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedOutFragment;
import com.dalronix.piiics.v2_settings.SettingsActivityKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: settings of the signed-in account: the newsletter opt-in switched off, then sign-out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobTest {

    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void newsletterOffThenSignOut() throws Exception {
        app = AppDriver.start();
        Main2Activity home = AccountFlow.signedInHome(app);
        AccountLoggedInFragment account = AccountFlow.accountTab(app, home, AccountLoggedInFragment.class);
        app.click(account.requireView().findViewById(R.id.button_settings));
        SettingsActivityKotlin settings = app.follow(SettingsActivityKotlin.class);
        CheckBox optin = settings.findViewById(R.id.cbReceivePromotions);
        // The checkbox is read only once it is shown and checked, that is, once it reflects the
        // signed-in account, which starts opted in. Asserting earlier could see the unloaded
        // state.
        app.waitUntil(() -> optin.isShown() && optin.isChecked());
        assertEquals(AccountFlow.DEMO, text(settings.findViewById(R.id.et_email)));

        // A single tap sends the change at once; no Save is needed, and the top notifier with its
        // OK button confirms it.
        app.click(optin);
        app.waitUntil(() -> settings.findViewById(R.id.fl_top_notifier).isShown());
        assertEquals(settings.getString(R.string.YOUR_INFORMATION_WAS_CHANGED), text(settings.findViewById(R.id.tv_top_toast_message)));
        // The backend must hold the change as well as the screen.
        assertFalse(app.servers.backend.user(AccountFlow.DEMO).get("optin").getAsBoolean());
        Screenshots.capture(settings.getWindow().getDecorView(), "account-settings");
        app.click(settings.findViewById(R.id.tv_top_toast_button_ok));

        app.click(settings.findViewById(R.id.bnt_sign_out));
        // revoking Google access needs Play services, which this device lacks: their dialog shows, the user backs out
        String playServices = "GooglePlayServicesErrorDialog";
        // The wait ends only when the dialog itself is showing. The fragment can be found by its
        // tag before its dialog exists, and getDialog is null until then, so cancelling earlier
        // would fail.
        app.waitUntil(() -> {
            Fragment f = settings.getSupportFragmentManager().findFragmentByTag(playServices);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(playServices)).requireDialog().cancel();
        Main2Activity after = app.follow(Main2Activity.class);
        // An id of 0 marks the local user as signed out.
        assertEquals(0, AccountFlow.localUser().getId());
        assertTrue(KoinJavaComponent.get(IDataBaseSource.class).getDeliveryAddressNew().isEmpty());
        IPrefDataSource pref = KoinJavaComponent.get(IPrefDataSource.class);
        assertTrue(pref.getUserApiToken() == null || pref.getUserApiToken().isEmpty());
        assertTrue(pref.isFirstTimeTutorialRead()); // kept through sign-out
        assertNotNull(pref.getDefaultDeliveryRangesBox()); // kept too: the box page and the cart's box price read it
        // With the account cleared, the home screen's account tab must now be the signed-out one.
        AccountFlow.accountTab(app, after, AccountLoggedOutFragment.class);
    }
}
