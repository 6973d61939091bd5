/*
 * Pairs the two interfaces of the orders screen. The activity implements View and receives loading
 * states, the chosen fragment, navigation requests and errors; the presenter implements Presenter
 * and is driven by the activity's lifecycle and click handlers.
 */
package com.dalronix.piiics.my_orders_activity;

import com.dalronix.piiics.activities.BaseInterface;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse;
import com.dalronix.piiics.model.Command;
import com.stripe.android.EphemeralKeyUpdateListener;

import io.reactivex.Single;

import java.util.List;

public class MyOrdersActivityContract {

    /**
     * Extends BaseInterface, which supplies the checkInternetConnection call the presenter makes
     * before loading.
     */
    interface View extends BaseInterface {

        void showLoadingView();

        void hideLoadingView();

        void showConnectionError();

        /**
         * When no orders
         */
        void showNoOrdersFragment();

        /**
         * Holds UserOrder items despite the parameter name; the presenter calls it only with a
         * non-empty list.
         */
        void showMyOrdersFragment(List<UserOrder> commands);

        /**
         * Method used for [Command] not [UserOrderBox].
         */
        @Deprecated
        void goToEditCreation(Command command);

        void goToPrintEditCreation(String creationID);

        void showErrorMessage(String message);

        void showErrorMessage(int message);

        /**
         * Called by the presenter once the ephemeral key has been handed to Stripe.
         */
        void startPayment();
    }

    interface Presenter {
        void getUserOrdersList();

        void reorderCreation(String commandID, String productType);

        void createEphemeralKey(String commandId, String stripeApiVersion, EphemeralKeyUpdateListener
                ephemeralKeyUpdateListener);

        /**
         * Returns the repository's Single without subscribing; the caller starts it.
         */
        Single<AddPaymentIntentResponse> getStripeSecret(String commandId);

        void rePayOrder(String commandID, String productType);
    }
}
