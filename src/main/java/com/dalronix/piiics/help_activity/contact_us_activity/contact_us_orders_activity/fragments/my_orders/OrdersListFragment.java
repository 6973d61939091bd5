/*
 * Shows the orders handed in by the host activity in a vertical RecyclerView and forwards taps on
 * items to the host. The list can arrive before the view exists, through newInstance, or later,
 * through setOrdersList. It is kept in a field and given to a fresh adapter in onStart. onAttach
 * requires the host to implement OrdersListFragmentListener.
 */
package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.fragments.my_orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.data.models.UserOrder;

import java.util.List;

public class OrdersListFragment extends BaseFragment implements OrdersListAdapter.IOOrdersListAdapter {

    public static final String TAG = OrdersListFragment.class.getName();

    public static OrdersListFragment newInstance(List<UserOrder> orderList) {
        OrdersListFragment fragment = new OrdersListFragment();
        // No adapter exists yet, so setOrdersList only stores the list for onStart.
        fragment.setOrdersList(orderList);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrdersListAdapter adapter;

    private List<UserOrder> ordersList;

    private OrdersListFragmentListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new layout manager and adapter are built on every onStart, so returning to the
        // foreground rebuilds the list from the stored ordersList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrdersListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(ordersList);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_creations_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener interface fails at attach time instead of silently ignoring
        // clicks.
        if (context instanceof OrdersListFragmentListener) {
            mListener = (OrdersListFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OrdersListFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detach are dropped by onOrderItemClick.
        mListener = null;
    }

    /**
     * Stores the list for the next onStart and also refreshes the current adapter when one has
     * already been created.
     */
    public void setOrdersList(List<UserOrder> ordersList) {
        this.ordersList = ordersList;
        if (adapter != null) adapter.setData(ordersList);
    }

    /**
     * Unlike setOrdersList, this does not store the list, so the next onStart shows the stored
     * list again; it returns early when the fragment is not attached.
     */
    public void updateOrdersList(List<UserOrder> ordersList) {
        if (getContext() == null) {
            return;
        }
        adapter.setData(ordersList);
    }

    @Override
    public void onOrderItemClick(String commandID, String serverOrderId) {
        // A null listener, after onDetach, means the click is ignored.
        if (mListener != null) {
            mListener.onOrderItemClick(commandID, serverOrderId);
        }
    }

    public interface OrdersListFragmentListener {
        void onOrderItemClick(String commandID, String serverOrderId);

    }
}
