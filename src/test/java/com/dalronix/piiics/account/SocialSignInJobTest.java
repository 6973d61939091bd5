/*
 * Runs two whole sign-in journeys through AppDriver, which starts the app against stub servers and
 * follows each activity the app opens. The first test plays a cancelled Google result by hand and
 * then signs in through the login view model with a social account that has no e-mail. It then
 * drives the completion form through an empty name, an e-mail already in use and a mixed-case
 * e-mail, and checks the user stored on the stub backend and locally. The second test reaches
 * login from the cart's promo-code link and checks that completing registration returns to the
 * existing home and cart.
 */
package com.dalronix.piiics.account;

import static com.dalronix.piiics.account.AccountFlow.messageDialog;
import static com.dalronix.piiics.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_complite_registration_kotlin.CompleteRegistrationActivityKotlin;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 3: Google's sign-in screen cannot reach Google here, so it comes back without an account and the login
 * screen stays; a social account (as the Facebook callback hands it over, without e-mail) signs in and completes
 * its registration with a name and an e-mail (an e-mail already used first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialSignInJobTest {

    private AppDriver app;

    @After
    public void tearDown() {
        // app stays null if start throws, so close runs only for a driver that was built; close
        // destroys the open activities and tears the app down so that nothing carries over to the
        // next test.
        if (app != null) app.close();
    }

    @Test
    public void googleFailsThenSocialAccountCompletesRegistration() {
        app = AppDriver.start();
        LoginActivityKotlin login = AccountFlow.openLogin(app);

        // The button is a container, and its first child is the view that takes the click.
        app.click(((ViewGroup) login.findViewById(R.id.btnRequestPermissions)).getChildAt(0));
        assertTrue(login.findViewById(R.id.fl_top_progress_bar).isShown());
        // The Google activity is taken off the started list by hand and never built, because the
        // test hands back its result itself.
        Intent google = shadowOf(app.app).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());
        // RESULT_CANCELED with no data is a sign-in screen that comes back without an account. The
        // login screen must then hide its progress bar and stay open.
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, null);
        app.idle();
        assertFalse(login.findViewById(R.id.fl_top_progress_bar).isShown());
        assertFalse(login.isFinishing());

        // The last argument is the empty e-mail, which is what makes the completion form show its
        // e-mail row.
        login.getMViewModel().loginWithSocialNetwork("facebook", "fb-1001", "Bob", "");
        CompleteRegistrationActivityKotlin complete = app.follow(CompleteRegistrationActivityKotlin.class);
        // the form is filled once it has read the new account: the name the social network gave, an e-mail row to fill
        app.waitUntil(() -> !AccountFlow.text(complete.findViewById(R.id.et_user_name)).isEmpty());
        assertEquals("Bob", AccountFlow.text(complete.findViewById(R.id.et_user_name)));
        assertTrue(complete.findViewById(R.id.ll_user_email).isShown());

        // An empty name with a well-formed e-mail must show the name error.
        type(complete.findViewById(R.id.et_user_name), "");
        type(complete.findViewById(R.id.et_user_email), "bob@example.com");
        app.click(complete.findViewById(R.id.btnSave));
        assertTrue(complete.findViewById(R.id.tv_user_name_error).isShown());

        type(complete.findViewById(R.id.et_user_name), "Bob");
        // AccountFlow.DEMO is an address the stub backend already holds, so saving is answered
        // with the in-use message dialog.
        type(complete.findViewById(R.id.et_user_email), AccountFlow.DEMO);
        app.click(complete.findViewById(R.id.btnSave));
        assertEquals(complete.getString(R.string.THIS_EMAIL_IS_USE), messageDialog(app));

        type(complete.findViewById(R.id.et_user_email), "Bob@Example.com");
        // Ticking the promotions box is checked below as optin being true.
        app.click(complete.findViewById(R.id.cv_receive_promotions));
        app.click(complete.findViewById(R.id.btnSave));
        app.follow(Main2Activity.class);

        JsonObject bob = app.servers.backend.user("bob@example.com");
        assertEquals("facebook", bob.get("socialnetwork").getAsString());
        assertEquals("fb-1001", bob.get("socialtoken").getAsString());
        assertTrue(bob.get("optin").getAsBoolean());
        assertEquals("bob@example.com", AccountFlow.localUser().getEmail());
    }

    @Test
    public void socialAccountCompletedFromTheCartIsNotAskedToCompleteAgain() {
        // Set before the driver starts, so frames stay paused for the whole test.
        ShadowChoreographer.setPaused(true); // the product page's pictures turn forever
        app = AppDriver.start();
        Settings.Secure.putString(app.app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.cv_product_box));
        // The product page's next button leads back to home, which then opens the cart by itself.
        app.click(app.follow(ProductPageActivityKotlin.class).findViewById(R.id.btn_next));
        app.follow(Main2Activity.class);
        CartActivity cart = app.follow(CartActivity.class);
        // the box row comes after the cart has read the (signed-out) user: its promo code link asks to sign in
        app.waitUntil(() -> {
            // The box card may not be laid out yet, so both lookups are checked for null before
            // the adapter is read.
            RecyclerView boxes = cart.findViewById(R.id.cv_product_boxes) == null ? null
                    : cart.findViewById(R.id.cv_product_boxes).findViewById(R.id.recycler_view);
            return boxes != null && boxes.getAdapter() != null && boxes.getAdapter().getItemCount() == 1;
        });
        app.click(cart.findViewById(R.id.cv_product_boxes).findViewById(R.id.tv_add_promo_code));
        LoginActivityKotlin login = app.follow(LoginActivityKotlin.class);

        login.getMViewModel().loginWithSocialNetwork("facebook", "fb-1001", "Bob", "");
        CompleteRegistrationActivityKotlin complete = app.follow(CompleteRegistrationActivityKotlin.class);
        app.waitUntil(() -> !AccountFlow.text(complete.findViewById(R.id.et_user_name)).isEmpty());
        type(complete.findViewById(R.id.et_user_email), "bob@example.com");
        app.click(complete.findViewById(R.id.btnSave));

        // This passes only if the app's intent carried both clear-top and single-top. That is the
        // one path in AppDriver.open that hands the intent to the instance already on the stack
        // instead of building a new one.
        assertSame(home, app.follow(Main2Activity.class)); // the same home, which goes on to the cart
        app.follow(CartActivity.class);
        assertEquals("bob@example.com", AccountFlow.localUser().getEmail());
        assertNull(app.started()); // registered now: no second completion form
    }
}
