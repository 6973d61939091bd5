/*
 * Holds the thirteen child views of one inflated item_for_fragment_orders_list layout in public
 * final fields: a Button, two plain Views, an AppCompatImageView and nine TextViews, under a
 * CardView root. inflate inflates the layout and forwards its root to bind. bind finds the
 * thirteen children one by one by ID and, if every lookup succeeds, passes them with the cast root
 * to the private constructor. Any child that cannot be found makes bind throw, so callers never
 * receive a binding with a null view.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemForFragmentOrdersListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnTrack;

    /**
     * Typed as View, like divider2, so only View methods apply without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvOrderAddress;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderDeliveryEstimate;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderProductType;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderUserName;

    @NonNull
    public final TextView tvProductQuantity;

    @NonNull
    public final TextView tvProductType;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null.
     */
    private ItemForFragmentOrdersListBinding(@NonNull CardView rootView, @NonNull Button btnTrack,
            @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView ivIcon,
            @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderDate,
            @NonNull TextView tvOrderDeliveryEstimate, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderProductType, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvOrderUserName, @NonNull TextView tvProductQuantity,
            @NonNull TextView tvProductType) {
        this.rootView = rootView;
        this.btnTrack = btnTrack;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivIcon = ivIcon;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDeliveryEstimate = tvOrderDeliveryEstimate;
        this.tvOrderId = tvOrderId;
        this.tvOrderProductType = tvOrderProductType;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderUserName = tvOrderUserName;
        this.tvProductQuantity = tvProductQuantity;
        this.tvProductType = tvProductType;
    }

    /**
     * Returns the root with its CardView type rather than the plain View of the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root comes back detached and without
     * layout parameters from a parent.
     */
    @NonNull
    public static ItemForFragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForFragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the CardView root rather than the
        // parent. The addView below attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_for_fragment_orders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForFragmentOrdersListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its ID.
        int id;
        // Thirteen lookups follow in a fixed order from btn_track to tv_product_type. The first
        // null stops the rest, so only one missing ID is ever reported.
        missingId: {
            id = R.id.btn_track;
            Button btnTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnTrack == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // findChildViewById is generic, so the cast to AppCompatImageView happens at this
            // assignment and throws ClassCastException if iv_icon is a different view type.
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_order_address;
            TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAddress == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_order_delivery_estimate;
            TextView tvOrderDeliveryEstimate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDeliveryEstimate == null) {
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

            id = R.id.tv_order_user_name;
            TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderUserName == null) {
                break missingId;
            }

            // tv_product_quantity and tv_product_type are IDs separate from tv_order_product_type
            // above, and each must be present.
            id = R.id.tv_product_quantity;
            TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQuantity == null) {
                break missingId;
            }

            id = R.id.tv_product_type;
            TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
            if (tvProductType == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the root cast throws
            // ClassCastException if the root is not a CardView.
            return new ItemForFragmentOrdersListBinding((CardView) rootView, btnTrack, divider1, divider2, ivIcon,
                    tvOrderAddress, tvOrderDate, tvOrderDeliveryEstimate, tvOrderId, tvOrderProductType, tvOrderStatus,
                    tvOrderUserName, tvProductQuantity, tvProductType);
        }
        // id names the failing view, for example package:id/tv_order_status when that is the first
        // missing child, which also means the nine lookups before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
