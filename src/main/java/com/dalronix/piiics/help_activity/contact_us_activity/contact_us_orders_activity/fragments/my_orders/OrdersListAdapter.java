/*
 * Binds a list of UserOrder objects to rows that show the product type, order id, date and a
 * status label, and reports a tapped row to an IOOrdersListAdapter callback. setData swaps the
 * whole list and redraws every row. Each OrderItem remembers the order it last displayed. Its
 * click listener is set once, when the holder is created, and reads that remembered order at tap
 * time. A null list is accepted and shows no rows.
 */
package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.fragments.my_orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.databinding.ItemForFragmentOrdersListContactUsActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per UserOrder for the contact form's order choice, and hands the tapped order's
 * identifier and server order id to the callback.
 */
public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.OrderItem> {

    /**
     * The list is kept by reference, so changes the caller later makes to it only show after
     * another setData or notify call.
     */
    private List<UserOrder> list = new ArrayList<>();
    private IOOrdersListAdapter mCallback;

    public OrdersListAdapter(IOOrdersListAdapter mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Replaces the list wholesale and redraws every row. A null list is allowed, and getItemCount
     * counts it as empty.
     */
    public void setData(List<UserOrder> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItem(ItemForFragmentOrdersListContactUsActivityBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItem holder, int position) {
        holder.setData(list.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return (list == null ? 0 : list.size());
    }

    public class OrderItem extends RecyclerView.ViewHolder {

        private final ItemForFragmentOrdersListContactUsActivityBinding binding;
        /**
         * The order last bound to this holder. It is null until the first bind, and the click
         * handler ignores taps until then.
         */
        private UserOrder order;

        OrderItem(ItemForFragmentOrdersListContactUsActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder and reading order at tap time, the listener follows the holder
            // as it is rebound to other rows without being replaced.
            binding.getRoot().setOnClickListener(v -> {
                if (mCallback != null && order != null) {
                    // Passes the local identifier first, then the server order id, matching the
                    // parameter order of onOrderItemClick.
                    mCallback.onOrderItemClick(order.getIdentifier(), order.getOrderId());
                }
            });
        }

        void setData(UserOrder data) {
            order = data;
            binding.tvOrderProductType.setText(data.getProductType());
            binding.tvOrderId.setText(itemView.getContext().getString(R.string.ORDER_ID, data.getOrderId()));
            binding.tvOrderDate.setText(data.getFormatedDate());
            binding.tvOrderStatus.setText(statusLabel(data.getOrderStatus()));
            // For BOX_UNDEFINED the label is still set but hidden with INVISIBLE, which keeps its
            // space so the row layout does not shift.
            binding.tvOrderStatus.setVisibility(data.getOrderStatus() == UserOrder.ORDER_APP_STATUS.BOX_UNDEFINED ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Maps each status to a string resource. PAYMENT_FAILED and BOX_UNDEFINED share one label,
         * and any value not listed falls to ORDER_STATUS_NONE.
         */
        private int statusLabel(UserOrder.ORDER_APP_STATUS status) {
            switch (status) {
                case VALIDATED: return R.string.ORDER_STATUS_VALIDATED;
                case ONGOING_CREATION: return R.string.ORDER_STATUS_ONGOING_CREATION;
                case PRINTING: return R.string.ORDER_STATUS_PRINTING;
                case ALMOST_READY: return R.string.ORDER_STATUS_ALMOST_READY;
                case SHIPPED: return R.string.ORDER_STATUS_SHIPPED;
                case IN_TRANSIT: return R.string.ORDER_STATUS_IN_TRANSIT;
                case AT_PICKUP_POINT: return R.string.ORDER_STATUS_AT_PICKUP_POINT;
                case DELIVERED: return R.string.ORDER_STATUS_DELIVERED;
                case CLOSED: return R.string.ORDER_STATUS_CLOSED;
                case DELAYED: return R.string.ORDER_STATUS_DELAYED;
                case CANCELED: return R.string.ORDER_STATUS_CANCELED;
                case EXPIRED: return R.string.ORDER_STATUS_EXPIRED;
                case RETURNED: return R.string.ORDER_STATUS_RETURNED;
                case PAYMENT_FAILED:
                case BOX_UNDEFINED: return R.string.ORDER_STATUS_PAYMENT_FAILED;
                default: return R.string.ORDER_STATUS_NONE;
            }
        }
    }

    public interface IOOrdersListAdapter {
        void onOrderItemClick(String commandID, String serverOrderId);
    }
}
