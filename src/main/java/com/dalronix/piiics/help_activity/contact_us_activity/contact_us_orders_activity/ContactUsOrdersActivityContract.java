/*
 * Declares the two sides of the orders screen: the presenter drives loading, the list or empty
 * state, and errors only through View, and the view asks for data only through getUserOrdersList.
 */
package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity;

import com.dalronix.piiics.activities.BaseInterface;
import com.dalronix.piiics.data.models.UserOrder;

import java.util.List;

public class ContactUsOrdersActivityContract {

    interface View extends BaseInterface {

        void showLoadingView();

        void hideLoadingView();


        void showNoOrdersFragment();

        void showMyOrdersFragment(List<UserOrder> ordersList);

        void showConnectionError();

        void showErrorMessage(String message);

        /**
         * Takes a string resource id, where the overload above takes the message text itself.
         */
        void showErrorMessage(int stringId);

    }

    interface Presenter {

        void getUserOrdersList();

    }

}
