package com.dalronix.piiics.main_activity.fragments.home;

import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.v2_kotlin.Product;

/**
 * Contract for the home tab: the presenter decides whether a saved print draft exists, and the
 * view either offers to reopen it or opens the product page.
 */
public interface Home2Contract extends BaseTabContract {

    interface Presenter extends BaseTabContract.Presenter {

        /**
         * Method to check for work done but not put in cart and recover creation
         */
        void findLastPrintCreation();
    }

    interface View extends BaseTabContract.View {

        /**
         * Shows a dialog to the user to give feedback about the saved creation
         */
        void showDialogOpenCreationV2(Product productType, String creationId);

        /**
         * Go to product page
         *
         * @param productType - product type
         */
        void goToProductPage(Product productType);
    }
}
