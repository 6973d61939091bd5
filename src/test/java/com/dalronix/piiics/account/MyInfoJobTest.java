/*
 * Edits the delivery address of the seeded signed-in account and checks each rejection on the
 * screen before the save that succeeds. The test signs in, opens My info from the account tab,
 * waits until the form holds the loaded user, then tries a blank city, switches the delivery
 * country through the country list, and saves a postal code and phone number that do not fit that
 * country. Only after the corrected save closes the activity does it read the fake backend's user
 * record and the delivery address in Room.
 */
package com.dalronix.piiics.account;

import static com.dalronix.piiics.account.AccountFlow.text;
import static com.dalronix.piiics.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.choose_country_activity.ChooseCountryActivity;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db.entity.AddressEntity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityKotlin;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4: "My info" of the signed-in account: an empty city, then a postal code and a phone number the server
 * rejects for the country chosen in the country list, then a valid address saved on the server and in Room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoJobTest {

    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void editAddressWithCountryAndValidation() throws Exception {
        app = AppDriver.start();
        Main2Activity home = AccountFlow.signedInHome(app);
        AccountLoggedInFragment account = AccountFlow.accountTab(app, home, AccountLoggedInFragment.class);
        app.click(account.requireView().findViewById(R.id.button_my_info));
        MyInfoActivityKotlin info = app.follow(MyInfoActivityKotlin.class);
        // Waits for the form to show the loaded first name, so edits start from the account's data
        // rather than from empty fields.
        app.waitUntil(() -> info.findViewById(R.id.et_first_name) != null && "Claire".equals(text(info.findViewById(R.id.et_first_name))));
        assertFalse(info.findViewById(R.id.llBillingInformation).isShown()); // billing identical to delivery

        // A lone space counts as empty; the city error shows at once, with no wait.
        type(info.findViewById(R.id.et_city), " ");
        app.click(info.findViewById(R.id.btn_save));
        assertTrue(info.findViewById(R.id.tv_error_city).isShown());

        app.click(info.findViewById(R.id.customButtonDeliveryCountry));
        ChooseCountryActivity countries = app.follow(ChooseCountryActivity.class);
        app.click(row(countries, countries.getString(R.string.BELGIUM)));
        // The pick is in once the country list has finished and the delivery country label reads
        // Belgium.
        app.waitUntil(() -> countries.isDestroyed() && text(info.findViewById(R.id.tvDeliveryCountry)).equals(info.getString(R.string.BELGIUM)));

        type(info.findViewById(R.id.et_city), "Bruxelles");
        type(info.findViewById(R.id.et_postal_code), "75011");
        app.click(info.findViewById(R.id.btn_save));
        // Postal code and phone are rejected together; the phone field still holds its loaded
        // value, which does not fit the new country.
        app.waitUntil(() -> info.findViewById(R.id.tv_error_postal_code).isShown() && info.findViewById(R.id.tv_error_phone_number).isShown());
        assertEquals(info.getString(R.string.INVALID_POSTAL_CODE), text(info.findViewById(R.id.tv_error_postal_code)));
        // The phone error carries a sample number in the chosen country's format.
        assertEquals(info.getString(R.string.INVALID_MOBILE_NUMBER, "+32 470 12 34 56"), text(info.findViewById(R.id.tv_error_phone_number)));
        Screenshots.capture(info.getWindow().getDecorView(), "account-my-info-errors");

        type(info.findViewById(R.id.et_postal_code), "1000");
        type(info.findViewById(R.id.et_phone_number), "0470 12 34 56");
        app.click(info.findViewById(R.id.btn_save));
        // A successful save closes the activity.
        app.waitUntil(info::isDestroyed);

        JsonObject demo = app.servers.backend.user(AccountFlow.DEMO);
        assertEquals("BE", demo.get("country").getAsString());
        assertEquals("1000", demo.get("postalcode").getAsString());
        // With billing identical to delivery, the delivery city is sent as billing_city too.
        assertEquals("Bruxelles", demo.get("billing_city").getAsString());
        AddressEntity stored = KoinJavaComponent.get(IDataBaseSource.class).getDeliveryAddressNew().get(0);
        assertEquals("BE", stored.getCountryCode());
        assertEquals("Bruxelles", stored.getCity());
    }

    /** The country's row in the list, laid out as on the screen. */
    private View row(ChooseCountryActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_country);
        // One-element array, since the lambda can only capture effectively final locals.
        View[] found = new View[1];
        app.waitUntil(() -> {
            // Exact width and unbounded height let the list lay out rows past what a screen's
            // height would hold; this is redone on each poll so rows that arrive after loading are
            // seen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                // If several rows match, the last one wins.
                if (name.equals(text(list.getChildAt(i).findViewById(R.id.tv_country)))) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }
}
