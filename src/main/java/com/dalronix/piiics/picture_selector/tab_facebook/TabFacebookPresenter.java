/*
 * Presenter for the Facebook tab; it adds nothing to BaseFragmentPresenter and only binds the
 * tab's view.
 */
package com.dalronix.piiics.picture_selector.tab_facebook;

import com.dalronix.piiics.base.BaseFragmentPresenter;

public class TabFacebookPresenter extends BaseFragmentPresenter<TabFacebookContract.View> implements TabFacebookContract.Presenter {
    TabFacebookPresenter(TabFacebookContract.View tabFragment) {
        super(tabFragment);
    }
}
