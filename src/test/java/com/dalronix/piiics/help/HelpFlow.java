package com.dalronix.piiics.help;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedOutFragment;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.v2_help_center.HelpCenterActivity;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

/** Steps of the help jobs as a user takes them: sign-in, a tab, the help centre, menus, links. */
final class HelpFlow {
    private HelpFlow() {}

    /** Home → a tab of the bottom bar; the tab's fragment once its view is there. */
    static <T extends Fragment> T tab(AppDriver app, Main2Activity home, int item, Class<T> expected) {
        app.click(home.findViewById(R.id.bottom_navigation_menu).findViewById(item));
        // Clicking the bar switches the fragment asynchronously. The wait covers both the expected
        // fragment class and the creation of its view.
        app.waitUntil(() -> expected.isInstance(StartFlow.shownTab(home)) && StartFlow.shownTab(home).getView() != null);
        return expected.cast(StartFlow.shownTab(home));
    }

    /** From the launcher, signed in with the seeded account through the account tab: the home screen again, on that tab signed in. */
    static Main2Activity signedInHome(AppDriver app) {
        Main2Activity home = StartFlow.toHome(app);
        Fragment account = tab(app, home, R.id.profile, AccountLoggedOutFragment.class);
        app.click(account.requireView().findViewById(R.id.button_login));
        LoginActivityKotlin login = app.follow(LoginActivityKotlin.class);
        // The login screen may open on its other form. The toggle brings up the e-mail sign-in
        // form before its fields are filled.
        if (!login.findViewById(R.id.incl_login_email).isShown()) app.click(login.findViewById(R.id.chkState));
        View form = login.findViewById(R.id.incl_login_email);
        type(form.findViewById(R.id.etEmailSignIn), "demo@example.com");
        type(form.findViewById(R.id.etPasswordSignIn), "demo1234");
        app.click(form.findViewById(R.id.btnNextSignIn));
        Main2Activity signedIn = app.follow(Main2Activity.class);
        // the signed-in tab comes once the new home screen has read the user (until then its tabs and help are the signed-out ones)
        app.waitUntil(() -> StartFlow.shownTab(signedIn) instanceof AccountLoggedInFragment && StartFlow.shownTab(signedIn).getView() != null);
        return signedIn;
    }

    /** Home → account tab → "Help". */
    static HelpCenterActivity helpCentre(AppDriver app, Main2Activity home) {
        Fragment account = tab(app, home, R.id.profile, Fragment.class);
        app.click(account.requireView().findViewById(R.id.button_help));
        return app.follow(HelpCenterActivity.class);
    }

    /**
     * Throws ClassCastException if the view is not an EditText.
     */
    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Picks the entry with this label in the pop-up menu shown last. */
    static void pick(AppDriver app, String label) {
        PopupWindow popup = shadowOf(app.app).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) throw new AssertionError("no pop-up menu shown");
        ListView list = listIn(popup.getContentView());
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).equals(label)) {
                list.performItemClick(null, i, adapter.getItemId(i));
                // Lets the click's handlers run before the caller checks the chosen label.
                app.idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label + " in the menu");
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The button with this label in a view tree. */
    static View button(View view, String label) {
        // Matches on the exact label text. Returns null when no Button in the tree carries it.
        if (view instanceof android.widget.Button && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of a list once it has this many, laid out as on a phone screen. */
    static View row(AppDriver app, androidx.recyclerview.widget.RecyclerView list, int count, int index) {
        app.waitUntil(() -> {
            // Without a measure and layout pass the RecyclerView has no child views. A 1080-pixel
            // width with unbounded height lays out every row, so the child count can equal the
            // item count.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return list.getChildAt(index);
    }
}
