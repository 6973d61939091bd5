/*
 * Shows a user's orders as rows in a RecyclerView. setData swaps in a list, onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder passes the order at a position to
 * OrderItem.setData. OrderItem.setData fills the texts, picks an icon by product type and styles
 * the status badge through showStatus and updateViews. A track button click reads the order last
 * bound to that holder and calls the IOOrdersListAdapter callback, either to pay again for a
 * failed payment or to open a tracking link built from the order identifier.
 */
package com.dalronix.piiics.my_orders_activity.fragments.my_orders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.models.UserOrder;

import java.util.ArrayList;
import java.util.List;

public class OrdersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is replaced by reference in setData, so the caller and the adapter share
     * one list. It may become null, which getItemCount treats as zero rows.
     */
    private List<UserOrder> list = new ArrayList<>();
    private IOOrdersListAdapter mCallback;

    public OrdersListAdapter(IOOrdersListAdapter mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Redraws every row, since notifyDataSetChanged does not tell RecyclerView which items
     * changed.
     */
    public void setData (List<UserOrder> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_fragment_orders_list, parent, false);
        return new OrderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is read from the holder rather than taken from the argument. Any other
        // holder type is left unbound, but onCreateViewHolder only creates OrderItem.
        if (holder instanceof OrderItem) ((OrderItem) holder).setData(list.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return (list == null ? 0 : list.size());
    }

    public class OrderItem extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_product_type)  TextView tvProductType;
        @BindView(R.id.tv_order_product_type)  TextView tvOrderProductType;
        @BindView(R.id.tv_order_status)  TextView tvOrderStatus;
        @BindView(R.id.tv_order_id)      TextView tvOrderId;
        @BindView(R.id.tv_order_date)            TextView tvOrderDate;
        @BindView(R.id.tv_order_user_name)       TextView tvOrderUserName;
        @BindView(R.id.tv_order_address)         TextView tvOrderAddress;
        @BindView(R.id.tv_order_delivery_estimate)         TextView tvOrderEstimation;
        @BindView(R.id.btn_track)                TextView btnTrack;
        @BindView(R.id.iv_icon) AppCompatImageView productImage;

        /**
         * The order last bound to this row, read again on click, so the button acts on whatever
         * the recycled row currently shows.
         */
        private UserOrder order;
        private Context context;

        public OrderItem(View itemView) {
            super(itemView);

            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_track)
        public void onButtonTrackClick(){
            // Ignores the click when there is no callback, no bound order or an empty identifier,
            // since both actions need the identifier.
            if (mCallback == null || order == null || TextUtils.isEmpty(order.getIdentifier())) return;
            // A failed payment turns the click into a repay request, and every other status opens
            // tracking. The link is ORDER_BASE_TRACK_LINK formatted with the identifier, not
            // shipmentTrackURL, which only decides whether the button is shown.
            if(this.order.getOrderStatus() == UserOrder.ORDER_APP_STATUS.PAYMENT_FAILED) {
                mCallback.rePayAction(this.order.getIdentifier(), this.order.getOrderProductType());
            } else {
                mCallback.trackAction(context.getString(R.string.ORDER_BASE_TRACK_LINK, this.order.getIdentifier()));
            }
        }

        public void setData(UserOrder data){
            order = null;
            order = data;


            // The three checks are independent. A product type matching none of them keeps the
            // icon and label left by the order this holder showed before, because nothing here
            // resets them.
            if(data.productType.contentEquals("PRINT")){
                productImage.setImageResource( R.drawable.icon_v2_prints_my_orders);
                tvProductType.setText( R.string.PHOTO_PRINTS );
            }
            if(data.productType.contentEquals("ALBUM")){
                productImage.setImageResource( R.drawable.icon_v2_albums_my_orders);
                tvProductType.setText( R.string.SINGLE_ALBUM );
            }
            if(data.productType.contentEquals("BOX")){
                productImage.setImageResource( R.drawable.v2_box_preview);
                tvProductType.setText( R.string.V2_HOME_PRODUCT_LABEL_BOX );
            }

            tvOrderProductType.setText(data.getProductType());
            tvOrderId.setText(context.getString(R.string.ORDER_ID, data.getOrderId()));
            tvOrderDate.setText(data.getFormatedDate());
            tvOrderUserName.setText(data.getDeliveryUserName());
            tvOrderAddress.setText(data.getDeliveryAddress());
            tvOrderEstimation.setText(context.getString(R.string.ORDER_DELIVERY_ESTIMATE, data.getEstimationDate()));

            // Runs last, because updateViews reads the order field assigned above.
            showStatus(data.getOrderStatus(), data.isCreationExist(), order.getIdentifier());
        }

        /**
         * Maps each status to a label, a colour and a border drawable. Only SHIPPED,
         * PAYMENT_FAILED and BOX_UNDEFINED can pass a non-empty last argument, so for every other
         * status the button is GONE.
         */
        private void showStatus(UserOrder.ORDER_APP_STATUS orderStatus, boolean creationExist, String identifier) {
            switch (orderStatus){
                case VALIDATED:
                    updateViews(R.string.ORDER_STATUS_VALIDATED, R.color.color_order_status_orange, R.drawable.order_status_border_color_orange, true, creationExist, null);
                    break;
                case ONGOING_CREATION:
                    updateViews(R.string.ORDER_STATUS_ONGOING_CREATION, R.color.color_order_status_blue, R.drawable.order_status_border_color_blue, true, creationExist, null);
                    break;
                case PRINTING:
                    updateViews(R.string.ORDER_STATUS_PRINTING, R.color.color_order_status_orange, R.drawable.order_status_border_color_orange, true, creationExist, null);
                    break;
                case ALMOST_READY:
                    updateViews(R.string.ORDER_STATUS_ALMOST_READY, R.color.color_order_status_orange, R.drawable.order_status_border_color_orange, true, creationExist, null);
                    break;
                case SHIPPED:
                    updateViews(R.string.ORDER_STATUS_SHIPPED, R.color.color_order_status_blue, R.drawable.order_status_border_color_blue, true, creationExist, order.shipmentTrackURL);
                    break;
                case IN_TRANSIT:
                    updateViews(R.string.ORDER_STATUS_IN_TRANSIT, R.color.color_order_status_blue, R.drawable.order_status_border_color_blue, true, creationExist, null);
                    break;
                case AT_PICKUP_POINT:
                    updateViews(R.string.ORDER_STATUS_AT_PICKUP_POINT, R.color.color_order_status_green, R.drawable.order_status_border_color_green, true, creationExist, null);
                    break;
                case DELIVERED:
                    updateViews(R.string.ORDER_STATUS_DELIVERED, R.color.color_order_status_green, R.drawable.order_status_border_color_green, true, creationExist, null);
                    break;
                case CLOSED:
                    updateViews(R.string.ORDER_STATUS_CLOSED, R.color.color_order_status_grey, R.drawable.order_status_border_color_grey, true, creationExist, null);
                    break;
                case DELAYED:
                    updateViews(R.string.ORDER_STATUS_DELAYED, R.color.color_order_status_red, R.drawable.order_status_border_color_red, true, creationExist, null);
                    break;
                case CANCELED:
                    updateViews(R.string.ORDER_STATUS_CANCELED, R.color.color_order_status_red, R.drawable.order_status_border_color_red, true, creationExist, null);
                    break;
                case EXPIRED:
                    updateViews(R.string.ORDER_STATUS_EXPIRED, R.color.color_order_status_red, R.drawable.order_status_border_color_red, true, creationExist, null);
                    break;
                case RETURNED:
                    updateViews(R.string.ORDER_STATUS_RETURNED, R.color.color_order_status_red, R.drawable.order_status_border_color_red, true, creationExist, null);
                    break;
                case PAYMENT_FAILED:
                    // The literal only needs to be non-empty so that the button shows; updateViews
                    // sets the button text separately.
                    updateViews(R.string.ORDER_STATUS_PAYMENT_FAILED, R.color.color_order_status_red, R.drawable.order_status_border_color_red, true, false, "Repay");
                    break;
                case BOX_UNDEFINED:
                    // Hides the badge, but the button is still shown when the order has a
                    // non-empty shipment tracking URL.
                    updateViews(R.string.ORDER_STATUS_PAYMENT_FAILED, R.color.color_order_status_red, R.drawable.order_status_border_color_red, false, false, order.shipmentTrackURL);
                    break;
                case NONE_STATUS:
                default:
                    // Any status not listed above lands here as well, giving a transparent,
                    // invisible badge and no button.
                    updateViews(R.string.ORDER_STATUS_NONE, R.color.color_order_status_transparent, R.drawable.order_status_border_color_transparent, false, null, null);
            }
        }

        private void updateViews(int text, int color, int drawable, Boolean showStatusView, Boolean showReorder, String showTrack){
            tvOrderStatus.setVisibility(showStatusView ? View.VISIBLE : View.INVISIBLE);
            tvOrderStatus.setBackground(ContextCompat.getDrawable(context, drawable));
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, color));
            tvOrderStatus.setText(text);
            if (!TextUtils.isEmpty(showTrack)) btnTrack.setVisibility(View.VISIBLE);
            else btnTrack.setVisibility(View.GONE);
            // The label follows the order's own status, not showTrack. A PAYMENT_FAILED row reads
            // Repay, and every other row, BOX_UNDEFINED included, reads the TRACK string.
            if(order.getOrderStatus() == UserOrder.ORDER_APP_STATUS.PAYMENT_FAILED) {
                btnTrack.setText("Repay");
            } else {
                btnTrack.setText(context.getString(R.string.TRACK));
            }
        }
    }

    interface IOOrdersListAdapter{
        void reorderAction(String commandID, String productType);
        void rePayAction(String commandID, String productType);
        void trackAction(String link);
    }
}
