/*
 * Lets the user pick one of their orders and returns that order's identifiers to the calling
 * activity. On every onStart the presenter loads the orders and calls back into the View methods
 * here. Those methods swap the container between an order-list fragment and an empty-state
 * fragment, reusing a fragment already registered under its tag. A tap on an order reaches
 * onOrderItemClick through the list fragment's listener, which puts both ids into the result
 * intent with RESULT_OK and finishes. The caller reads the choice in onActivityResult under the
 * request code it passed to start.
 */
package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.fragments.my_orders.OrdersListFragment;
import com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.fragments.no_orders.NoOrdersFragment;

import java.util.List;

public class ContactUsOrdersActivity extends BaseActivity implements
        ContactUsOrdersActivityContract.View,
        OrdersListFragment.OrdersListFragmentListener {

    /**
     * Keys under which onOrderItemClick puts the chosen ids into the result intent; the caller
     * must read the extras with these same keys.
     */
    public static final String EXTRA_PARAM_COMMAND_ID = "EXTRA_PARAM_COMMAND_ID";
    public static final String EXTRA_PARAM_SERVER_ORDER_ID = "EXTRA_PARAM_SERVER_ORDER_ID";

    /**
     * Started for a result, so the selected ids come back to the calling activity's
     * onActivityResult tagged with requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ContactUsOrdersActivity.class), requestCode);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ContactUsOrdersActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initToolbar, which dereferences the bound toolbar field.
        ButterKnife.bind(this);

        initPresenter();
        initToolbar();

    }

    @Override
    protected void initPresenter() {
        // The presenter must exist before onStart, which calls it unconditionally.
        presenter = new ContactUsOrdersActivityPresenter(Injection.provideRepository(getApplicationContext()), this);
    }


    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        setSupportActionBar(toolbar);
        // getSupportActionBar can still return null here, in which case the navigation icon is set
        // but the home and title flags are left unchanged.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refetches the orders each time the activity
        // comes back to the foreground, and the show methods then reuse the fragments already in
        // place.
        presenter.getUserOrdersList();
    }

    @Override
    public void showLoadingView() {
        showProgress();
    }

    @Override
    public void hideLoadingView() {
        hideProgress();
    }

    @Override
    public void showNoOrdersFragment() {
        // A fragment found by tag is only shown again, not re-added; only a missing one goes
        // through pushFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(NoOrdersFragment.TAG);
        if (fragment == null) {
            pushFragment(NoOrdersFragment.newInstance(), NoOrdersFragment.TAG);
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showMyOrdersFragment(List<UserOrder> ordersList) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OrdersListFragment.TAG);
        if (fragment == null) {
            // The first load creates the list fragment with the orders; later loads hand the new
            // list to the existing fragment, which forwards it to its adapter if one exists.
            pushFragment(OrdersListFragment.newInstance(ordersList), OrdersListFragment.TAG);
        } else {
            ((OrdersListFragment) fragment).setOrdersList(ordersList);
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showConnectionError() {
        // finish runs without setResult, so the caller receives RESULT_CANCELED and no extras.
        showToast(R.string.ERROR_CONNECTION_MESSAGE);
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMessage(int message) {
        showToast(message);
    }


    private void pushFragment(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container holds, so the list and empty-state
        // fragments are never shown together. commitAllowingStateLoss does not throw when results
        // arrive after state is saved, but such a transaction can be lost on restore.
        transaction.replace(R.id.container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back, which closes the screen without setting a result.
        onBackPressed();
        return true;
    }

    @Override
    public void onOrderItemClick(String commandID, String serverOrderId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PARAM_COMMAND_ID, commandID);
        intent.putExtra(EXTRA_PARAM_SERVER_ORDER_ID, serverOrderId);
        // RESULT_OK together with both extras is the only path that returns a selection.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
