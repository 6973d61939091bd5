/*
 * Loads the user's orders for the order-picker screen. getUserOrdersList checks connectivity
 * through the view, then combines the orders with the ids of album creations. It flags each order
 * that has a matching creation and sorts the orders newest first. The result is delivered on the
 * main thread, where the view shows either the list or the empty state. Both a failed request and
 * no connection hide the loading view and report a connection error.
 */
package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ContactUsOrdersActivityPresenter implements ContactUsOrdersActivityContract.Presenter {


    private ContactUsOrdersActivityContract.View view;
    private IRepositoryDataSource repository;

    public ContactUsOrdersActivityPresenter(@NonNull IRepositoryDataSource repository, @NonNull ContactUsOrdersActivityContract.View view) {
        // Both dependencies are checked at construction, so a null repository or view fails
        // immediately rather than at the first load.
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null");
        this.view = Preconditions.checkNotNull(view, "view cannot be null!");
    }

    @Override
    public void getUserOrdersList() {
        view.showLoadingView();
        // When offline, no request is made at all and only the error path below runs.
        if (view.checkInternetConnection()) {
            repository.getUserOrders()
                    .zipWith(repository.getAlbumCreationsIdRx(), (userOrders, albumCreations) -> {
                        // If either list is empty, nothing is flagged or sorted and the orders
                        // come back in repository order.
                        if (!userOrders.isEmpty() && !albumCreations.isEmpty()) {
                            for (UserOrder userOrder : userOrders) {
                                for (String creationID : albumCreations) {
                                    // contentEquals is an exact, case-sensitive match, and the
                                    // break stops at the first matching creation id.
                                    if (userOrder.getIdentifier().contentEquals(creationID)) {
                                        userOrder.setCreationExist(true);
                                        break;
                                    }
                                }
                            }
                            // The comparator's arguments are swapped to sort in descending order:
                            // an order with a later date comes before one with an earlier date.
                            Collections.sort(userOrders, (userOrder1, userOrder2) -> userOrder2.getDate().compareTo(userOrder1.getDate()));
                        }
                        return userOrders;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<List<UserOrder>>() {
                        @Override
                        public void onSuccess(List<UserOrder> ordersList) {
                            if (view == null) {
                                return;
                            }
                            view.hideLoadingView();
                            // An empty list, including one returned unchanged by the zip above,
                            // selects the no-orders screen.
                            if (!ordersList.isEmpty()) {
                                view.showMyOrdersFragment(ordersList);
                            } else {

                                view.showNoOrdersFragment();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            if (view == null) {
                                return;
                            }
                            view.hideLoadingView();
                            // The connection error is reported first and the empty state is
                            // requested afterwards; in the activity shown, showConnectionError
                            // also calls finish.
                            view.showConnectionError();
                            view.showNoOrdersFragment();
                        }
                    });
        } else {
            if (view == null) {
                return;
            }
            view.hideLoadingView();
            view.showConnectionError();
        }
    }
}
