/*
 * Drives the whole app under Robolectric through the AppDriver and CartFlow helpers, from the home
 * screen to an order the fake backend has recorded. In each test, a product goes into the cart, a
 * carrier is chosen and the summary is reached; tapping Pay posts the order and opens the Stripe
 * payment-methods screen. The test then follows the order's row in my orders while the fake
 * backend changes its status. Each test builds its own `app`, which is the only state kept between
 * setup, test body and teardown.
 */
package com.dalronix.piiics.cart;

import static com.dalronix.piiics.cart.CartFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.upload_photo.UploadPhotoManagerV2;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity;
import com.dalronix.piiics.my_orders_activity.fragments.my_orders.OrdersListFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_cart.dialogs.ErrorDialog;
import com.dalronix.piiics.v2_cart.fragments.CartFragment;
import com.dalronix.piiics.v2_cart.fragments.SelectCarrierFragment;
import com.dalronix.piiics.v2_cart.fragments.SummaryFragment;
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.google.gson.JsonObject;
import com.stripe.android.view.PaymentMethodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.ByteBuffer;
import java.util.List;

/** Checkout from the start: a print set and a story box ordered (payment left unpaid), then followed in my orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobTest {

    /**
     * Assigned at the start of each test; it stays null if the test fails before that, which is
     * why tearDown checks it.
     */
    private AppDriver app;

    @Before
    public void frames() {
        // With the Choreographer paused, frame callbacks wait for the test to move time forward
        // instead of running on their own.
        ShadowChoreographer.setPaused(true);
        // Touches native bitmap code once before each test; a 1x1 ARGB_8888 bitmap holds 1 pixel
        // of 4 bytes, so the 4-byte buffer is exactly large enough for copyPixelsToBuffer.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    @After
    public void tearDown() {
        // Closes the driver even when the test failed part way, so the next test starts from a
        // fresh app.
        if (app != null) app.close();
    }

    @Test
    public void printSetOrderedThenFollowedInMyOrders() throws Exception {
        // Unlike the box test, which uses AppDriver.start(), this driver is built first and then
        // launched as a separate step.
        app = CartFlow.phoneWithPhotos();
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        CartActivity cart = CartFlow.addPrintSet(app, home, true);

        // two 10x15 prints at 0.29 and the economic letter at 1.90
        View prints = CartFlow.shown(app, cart, CartFragment.class).requireView().findViewById(R.id.cv_product_prints);
        // 2 × 0.29 + 1.90 = 2.48; the test waits rather than reading at once because the card's
        // total appears only after the cart has loaded.
        app.waitUntil(() -> text(prints.findViewById(R.id.tv_total_value)).equals("2.48€"));
        app.click(prints.findViewById(R.id.btn_order_products));

        SelectCarrierFragment carriers = CartFlow.shown(app, cart, SelectCarrierFragment.class);
        // A print set is offered four carriers, while the box test below expects two.
        assertEquals(4, CartFlow.rows(app, carriers.requireView().findViewById(R.id.recycler_view), 4).size());
        app.click(carriers.requireView().findViewById(R.id.btn_next));

        // the upload runs in the AWS transfer service the app starts, as on a phone
        ServiceController<TransferService> transfers = CartFlow.startedTransferService(app);
        // The upload service must be running in the foreground under the app's own upload
        // notification id.
        assertEquals(UploadPhotoManagerV2.NOTIFICATION_ID,
                shadowOf(transfers.get()).getLastForegroundNotificationId());

        SummaryFragment summary = CartFlow.shown(app, cart, SummaryFragment.class);
        View pay = summary.requireView().findViewById(R.id.btn_pay);
        app.waitUntil(() -> text(pay).equals("Pay 2.48€"));
        // The creation id is read back from the repository because it is part of every S3 key that
        // the upload writes.
        String creation = Injection.provideRepository(cart).getGetPrintsCreationsReadyToOrderV2().blockingGet().get(0).getIdCreation();
        List<String> uploaded = app.servers.s3.keys(Utils.AWS_BUCKET);
        // Keys follow Creation/PRINT/<id>/<id>_photo_<n>.jpg, one for each of the two photos in
        // the set.
        assertTrue(uploaded.contains("Creation/PRINT/" + creation + "/" + creation + "_photo_1.jpg"));
        assertTrue(uploaded.contains("Creation/PRINT/" + creation + "/" + creation + "_photo_2.jpg"));
        // The backend is sent one creation record once uploading ends; it lists both files, and
        // none of them are missing.
        app.waitUntil(() -> app.servers.backend.creations().size() == 1);
        JsonObject checked = app.servers.backend.creations().get(0);
        assertEquals(2, checked.getAsJsonArray("files").size());
        assertEquals(0, checked.getAsJsonArray("missing").size());
        CartFlow.shot(app, summary.requireView(), "checkout-summary");

        // another delivery address from the summary: the form refuses an empty city, then it is filled
        app.click(summary.requireView().findViewById(R.id.iv_edit_shipping_address));
        UserInfoFragment address = CartFlow.shown(app, cart, UserInfoFragment.class);
        View form = address.requireView();
        // The postal code is typed first so that the only invalid field is the emptied city.
        CartFlow.type(form.findViewById(R.id.et_postal_code), "69001");
        CartFlow.type(form.findViewById(R.id.et_city), "");
        app.click(form.findViewById(R.id.btn_save));
        // Save must keep the form open and show the city error instead of closing.
        app.waitUntil(() -> form.findViewById(R.id.tv_error_city).getVisibility() == View.VISIBLE);
        CartFlow.type(form.findViewById(R.id.et_city), "Lyon");
        app.click(form.findViewById(R.id.btn_save));
        // Once the city is valid, Save removes the form, and the summary's address must end with
        // the new postal code and city.
        app.waitUntil(() -> !address.isAdded());
        app.waitUntil(() -> text(summary.requireView().findViewById(R.id.tv_user_address)).endsWith("69001 Lyon"));

        // the order is placed, then Stripe takes over: its card screen opens, the payment stays open
        app.click(pay);
        // Tapping Pay posts exactly one order, whose amount matches the summary's 2.48.
        app.waitUntil(() -> app.servers.backend.orders().size() == 1);
        JsonObject order = app.servers.backend.orders().get(0);
        assertEquals("PRT000001", order.get("identifier").getAsString());
        assertEquals(2.48, order.get("amount").getAsDouble(), 0.001);
        // The delivery address reaches the server as lines joined by <br>, already showing the
        // postal code and city typed in the form.
        assertEquals("Claire Martin<br>12 rue des Lilas <br>69001 Lyon<br>FR", order.get("deliveryAddress").getAsString());
        app.waitUntil(() -> app.started() != null);
        // getNextStartedActivity takes the intent off the shadow's queue, so later checks see only
        // activities started after this point.
        assertEquals(PaymentMethodsActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        // The cart also shows an ErrorDialog, found by its tag, with a non-empty description while
        // the order stays Pending on the server.
        ErrorDialog stripe = CartFlow.dialog(app, cart.getSupportFragmentManager(), "ErrorDialog");
        assertFalse(text(stripe.requireView().findViewById(R.id.tv_description)).isEmpty());
        assertEquals("Pending", app.servers.backend.orders().get(0).get("status").getAsString());
        app.click(stripe.requireView().findViewById(R.id.btn_delete));

        // my orders lists it, being created
        while (app.current() != home) app.back();
        View order1 = CartFlow.myOrders(app, home);
        assertEquals("Order PRT000001", text(order1.findViewById(R.id.tv_order_id)));
        assertEquals("Being created", text(order1.findViewById(R.id.tv_order_status)));
        // The track button stays hidden while the order is being created.
        assertEquals(View.GONE, order1.findViewById(R.id.btn_track).getVisibility());
        CartFlow.shot(app, app.current().getWindow().getDecorView(), "my-orders");

        // the card is refused (Stripe tells the server): my orders offers to pay again, through Stripe
        app.back();
        // The status changes only on the fake backend; my orders is reopened so that it loads the
        // new status.
        app.servers.backend.markPaymentFailed("PRT000001");
        View failed = CartFlow.myOrders(app, home);
        assertEquals("Payment failed", text(failed.findViewById(R.id.tv_order_status)));
        // The same btn_track view becomes a Repay button, and it leads to the payment-methods
        // screen again.
        assertEquals("Repay", text(failed.findViewById(R.id.btn_track)));
        app.click(failed.findViewById(R.id.btn_track));
        app.waitUntil(() -> app.started() != null);
        assertEquals(PaymentMethodsActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());

        // once shipped, the order has a tracking link
        app.back();
        // After shipping, btn_track opens an ACTION_VIEW intent to the tracking page, with the
        // order identifier as its query parameter.
        app.servers.backend.ship("PRT000001");
        View shipped = CartFlow.myOrders(app, home);
        assertEquals("Shipped", text(shipped.findViewById(R.id.tv_order_status)));
        app.click(shipped.findViewById(R.id.btn_track));
        Intent track = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, track.getAction());
        assertEquals("http://localhost:8089/pages/track.html?order=PRT000001", track.getDataString());
    }

    @Test
    public void storyBoxOrderedThroughSendcloudThenListed() {
        // Starts signed out, so the first order attempt goes through sign-in.
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        CartActivity cart = CartFlow.addBox(app, home);

        // signed out, ordering asks to sign in first, then the cart comes back
        View boxes = CartFlow.shown(app, cart, CartFragment.class).requireView().findViewById(R.id.cv_product_boxes);
        app.waitUntil(() -> text(boxes.findViewById(R.id.tv_total_value)).equals("40.80€"));
        app.click(boxes.findViewById(R.id.btn_order_products));
        // After sign-in the app comes back by way of home to a new CartActivity, so every later
        // view lookup uses `signedIn`, not `cart`.
        CartFlow.signIn(app, app.follow(LoginActivityKotlin.class));
        app.follow(Main2Activity.class);
        CartActivity signedIn = app.follow(CartActivity.class);
        View order = CartFlow.shown(app, signedIn, CartFragment.class).requireView().findViewById(R.id.cv_product_boxes);
        app.waitUntil(() -> text(order.findViewById(R.id.tv_total_value)).equals("40.80€"));
        app.click(order.findViewById(R.id.btn_order_products));

        SelectCarrierFragment carriers = CartFlow.shown(app, signedIn, SelectCarrierFragment.class);
        // A box is offered two carriers, where the print set above had four.
        assertEquals(2, CartFlow.rows(app, carriers.requireView().findViewById(R.id.recycler_view), 2).size());
        app.click(carriers.requireView().findViewById(R.id.btn_next));
        // Express through the summary's pencil: Back from its summary is the cart, ordered again with Standard
        app.click(CartFlow.shown(app, signedIn, SummaryFragment.class).requireView().findViewById(R.id.iv_edit_shipping_method));
        SelectCarrierFragment change = CartFlow.shown(app, signedIn, SelectCarrierFragment.class);
        // Row 1 is Express; 47.80 − 40.80 = 7.00 is added to the total.
        app.click(CartFlow.rows(app, change.requireView().findViewById(R.id.recycler_view), 2).get(1));
        app.click(change.requireView().findViewById(R.id.btn_next));
        SummaryFragment express = CartFlow.shown(app, signedIn, SummaryFragment.class);
        app.waitUntil(() -> text(express.requireView().findViewById(R.id.btn_pay)).equals("Pay 47.80€"));
        // Back from the Express summary returns to the cart card, not to the carrier list, so the
        // order is started again from the card.
        app.back();
        app.waitUntil(() -> !express.isAdded());
        assertTrue(order.isShown());
        app.click(order.findViewById(R.id.btn_order_products));
        SelectCarrierFragment standard = CartFlow.shown(app, signedIn, SelectCarrierFragment.class);
        // Row 0 is Standard, and its summary must show the box total alone.
        app.click(CartFlow.rows(app, standard.requireView().findViewById(R.id.recycler_view), 2).get(0));
        app.click(standard.requireView().findViewById(R.id.btn_next));
        // a box has no photos to upload: the summary follows at once
        SummaryFragment summary = CartFlow.shown(app, signedIn, SummaryFragment.class);
        View pay = summary.requireView().findViewById(R.id.btn_pay);
        app.waitUntil(() -> text(pay).equals("Pay 40.80€"));
        app.click(pay);

        // The box order is sent with its total under "price", where the print order had it under
        // "amount". Its shipping name confirms the Standard choice replaced Express.
        app.waitUntil(() -> app.servers.backend.orders().size() == 1);
        JsonObject box = app.servers.backend.orders().get(0);
        assertEquals("BOX000001", box.get("identifier").getAsString());
        assertEquals("SENDCLOUD_STANDARD", box.get("shippingName").getAsString());
        assertEquals(40.80, box.get("price").getAsDouble(), 0.001);
        app.waitUntil(() -> app.started() != null);
        assertEquals(PaymentMethodsActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        ErrorDialog stripe = CartFlow.dialog(app, signedIn.getSupportFragmentManager(), "ErrorDialog");
        String message = text(stripe.requireView().findViewById(R.id.tv_description));
        // the phone rotates over the sheet: the cart is rebuilt and the sheet shows the same message
        CartActivity rotated = app.recreate();
        ErrorDialog again = CartFlow.dialog(app, rotated.getSupportFragmentManager(), "ErrorDialog");
        assertEquals(message, text(again.requireView().findViewById(R.id.tv_description)));
        app.click(again.requireView().findViewById(R.id.btn_delete));

        // my orders lists the box; once shipped it has a tracking link
        while (app.current() != home) app.back();
        // The box is shipped before my orders opens, so the first load already shows the tracking
        // button.
        app.servers.backend.ship("BOX000001");
        CartFlow.myOrders(app, home);
        // the phone rotates on my orders: the rebuilt screen lists the order again
        MyOrdersActivity orders = app.recreate();
        RecyclerView list = CartFlow.shown(app, orders, OrdersListFragment.class).requireView().findViewById(R.id.recycler_view);
        View row = CartFlow.rows(app, list, 1).get(0);
        assertEquals("Order BOX000001", text(row.findViewById(R.id.tv_order_id)));
        app.click(row.findViewById(R.id.btn_track));
        assertEquals("http://localhost:8089/pages/track.html?order=BOX000001",
                shadowOf(app.app).getNextStartedActivity().getDataString());
    }
}
