/*
 * Runs one end-to-end order on a phone that has two gallery photos: a print set reaches the cart
 * after sign-in, a promo code brings its total to zero, a relay point carrier is chosen and the
 * order is placed with no payment screen. Each step waits, through the CartFlow helpers and
 * app.waitUntil, for the screen the previous click opened, so the steps must keep this order.
 * Results are checked both in the views and in the order the fake backend recorded. The run ends
 * with the referral share intent and an empty cart.
 */
package com.dalronix.piiics.cart;

import static com.dalronix.piiics.cart.CartFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_cart.dialogs.PromoCodeDialog;
import com.dalronix.piiics.v2_cart.fragments.CartFragment;
import com.dalronix.piiics.v2_cart.fragments.EmptyCartFragment;
import com.dalronix.piiics.v2_cart.fragments.MondialRelayFragment;
import com.dalronix.piiics.v2_cart.fragments.OrderCompleteFragment;
import com.dalronix.piiics.v2_cart.fragments.ReferralFragment;
import com.dalronix.piiics.v2_cart.fragments.SelectCarrierFragment;
import com.dalronix.piiics.v2_cart.fragments.SummaryFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.ByteBuffer;
import java.util.List;

/** A free order from the start: GIFT100 on a print set sent to a Mondial Relay point, then the referral code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeOrderJobTest {

    private AppDriver app;

    @Before
    public void frames() {
        // Frames follow the clock the driver moves, so view timers cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // One ARGB_8888 pixel is four bytes, so the buffer is exactly large enough;
        // copyPixelsToBuffer throws on a smaller one.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    @After
    public void tearDown() {
        // Null when the test failed before the driver was built.
        if (app != null) app.close();
    }

    @Test
    public void giftCodeOrderToARelayPointIsCompletedWithoutPayment() throws Exception {
        app = CartFlow.phoneWithPhotos();
        // Launched only after the photos and storage permissions are in place.
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        // True makes the editor's Next pass through the login screen before the cart opens.
        CartActivity cart = CartFlow.addPrintSet(app, home, true);

        CartFragment cartScreen = CartFlow.shown(app, cart, CartFragment.class);
        View prints = cartScreen.requireView().findViewById(R.id.cv_product_prints);
        app.waitUntil(() -> text(prints.findViewById(R.id.tv_total_value)).equals("2.48€"));
        app.click(prints.findViewById(R.id.tv_add_promo_code));
        PromoCodeDialog promo = CartFlow.dialog(app, cartScreen.getChildFragmentManager(), "PromoCodeDialog");
        // Typed in lower case, while the cart is expected to show it upper-cased below.
        CartFlow.type(promo.requireView().findViewById(R.id.et_promo_code_input_field), "gift100");
        app.click(promo.requireView().findViewById(R.id.btn_add_promo_code));
        app.waitUntil(() -> text(prints.findViewById(R.id.tv_total_value)).equals("0.00€"));
        assertEquals("GIFT100", text(prints.findViewById(R.id.tv_promo_code)));
        app.click(prints.findViewById(R.id.btn_order_products));

        // the relay point carrier
        SelectCarrierFragment carriers = CartFlow.shown(app, cart, SelectCarrierFragment.class);
        // Waits until the adapter holds four carriers and four rows are laid out.
        List<View> rows = CartFlow.rows(app, carriers.requireView().findViewById(R.id.recycler_view), 4);
        View relay = null;
        // Matches on the shown name; if several match, the last one is kept.
        for (View row : rows) if (text(row.findViewById(R.id.tv_name)).equals("Relay point")) relay = row;
        app.click(relay);
        app.click(carriers.requireView().findViewById(R.id.btn_next));
        // Robolectric does not run started services by itself, so the transfer service the app
        // started is created and given a start command here.
        CartFlow.startedTransferService(app);

        SummaryFragment summary = CartFlow.shown(app, cart, SummaryFragment.class);
        View pay = summary.requireView().findViewById(R.id.btn_pay);
        app.waitUntil(() -> text(pay).equals("Pay 0.00€"));
        assertEquals("Relay point", text(summary.requireView().findViewById(R.id.tv_carrier_type_name)));
        app.click(pay);

        // the parcel goes to a relay point: its number is asked before the order is placed
        MondialRelayFragment point = CartFlow.shown(app, cart, MondialRelayFragment.class);
        // Nothing may be sent to the backend before the relay point is confirmed.
        assertTrue(app.servers.backend.orders().isEmpty());
        CartFlow.type(point.requireView().findViewById(R.id.et_delivery_point_id), "FR-075011-0042");
        app.click(point.requireView().findViewById(R.id.btn_confirm_delivery_point));

        OrderCompleteFragment complete = CartFlow.shown(app, cart, OrderCompleteFragment.class);
        // The first order the fake backend received.
        JsonObject order = app.servers.backend.orders().get(0);
        assertEquals("Free", order.get("status").getAsString());
        assertEquals(0.0, order.get("amount").getAsDouble(), 0.0);
        // The second item of the order is expected to be named MRPRL.
        assertEquals("MRPRL", order.getAsJsonArray("items").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("FR-075011-0042", order.get("deliveryPointId").getAsString());
        assertEquals("GIFT100", order.get("promocode").getAsString());
        // No activity was started, so no payment screen opened.
        assertTrue(app.started() == null);                       // no payment screen
        CartFlow.shot(app, complete.requireView(), "order-complete");

        // the referral code to share, from the confirmation
        app.click(complete.requireView().findViewById(R.id.btn_show_discount));
        ReferralFragment referral = CartFlow.shown(app, cart, ReferralFragment.class);
        assertEquals("DEMO01", text(referral.requireView().findViewById(R.id.tv_discount_code)));
        app.click(referral.requireView().findViewById(R.id.btn_invite_friends));
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent carries the
        // text with the code.
        Intent share = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("DEMO01"));

        // back leaves the confirmation for home; the print set is paid and the cart is empty
        app.back();
        // Back from the confirmation is expected to reopen home, not the cart.
        Main2Activity homeAgain = app.follow(Main2Activity.class);
        IDataBaseSource db = KoinJavaComponent.get(IDataBaseSource.class);
        // blockingGet runs the query again on each poll until the set is no longer ready to order.
        app.waitUntil(() -> db.getGetPrintsCreationsReadyToOrderV2().blockingGet().isEmpty()); // marked ordered on io
        app.click(homeAgain.findViewById(R.id.iv_icon_cart));
        CartActivity again = app.follow(CartActivity.class);
        // With nothing left to order, the cart shows its empty state.
        EmptyCartFragment empty = CartFlow.shown(app, again, EmptyCartFragment.class);
        app.click(empty.requireView().findViewById(R.id.btn_start_creating));
        app.follow(Main2Activity.class);
    }
}
