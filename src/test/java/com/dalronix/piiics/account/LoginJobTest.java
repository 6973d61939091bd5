/*
 * Runs the sign-in and password-reset jobs end to end under Robolectric, driving real activities
 * and dialogs through AppDriver and the helper steps of AccountFlow, and checking both the screen
 * and the fake backend in app.servers. Native graphics mode lets Screenshots draw the login window
 * into a real bitmap. Each test starts its own AppDriver, which tearDown closes afterwards, so the
 * tests share no app state.
 */
package com.dalronix.piiics.account;

import static com.dalronix.piiics.account.AccountFlow.messageDialog;
import static com.dalronix.piiics.account.AccountFlow.sheet;
import static com.dalronix.piiics.account.AccountFlow.signIn;
import static com.dalronix.piiics.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.dalronix.piiics.v2_login_kotlin.dialogs.ForgotPasswordDialogFragmentKotlin;
import com.dalronix.piiics.v2_login_kotlin.dialogs.OnPassResetDialogFragmentKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Job 2: e-mail sign-in (a wrong password first) and the forgotten-password request (an unknown e-mail first). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobTest {

    /**
     * Kept in a field, not a local, so tearDown can close it even when an assertion fails midway.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        // Null when AppDriver.start threw before assigning it.
        if (app != null) app.close();
    }

    @Test
    public void wrongPasswordThenSignIn() throws Exception {
        app = AppDriver.start();
        LoginActivityKotlin login = AccountFlow.openLogin(app);

        // The first call clicks chkState to leave the registration form; signIn skips that click
        // once the e-mail form is shown, so the second call does not toggle it back.
        signIn(app, login, AccountFlow.DEMO, "wrong-pass");
        // messageDialog also presses OK, so the dialog is gone before the second attempt.
        assertEquals(login.getString(R.string.LOGIN_ALERT_PASSWORD_MISMATCH), messageDialog(app));
        Screenshots.capture(login.getWindow().getDecorView(), "account-login");

        signIn(app, login, AccountFlow.DEMO, AccountFlow.DEMO_PASSWORD);
        Main2Activity home = app.follow(Main2Activity.class);
        // localUser reports id 0 while nobody is signed in, so id 1 shows the seeded account was
        // stored.
        assertEquals(1, AccountFlow.localUser().getId());
        assertEquals(AccountFlow.DEMO, AccountFlow.localUser().getEmail());
        // consent already on the server: no new one sent
        assertEquals("2021-01-01T00:00:00", app.servers.backend.user(AccountFlow.DEMO).get("gdprTerms").getAsString());
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof AccountLoggedInFragment); // at once, no tab switch
        AccountFlow.accountTab(app, home, AccountLoggedInFragment.class);
    }

    @Test
    public void forgotPasswordForUnknownThenKnownEmail() {
        app = AppDriver.start();
        LoginActivityKotlin login = AccountFlow.openLogin(app);
        app.click(login.findViewById(R.id.chkState));
        app.tapLink(login.findViewById(R.id.tvForgotPassword));

        View lost = sheet(app, login, ForgotPasswordDialogFragmentKotlin.Companion.getTAG());
        // An address whose domain has no dot is answered by the sheet itself, with the inline
        // error under the field.
        type(lost.findViewById(R.id.etUserEmail), "ines.garnier@example");
        app.click(lost.findViewById(R.id.dialog_btn_yes));
        assertEquals(login.getString(R.string.V2_NON_VALID_EMAIL), AccountFlow.text(lost.findViewById(R.id.tvEmailError)));
        type(lost.findViewById(R.id.etUserEmail), "nobody@example.com");
        app.click(lost.findViewById(R.id.dialog_btn_yes));
        // An unknown address gets the same message as a wrong password.
        assertEquals(login.getString(R.string.LOGIN_ALERT_PASSWORD_MISMATCH), messageDialog(app));

        app.tapLink(login.findViewById(R.id.tvForgotPassword));
        lost = sheet(app, login, ForgotPasswordDialogFragmentKotlin.Companion.getTAG());
        type(lost.findViewById(R.id.etUserEmail), "Demo@Example.com");
        app.click(lost.findViewById(R.id.dialog_btn_yes));
        View done = sheet(app, login, OnPassResetDialogFragmentKotlin.Companion.getTAG());
        // Typed in mixed case, the address reaches the backend lowercased, and it is the only
        // reset recorded.
        assertEquals(List.of(AccountFlow.DEMO), app.servers.backend.passwordResets());
        app.click(done.findViewById(R.id.btn_close));
    }
}
