/*
 * Fills the fragment's recyclerView field with the view found under recycler_view in the given
 * root. The lookup fails if that view is missing or is of another type.
 */
package com.dalronix.piiics.my_orders_activity.fragments.my_orders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class OrdersListFragment_ViewBinding implements Unbinder {
  private OrdersListFragment target;

  public OrdersListFragment_ViewBinding(OrdersListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrdersListFragment target = this.target;
    // Clearing target before the field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
