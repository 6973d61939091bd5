package com.dalronix.piiics.picture_selector_v2.tab_facebook;

import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseContract;

/**
 * Tab Facebook interface between : <br/>
 * <br/><code>View</code> → <code>TabFacebookFragment</code>
 * <br/><code>Presenter</code> → <code>TabFacebookPresenter</code>
 */
public class TabFacebookContract {

    /**
     * Adds nothing to the base view contract; the fragment implements it so the presenter can be
     * typed to this tab.
     */
    interface View extends TabBaseContract.View {
    }

    interface Presenter extends TabBaseContract.Presenter {
    }
}
