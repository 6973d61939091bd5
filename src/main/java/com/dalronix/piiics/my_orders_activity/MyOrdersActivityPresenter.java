/*
 * Loads and merges the user's orders, starts reorders and supplies Stripe ephemeral keys for the
 * orders screen. Repository work runs on the io scheduler and results come back on the main thread
 * to the View given at construction, which each callback checks for null before use.
 * getUserOrdersList runs three blocking repository calls inside one Single, appends box orders to
 * the regular orders, flags the orders whose album creation still exists, sorts the list newest
 * first and picks the fragment to show. Reorders branch on product type, and the ephemeral key
 * flow ends by asking the view to start payment.
 */
package com.dalronix.piiics.my_orders_activity;

import androidx.core.util.Preconditions;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.models.UserOrder;
import com.dalronix.piiics.data.remote.model.AddPaymentIntentResponse;
import com.dalronix.piiics.data.remote.model.RemoteModelsKt;
import com.dalronix.piiics.data.remote.model.UserOrderBox;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.model.Command;
import com.stripe.android.EphemeralKeyUpdateListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class MyOrdersActivityPresenter implements MyOrdersActivityContract.Presenter {

    private IRepositoryDataSource repository;
    private MyOrdersActivityContract.View view;
    private Disposable disposable;


    public MyOrdersActivityPresenter(IRepositoryDataSource repository,
                                     MyOrdersActivityContract.View view) {
        // androidx Preconditions.checkNotNull throws a NullPointerException with the given
        // message, so a presenter is never built with a null dependency.
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null");
        this.view = Preconditions.checkNotNull(view, "view cannot be null!");
    }

    @Override
    public void getUserOrdersList() {

        // Shown before the connectivity check, so both branches below are responsible for hiding
        // it.
        view.showLoadingView();
        if (view.checkInternetConnection()) {

            // The body runs on the io thread because of subscribeOn, so the blockingGet calls do
            // not block the UI; an exception thrown by any of them is routed to onError.
            Single.<List<UserOrder>>create(emitter -> {
                List<UserOrder> userOrders =
                        repository.getUserOrders().blockingGet();
                List<UserOrderBox> listOfBoxOrders =
                        repository.getUserBoxOrders().blockingGet();

                // Box orders are converted and appended into the list returned by getUserOrders,
                // so that list has to accept additions.
                for (UserOrderBox order : listOfBoxOrders) {
                    userOrders.add(RemoteModelsKt.convertToJavaUserOrder(order));
                }
                List<String> albumCreations =
                        repository.getAlbumCreationsIdRx().blockingGet();

                // For each order the creation ids are scanned until the first match. For example,
                // with orders A and B and creation ids [B], only B gets creationExist set to true.
                if (!userOrders.isEmpty() && !albumCreations.isEmpty()) {
                    for (UserOrder order : userOrders) {
                        for (String userCreationID : albumCreations) {
                            if (order.getIdentifier().contentEquals(userCreationID)) {
                                order.setCreationExist(true);
                                break;
                            }
                        }
                    }

                    // Comparing right with left gives descending order: if left has the earlier
                    // date, the result is positive and left moves after right, so the newest order
                    // comes first. A null date throws here and ends in onError.
                    Collections.sort(userOrders, new Comparator<UserOrder>() {
                        @Override
                        public int compare(UserOrder left, UserOrder right) {
                            return right.getDate().compareTo(left.getDate());
                        }
                    });

                } else
                    Collections.sort(userOrders, new Comparator<UserOrder>() {
                        @Override
                        public int compare(UserOrder left, UserOrder right) {
                            return right.getDate().compareTo(left.getDate());
                        }
                    });


                // If the subscriber was disposed meanwhile, the result is dropped instead of
                // delivered.
                if (!emitter.isDisposed())
                    emitter.onSuccess(userOrders);

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<List<UserOrder>>() {
                        @Override
                        public void onSuccess(List<UserOrder> userOrders) {
                            if (view == null) return;
                            view.hideLoadingView();

                            Collections.sort(userOrders, new Comparator<UserOrder>() {
                                @Override
                                public int compare(final UserOrder object1, final UserOrder object2) {
                                    return 0;
                                }
                            });

                            // A non-empty list shows the orders fragment; an empty one shows the
                            // no-orders fragment.
                            if (!userOrders.isEmpty())
                                view.showMyOrdersFragment(userOrders);
                            else
                                view.showNoOrdersFragment();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the connection dialog is shown and the no-orders fragment
                            // is placed under it; with no list fragment present, that dialog
                            // finishes the activity when dismissed.
                            Timber.e(e);
                            if (view == null) return;
                            view.hideLoadingView();
                            view.showConnectionError();
                            view.showNoOrdersFragment();
                        }
                    });

        } else {
            // Offline, no fragment is placed; the connection dialog alone is shown, and it closes
            // the screen.
            if (view == null) return;
            view.hideLoadingView();
            view.showConnectionError();
        }
    }


    /**
     * Method checking the productType and making the appropriate call.
     * @param commandID Is the ID user order.
     * @param productType Is the type of product ["PRINTS", "ALBUM"].
     */
    @Override
    public void reorderCreation(String commandID, String productType) {

        // Only an exact "ALBUM" takes the album path; any other value, "PRINTS" included, goes to
        // the print path, and a null productType throws.
        if (productType.contentEquals("ALBUM")) {
            repository.reorderCreationAlbum(commandID,productType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<Command>() {
                        @Override
                        public void onSuccess(Command command) {
                            // The returned command goes to goToEditCreation, which opens the book
                            // manager only for album commands.
                            if (view != null)
                                view.goToEditCreation(command);

                            //------------------------------------------------------------------------
                            // Adjust Ads event for ------> BOOK_REORDERED
                            //------------------------------------------------------------------------
                            AdjustEvent adjustEvent = new AdjustEvent("7ypezh");
                            // The event is tracked after every successful album reorder, even when
                            // the view is gone.
                            Adjust.trackEvent(adjustEvent);
                            //------------------------------------------------------------------------
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure shows the same generic error string; the cause is only
                            // logged.
                            if (view != null)
                                view.showErrorMessage(R.string.ERROR);
                            Timber.e(e);
                        }
                    });


        } else {
            repository.reorderCreationPrint(commandID, productType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String commandID) {
                            // The returned string is used as the creation id for the print editor.
                            if (view != null)
                                view.goToPrintEditCreation(commandID);

                            //------------------------------------------------------------------------
                            // Adjust Ads event for ------> BOOK_REORDERED
                            //------------------------------------------------------------------------
                            AdjustEvent adjustEvent = new AdjustEvent("7ypezh");
                            // The print path tracks the same event token as the album path.
                            Adjust.trackEvent(adjustEvent);
                            //------------------------------------------------------------------------
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null)
                                view.showErrorMessage(R.string.ERROR);
                            Timber.e(e);
                        }
                    });

        }

    }

    /**
     * Fetches a Stripe ephemeral key and starts the payment once it is delivered.
     */
    @Override
    public void createEphemeralKey(String commandId, String stripeApiVersion, EphemeralKeyUpdateListener ephemeralKeyUpdateListener) {
        repository.createEphemeralKey(stripeApiVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The raw response body is handed to Stripe unchanged; string() can
                            // throw IOException, and startPayment runs only after the key has been
                            // accepted.
                            ephemeralKeyUpdateListener.onKeyUpdate(responseBody.string());
                            if (view != null) {
                                view.startPayment();
                            }
                        } catch (IOException e) {
                            Timber.e(e);
                            // An IOException without a message is logged but not reported to the
                            // listener.
                            if (e.getMessage() != null)

                                ephemeralKeyUpdateListener.onKeyUpdateFailure(200, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("stripe createEphemeralKey onError(): %s", e);
                        // HTTP failures pass their status code on; any other error is reported as
                        // 400, and a null message becomes an empty string.
                        if (e instanceof HttpException) {
                            ephemeralKeyUpdateListener.onKeyUpdateFailure(((HttpException) e).code(),
                                    e.getMessage() != null ? e.getMessage() : "");
                        } else {
                            ephemeralKeyUpdateListener.onKeyUpdateFailure(400,
                                    e.getMessage() != null ? e.getMessage() : "");
                        }
                    }
                });
    }

    @Override
    public Single<AddPaymentIntentResponse> getStripeSecret(String commandId){
        // No schedulers are applied here, so the subscriber decides which threads run the request
        // and receive the response.
        return repository.updatePaymentIntent(commandId);

    }

    @Override
    public void rePayOrder(String commandID, String productType) {

    }


}
