package com.dalronix.piiics.base;

import android.content.Context;

/**
 * What every MVP fragment offers its presenter.
 */
public interface BaseFragmentContractView {

    void showProgress();

    void hideProgress();

    /**
     * The fragment's context; null when it is not attached.
     */
    Context getInitialContext();
}
