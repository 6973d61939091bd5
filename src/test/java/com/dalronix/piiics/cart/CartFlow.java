package com.dalronix.piiics.cart;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity;
import com.dalronix.piiics.my_orders_activity.fragments.my_orders.OrdersListFragment;
import com.dalronix.piiics.prints.PickerPhotos;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_editor_print.recycler_view.Adapter;
import com.dalronix.piiics.v2_editor_print.recycler_view.DataWrapperV2;
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalItemView;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Steps of the cart jobs as a user takes them: products into the cart, sign-in, rows and fields. */
final class CartFlow {
    private CartFlow() {}

    /** Home → story box page → Next: the box is saved ready to order and the cart opens. */
    static CartActivity addBox(AppDriver app, Main2Activity home) {
        app.click(home.findViewById(R.id.cv_product_box));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        app.click(page.findViewById(R.id.btn_next));
        // Next returns to home, which then opens the cart; both are followed in that order.
        app.follow(Main2Activity.class);
        return app.follow(CartActivity.class);
    }

    /** Two photos in the phone's gallery, read permission given; the servers up. */
    static AppDriver phoneWithPhotos() throws IOException {
        AppDriver app = PickerPhotos.driver();
        PickerPhotos.install();
        long now = System.currentTimeMillis();
        // Two photos a minute apart with different colours, so the grid has two cells to pick.
        PickerPhotos.add(app.app, "Camera", "beach", Color.rgb(30, 120, 200), now - 120_000);
        PickerPhotos.add(app.app, "Camera", "garden", Color.rgb(40, 160, 60), now - 60_000);
        // Storage permissions let the picker read the gallery without a prompt.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /**
     * Home → prints page → picker: every photo of the album, Next → the print-set editor; its Next asks a
     * signed-out user to sign in and comes back to the editor, then leads to the cart.
     */
    static CartActivity addPrintSet(AppDriver app, Main2Activity home, boolean signIn) {
        app.click(home.findViewById(R.id.cv_product_prints));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        app.click(page.findViewById(R.id.btn_next));
        SelectPicsActivity_V3 picker = app.follow(SelectPicsActivity_V3.class);
        RecyclerView albums = shown(app, picker, AlbumListFragment_V3.class).requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> albums.getChildCount() == 1);
        app.click(albums.getChildAt(0).findViewById(R.id.ll_root));
        RecyclerView grid = shown(app, picker, PhotoListFragment_V3.class).requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> photoCells(grid).size() == 2);
        for (int i = 0; i < 2; i++) {
            app.click(photoCells(grid).get(i));
            // "Next (1)" then "Next (2)": each pick is waited on before the next tap, so neither
            // is lost.
            String label = "Next (" + (i + 1) + ")";
            app.waitUntil(() -> text(picker.findViewById(R.id.button_next)).equals(label));
        }
        app.click(picker.findViewById(R.id.button_next));
        GlobalViewActivity editor = editorReady(app, app.follow(GlobalViewActivity.class));
        // Next tapped while signed out goes to sign-in. The editor comes back and must be ready
        // again before its Next leads on.
        if (signIn) {
            app.click(editor.findViewById(R.id.btn_next));
            signIn(app, app.follow(LoginActivityKotlin.class));
            editor = editorReady(app, app.follow(GlobalViewActivity.class));
        }
        app.click(editor.findViewById(R.id.btn_next));
        app.follow(Main2Activity.class);
        return app.follow(CartActivity.class);
    }

    private static List<View> photoCells(RecyclerView grid) {
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View image = grid.getChildAt(i).findViewById(R.id.iv_background);
            if (image != null) cells.add(image);
        }
        return cells;
    }

    /**
     * The editor once its list shows every print of its creation made, and the prints on screen drawn: it decides
     * on Next from its own list (tapped earlier, Next opens the processing sheet, which goes on to the cart by
     * itself).
     */
    private static GlobalViewActivity editorReady(AppDriver app, GlobalViewActivity editor) {
        RecyclerView list = editor.findViewById(R.id.rv_list);
        app.waitUntil(() -> {
            int made = 0;
            for (DataWrapperV2 row : ((Adapter) list.getAdapter()).getData()) {
                // Only photo rows count. A photo row is made once its state is 2 and its final
                // path is not empty; any unmade row fails the wait.
                if (row.getType() != DataWrapperV2.Type.PHOTO) continue;
                if (row.getData().getState() != 2 || row.getData().getFinalPhotoPath().isEmpty()) return false;
                made++;
            }
            int drawn = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (!(list.getChildAt(i) instanceof GlobalItemView)) continue;
                // The first child of each print cell on screen must be visible.
                if (((GlobalItemView) list.getChildAt(i)).getChildAt(0).getVisibility() != View.VISIBLE) return false;
                drawn++;
            }
            // Exactly the two photos picked must be made, and at least one cell drawn.
            return made == 2 && drawn > 0;
        }, 60_000);
        return editor;
    }

    /** Runs the AWS transfer service once the app has started it (built with the app's intent, started). */
    static ServiceController<TransferService> startedTransferService(AppDriver app) {
        // One-element array, so the lambda can hand the intent out.
        Intent[] started = new Intent[1];
        app.waitUntil(() -> {
            // getNextStartedService takes each started intent off the list; ones for other
            // services are passed over and not kept.
            for (Intent next; (next = shadowOf(app.app).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && TransferService.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Built with the app's own intent so the service sees its extras; flags 0 and start id 1.
        return Robolectric.buildService(TransferService.class, started[0]).create().startCommand(0, 1);
    }

    /** Home → account tab → my orders: the first row of the list once it is there. */
    static View myOrders(AppDriver app, Main2Activity home) {
        app.click(home.findViewById(R.id.bottom_navigation_menu).findViewById(R.id.profile));
        // The button may not exist until the profile tab is shown, hence the null check before
        // isShown.
        app.waitUntil(() -> home.findViewById(R.id.button_my_orders) != null && home.findViewById(R.id.button_my_orders).isShown());
        app.click(home.findViewById(R.id.button_my_orders));
        MyOrdersActivity orders = app.follow(MyOrdersActivity.class);
        RecyclerView list = shown(app, orders, OrdersListFragment.class).requireView().findViewById(R.id.recycler_view);
        // The seeded account has exactly one order.
        return rows(app, list, 1).get(0);
    }

    /** The e-mail sign-in of the login screen with the seeded account. */
    static void signIn(AppDriver app, LoginActivityKotlin login) {
        app.click(login.findViewById(R.id.chkState));
        View panel = login.findViewById(R.id.incl_login_email);
        type(panel.findViewById(R.id.etEmailSignIn), "demo@example.com");
        type(panel.findViewById(R.id.etPasswordSignIn), "demo1234");
        app.click(panel.findViewById(R.id.btnNextSignIn));
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The rows of a list as they are laid out, once it has the expected count. */
    static List<View> rows(AppDriver app, RecyclerView list, int count) {
        app.waitUntil(() -> {
            // Measured 1080 wide with unspecified height, so every row is laid out, not only those
            // fitting a screen, and child count can reach item count.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** A screenshot of the window once its views are laid out. */
    static void shot(AppDriver app, View window, String name) {
        // No layout pending, so the screenshot is not taken from stale positions.
        app.waitUntil(() -> window.isLaidOut() && !window.isLayoutRequested());
        try {
            Screenshots.capture(window, name);
        } catch (IOException e) {
            // A failed capture fails the test rather than passing silently.
            throw new AssertionError(e);
        }
    }

    /** The dialog shown under this tag, once its view is there. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(AppDriver app, FragmentManager fragments, String tag) {
        app.waitUntil(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).getView() != null);
        return (T) fragments.findFragmentByTag(tag);
    }

    /** The shown fragment of this type in the activity (waits for its view). */
    static <T extends Fragment> T shown(AppDriver app, FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        app.waitUntil(() -> {
            found.clear();
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            return !found.isEmpty();
        });
        // collect adds a parent before its children, so the last match is the most deeply nested
        // or the latest one found.
        return found.get(found.size() - 1);
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> out) {
        for (Fragment f : fragments) {
            // Only visible fragments count; child managers are searched too, for fragments nested
            // in others.
            if (type.isInstance(f) && f.isVisible()) out.add(type.cast(f));
            collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }
}
