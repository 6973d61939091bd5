/*
 * Binds the contact-orders screen's toolbar onto the activity's field and clears it on unbind,
 * which can run only once. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. A missing view or one that is not a Toolbar throws
 * IllegalStateException.
 */
package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class ContactUsOrdersActivity_ViewBinding implements Unbinder {
  private ContactUsOrdersActivity target;

  public ContactUsOrdersActivity_ViewBinding(ContactUsOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsOrdersActivity_ViewBinding(ContactUsOrdersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ContactUsOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
