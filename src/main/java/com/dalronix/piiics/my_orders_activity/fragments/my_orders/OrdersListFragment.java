/*
 * Hosts the orders list in a fragment. It keeps the current list, builds a vertical RecyclerView
 * with an OrdersListAdapter each time it starts, and passes the adapter's row actions to the host
 * activity, which must implement OrdersListFragmentListener. The list can be given before the view
 * exists, replaced through updateOrdersList or edited in place by updateOrderStatus.
 */
package com.dalronix.piiics.my_orders_activity.fragments.my_orders;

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

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Set in onAttach and cleared in onDetach, so the action methods drop clicks that arrive while
     * the fragment is detached.
     */
    private OrdersListFragmentListener mListener;

    private List<UserOrder> ordersList;
    private OrdersListAdapter adapter;

    public OrdersListFragment() {
        // Required empty public constructor
    }

    /**
     * The list is held only in a field and not in arguments, so a fragment that the system
     * recreates starts with a null list and shows no rows until the host sets the list again.
     */
    public static OrdersListFragment newInstance(List<UserOrder> list) {
        OrdersListFragment fragment = new OrdersListFragment();
        fragment.setOrdersList(list);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        // A new adapter, with this fragment as its callback, is made on every start and given the
        // stored list. After a stop and a start, the rows show whatever ordersList held at that
        // moment.
        adapter = new OrdersListAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setData(ordersList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrdersListFragmentListener) {
            mListener = (OrdersListFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OrdersListFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_creations_list;
    }

    public void setOrdersList(List<UserOrder> ordersList) {
        this.ordersList = ordersList;
        // Before the first onStart there is no adapter, so the list is only stored until onStart
        // hands it over.
        if (adapter != null) adapter.setData(ordersList);
    }

    @Override
    public void reorderAction(String commandID, String productType) {
        // getContext() returns null while the fragment is not attached.
        if (getContext() == null || mListener == null) return;
        mListener.reorderClick(commandID, productType);
    }

    @Override
    public void rePayAction(String commandID, String productType) {
        if (getContext() == null || mListener == null) return;
        mListener.rePayClick(commandID, productType);
    }

    @Override
    public void trackAction(String link) {
        if (getContext() == null || mListener == null) return;
        mListener.trackClick(link);
    }

    public void updateOrderStatus(String commandId) {
        // Only the first order with a matching identifier is changed. The change is made on the
        // UserOrder object inside the list the adapter also holds, and then every row is redrawn.
        for (UserOrder order : ordersList) {
            if (order.getIdentifier().contentEquals(commandId)) {
                order.setStatus("Payment processing");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Changes ordersList and the adapter, so updateOrderStatus and onStart use the new list.
     */
    public void updateOrdersList(List<UserOrder> orderList) {
        // While the fragment is detached nothing is stored, so this list is not kept for the next
        // onStart.
        if (getContext() == null) return;
        this.ordersList = orderList;
        adapter.setData(orderList);
    }

    public interface OrdersListFragmentListener {
        void reorderClick(String commandID, String productType);
        void trackClick(String link);
        void rePayClick(String identifier, String productType);
    }
}
