/*
 * Binds the main activity's views by id to its fields and attaches click handlers to the
 * notification and cart icons, using ButterKnife's binding helpers. The constructor does all the
 * lookups at once, and unbind reverses them by clearing those fields and detaching the listeners.
 */
package com.dalronix.piiics.main_activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public class Main2Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private Main2Activity target;

    /**
     * This field and the next keep the clickable views so unbind can detach the listeners attached
     * in the constructor.
     */
    private View view7f0a02f3;

    private View view7f0a02f1;

    public Main2Activity_ViewBinding(Main2Activity target) {
        // Binding against the window's decor view lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public Main2Activity_ViewBinding(final Main2Activity target, View source) {
        this.target = target;

        // Each required lookup fails if the view is missing or has another type, and the quoted
        // text names the field in that failure.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.notificationCountBackground = Utils.findRequiredViewAsType(source, R.id.iv_notification_count_background, "field 'notificationCountBackground'", AppCompatImageView.class);
        target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", MaterialTextView.class);
        target.cartCountBackground = Utils.findRequiredViewAsType(source, R.id.iv_cart_count_background, "field 'cartCountBackground'", AppCompatImageView.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", MaterialTextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'progressView'", FrameLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_menu, "field 'bottomBar'", BottomNavigationView.class);
        view7f0a02f3 = Utils.findRequiredView(source, R.id.iv_icon_notifications, "method 'onClickNotifications'");
        // The debouncing listener ignores clicks that follow too quickly, so a double tap calls
        // onClickNotifications once.
        view7f0a02f3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotifications();
            }
        });
        view7f0a02f1 = Utils.findRequiredView(source, R.id.iv_icon_cart, "method 'onClickCart'");
        view7f0a02f1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCart();
            }
        });
    }

    @Override
    public void unbind() {
        Main2Activity target = this.target;
        // A second call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.notificationCountBackground = null;
        target.tvNotificationCount = null;
        target.cartCountBackground = null;
        target.tvCartCount = null;
        target.progressView = null;
        target.bottomBar = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f0a02f3.setOnClickListener(null);
        view7f0a02f3 = null;
        view7f0a02f1.setOnClickListener(null);
        view7f0a02f1 = null;
    }
}
