package com.dalronix.piiics.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalronix.piiics.R;

import timber.log.Timber;

/**
 * Network Utils for doing connection checks.
 */
public final class NetworkUtils {


    /**
     * Checks if the user is connected to an internet connection. Simply uses
     * the API. nothing fancy.
     *
     * @return true if the user is connected to a network
     */

    public static boolean checkConnectedToANetwork(Context context) {
        // Uses the deprecated NetworkInfo API. A missing ConnectivityManager or no active network
        // both count as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;

        if (connectivityManager != null) {
            netInfo = connectivityManager.getActiveNetworkInfo();
        }

        // "Connecting" counts as connected, so true does not guarantee usable traffic yet.
        boolean isConnected = netInfo != null && netInfo.isConnectedOrConnecting();
        if (!isConnected) {
            Timber.e(context.getString(R.string.ERROR_CONNECTION_MESSAGE));
        }
        return isConnected;
    }


}
