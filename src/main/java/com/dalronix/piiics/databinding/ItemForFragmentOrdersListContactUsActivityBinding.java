/*
 * Holds four TextViews of one inflated item_for_fragment_orders_list_contact_us_activity layout
 * under a CardView root. inflate creates the layout and passes its root to bind. bind finds
 * tv_order_date, tv_order_id, tv_order_product_type and tv_order_status by ID and builds the
 * binding only when all four exist; otherwise it throws.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemForFragmentOrdersListContactUsActivityBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderProductType;

    @NonNull
    public final TextView tvOrderStatus;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ItemForFragmentOrdersListContactUsActivityBinding(@NonNull CardView rootView,
            @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderProductType, @NonNull TextView tvOrderStatus) {
        this.rootView = rootView;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderId = tvOrderId;
        this.tvOrderProductType = tvOrderProductType;
        this.tvOrderStatus = tvOrderStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false), so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static ItemForFragmentOrdersListContactUsActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForFragmentOrdersListContactUsActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's CardView root, not the
        // parent. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_for_fragment_orders_list_contact_us_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForFragmentOrdersListContactUsActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        // These four IDs also appear in ItemForFragmentOrdersListBinding, but each lookup is made
        // through this binding's own rootView.
        missingId: {
            id = R.id.tv_order_date;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_product_type;
            TextView tvOrderProductType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductType == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here even when all four
            // children were found.
            return new ItemForFragmentOrdersListContactUsActivityBinding((CardView) rootView, tvOrderDate, tvOrderId,
                    tvOrderProductType, tvOrderStatus);
        }
        // For example, a layout with only tv_order_date present reports package:id/tv_order_id,
        // the second ID checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
