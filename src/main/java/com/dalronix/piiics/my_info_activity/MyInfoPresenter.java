/*
 * Loads, shows and saves the user's profile and addresses for the MyInfo view. getUserInfo reads
 * the local user record, and the userInfo consumer passes it to the view and then starts the
 * address load, so addresses always follow the user. getUserAddresses fetches the delivery and
 * billing lists together, keeps the first entry of each and tells the view whether they match.
 * saveUserInfo turns country names into codes and sends the edits to the server. Each callback
 * checks that a view is still attached.
 */
package com.dalronix.piiics.my_info_activity;

import android.util.Pair;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.data.db.entity.AddressEntity;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class MyInfoPresenter extends BaseActivityPresenter<MyInfoContract.View> implements MyInfoContract.Presenter  {

    MyInfoPresenter(MyInfoContract.View view) {
        super(view);
    }

    /**
     * The view check means a result that arrives after the view is gone neither reaches it nor
     * starts the address request.
     */
    private Consumer<UserEntity> userInfo = userEntity -> {
        if (view != null) {
            view.onUserInfoLoaded(userEntity);
            getUserAddresses();
        }
    };

    /**
     * zip waits for both lists and emits once. If either source fails, the error branch runs and
     * only the progress is hidden.
     */
    private void getUserAddresses() {
        Single<List<AddressEntity>> deliveryAddress = repository.getDeliveryAddress();
        Single<List<AddressEntity>> billingAddress = repository.getBillingAddress();
        addBackGroundDisposableAndCheckNetwork(false, true, () -> Single.zip(deliveryAddress, billingAddress, (deliveryAddresses, billingAddresses) -> {
            // An empty list yields a new AddressEntity, so the view always receives an object for
            // each address type.
            AddressEntity addressDelivery = deliveryAddresses.isEmpty() ? new AddressEntity() : deliveryAddresses.get(0);
            AddressEntity addressBilling = billingAddresses.isEmpty() ? new AddressEntity() : billingAddresses.get(0);

            // Case-insensitive comparison of every address field
            boolean isIdentical = (addressBilling.getFirstName().toLowerCase().contentEquals(addressDelivery.getFirstName().toLowerCase())
                    && addressBilling.getLastName().toLowerCase().contentEquals(addressDelivery.getLastName().toLowerCase())
                    && addressBilling.getAddress().toLowerCase().contentEquals(addressDelivery.getAddress().toLowerCase())
                    && addressBilling.getAdditionalAddress().toLowerCase().contentEquals(addressDelivery.getAdditionalAddress().toLowerCase())
                    && addressBilling.getPostalCode().toLowerCase().contentEquals(addressDelivery.getPostalCode().toLowerCase())
                    && addressBilling.getCity().toLowerCase().contentEquals(addressDelivery.getCity().toLowerCase())
                    && addressBilling.getCountryCode().toLowerCase().contentEquals(addressDelivery.getCountryCode().toLowerCase()));

            // Delivery and billing are nested as first.first and first.second, with the match flag
            // as second. For example, billing city Lyon and delivery city LYON both lower to lyon
            // and match, and if the other six fields match too, setIdenticalCheck receives true.
            return new Pair<>(new Pair<>(addressDelivery, addressBilling), isIdentical);
        })
        .compose(RxUtils.ioToMainTransformerSingle()).subscribe(addresses -> {
            if (view != null) {
                view.onUserDeliveryAddressLoaded(addresses.first.first);
                view.onUserBillingAddressLoaded(addresses.first.second);
                view.setIdenticalCheck(addresses.second);
                view.hideProgress();
            }

        }, throwable -> {
            if (view != null) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void getUserInfo() {
        // A failure goes to an empty handler, so the view gets no callback and the address load
        // does not start.
        addBackGroundDisposableAndCheckNetwork(false, true, () -> repository.getUserInfoLocal().compose(RxUtils.ioToMainTransformerSingle()).subscribe(userInfo, throwable -> {

        }));
    }

    @Override
    public void saveUserInfo(String userId, String firstDeliveryName,
                             String lastDeliveryName, String phoneNumber,
                             String street, String additionalStreet,
                             String zipCode, String city, String country,
                             String firstBillingName, String lastBillingName,
                             String streetBilling, String additionalStreetBilling,
                             String zipCodeBilling, String cityBilling, String countryBilling) {
        // The delivery and billing country names are looked up by name, and only their codes go to
        // updateUserInfoRemote. The lookups run when the supplier is invoked, before the request
        // is built.
        addBackGroundDisposable(true, () -> repository.updateUserInfoRemote(userId, firstDeliveryName, lastDeliveryName, phoneNumber, street, additionalStreet, zipCode, city, repository.getCountryByName(country).getCode(), firstBillingName, lastBillingName, streetBilling, additionalStreetBilling, zipCodeBilling, cityBilling, repository.getCountryByName(countryBilling).getCode())
                .compose(RxUtils.ioToMainTransformerCompletable())
                .subscribe(() -> {
                    if (view != null) {
                        view.onUserInfoSavedRemote();
                    }
                }, throwable -> {
                    // The edits were not saved: the progress goes and the user is told.
                    defaultErrorConsumer.accept(throwable);
                    if (view != null) {
                        view.showErrorMessage(R.string.ERROR_MSG_TRY_AGAIN_LATER);
                    }
                }));
    }

    @Override
    public void changeCountry(int addressType, String code) {
        if (view != null) {
            // addressType is passed through unchanged so the view knows which address the
            // looked-up Country belongs to; with no view, the change is only logged.
            view.onSelectedNewCountry(addressType, repository.getCountryByCode(code));
        } else {
            Timber.d("View is null");
        }
    }

    @Override
    public Country getCountryByName(String country) {
        if (view != null) {
            // Both branches return the repository's match for the name, so the result does not
            // depend on whether a view is attached.
            return repository.getCountryByName(country);
        } else {
            return repository.getCountryByName(country);
        }
    }
}
