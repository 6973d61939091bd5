/*
 * Declares the two halves of a user-information screen: the callbacks the screen receives and the
 * requests it makes to its presenter. The user comes with a delivery address and a billing
 * address, each with its own country.
 */
package com.dalronix.piiics.my_info_activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.data.db.entity.AddressEntity;
import com.dalronix.piiics.data.db.entity.UserEntity;

/**
 * Contract between the user information screen and its presenter.
 */
public interface MyInfoContract {

    interface View extends BaseActivityContractView {
        void onUserInfoLoaded(UserEntity user);

        void onUserDeliveryAddressLoaded(AddressEntity addressEntity);

        void onUserBillingAddressLoaded(AddressEntity addressEntity);

        void setIdenticalCheck(boolean identic);

        void onUserInfoSavedRemote();

        void showErrorMessage(int message);

        /**
         * addressType is an int here and in changeCountry, so a country asked for on one address
         * can be answered for that same address.
         */
        void onSelectedNewCountry(int addressType, Country country);
    }

    interface Presenter extends BaseActivityContractPresenter {
        void getUserInfo();

        /**
         * Each field is a separate String, in a fixed order: the delivery name, phone and address
         * first, then the billing name and address.
         */
        void saveUserInfo(String userId, String firstDeliveryName,
                          String lastDeliveryName, String phoneNumber,
                          String street, String additionalStreet,
                          String zipCode, String city, String country,
                          String firstBillingName, String lastBillingName,
                          String streetBilling, String additionalStreetBilling,
                          String zipCodeBilling, String cityBilling, String countryBilling);

        /**
         * changeCountry is keyed by a code string, while getCountryByName is keyed by a name.
         */
        void changeCountry(int addressType, String code);

        Country getCountryByName(String country);
    }
}
