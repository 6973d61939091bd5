/*
 * Declares the Facebook tab's view and presenter roles as empty extensions of the shared base
 * fragment contracts.
 */
package com.dalronix.piiics.picture_selector.tab_facebook;

import com.dalronix.piiics.base.BaseFragmentContractPresenter;
import com.dalronix.piiics.base.BaseFragmentContractView;

public class TabFacebookContract {
    interface View extends BaseFragmentContractView {

    }

    interface Presenter extends BaseFragmentContractPresenter {

    }
}
