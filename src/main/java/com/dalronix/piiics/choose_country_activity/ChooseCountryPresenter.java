/*
 * Takes every country from the inherited repository and passes the list synchronously to the
 * view's onLoadCountries.
 */
package com.dalronix.piiics.choose_country_activity;

import com.dalronix.piiics.base.BaseActivityPresenter;

public class ChooseCountryPresenter extends BaseActivityPresenter<ChooseCountryContract.View> implements ChooseCountryContract.Presenter {

    ChooseCountryPresenter(ChooseCountryContract.View view) {
        super(view);
    }

    @Override
    public void loadCountries() {
        // With no view there is nobody to deliver to, so the load is skipped.
        if (view == null){
            return;
        }
        view.onLoadCountries(repository.getAllCountries());
    }
}
