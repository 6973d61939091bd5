/*
 * Presenter for the Facebook tab; all behaviour comes from the generic base presenter bound to
 * this view.
 */
package com.dalronix.piiics.v2_picture_selector.tab_facebook;

import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBasePresenter_V3;

public class TabFacebookPresenter_V3  extends TabBasePresenter_V3<TabFacebookContract_V3.View> implements TabFacebookContract_V3.Presenter {

    TabFacebookPresenter_V3(TabFacebookContract_V3.View view) {
        super(view);
    }
}
