package com.dalronix.piiics.cart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps of the cart jobs as a user takes them: products into the cart, sign-in, rows and fields. */
final class CartFlow {
    private CartFlow() {}

    /** Home → story box page → Next: the box is saved ready to order and the cart opens. */
    static CartActivity addBox(AppDriver app, Main2Activity home) {
        app.click(home.findViewById(R.id.cv_product_box));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        app.click(page.findViewById(R.id.btn_next));
        app.follow(Main2Activity.class);
        return app.follow(CartActivity.class);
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
        app.waitUntil(() -> window.isLaidOut() && !window.isLayoutRequested());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // fade-ins finished
        try {
            Screenshots.capture(window, name);
        } catch (IOException e) {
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
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && !f.isHidden() && f.getView() != null) found.add(type.cast(f));
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }
}
