/*
 * Shows the user's orders and lets them reorder, track or pay again for one. onCreate binds the
 * views, builds the presenter, sets up the toolbar and asks the presenter for the list. The
 * presenter answers through the View methods, which place either the no-orders fragment or the
 * orders-list fragment in the container, found again later by tag. Paying again starts a Stripe
 * customer session whose ephemeral key is fetched by the presenter, which then calls startPayment
 * to open the payment method picker; the outcome arrives in onActivityResult. The commandId field
 * carries the order being paid from rePayClick to the status update after a successful payment.
 */
package com.dalronix.piiics.my_orders_activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.editor_print_v2.PrintGlobalViewActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.my_orders_activity.fragments.my_orders.OrdersListFragment;
import com.dalronix.piiics.my_orders_activity.fragments.no_orders.NoOrdersFragment;
import com.dalronix.piiics.v2_login_kotlin.DialogShowMessageFragment;
import com.dalronix.piiics.v2_login_kotlin.dialogs.ShowMessageDialogFragmentKotlin;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.CustomerSession;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.Stripe;
import com.stripe.android.exception.APIException;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.StripeIntent;

import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class MyOrdersActivity extends BaseActivity
        implements MyOrdersActivityContract.View,
        NoOrdersFragment.OnNoOrdersFragmentListener,
        OrdersListFragment.OrdersListFragmentListener,
        PaymentSession.PaymentSessionListener {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then; initToolbar depends on that
     * call having run first.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read only in onActivityResult, where a null value makes the result count as not handled by
     * it, so request code 6000 falls through to the payment session.
     */
    private Stripe stripe;
    /**
     * Created on the first startPayment call and reused after that; the payment result callbacks
     * in onActivityResult dereference it.
     */
    private PaymentSession paymentSession;
    /**
     * Set by rePayClick and cleared by updateCurrentOrderStatus, but only when the orders-list
     * fragment is found; otherwise it keeps the old id.
     */
    private String commandId; //Used in payment success


    /**
     * Google Pay and shipping methods are turned off, so the picker offers only stored payment
     * methods, and the customer is fetched ahead of time.
     */
    private final PaymentSessionConfig paymentSessionConfig = new PaymentSessionConfig.Builder()
            .setShouldShowGooglePay(false)
            .setShippingMethodsRequired(false)
            .setShouldPrefetchCustomer(true)
            .build();


    /**
     * Created in initPresenter; it must exist before the first list load and before any click
     * callback reaches it.
     */
    private MyOrdersActivityPresenter presenter;

    /**
     * Starts the screen with an empty intent; nothing is passed in, because the orders are loaded
     * from the repository.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and the progressBar lookup come before initPresenter and the load, because
        // the presenter's first step is showLoadingView, which uses progressBar.
        ButterKnife.bind(this);
        // progressBar is a field of the base class; it has to be set here, before any show or hide
        // call.
        progressBar = findViewById(R.id.fl_top_progress_bar);
        initPresenter();
        initToolbar();
        // Starts the asynchronous load; the presenter shows the progress bar and later picks which
        // fragment appears.
        presenter.getUserOrdersList();
    }

    @Override
    protected void initPresenter() {
        presenter = new MyOrdersActivityPresenter(
                Injection.provideRepository(getApplicationContext()),
                this);
    }

    private void initToolbar() {
        // The icon is set before setSupportActionBar so the action bar takes over the toolbar with
        // the custom back arrow.
        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // With no action bar there is nothing to configure, so the display flags below are
        // skipped.
        if (getSupportActionBar() == null) return;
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
    }

    @Override
    public void showLoadingView() {
        progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        progressBar.setVisibility(android.view.View.GONE);
    }


    @Override
    public void showNoOrdersFragment() {
        // An existing fragment with this tag is shown again instead of stacking a second one;
        // commitAllowingStateLoss lets this run when the presenter's callback arrives after the
        // state has been saved.
        Fragment noCreationFragment = getSupportFragmentManager().findFragmentByTag(NoOrdersFragment.TAG);
        if (noCreationFragment == null)
            pushFragment(NoOrdersFragment.newInstance(), NoOrdersFragment.TAG);
        else {
            getSupportFragmentManager().beginTransaction().show(noCreationFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showMyOrdersFragment(List<UserOrder> ordersList) {
        Fragment ordersListFragment = getSupportFragmentManager().findFragmentByTag(OrdersListFragment.TAG);
        // A new fragment receives the list at creation; an existing one is shown and given the new
        // list through setOrdersList.
        if (ordersListFragment == null) {
            pushFragment(OrdersListFragment.newInstance(ordersList), OrdersListFragment.TAG);
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(ordersListFragment).commitAllowingStateLoss();

            ((OrdersListFragment) ordersListFragment).setOrdersList(ordersList);
        }
    }

    @Override
    public void showConnectionError() {
        Fragment ordersListFragment = getSupportFragmentManager().findFragmentByTag(OrdersListFragment.TAG);
        // With no orders list on screen there is nothing to fall back to, so the dialog cannot be
        // cancelled and its done action closes the activity; with a list present, a plain dialog
        // is added over it.
        if (ordersListFragment == null) {
            ShowMessageDialogFragmentKotlin messageDialog =
                    ShowMessageDialogFragmentKotlin.newInstance(R.string.WOOPS,
                            R.string.ERROR_CONNECTION_MESSAGE, null);

            messageDialog.setCancelable(false);

            messageDialog.addDoneAction(
                    () -> {
                        finish();
                        // The done action must return a value, and null fills that role.
                        return null;
                    }
            );

            getSupportFragmentManager().beginTransaction()
                    .add(messageDialog,
                            ShowMessageDialogFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(ShowMessageDialogFragmentKotlin.newInstance(R.string.WOOPS,
                                    R.string.ERROR_CONNECTION_MESSAGE, null),
                            ShowMessageDialogFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Method used for [Command] not [UserOrderBox].
     */
    @Override
    public void goToEditCreation(Command command) {
        // Prints commands are ignored here; album commands open the book manager and close this
        // screen; any other command does nothing.
        if (command.isPrints())
            return;
        if (command.isAlbum()) {
            BookManagerActivity.start(this, command.getCommandID());
            finish();
        }
    }

    @Override
    public void goToPrintEditCreation(String creationID) {
        // Unlike the album path, this screen is not finished, so going back from the print editor
        // returns here.
        PrintGlobalViewActivity.start(this, creationID);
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
        // replace removes whatever fragment sits in the container, so at most one of the two order
        // fragments is attached; the tag is how the show methods find it again.
        transaction.replace(R.id.container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }


    /*---------------------------- OnNoOrdersFragmentListener Method ---------------------------------*/
    @Override
    public void onButtonStartCreatingPressed() {
        // Opens the main screen on top of this one; this activity is not finished.
        Main2Activity.start(this, 0);
    }
    /*---------------------------- End of OnNoOrdersFragmentListener Method ------------------------------*/


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void reorderClick(String commandID, String productType) {
        // The presenter decides from productType whether the album or the print reorder path runs.
        presenter.reorderCreation(commandID, productType);

    }

    @Override
    public void trackClick(String link) {
        // Hands the tracking link to whichever app handles ACTION_VIEW for that URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }

    @Override
    public void rePayClick(String commandID, String productType) {
        // Kept so that updateCurrentOrderStatus can mark this order once the payment succeeds.
        commandId = commandID;
        // Stripe calls createEphemeralKey whenever the session needs a key; the presenter fetches
        // it and, once it is delivered, calls startPayment on this view.
        CustomerSession.initCustomerSession(
                this,
                new EphemeralKeyProvider() {
                    @Override
                    public void createEphemeralKey(
                            String apiVersion,
                            EphemeralKeyUpdateListener ephemeralKeyUpdateListener
                    ) {
                        presenter.createEphemeralKey(commandID, apiVersion, ephemeralKeyUpdateListener);
                    }
                });

    }

    @Override
    public void startPayment() {
        // The session is built and given this activity as its listener only once; later calls just
        // present the picker again.
        if (paymentSession == null) {
            paymentSession = new PaymentSession(this,
                    paymentSessionConfig);

            paymentSession.init(this);
        }

        // Null means no payment method is preselected in the picker.
        paymentSession.presentPaymentMethodSelection(null);
    }

    @Override
    public void onCommunicatingStateChanged(boolean isCommunicating) {
        // Mirrors the payment session's network activity onto the shared progress bar.
        if (isCommunicating) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Session errors are only logged; no message is shown to the user.
        Timber.e("stripe PaymentSession.PaymentSessionListener() error code %d, error message: %s", errorCode, errorMessage);
    }


    @Override
    public void onPaymentSessionDataChanged(PaymentSessionData data) {
        // A chosen payment method is only logged here; no charge is made in this callback.
        if (data.getPaymentMethod() != null) {
            PaymentMethod paymentMethod = data.getPaymentMethod();
            Timber.e("stripe payment type: %s", paymentMethod.type);
            if (paymentMethod.card != null) {
                Timber.e("stripe card number: %s", paymentMethod.card.last4);
            }

            Timber.e("stripe ready to PAY");
        }
    }

    /**
     * Method used by Stripe API to call payment intent task.
     *
     * @param requestCode Is the Code of request.
     * @param resultCode  Is the Result code of request.
     * @param data        Intent data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e(
                "onActivityResult requestCode:%d, resultCode:%d", requestCode, resultCode);

        // onPaymentResult reports whether the result came from a payment confirmation and, if so,
        // delivers its outcome to the callback below; a null stripe counts as not handled.
        boolean handled =
                stripe != null ?
                    stripe.onPaymentResult(
                            requestCode,
                            data,
                            new ApiResultCallback<PaymentIntentResult>() {
                                @Override
                                public void onSuccess(PaymentIntentResult paymentIntentResult) {
                                    // The session is completed before the status is checked,
                                    // whatever the outcome.
                                    paymentSession.onCompleted();
                                    hideLoadingView();

                                    PaymentIntent intent = paymentIntentResult.getIntent();
                                    // Only the Succeeded status updates the order row and shows
                                    // the success dialog; any other status clears the chosen
                                    // method so the user has to pick again, and shows the last
                                    // payment error.
                                    if (intent.getStatus() == StripeIntent.Status.Succeeded) {
                                        updateCurrentOrderStatus();

                                        // The pretty-printing Gson is used only for the debug log
                                        // below.
                                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                        getErrorDialog(getString(R.string.MY_ORDERS_PAYMENT_DIALOG_SUCCESS_TITLE),
                                                getString(R.string.MY_ORDERS_PAYMENT_DIALOG_SUCCESS_MESSAGE),null)
                                                .show(getSupportFragmentManager(),
                                                        DialogShowMessageFragment.TAG);

                                        Timber.d("stripe Payment succeeded %s", gson.toJson(intent)
                                        );
                                    } else {
                                        paymentSession.clearPaymentMethod();
                                        hideLoadingView();
                                        Timber.e(
                                                "stripe Payment failed %s",
                                                intent.getLastPaymentError());
                                        getErrorDialog(getString(R.string.MY_ORDERS_PAYMENT_DIALOG_ERROR_TITLE),
                                                intent.getLastPaymentError().getMessage(),null)
                                                .show(getSupportFragmentManager(),
                                                        DialogShowMessageFragment.TAG);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    paymentSession.clearPaymentMethod();
                                    hideLoadingView();
                                    Timber.e("stripe Payment failed %s", e.toString());
                                    // Both branches show the exception's message in the same error
                                    // dialog.
                                    if (e instanceof APIException) {
                                        APIException apiException = (APIException) e;
                                        getErrorDialog(getString(R.string.MY_ORDERS_PAYMENT_DIALOG_ERROR_TITLE),
                                                apiException.getMessage(),null)
                                                .show(getSupportFragmentManager(),
                                                        DialogShowMessageFragment.TAG);
                                    } else {
                                        getErrorDialog(getString(R.string.MY_ORDERS_PAYMENT_DIALOG_ERROR_TITLE),
                                                e.getMessage(),null)
                                                .show(getSupportFragmentManager(),
                                                        DialogShowMessageFragment.TAG);
                                    }
                                }
                            }) :
                    false;

        // Only request code 6000 is forwarded, and only when the result was not handled above and
        // has data; handlePaymentData then processes the picker's result.
        switch (requestCode) {
            case 6000:
                if (!handled && data != null) {
                    paymentSession.handlePaymentData(requestCode, resultCode, data);
                }
                break;
        }
    }

    private void updateCurrentOrderStatus() {
        // Nothing is updated when the list fragment is missing, and commandId is then left in
        // place.
        Fragment orderListFragment = getSupportFragmentManager().findFragmentByTag(OrdersListFragment.TAG);
        if (orderListFragment != null) {
            ((OrdersListFragment) orderListFragment).updateOrderStatus(commandId);
            commandId = null;
        }


    }

    private DialogShowMessageFragment getErrorDialog(String title, String message, Callable<Void> action) {
        // If a dialog with this tag already exists, it is returned as it is, and the new title,
        // message and action are not applied to it.
        Fragment dialogMessage = getSupportFragmentManager().findFragmentByTag(DialogShowMessageFragment.TAG);
        return (DialogShowMessageFragment)
                (dialogMessage == null ? DialogShowMessageFragment.newInstance(title, message,action) :
                        dialogMessage);
    }


}
