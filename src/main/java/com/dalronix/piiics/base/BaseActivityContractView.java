package com.dalronix.piiics.base;

import android.content.Context;

/**
 * What every MVP screen offers its presenter.
 */
public interface BaseActivityContractView {

    void showProgress();

    void hideProgress();

    void finishActivity();

    /**
     * Tells the user something went wrong and leaves the screen for the start of the app.
     */
    void errorAndGotoMainScreen();

    /**
     * A context for the presenter; the base activity returns itself.
     */
    Context getInitialContext();
}
