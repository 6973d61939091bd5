package com.dalronix.piiics.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.batch.android.Batch;
import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedInFragment;
import com.dalronix.piiics.start.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The notifications inbox of a signed-in user: what Batch delivered to the user, the unread badge, reading, deleting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {

    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void notificationShownReadOnTapAndDeletedBySwipe() {
        Main2Activity home = homeWithOneUnread();
        TextView badge = home.findViewById(R.id.tv_notification_count);
        View inbox = inbox(home);
        View row = HelpFlow.row(app, (RecyclerView) inbox.findViewById(R.id.recycler_view), 1, 0);
        assertEquals(View.GONE, inbox.findViewById(R.id.view_no_messages).getVisibility());
        TextView title = row.findViewById(R.id.tv_title);
        assertEquals("Your box is on its way", HelpFlow.text(title));
        assertEquals("It left our workshop today.", HelpFlow.text(row.findViewById(R.id.tv_message)));
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

        app.click(row.findViewById(R.id.cv_item));
        // The badge was looked up before the inbox opened; reading the only unread notification
        // has to hide it.
        app.waitUntil(() -> !badge.isShown());
        // The row is looked up again after the tap, because the list may have rebound it, and the
        // old view need not show the new style.
        View read = HelpFlow.row(app, (RecyclerView) inbox.findViewById(R.id.recycler_view), 1, 0);
        assertEquals(Typeface.NORMAL, ((TextView) read.findViewById(R.id.tv_title)).getTypeface().getStyle());

        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        swipeLeft(list, read);
        app.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.view_no_messages).getVisibility());
    }

    @Test
    public void unreadNotificationSwipedDropsTheBadge() {
        Main2Activity home = homeWithOneUnread();
        TextView badge = home.findViewById(R.id.tv_notification_count);
        RecyclerView list = inbox(home).findViewById(R.id.recycler_view);
        swipeLeft(list, HelpFlow.row(app, list, 1, 0));
        app.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(badge.isShown());
    }

    /** A signed-in home with one unread notification, its badge showing 1. */
    private Main2Activity homeWithOneUnread() {
        // Added before the app starts, so the signed-in home can count it; the wait below expects
        // the badge to read exactly 1.
        Batch.Inbox.addNotification("1", "Your box is on its way", "It left our workshop today.");
        app = AppDriver.start();
        Main2Activity home = HelpFlow.signedInHome(app);
        TextView badge = home.findViewById(R.id.tv_notification_count);
        app.waitUntil(() -> badge.isShown() && HelpFlow.text(badge).equals("1"));
        return home;
    }

    /** The inbox opened from the bell. */
    private View inbox(Main2Activity home) {
        app.click(home.findViewById(R.id.iv_icon_notifications));
        // Both conditions are needed: requireView below throws while the tab is shown but its view
        // is not created yet.
        app.waitUntil(() -> StartFlow.shownTab(home) instanceof NotificationsLoggedInFragment && StartFlow.shownTab(home).getView() != null);
        return StartFlow.shownTab(home).requireView();
    }

    /** A finger swiping a row to the left across the list. */
    private void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // The swipe runs along the middle of the row, so it lands on that row and no other.
        float y = row.getTop() + row.getHeight() / 2f;
        // Example with a list 1080 wide: down at 1070, ten moves of 108 each, the last at -10,
        // then up at 0.
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // Lets the swipe's animation and the removal run before the callers wait on the item
        // count.
        app.idle();
    }
}
