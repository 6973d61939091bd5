package com.dalronix.piiics.activities;

/**
 * What a presenter may ask of any screen before it goes to the network.
 */
public interface BaseInterface {

    /**
     * Both base activities answer with NetworkUtils.checkConnectedToANetwork.
     */
    boolean checkInternetConnection();
}
