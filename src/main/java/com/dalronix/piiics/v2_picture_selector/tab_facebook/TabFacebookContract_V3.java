/*
 * Contract tying the Facebook tab's view and presenter to the shared base tab contract, with no
 * members added.
 */
package com.dalronix.piiics.v2_picture_selector.tab_facebook;

import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseContract_V3;

public class TabFacebookContract_V3 {

    interface View extends TabBaseContract_V3.View {

    }

    interface Presenter extends TabBaseContract_V3.Presenter {

    }
}
