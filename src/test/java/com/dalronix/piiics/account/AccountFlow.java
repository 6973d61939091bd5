package com.dalronix.piiics.account;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the account jobs as a user takes them: the account tab, the login screen's forms, dialogs. */
final class AccountFlow {
    private AccountFlow() {}

    /**
     * These must match the account seeded on the test backend. Sign-in and the local-user checks
     * depend on them.
     */
    static final String DEMO = "demo@example.com";
    static final String DEMO_PASSWORD = "demo1234";

    /** Home → account tab; the tab's fragment once shown. */
    static <T extends Fragment> T accountTab(AppDriver app, Main2Activity home, Class<T> expected) {
        // The profile item of the bottom navigation opens the account tab.
        app.click(home.findViewById(R.id.bottom_navigation_menu).findViewById(R.id.profile));
        // Waits for both the tab type and its view. The fragment can be shown before its view
        // exists, and callers go on to requireView, which throws while the view is null.
        app.waitUntil(() -> expected.isInstance(StartFlow.shownTab(home)) && StartFlow.shownTab(home).getView() != null);
        return expected.cast(StartFlow.shownTab(home));
    }

    /** From the launcher to the login screen: home, account tab, "Log in". */
    static LoginActivityKotlin openLogin(AppDriver app) {
        // a phone has an Android id (sent with registrations and social logins); Robolectric leaves it unset
        Settings.Secure.putString(app.app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Main2Activity home = StartFlow.toHome(app);
        Fragment account = accountTab(app, home, com.dalronix.piiics.main_activity.fragments.account.AccountLoggedOutFragment.class);
        app.click(account.requireView().findViewById(R.id.button_login));
        return app.follow(LoginActivityKotlin.class);
    }

    /** The registration form (shown first) filled and sent. */
    static void register(AppDriver app, LoginActivityKotlin login, String name, String email, String password) {
        View form = login.findViewById(R.id.incl_registration);
        type(form.findViewById(R.id.etCaptionRegistration), name);
        type(form.findViewById(R.id.etEmailRegistration), email);
        type(form.findViewById(R.id.etPasswordRegistration), password);
        app.click(form.findViewById(R.id.btnNextRegistration));
    }

    /** The switch to the e-mail sign-in form, filled and sent. */
    static void signIn(AppDriver app, LoginActivityKotlin login, String email, String password) {
        // chkState is clicked only while the sign-in form is hidden. A repeat call, as after a
        // wrong password, then leaves the form showing instead of switching away from it.
        if (!login.findViewById(R.id.incl_login_email).isShown()) app.click(login.findViewById(R.id.chkState));
        View form = login.findViewById(R.id.incl_login_email);
        type(form.findViewById(R.id.etEmailSignIn), email);
        type(form.findViewById(R.id.etPasswordSignIn), password);
        app.click(form.findViewById(R.id.btnNextSignIn));
    }

    /** From the launcher, signed in with the seeded account: the home screen on its account tab. */
    static Main2Activity signedInHome(AppDriver app) {
        LoginActivityKotlin login = openLogin(app);
        signIn(app, login, DEMO, DEMO_PASSWORD);
        // Signing in starts a new home activity, and this waits for it.
        Main2Activity home = app.follow(Main2Activity.class);
        // the signed-in tab comes once the new home screen has read the user
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof AccountLoggedInFragment && StartFlow.shownTab(home).getView() != null);
        return home;
    }

    /**
     * Sets the text directly, with no key events. A view that is not an EditText throws
     * ClassCastException.
     */
    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The message of the app's message dialog once it shows; OK closes it. */
    static String messageDialog(AppDriver app) {
        // getLatestDialog may still hold an older, closed dialog, or null. Checking both type and
        // isShowing makes sure this one is current.
        app.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = text(dialog.findViewById(android.R.id.message));
        // button1 is the positive button, here OK.
        app.click(dialog.findViewById(android.R.id.button1));
        return message;
    }

    /** The view of a bottom sheet the activity shows under this tag. */
    static View sheet(AppDriver app, FragmentActivity activity, String tag) {
        app.waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The checks short-circuit in order, so getView and getDialog are only called on a
            // DialogFragment that exists.
            return f instanceof DialogFragment && f.getView() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** The signed-in user kept in Room (id 0 when nobody is signed in). */
    static UserEntity localUser() {
        // blockingGet holds the test thread until the Room read finishes.
        return KoinJavaComponent.get(IDataBaseSource.class).getUserInformationLocal().blockingGet();
    }
}
