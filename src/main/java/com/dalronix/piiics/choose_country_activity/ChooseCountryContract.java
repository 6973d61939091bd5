/*
 * Pairs the view callback that receives the country list with the presenter request that produces
 * it; the presenter answers loadCountries by calling onLoadCountries on the view.
 */
package com.dalronix.piiics.choose_country_activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.country.Country;

import java.util.List;

public interface ChooseCountryContract {

    interface View extends BaseActivityContractView{

        void onLoadCountries(List<Country> countries);

    }

    interface Presenter extends BaseActivityContractPresenter{

        void loadCountries();

    }

}
