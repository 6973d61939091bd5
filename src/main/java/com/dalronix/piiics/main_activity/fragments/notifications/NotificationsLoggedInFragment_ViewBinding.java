/*
 * All binding happens in the constructor, which throws if the layout lacks view_no_messages,
 * recycler_view or btn_no_msg_go_home. The button is kept in view7f0a00d6 so unbind can remove its
 * listener. unbind nulls both fragment fields, and a second call throws because the target is
 * already cleared.
 */
package com.dalronix.piiics.main_activity.fragments.notifications;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Binds the empty view and the list of the logged-in notifications screen, and the empty view's
 * home button to its handler with a debounced listener.
 */
public class NotificationsLoggedInFragment_ViewBinding implements Unbinder {
  private NotificationsLoggedInFragment target;

  private View view7f0a00d6;

  public NotificationsLoggedInFragment_ViewBinding(final NotificationsLoggedInFragment target,
      View source) {
    this.target = target;

    View view;
    // The field named tvNoNotifications holds a NestedScrollView, not a text view.
    target.tvNoNotifications = Utils.findRequiredViewAsType(source, R.id.view_no_messages, "field 'tvNoNotifications'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_msg_go_home, "method 'onButtonClick'");
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsLoggedInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoNotifications = null;
    target.recyclerView = null;

    // Detaching the listener releases the anonymous listener's reference to the fragment.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
