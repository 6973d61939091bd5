package com.dalronix.piiics.base;

import com.dalronix.piiics.data.providers.AmplitudeProvider;

/**
 * What every MVP screen may ask of its presenter.
 */
public interface BaseActivityContractPresenter {

    /**
     * Releases the background work; called when the screen is destroyed.
     */
    void destroyPresenter();

    /**
     * The base presenters pass the event on to the repository.
     */
    void sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent event);
}
