/*
 * Receives the code of the country that a row tap selected.
 */
package com.dalronix.piiics.choose_country_activity;

public interface IOCountryClickListener {
    void OnCountryClick(String countryCode);
}
