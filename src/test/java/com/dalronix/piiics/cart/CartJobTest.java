package com.dalronix.piiics.cart;

import static com.dalronix.piiics.cart.CartFlow.rows;
import static com.dalronix.piiics.cart.CartFlow.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity;
import com.dalronix.piiics.my_orders_activity.fragments.no_orders.NoOrdersFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_cart.dialogs.DeleteProductDialog;
import com.dalronix.piiics.v2_cart.dialogs.ErrorDialog;
import com.dalronix.piiics.v2_cart.dialogs.PromoCodeDialog;
import com.dalronix.piiics.v2_cart.fragments.CartFragment;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The cart from the start: two story boxes, a quantity change, a bad promo code, a box removed; no orders yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobTest {

    private AppDriver app;

    /**
     * Runs before the app starts, so no frame is ever drawn on the real clock.
     */
    @Before
    public void frames() {
        // frames follow the clock the driver moves, so the product page's endless carousel timer
        // cannot keep the looper busy
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Null when AppDriver.start() threw before the assignment; closing then would hide the
        // real failure.
        if (app != null) app.close();
    }

    @Test
    public void twoBoxesQuantityBadPromoCodeAndRemoval() {
        app = AppDriver.start();
        Main2Activity home = StartFlow.toHome(app);
        // The first box is added and its cart is waited for. Back then returns home so the second
        // box lands in the same cart.
        CartFlow.shown(app, CartFlow.addBox(app, home), CartFragment.class);
        app.back();                                   // the cart closes, home again
        // The second box makes two rows. The totals below depend on both.
        CartActivity cart = CartFlow.addBox(app, home);

        CartFragment cartScreen = CartFlow.shown(app, cart, CartFragment.class);
        View boxes = cartScreen.requireView().findViewById(R.id.cv_product_boxes);
        RecyclerView list = boxes.findViewById(R.id.recycler_view);
        View total = boxes.findViewById(R.id.tv_total_value);
        // two boxes at 34.90 with the standard Sendcloud carrier to France: 69.80 + 5.90 + 2.50
        app.waitUntil(() -> text(total).equals("78.20€"));
        assertEquals(2, rows(app, list, 2).size());

        // signed out, the promo code link asks to sign in first; back in the cart afterwards
        app.click(boxes.findViewById(R.id.tv_add_promo_code));
        CartFlow.signIn(app, app.follow(LoginActivityKotlin.class));
        app.follow(Main2Activity.class);
        cart = app.follow(CartActivity.class);
        // Sign-in brings up a new CartActivity, so every view is looked up again; the old ones
        // belong to the closed screen.
        cartScreen = CartFlow.shown(app, cart, CartFragment.class);
        boxes = cartScreen.requireView().findViewById(R.id.cv_product_boxes);
        list = boxes.findViewById(R.id.recycler_view);
        // A new local, since lambdas need effectively final captures and this is a different view
        // from total.
        View total2 = boxes.findViewById(R.id.tv_total_value);
        app.waitUntil(() -> text(total2).equals("78.20€"));

        // one more copy of the first box: priced again by the server
        app.click(rows(app, list, 2).get(0).findViewById(R.id.btn_more));
        // 115.60 is the server's price for three boxes, not a sum made here.
        app.waitUntil(() -> text(total2).equals("115.60€"));
        assertEquals("2", text(rows(app, list, 2).get(0).findViewById(R.id.tv_count_copies)));

        app.click(boxes.findViewById(R.id.tv_add_promo_code));
        // The promo dialog is in the cart fragment's child manager, but the error dialog below is
        // in the activity's own manager. Looking in the other one finds nothing.
        PromoCodeDialog promo = CartFlow.dialog(app, cartScreen.getChildFragmentManager(), "PromoCodeDialog");
        CartFlow.type(promo.requireView().findViewById(R.id.et_promo_code_input_field), "nosuchcode");
        app.click(promo.requireView().findViewById(R.id.btn_add_promo_code));
        ErrorDialog error = CartFlow.dialog(app, cart.getSupportFragmentManager(), "ErrorDialog");
        assertEquals(cart.getString(R.string.PROMO_CODE_INVALID), text(error.requireView().findViewById(R.id.tv_description)));
        CartFlow.shot(app, error.requireDialog().getWindow().getDecorView(), "cart-promo-error");
        app.click(error.requireView().findViewById(R.id.btn_delete));
        // A refused code leaves no promo label and the total unchanged.
        assertEquals(View.GONE, boxes.findViewById(R.id.tv_promo_code).getVisibility());
        assertEquals("115.60€", text(total2));

        // the second box at one copy: "less" asks to remove it, and it goes back to the drafts; the
        // cart is read again from the phone, where the first box is still one copy, and shown anew
        app.click(rows(app, list, 2).get(1).findViewById(R.id.btn_less));
        DeleteProductDialog delete = CartFlow.dialog(app, cartScreen.getChildFragmentManager(), "DeleteProductDialog");
        app.click(delete.requireView().findViewById(R.id.action_delete));
        // The old CartFragment is hidden, not reused. Views must come from the newly shown one.
        app.waitUntil(cartScreen::isHidden);
        CartFragment cartAgain = CartFlow.shown(app, cart, CartFragment.class);
        View boxesAgain = cartAgain.requireView().findViewById(R.id.cv_product_boxes);
        View total3 = boxesAgain.findViewById(R.id.tv_total_value);
        // One box at 34.90 plus the 5.90 carrier.
        app.waitUntil(() -> text(total3).equals("40.80€"));
        assertEquals(1, rows(app, boxesAgain.findViewById(R.id.recycler_view), 1).size());
        // Only the first box is left ready to order in the local store.
        assertEquals(1, Injection.provideRepository(cart).getGetBoxCreationsReadyToOrderV2().blockingGet().size());
        CartFlow.shot(app, cartAgain.requireView(), "cart-boxes");

        // nothing ordered yet: my orders shows its empty state, whose button leads back home
        while (app.current() != home) app.back();
        app.click(home.findViewById(R.id.bottom_navigation_menu).findViewById(R.id.profile));
        // The profile page inflates after the click, so the button is null until it exists.
        app.waitUntil(() -> home.findViewById(R.id.button_my_orders) != null && home.findViewById(R.id.button_my_orders).isShown());
        app.click(home.findViewById(R.id.button_my_orders));
        MyOrdersActivity orders = app.follow(MyOrdersActivity.class);
        NoOrdersFragment none = CartFlow.shown(app, orders, NoOrdersFragment.class);
        app.click(none.requireView().findViewById(R.id.button_start_creating));
        app.follow(Main2Activity.class);
    }
}
