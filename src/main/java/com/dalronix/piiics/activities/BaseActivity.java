package com.dalronix.piiics.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.dalronix.piiics.utils.NetworkUtils;

/**
 * Base of the older screens that set their content view and bind their views themselves.
 */
public class BaseActivity extends AppCompatActivity implements BaseInterface {

    @Override
    public boolean checkInternetConnection() {
        // The same check the MVP base screen and the presenters use.
        return NetworkUtils.checkConnectedToANetwork(this);
    }
}
