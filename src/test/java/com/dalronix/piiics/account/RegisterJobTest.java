/*
 * Drives the registration form of the login screen three times, from the account tab: with an
 * empty name, with an address already in use, then with a fresh one. The first two attempts must
 * leave the user on the form. The third leads to the completion screen, where the newsletter is
 * chosen and saved. The test then checks the backend's user record, the local user and the home
 * screen's account tab against each other.
 */
package com.dalronix.piiics.account;

import static com.dalronix.piiics.account.AccountFlow.messageDialog;
import static com.dalronix.piiics.account.AccountFlow.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_complite_registration_kotlin.CompleteRegistrationActivityKotlin;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: a new account by e-mail from the account tab, then the registration completed with the newsletter opt-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterJobTest {

    /**
     * Shared with tearDown, which closes it after the test; it stays null if start throws, hence
     * the null check there.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void registerThenCompleteRegistration() throws Exception {
        app = AppDriver.start();
        LoginActivityKotlin login = AccountFlow.openLogin(app);
        View form = login.findViewById(R.id.incl_registration);

        // An empty name must be refused on the device: the form's error caption shows and no user
        // named by that address reaches the backend.
        register(app, login, "", "alice@example.com", "secret12");
        assertTrue(form.findViewById(R.id.tvCaptionErrorRegistration).isShown());
        assertNull(app.servers.backend.user("alice@example.com"));

        // The demo address is already taken on the backend, so its refusal comes back as a message
        // dialog carrying that string.
        register(app, login, "Alice", AccountFlow.DEMO, "secret12");
        assertEquals(login.getString(R.string.THIS_EMAIL_IS_USE), messageDialog(app));

        register(app, login, "Alice", "alice@example.com", "secret12");
        // Only a valid, unused address moves on to the completion screen; follow waits for it to
        // become the current activity.
        CompleteRegistrationActivityKotlin complete = app.follow(CompleteRegistrationActivityKotlin.class);
        // the form shows its name and e-mail rows until it has read the new account: then only the newsletter choice stays
        app.waitUntil(() -> !complete.findViewById(R.id.ll_user_email).isShown());
        // Once the account is read, only the newsletter card stays visible; the name row is
        // hidden, so the name is not asked for twice.
        assertTrue(complete.findViewById(R.id.cv_receive_promotions).isShown());
        assertFalse(complete.findViewById(R.id.ll_user_name).isShown());
        Screenshots.capture(complete.getWindow().getDecorView(), "account-complete-registration");
        // One tap checks the newsletter card; Save then sends the choice and leaves for home.
        app.click(complete.findViewById(R.id.cv_receive_promotions));
        app.click(complete.findViewById(R.id.btnSave));

        Main2Activity home = app.follow(Main2Activity.class);
        // The backend record must hold the registered name and the opt-in sent from the completion
        // screen.
        JsonObject alice = app.servers.backend.user("alice@example.com");
        assertEquals("Alice", alice.get("username").getAsString());
        assertTrue(alice.get("optin").getAsBoolean());
        assertNotEquals("0001-01-01T00:00:00", alice.get("gdprTerms").getAsString()); // consent sent after registering
        // The local user stored on the device must carry the backend's id, which links the two
        // records.
        assertEquals(alice.get("id").getAsInt(), AccountFlow.localUser().getId());
        assertTrue(AccountFlow.localUser().getOptin());
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof AccountLoggedInFragment); // at once, no tab switch
        AccountFlow.accountTab(app, home, AccountLoggedInFragment.class);
    }
}
