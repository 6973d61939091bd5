/*
 * Wires the row layout of one order into an OrdersListAdapter.OrderItem. The constructor looks up
 * each required view in the row's root view, stores it in the holder's fields and sends clicks on
 * the track button to onButtonTrackClick. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.dalronix.piiics.my_orders_activity.fragments.my_orders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class OrdersListAdapter$OrderItem_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrdersListAdapter.OrderItem target;

  /**
   * Kept apart from target.btnTrack so unbind can still remove the click listener after the
   * holder's field has been cleared.
   */
  private View btnTrackView;

  public OrdersListAdapter$OrderItem_ViewBinding(final OrdersListAdapter.OrderItem target,
      View source) {
    this.target = target;

    target.tvOrderProductType = Utils.findRequiredViewAsType(source, R.id.tv_order_product_type, "field 'tvOrderProductType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderUserName = Utils.findRequiredViewAsType(source, R.id.tv_order_user_name, "field 'tvOrderUserName'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderEstimation = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_estimate, "field 'tvOrderEstimation'", TextView.class);
    // Looked up once as a plain View so the same instance is both cast into btnTrack and given the
    // click listener; the description names both uses for the error raised when the id is missing
    // from the layout.
    View view = Utils.findRequiredView(source, R.id.btn_track, "field 'btnTrack' and method 'onButtonTrackClick'");
    target.btnTrack = Utils.castView(view, R.id.btn_track, "field 'btnTrack'", TextView.class);
    btnTrackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a fast double tap calls onButtonTrackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTrackClick();
      }
    });
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'productImage'", AppCompatImageView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersListAdapter.OrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderProductType = null;
    target.tvOrderStatus = null;
    target.tvOrderId = null;
    target.tvOrderDate = null;
    target.tvOrderUserName = null;
    target.tvOrderAddress = null;
    target.tvOrderEstimation = null;
    target.btnTrack = null;
    target.productImage = null;
    target.tvProductType = null;

    btnTrackView.setOnClickListener(null);
    btnTrackView = null;
  }
}
