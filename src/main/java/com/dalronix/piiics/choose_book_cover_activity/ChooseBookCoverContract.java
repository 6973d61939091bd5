/*
 * Defines the view and presenter roles for the cover choice screen: the presenter loads the hard
 * cover price, and the view receives the current and reference prices.
 */
package com.dalronix.piiics.choose_book_cover_activity;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;

public interface ChooseBookCoverContract {

    interface View extends BaseActivityContractView {
        void onLoadHardBookCover(float currentPrice, float referencePrice);
    }

    interface Presenter extends BaseActivityContractPresenter {
        void loadHardBookCover();
    }
}
