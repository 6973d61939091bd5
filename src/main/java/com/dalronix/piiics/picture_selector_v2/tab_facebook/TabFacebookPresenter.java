/*
 * Adds no behaviour of its own: its constructor only hands the view to TabBasePresenter, which
 * supplies everything it inherits.
 */
package com.dalronix.piiics.picture_selector_v2.tab_facebook;

import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBasePresenter;

public class TabFacebookPresenter extends TabBasePresenter<TabFacebookContract.View> implements TabFacebookContract.Presenter {

    TabFacebookPresenter(TabFacebookContract.View view) {
        super(view);
    }
}
